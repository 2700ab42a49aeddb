// Stand-in for UMeng social v4 (not served): WeiXinShareContent, share content for that platform.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
