// Stand-in for UMeng social (not served): SHARE_MEDIA, the platforms; toString() is the lower-case name that View_share_popup matches.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }
}
