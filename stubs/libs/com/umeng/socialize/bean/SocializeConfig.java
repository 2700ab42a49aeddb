// Stand-in for UMeng social v4 (not served): SocializeConfig, what UMSocialService.getConfig() returns.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    public void setSsoHandler(UMSsoHandler handler) {
    }

    public void closeToast() {
    }

    // No SSO authorisation is ever started here, so no request code belongs to a handler.
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
