// Stand-in for UMeng social v4 (not served): QQShareContent, share content for that platform.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
