/*
 * Sends three form POSTs through OkHttpUtils and turns each JSON reply into a tip on the IShowTips
 * passed to the constructor. The three requests ask for a phone verification code, reset a
 * password with a code, and register with a code. Every reply is read the same way: the boolean
 * "error" decides success, and on failure the "errorMsg" text (and, for the code request,
 * "subCode") picks which tip is shown. Transport errors reach onError and show the network-failure
 * tip, and malformed JSON is caught and shows a per-request failure tip. Nothing is returned to
 * the caller; results arrive only through mIShowTips.
 */
package com.caldara.sytania.my.reg_findpwd.m;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.my.reg_findpwd.i.IShowTips;
import com.caldara.sytania.utils.Lo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCallBack {

    /**
     * Receives every tip; all three requests report only through it, so it must be non-null before
     * any reply comes back.
     */
    private IShowTips mIShowTips;

    public GetCallBack(IShowTips iShowTips) {
        this.mIShowTips = iShowTips;
    }

    /**
     * Posts the number as userMobile to whatever url the caller passes. Example: the reply
     * {"error":false} calls startToCount and then shows the code-sent tip, while
     * {"error":true,"subCode":"MOBILE_IS_NOT_EXIST"} shows the account-does-not-exist tip.
     */
    public void phonePwdCode(String url,final String tel) {
        OkHttpUtils.post().url(url).
                addParams("userMobile", tel)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mIShowTips.showTips("网络请求失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws if "error" is missing or not a boolean. Such a reply falls
                    // into the catch, which shows the network-failure tip.
                    boolean error = jsonObject.getBoolean("error");
                    String errorMsg = jsonObject.optString("errorMsg");
                    // optString yields an empty string for a missing key, so an absent errorMsg or
                    // subCode matches none of the checks below and ends in the fallback tip.
                    String subCode = jsonObject.optString("subCode");
                    if (!error) {
                        mIShowTips.startToCount();
                        mIShowTips.showTips("验证码发送成功!");
                    } else {
                        // The checks run in this order, so a reply carrying both the exists
                        // errorMsg and the not-exist subCode shows the already-registered tip.
                        if ("the mobile is exist".equals(errorMsg)) {//已经注册的手机号码
                            mIShowTips.showTips("您输入的账号已注册!");
                        } else if ("MOBILE_IS_NOT_EXIST".equals(subCode)) {
                            mIShowTips.showTips("该手机账号不存在,请检查账号!");
                        } else if ("mobile send frequency! please wait until date.".equals(errorMsg)) {
                            mIShowTips.showTips("发送过于频繁");
                        } else {
                            mIShowTips.showTips("该手机账号不存在,请检查账号!");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mIShowTips.showTips("网络请求失败!");
                }
                // Runs after the try/catch, so Lo.k gets every reply that reaches onResponse,
                // after its tip, whether or not it parsed.
                Lo.k("response+" + response);
            }
        })

        ;
    }




    /**
     * 使用手机号和验证码重置密码
     *
     * @param userMobile
     * @param password
     * @param validateCode
     */
    public void phoneResetPWD(String userMobile, String password, final String validateCode) {
        // Posts to the fixed PhoneResetPWD address and sends the password under newPassword.
        OkHttpUtils.post().url(UrlAddress.PhoneResetPWD)
                .addParams("mobile", userMobile)
                .addParams("newPassword", password)
                .addParams("validateCode", validateCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mIShowTips.showTips("网络请求失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Here Lo.k receives the raw reply before parsing, so it runs even when
                        // parsing then fails.
                        Lo.k("response+" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            String errorMsg = jsonObject.optString("errorMsg");

                            if (!error) {
                                mIShowTips.showTips("设置新密码成功，请您记住新密码!");

                            } else {
                                // Only the wrong-code errorMsg gets its own tip. Example:
                                // {"error":true,"errorMsg":"x"} shows the general reset-failed
                                // tip.
                                if ("mobile's validateCode is wrong".equals(errorMsg)) {
                                    mIShowTips.showTips("验证码错误!");
                                } else {
                                    mIShowTips.showTips("设置新密码失败，请核实信息重新设置!");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike phonePwdCode, an unparsable reply shows the reset-failed tip
                            // rather than the network-failure one.
                            mIShowTips.showTips("设置新密码失败，请核实信息重新设置!");
                        }


                    }
                });
        ;
    }


    public void phoneRegPWD(String userMobile, String password, final String validateCode) {
        // Same flow as phoneResetPWD but against MobileREG, with the password sent under password
        // rather than newPassword. A wrong-code errorMsg shows the code-error tip, and any other
        // error or a parse failure shows the registration-failure tip.
        OkHttpUtils.post().url(UrlAddress.MobileREG)
                .addParams("mobile", userMobile)
                .addParams("password", password)
                .addParams("validateCode", validateCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mIShowTips.showTips("网络请求失败!");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Lo.k("response+" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            String errorMsg = jsonObject.optString("errorMsg");

                            if (!error) {
                                mIShowTips.showTips("注册成功");

                            } else {
                                if ("mobile's validateCode is wrong".equals(errorMsg)) {
                                    mIShowTips.showTips("验证码错误!");
                                } else {
                                    mIShowTips.showTips("注册成功失败");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mIShowTips.showTips("注册成功失败");
                        }

                    }
                });


    }
}
