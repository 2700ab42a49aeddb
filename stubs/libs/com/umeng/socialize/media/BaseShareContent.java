// Stand-in for UMeng social v4 (not served): BaseShareContent, the per-platform content that UMSocialService.setShareMedia takes.
package com.umeng.socialize.media;

public class BaseShareContent {
    private String content;
    private String title;
    private String targetUrl;
    private UMImage image;

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareMedia(UMImage image) {
        this.image = image;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }
}
