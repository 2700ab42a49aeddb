/*
 * An empty subclass that inherits all WeChat callback handling from Umeng's WXCallbackActivity.
 */
package com.caldara.sytania.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
