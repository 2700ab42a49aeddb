// Stand-in for UMeng social v6 (not served; no share service or platform client here): ShareAction.open() posts nothing and reports a cancel.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareContent[] contentList = new ShareContent[0];
    private UMShareListener[] listenerList = new UMShareListener[0];

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setContentList(ShareContent... list) {
        contentList = list;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... list) {
        listenerList = list;
        return this;
    }

    // With no share panel to choose from, the share ends as cancelled (on the first offered platform).
    public void open() {
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (UMShareListener listener : listenerList) listener.onCancel(platform);
        });
    }
}
