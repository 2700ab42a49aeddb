/*
 * Runs the sign-up screen: the user enters a mobile number, asks for a verification code, types a
 * password twice, accepts the terms and submits. Every click goes through onClick, which checks
 * the input locally and passes requests to GetCallBack. GetCallBack and the log-in presenter are
 * both given this screen, and results come back through the callbacks it implements, mainly
 * showTips and startToCount. Tips fade in and are faded out later by a delayed Handler message.
 * Leaving through onBackPressed cancels both the code countdown and any pending fade-out.
 */
package com.caldara.sytania.my.reg_findpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.my.login.i.IShowLogin;
import com.caldara.sytania.my.login.p.Presenter_login;
import com.caldara.sytania.my.personal_settings.Activity_PersonalSettings;
import com.caldara.sytania.my.reg_findpwd.i.IShowTips;
import com.caldara.sytania.my.reg_findpwd.m.GetCallBack;
import com.caldara.sytania.utils.CheckUtils;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.PwdRegular;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.ClearEditText;
import com.nineoldandroids.animation.ObjectAnimator;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册界面
 */
public class Activity_Reg extends BaseAppCompatActivity implements IShowTips, IShowLogin {
    @BindView(R.id.edt_tel)
    ClearEditText edtTel;
    @BindView(R.id.edt_code)
    ClearEditText edtCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.edt_pwd)
    ClearEditText edtPwd;
    @BindView(R.id.edt_pwd_confirm)
    ClearEditText edtPwdConfirm;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.cb_tk)
    CheckBox cbTk;
    @BindView(R.id.tv_tk)
    TextView tvTk;
    @BindView(R.id.ll_tk)
    LinearLayout llTk;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Countdown running on the code button, or null before the first startToCount; a new one
     * replaces it on each restart.
     */
    private TimeCount timeCount;
    /**
     * Countdown length in seconds; startToCount turns it into 60 * 1000 = 60000 ms, ticking every
     * 1000 ms.
     */
    int count = 60;//倒计时s

    /**
     * Sends the code and sign-up requests; created in initMembersView with this screen as its
     * target, so it is null before then.
     */
    private GetCallBack getCallBack;


    @Override
    public int getContentViewId() {
        return R.layout.activity_reg_findpwd;
    }

    @Override
    public int[] setStatusBarPrams() {
        // The first entry is a resolved colour value, not a resource id, because
        // ContextCompat.getColor looks it up here.
        int[] prams = {ContextCompat.getColor(getContext(), R.color.gery_h11), 20};
        return prams;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_gery);
        // The terms row must be shown, because submit refuses to go ahead unless cbTk is checked.
        llTk.setVisibility(View.VISIBLE);

        getCallBack = new GetCallBack(this);
    }

    /**
     * 监听点击事件
     */
    @OnClick({R.id.btn_code, R.id.btn_submit, R.id.ibtn_left, R.id.tv_tk})
    public void onClick(View view) {
        // The number is read and checked before the switch on every click, including back and
        // terms clicks that never use it.
        String mobile = edtTel.getText().toString().trim();
        boolean isMobile = CheckUtils.isMobileNum(mobile);
        switch (view.getId()) {
            case R.id.btn_code://获取验证码
                hintKbTwo();
                if (isMobile) {
                    // Blocks repeated code requests; in this class only TimeCount.onFinish and the
                    // invalid-number branch below make it clickable again.
                    btnCode.setClickable(false);
                    getCallBack.phonePwdCode(UrlAddress.PhoneRegCode, mobile);

                } else {
                    btnCode.setClickable(true);
                    showTips("电话号码不正确");
                }
                break;
            case R.id.btn_submit://提交注册
                String pwd = edtPwd.getText().toString().trim();
                String pwdConfirm = edtPwdConfirm.getText().toString().trim();
                String code = edtCode.getText().toString().trim();
                /**
                 * 判断是否合法
                 */
                boolean pwdIsFit = pwd.equals(pwdConfirm);
                // Both simplicity checks run on the trimmed password, and either one being true
                // rejects it.
                boolean isOrdered = PwdRegular.isOrdered(pwd);
                boolean isSameSymbol = PwdRegular.isSameSymbol(pwd);
                // Length must be at least 6 after trimming: " abc12 " trims to 5 characters and
                // fails, while "abc123" passes.
                boolean isLongEnough = false;
                if (pwd != null) {
                    if (pwd.length() > 5){
                        isLongEnough = true;
                    }else{
                        isLongEnough = false;
                    }
                }
                //向服务器发起请求；
                if (isMobile && pwdIsFit && isLongEnough && !isOrdered && !isSameSymbol && cbTk.isChecked()) {
                    getCallBack.phoneRegPWD(mobile, pwd, code);
                } else {
                    /**
                     * 各种提示
                     */
                    if (!isMobile) {
                        ToastUtils.showLong("电话号码不正确");
                    } else if (!pwdIsFit) {
                        ToastUtils.showLong("两组密码不一样");
                    }else if (!isLongEnough){
                        ToastUtils.showLong("密码必须6位以上");
                    }else if (isOrdered || isSameSymbol ){
                        ToastUtils.showLong("密码太简单");
                    }else if (!cbTk.isChecked()){
                        ToastUtils.showLong("请阅读并同意条款");
                    }
                }
                break;
            case R.id.tv_tk://打开条款页面
                // The terms page opens as a separate activity, so this screen and what was typed
                // into it stay on the back stack.
                Intent intent = new Intent(getContext(), Activity_WebView.class);
                intent.putExtra("key", "ServiceProvision");
                startActivity(intent);
                break;
            case R.id.ibtn_left:
                onBackPressed();
                break;
        }
    }



    @Override
    public void showTips(String tips) {
        // Only this exact text counts as success: the new account is logged in through the app's
        // own log-in with the mobile and password just registered. Once that succeeds, it opens
        // personal settings, finishes Constant.tempActivity if it is set, then leaves this screen
        // through onBackPressed, which also stops the timer and any pending dismiss, and tells
        // the screens of the log-in. Any other text is shown as a tip.
        if ("注册成功".equals(tips)) {
            // Reads the same trimmed fields that were sent at registration; the screen is passed
            // to the presenter as its view.
            new Presenter_login(this).login(edtTel.getText().toString().trim(), edtPwd.getText().toString().trim(), getContext());
        } else if ("登录成功".equals(tips)) {
            Intent intent = new Intent(getContext(), Activity_PersonalSettings.class);
            startActivity(intent);
            if (Constant.tempActivity != null) {
                Constant.tempActivity.finish();
            }
            onBackPressed();
            // The event carries only the key Constant.UserLogin, with no value set.
            EventBusModel<String> ebm = new EventBusModel<>();
            ebm.setKey(Constant.UserLogin);
            EventBus.getDefault().post(ebm);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(tips);
            // With values 0, 1, 1 spread over 500 ms, the tip reaches full opacity at 250 ms and
            // holds it for the rest.
            ObjectAnimator.ofFloat(tvTips, "alpha", 0, 1, 1).setDuration(500).start();
            // The fade-out is scheduled 2000 ms from now, counted from the start of the fade-in.
            dismissTips(2000);
        }
    }


    @Override
    public void hideTips() {
        try {
            // Mirrors the fade-in: opaque to transparent over the first 250 ms, then held at 0.
            // The view stays VISIBLE and only becomes see-through.
            ObjectAnimator.ofFloat(tvTips, "alpha", 1, 0, 0).setDuration(500).start();
        } catch (Exception e) {
            Lo.kk("java.lang.NullPointerException");
        }
    }

    @Override
    public void onBackPressed() {
        // The timer and the pending fade-out are cleared so that neither of them touches views of
        // a screen that is closing.
        super.onBackPressed();
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (dismissHandler != null) {
            dismissHandler.removeMessages(DISMISS);
        }
    }

    @Override
    public void startToCount() {
        // Cancelling the old timer keeps only one countdown writing to the button when a new code
        // is requested.
        if (timeCount != null) {
            timeCount.cancel();
        }

        timeCount = new TimeCount(count * 1000, 1000);
        timeCount.start();
    }

    @OnClick(R.id.btn_code)
    public void onClick() {

    }

    /**
     * Countdown for the code button; as an inner class it works directly on btnCode of the
     * enclosing screen.
     */
    class TimeCount extends CountDownTimer {
        // millisInFuture    总时长,计时的时间
        // countDownInterval 间隔时间,每隔多久(毫秒)调用一次onTick回调方法
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the code-request label and lets the user ask for a code again.
            btnCode.setClickable(true);
            btnCode.setText(getResources().getString(R.string.hqyzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Shows whole seconds, truncated: 59500 ms shows "59 秒", and anything under 1000 ms
            // would show 0.
            btnCode.setText(millisUntilFinished / 1000 + " 秒");
        }
    }

    /**
     * Message code for the delayed fade-out; the handler ignores any other what value.
     */
    private final int DISMISS = 1;
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the activity, so hideTips runs there.
     */
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS:
                    hideTips();
                    break;
            }
        }
    };

    /**
     * 延时隐藏提示
     *
     * @param delayMillis 延迟时间(毫秒)
     */
    public void dismissTips(long delayMillis) {
        // Removing the pending message first restarts the window: a tip at 0 ms and another at
        // 1500 ms are hidden at 3500 ms, not at 2000 ms.
        dismissHandler.removeMessages(DISMISS);
        dismissHandler.sendEmptyMessageDelayed(DISMISS, delayMillis);
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when some view holds focus, because its window token is needed;
        // otherwise nothing happens.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
