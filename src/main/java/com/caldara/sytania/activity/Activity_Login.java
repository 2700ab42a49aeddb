/*
 * Shows the login screen: it fills the account and password boxes from the App.ACCOUNT
 * preferences, decrypting the saved password, and posts the entered credentials to
 * UrlAddress.LOGIN. A successful result starts a user-profile request and saves the account along
 * with the encrypted password. The "other" text on the password box and the registration row both
 * open Activity_RegAndFindPwd, with different extras. The static activity field exposes the live
 * instance until it is destroyed.
 */
package com.caldara.sytania.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.LoginResult;
import com.caldara.sytania.utils.ButtonOnclickTimeIntervalUtil;
import com.caldara.sytania.utils.CheckUtils;
import com.caldara.sytania.utils.DesUtil;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.views.View_UserInputBox;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

/**
 * 登陆
 */
public class Activity_Login extends BaseActivityRed {
    @ViewInject(R.id.title_bar)
    View_TitleBar_Img title_bar;
    @ViewInject(R.id.uib_user)
    View_UserInputBox uib_user;
    @ViewInject(R.id.uib_pwd)
    View_UserInputBox uib_pwd;
    @ViewInject(R.id.btn_login)
    Button btn_login;
    @ViewInject(R.id.rl_reg)
    RelativeLayout rl_reg;
    private Context mContext;
    /**
     * The login callback reads these fields only after the request returns, so they hold whatever
     * the boxes contained when login was pressed.
     */
    public String user;
    public String pwd;

    /**
     * Points at the current instance. onDestroy clears it only while it still points at that
     * instance, so a newer instance's reference is kept.
     */
    public static Activity activity;


    private Intent intent;

