// Stand-in for UMeng social v4 (not served): UMQQSsoHandler, the QQ platform registration.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }
}
