// Stand-in for the Pgyer SDK (not served): AppBean, a published build's release note and download link.
package com.pgyersdk.javabean;

public class AppBean {
    private String releaseNote;
    private String downloadURL;

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
