// Stand-in for UMeng social v6 (not served): ShareContent, the content offered to one platform.
package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;

public class ShareContent {
    public String mText;
    public String mTitle;
    public String mTargetUrl;
    public UMImage mMedia;
}
