/*
 * Forwards account sign-in and sign-out, page resume and pause, and social share events to UMeng's
 * MobclickAgent. The account methods are static; the lifecycle and share methods need an instance.
 */
package com.caldara.sytania.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;

public class UMengStatistics {
    /**
     * 登录统计账号
     * @param accountId
     */
    public static void statisticalAccount(String accountId){
        MobclickAgent.onProfileSignIn(accountId);
    }
    /**
     * 登录统计账号
     * @param Provider 1：QQ 2：微信 3：微博
     */
    public static void statisticalAccount(String Provider, String accountId){
        // Maps the code 1, 2 or 3 to QQ, WX or WB; any other code, including null, keeps WW, since
        // equals is called on the literal.
        String provider = "WW";
        if("1".equals(Provider)){
            provider = "QQ";
        }else if ("2".equals(Provider)){
            provider = "WX";
        }else if ("3".equals(Provider)){
            provider = "WB";
        }
        MobclickAgent.onProfileSignIn(provider, accountId);

    }
    /**
     * 退出登录统计退出账号
     */
    public static void statisticalAccountOff(){
        MobclickAgent.onProfileSignOff();
    }

    public void UseInonResume(Context context){
        MobclickAgent.onResume(context);
    }

    public void UseInonPause(Context context){
        MobclickAgent.onPause(context);
    }

    public void  Share(Context context, UMPlatformData.UMedia tpe, String ueerId, String name){
        // Pairs the share platform with the user id for the social event.
        UMPlatformData data = new UMPlatformData(tpe, ueerId);
        MobclickAgent.onSocialEvent(context, data);

    }
}
