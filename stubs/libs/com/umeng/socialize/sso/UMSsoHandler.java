// Stand-in for UMeng social v4 (not served): UMSsoHandler, a platform registration; no platform client is here to authorise with.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {
    public void addToSocialSDK() {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
