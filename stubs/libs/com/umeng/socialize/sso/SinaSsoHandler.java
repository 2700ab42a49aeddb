// Stand-in for UMeng social v4 (not served): SinaSsoHandler, the Weibo platform registration.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
