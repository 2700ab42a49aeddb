// Stand-in for UMeng social v4 (not served): QZoneSsoHandler, the QZone platform registration.
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
    }
}
