// Stand-in for UMeng social v4 (not served): QZoneShareContent, share content for that platform.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
