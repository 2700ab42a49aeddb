package com.caldara.sytania.my.setting.m;

/**
 * One entry of the version file (upgrade.json): the version code as text, the APK link and the
 * update description.
 */
public class GetVersionResult {
    private String version;
    private String appUrl;
    private String description;

    public String getVersion() {
        return version;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getDescription() {
        return description;
    }
}
