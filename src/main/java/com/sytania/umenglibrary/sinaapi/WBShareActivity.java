/*
 * Empty subclass that exposes Umeng's Weibo share callback activity in this package.
 */
package com.sytania.umenglibrary.sinaapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
