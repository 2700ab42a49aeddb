// Stand-in for UMeng social v6 (not served; no platform clients here): ShareAction.open() shows a plain panel of the
// offered platforms; picking one reports the share as done on that platform, dismissing the panel reports a cancel.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareContent[] contentList = new ShareContent[0];
    private UMShareListener[] listenerList = new UMShareListener[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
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

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = displayList[i].toString();
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    for (UMShareListener listener : listenerList) listener.onResult(displayList[which]);
                })
                .setOnCancelListener(dialog -> {
                    for (UMShareListener listener : listenerList) listener.onCancel(null);
                })
                .show();
    }
}
