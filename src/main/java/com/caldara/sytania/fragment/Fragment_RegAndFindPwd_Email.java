/*
 * Runs an email form that registers a new account or, when the title is the find-password text,
 * sets a new password. Text-change listeners on the email, code and password boxes keep three
 * public flags up to date. Tapping the code box's side text requests a code for a valid email
 * through HttpClientRequest.EmailYZM. The register button checks all three flags and password
 * strength, builds request parameters for the current mode, and http sends them to url. A progress
 * dialog opens before each request and closes in every callback and in onDestroy.
 */
package com.caldara.sytania.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_Login;
import com.caldara.sytania.activity.Activity_zhuce_xieyi;
import com.caldara.sytania.model.Object_Result;
import com.caldara.sytania.utils.CheckUtils;
import com.caldara.sytania.utils.CountDownButtonHelper;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.PwdRegular;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.View_UserInputBox;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 类描述：邮箱注册与找回密码界面
 */
public class Fragment_RegAndFindPwd_Email extends Fragment {

    /**
     * Used for every toast, the progress dialog and starting activities. It is set only by the
     * argument constructor.
     */
    public Context mContext = null;

    // 标志每个输入项是否有效
    public Boolean emailFlag = false;
    public Boolean yzmFlag = false;
    /**
     * True when the second password box matches the first; it is written by both password
     * listeners.
     */
    public Boolean pwd2Flag = false;

    /**
     * Endpoint passed to HttpClientRequest.userRegister in both modes; yzm is passed separately as
     * the first argument of EmailYZM.
     */
    public String url;
    /**
     * When true, a successful registration also starts Activity_Login before the host activity
     * finishes.
     */
    public boolean isMainReg = false;

    public String yzm;

    public Fragment_RegAndFindPwd_Email(Context activity,String titleBar_text, String registerUrl, String yzm, boolean isMainReg) {

        mContext = activity;
        this.url = registerUrl;
        this.yzm = yzm;
        this.titleBar_text = titleBar_text;
        this.isMainReg = isMainReg;
    }

    /** For the framework's restore; the host then replaces it with a form made from its intent. */
    public Fragment_RegAndFindPwd_Email() {
    }

    /**
     * Both labels the button and picks the mode: only the exact string "找回密码" selects reset mode,
     * and any other value, including null, selects registration.
     */
    public String titleBar_text;
    @ViewInject(R.id.uib_email)
    View_UserInputBox uib_email;


    @ViewInject(R.id.uib_yzm)
    View_UserInputBox uib_yzm;


    @ViewInject(R.id.uib_pwd)
    View_UserInputBox uib_pwd;


    @ViewInject(R.id.uib_pwd2)
    View_UserInputBox uib_pwd2;

    @ViewInject(R.id.btn_reg)
    Button btn_reg;

    /**
     * The agreement row is hidden in reset mode, and its checkbox is only checked before a
     * registration request.
     */
    @ViewInject(R.id.ll_ZhuceYx_XieYi)
    LinearLayout ll_xieyi_content;


    @ViewInject(R.id.cbzc_YxXieYi)
    CheckBox cbzc_YxXieYi;

