// Stand-in for UMeng social v4 (not served): SinaShareContent, share content for that platform.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