    /**
     * Backed by the App.ACCOUNT file. init reads the saved account and password from it, and a
     * successful login writes them back.
     */
    public SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must follow setContentView so the annotated views exist in the inflated
        // layout, and init relies on these fields being non-null.
        ViewUtils.inject(this);
        mContext = this;
        activity = this;
        sp = getSharedPreferences(App.ACCOUNT, Context.MODE_PRIVATE);
        init();
    }

    private void init() {

        uib_user.setTv_otherText(R.string.empty);
        uib_user.setEdt_entryHint(R.string.emailorphone);
        uib_user.setIv_iconImgResource(R.drawable.login_icon);
        uib_pwd.setTv_otherText(R.string.forgetpwd);
        uib_pwd.setTv_otherBackgroundResource(R.drawable.shape_tv_red);
        uib_pwd.setEdt_entryHint(R.string.password);
        uib_pwd.setIv_iconImgResource(R.drawable.psw_icon);
        // Masks the password entry. The "other" text on this box serves as the forgot-password
        // link.
        uib_pwd.setEdt_hide();

        // Both reads default to "", so on a first launch the account box is set to empty text and
        // the decrypt step is skipped.
        user = sp.getString(App.USERNAME, "");
        pwd = sp.getString(App.PWD, "");

        uib_user.setEdtText(user);
        if (pwd == null || "".equals(pwd)) {
        } else {
            try {
                // Uses the same App.WUWEI key that DesUtil.encrypt uses in the login callback. If
                // decryption fails, the stack trace is printed and the password box stays empty.
                String pwd_dncode = DesUtil.decrypt(pwd, App.WUWEI);
                uib_pwd.setEdtText(pwd_dncode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        title_bar.setRl_Background(R.drawable.person_setting_titlebg);
        // Only the left title action does anything; it behaves like the back key.
        title_bar.setTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void tv_right() {
            }

            @Override
            public void tv_left() {
                onBackPressed();
            }

            @Override
            public void tv_right_collect() {

            }
        });
        uib_pwd.setTvOtherOnClickListener(new View_UserInputBox.TvOtherOnClickListener() {

            @Override
            public void tvOtherOnClick(View v) {
                intent = new Intent();
                intent.setClass(mContext, Activity_RegAndFindPwd.class);
                // "RegAndFindPwd" carries the mode title ("找回密码", find password). The other extras
                // supply the phone and email reset endpoints and the endpoints that request
                // verification codes.
                intent.putExtra("RegAndFindPwd", "找回密码");
                intent.putExtra("RegAndFindPwdUrl", "找回密码");
                intent.putExtra("RegAndFindPwdUrl_phone", UrlAddress.FORGETPSW_PHONE);
                intent.putExtra("RegAndFindPwdUrl_email", UrlAddress.FORGETPSW_EMAIL);

                intent.putExtra("ForgetPsw_email", UrlAddress.HQ_WJYXYZM);
                intent.putExtra("ForgetPsw_phone", UrlAddress.HQ_WJSJYZM);
                mContext.startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.rl_reg})
    public void testButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                //5000毫秒过滤操作
                if (ButtonOnclickTimeIntervalUtil.isFastDoubleClick(R.id.btn_login, 5000L)) {
                    ToastUtils.showShort(mContext, "您点击登录次数太频繁，请稍后再试。");
                    return;
                } else {
                    user = uib_user.getedt_entryText();
                    pwd = uib_pwd.getedt_entryText();
                    // Moves focus from the account box onto the button itself before validation
                    // runs.
                    uib_user.clearFocus();
                    //获取焦点
                    btn_login.setFocusable(true);
                    btn_login.setFocusableInTouchMode(true);
                    btn_login.requestFocus();
                    // The account is accepted if it matches either the email check or the
                    // mobile-number check. The non-short-circuit | always runs both checks, but
                    // the result is the same as ||.
                    boolean isTrue = CheckUtils.isEmail(user) | CheckUtils.isMobileNO(user);
                    if (isTrue && pwd.length() > 0) {
                        // The progress dialog is dismissed in both onSuccess and onFail, so every
                        // request path closes it.
                        ProgressDialogUtil.Start(mContext);
                        HttpClientRequest.PostRequest(UrlAddress.LOGIN, user, pwd, new HttpClientRequest.RequestListener() {

                            @Override
                            public void onSuccess(String result, Gson gson, String cookieID) {
                                Log.d("tester Activity_Login arg0:", result);
                                LoginResult req_bean = gson.fromJson(result, LoginResult.class);
                                ProgressDialogUtil.Dismiss();
                                // A set error flag gives the generic failure toast. Otherwise, a
                                // false result flag means the password was rejected.
                                if (!req_bean.isError()) {
                                    boolean isTrue = req_bean.isResult();
                                    if (!isTrue) {
                                        ToastUtils.showShort(mContext, "请输入正确的密码");
                                    } else {
                                        // Only after the server accepts the login is the user
                                        // profile fetched, with this activity passed to the
                                        // request.
                                        HttpClientRequest.UserGetRequest(UrlAddress.USER, Activity_Login.this);
                                        try {
                                            // Despite its name, pwd_decode holds the encrypted
                                            // form of the password. That is what gets stored, and
                                            // init later decrypts it.
                                            String pwd_decode = DesUtil.encrypt(pwd, App.WUWEI);
                                            SharedPreferences.Editor ed = sp.edit();
                                            ed.putString(App.USERNAME, user);
                                            ed.putString(App.PWD, pwd_decode);
                                            // commit writes synchronously, so the saved
                                            // credentials are on disk before the callback returns.
                                            // An encryption exception skips saving entirely.
                                            ed.commit();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(mContext, "登录失败，请稍后再试。");
                                }
                            }

                            @Override
                            public void onFail() {
                                ProgressDialogUtil.Dismiss();
                                ToastUtils.netError(mContext);
                            }
                        });
                    } else {
                        // Each invalid box is outlined in red independently. For example, a valid
                        // email with an empty password marks only the password box, and the same
                        // toast is shown either way.
                        if (!(CheckUtils.isEmail(user) | CheckUtils.isMobileNO(user))) {
                            uib_user.setRlBackgroundResource(R.drawable.shape_border_red);
                        }
                        if (pwd.length() == 0) {
                            uib_pwd.setRlBackgroundResource(R.drawable.shape_border_red);
                        }
                        Toast.makeText(mContext, "请正确输入账号", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            // Opens the same screen as the forgot-password link, but in registration mode, with
            // the registration endpoints and the endpoints that request verification codes.
            case R.id.rl_reg:
                intent = new Intent();
                intent.setClass(mContext, Activity_RegAndFindPwd.class);
                intent.putExtra("RegAndFindPwd", "注册");
                intent.putExtra("RegAndFindPwdUrl_phone", UrlAddress.MobileREGISTER);
                intent.putExtra("RegAndFindPwdUrl_email", UrlAddress.REGISTER);
                intent.putExtra("ForgetPsw_phone", UrlAddress.HQ_SJYZM);
                intent.putExtra("ForgetPsw_email", UrlAddress.HQ_YZM);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }
}