    @ViewInject(R.id.tvzc_YxXieYi)
    TextView tvzc_YxXieYi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reg_findpwd_email, null);

        // Besides filling the fields, this binds regButtonClick through its @OnClick annotation,
        // and it must run before btn_reg is used.
        ViewUtils.inject(this, v);
        btn_reg.setText(titleBar_text);

        init();
        return v;

    }

    private void init() {
        uib_email.setIv_iconImgResource(R.drawable.zcyx_icon);
        uib_email.setEdt_entryHint(R.string.email);
        uib_email.setTv_otherText(R.string.empty);


        uib_yzm.setIv_iconImgResource(R.drawable.yzm_icon);
        uib_yzm.setEdt_entryHint(R.string.sryzm);
        uib_yzm.setTv_otherText(R.string.getyzm);
        uib_yzm.setTv_otherBackgroundResource(R.drawable.shape_tv_red);


        uib_pwd.setIv_iconImgResource(R.drawable.psw_icon);
        uib_pwd.setEdt_entryHint(R.string.srpwd);
        uib_pwd.setTv_otherText(R.string.empty);
        uib_pwd.setEdt_hide();//隐藏密码


        uib_pwd2.setIv_iconImgResource(R.drawable.psw_icon);
        uib_pwd2.setEdt_entryHint(R.string.srpwd2);
        uib_pwd2.setTv_otherText(R.string.empty);
        uib_pwd2.setEdt_hide();//隐藏密码

        // In reset mode the agreement row is hidden and gets no listener; otherwise it is shown
        // and its text opens the agreement screen.
        if ("找回密码".equals(titleBar_text)) {
            ll_xieyi_content.setVisibility(View.GONE);
        } else {
            ll_xieyi_content.setVisibility(View.VISIBLE);
            //注册的时候
            tvzc_YxXieYi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, Activity_zhuce_xieyi.class);
                    mContext.startActivity(intent);


                }
            });

        }


        //邮箱
        uib_email.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String pwdStr) {


                // Same three-way rule as in Fragment_PublicStyle: a non-empty invalid address
                // shows a red border, a valid one sets the flag, and an empty one clears both.
                boolean isEmail = CheckUtils.isEmail(pwdStr);

                if (pwdStr.length() > 0 && !isEmail) {
                    uib_email.setRlBackgroundResource(R.drawable.shape_border_red);
                    emailFlag = false;
                } else if (isEmail) {
                    uib_email.setRlBackgroundResource(R.color.transparent);
                    emailFlag = true;
                } else {
                    uib_email.setRlBackgroundResource(R.color.transparent);
                    emailFlag = false;
                }
            }
        });



        //密码
        uib_pwd.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String pwdStr) {

                // Editing the first password re-checks the second box, so typing the second first
                // still gets validated. If the second box is empty, only the border is cleared and
                // pwd2Flag keeps its value.
                String pwdStr2 = uib_pwd2.getedt_entryText();
                if (pwdStr2.length() > 0 && !pwdStr.equals(pwdStr2)) {
                    uib_pwd2.setRlBackgroundResource(R.drawable.shape_border_red);
                    pwd2Flag = false;
                } else if (pwdStr2.length() > 0 && pwdStr.equals(pwdStr2)) {
                    uib_pwd2.setRlBackgroundResource(R.color.transparent);
                    pwd2Flag = true;
                } else {
                    uib_pwd2.setRlBackgroundResource(R.color.transparent);
                }
            }
        });

        //密码2
        uib_pwd2.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String pwdStr) {

                // Compares with the first box. It turns red and false only when the first box is
                // non-empty and differs; for example "abc123" against "abc12" fails, and "abc123"
                // against "abc123" sets true.
                String pwdStr2 = uib_pwd.getedt_entryText();
                if (pwdStr2.length() > 0 && !pwdStr.equals(pwdStr2)) {
                    uib_pwd2.setRlBackgroundResource(R.drawable.shape_border_red);
                    pwd2Flag = false;
                } else {
                    uib_pwd2.setRlBackgroundResource(R.color.transparent);
                    pwd2Flag = true;
                }
            }
        });

        //验证码
        uib_yzm.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String pwdStr) {

                // Codes here must be exactly 6 characters: 6 sets the flag, 0 clears it without a
                // red border, and any other length shows red.
                if (pwdStr.length() == 6) {
                    yzmFlag = true;
                    uib_yzm.setRlBackgroundResource(R.color.transparent);
                } else if (pwdStr.length() == 0) {
                    yzmFlag = false;
                    uib_yzm.setRlBackgroundResource(R.color.transparent);
                } else {
                    yzmFlag = false;
                    uib_yzm.setRlBackgroundResource(R.drawable.shape_border_red);
                }
            }
        });

        //获取验证码
        uib_yzm.setTvOtherOnClickListener(new View_UserInputBox.TvOtherOnClickListener() {

            @Override
            public void tvOtherOnClick(View v) {
                // A code is requested only while emailFlag is true; otherwise the user just gets a
                // toast and no request is sent.
                if (emailFlag) {

                    // Opened here and closed in both onSuccess and onFail.
                    ProgressDialogUtil.Start(mContext);
                    String email = uib_email.getedt_entryText();

                    HttpClientRequest.EmailYZM(yzm, email, new HttpClientRequest.Request2Listener() {
                        @Override
                        public void onSuccess(JSONObject response, Gson gson) {
                            Object_Result result = gson.fromJson(response.toString(), Object_Result.class);
                            LogPrint.norroto("验证码：" + result.toString());

                            // On success, a toast is shown and a countdown starts on the side
                            // text. On error, the errorMsg text is checked first and then subCode,
                            // and anything unmatched gets the generic failure toast.
                            if (!result.isError()) {
                                ToastUtils.showLong(mContext, "验证码获取成功,请到邮箱查收!");
                                CountDownButtonHelper cbh;
                                cbh = new CountDownButtonHelper(getActivity(), uib_yzm.get_otherText(), uib_yzm.getTv_otherText(), 61, 1);
                                cbh.start_Tv();
                            } else if ("the email is exist".equals(result.getErrorMsg())) {
                                ToastUtils.showLong(mContext, "您输入的账号已注册!");
                            } else if (result.getSubCode() != null) {
                                String resultInfo = result.getSubCode();
                                if (resultInfo != null && resultInfo.equals("EMAIL_IS_NOT_EXIST")) {
                                    resultInfo = "该邮箱账号不存在，请检查账号。";
                                    ToastUtils.showLong(mContext, resultInfo);
                                } else {
                                    ToastUtils.showLong(mContext, "验证码获取失败!");
                                }
                            } else {
                                ToastUtils.showLong(mContext, "验证码获取失败!");
                            }

                            // Closed after every branch, once the message for the outcome has been
                            // shown.
                            ProgressDialogUtil.Dismiss();


                        }

                        @Override
                        public void onFail() {
                            ProgressDialogUtil.Dismiss();
                            ToastUtils.netError(mContext);
                        }
                    });


                } else {
                    Toast.makeText(mContext, "您输入的邮箱不正确", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @OnClick(R.id.btn_reg)
    public void regButtonClick(View v) {

        // All three flags must be true. Otherwise only one toast is shown, for the first false
        // flag in the order email, code, password.
        if (emailFlag && yzmFlag && pwd2Flag) {//如果流程通过
            //发送注册请求
            RequestParams params = new RequestParams();
            String email = uib_email.getedt_entryText().trim();
            String password = uib_pwd.getedt_entryText().trim();
            String validateCode = uib_yzm.getedt_entryText().trim();

            // If either PwdRegular check returns true for the trimmed password, a toast is shown
            // and nothing is sent.
            if (PwdRegular.isSameSymbol(password) || PwdRegular.isOrdered(password)) {
                ToastUtils.showLong(mContext, "新密码太简单");

            } else {
                // Reset mode sends the password under "newPassword" and registration under
                // "password", both to the same url.
                if ("找回密码".equals(titleBar_text)) {//找回密码

                    params.put("email", email);
                    params.put("newPassword", password);
                    params.put("validateCode", validateCode);
                    http(params);

                } else {//用户注册
                    params.put("email", email);
                    params.put("password", password);
                    params.put("validateCode", validateCode);
                    // Registration is sent only while the agreement box is checked.
                    if (cbzc_YxXieYi.isChecked()) {
                        http(params);
                    } else {
                        Toast.makeText(mContext, "请阅读并同意协议", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } else if (!emailFlag) {
            Toast.makeText(mContext, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
        } else if (!yzmFlag) {
            Toast.makeText(mContext, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
        } else if (!pwd2Flag) {
            Toast.makeText(mContext, "您输入的第二次密码与第一次密码不匹配", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Posts params to url and picks the result messages by mode, reading the response as an
     * Object_Result.
     */
    private void http(RequestParams params) {

        ProgressDialogUtil.Start(mContext);
        HttpClientRequest.userRegister(url, params, new HttpClientRequest.Request2Listener() {
            @Override
            public void onSuccess(JSONObject response, Gson gson) {


                Object_Result result = gson.fromJson(response.toString(), Object_Result.class);
                if ("找回密码".equals(titleBar_text)) {

                    if (!result.isError()) {
                        Toast.makeText(mContext, "设置新密码成功，请您记住您的新密码", Toast.LENGTH_SHORT).show();
                        // After a successful reset the host activity is closed.
                        getActivity().finish();
                    } else {
                        if ("Email's validateCode is wrong".equals(result.getErrorMsg())) {
                            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "设置失败，请核实信息重新设置", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (!result.isError()) {
                        Toast.makeText(mContext, "注册成功", Toast.LENGTH_SHORT).show();
                        // Login is opened before finish, so it replaces the registration screen.
                        if (isMainReg) {
                            Intent intent = new Intent(mContext, Activity_Login.class);
                            mContext.startActivity(intent);
                        }
                        getActivity().finish();
                    } else {
                        if ("the user is exist".equals(result.getErrorMsg())) {
                            Toast.makeText(mContext, "邮箱已经注册", Toast.LENGTH_SHORT).show();
                        } else if ("Email's validateCode is wrong".equals(result.getErrorMsg())) {
                            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "注册失败,请重新注册!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Closed only after the result has been handled.
                ProgressDialogUtil.Dismiss();

            }

            @Override
            public void onFail() {
                ProgressDialogUtil.Dismiss();
                ToastUtils.netError(mContext);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing from an unfinished request when the fragment is destroyed.
        ProgressDialogUtil.Dismiss();
    }
}
