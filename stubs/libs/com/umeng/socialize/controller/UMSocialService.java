// Stand-in for UMeng social v4 (not served; no share service or platform client here): postShare reports the share as done
// on the picked platform (code 200), as the v6 stand-in's panel does.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
    private static final int SHARED = 200;
    private final SocializeConfig config = new SocializeConfig();
    private final List<BaseShareContent> shareMedia = new ArrayList<>();
    private String shareContent;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(BaseShareContent media) {
        shareMedia.add(media);
    }

    public void postShare(Context context, final SHARE_MEDIA platform, final SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, SHARED, null));
    }
}
