/*
 * Password-reset screen: the user enters a phone number, asks for a verification code, then
 * submits a new password, its confirmation and the code. Both requests go through GetCallBack,
 * which is given this activity as its IShowTips, so results arrive through showTips and
 * startToCount. startToCount runs a 60-second countdown on the code button. Each tip in tvTips
 * fades in and is faded out two seconds later by dismissHandler. onBackPressed cancels both the
 * timer and the pending fade-out.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.my.reg_findpwd.i.IShowTips;
import com.caldara.sytania.my.reg_findpwd.m.GetCallBack;
import com.caldara.sytania.utils.CheckUtils;
import com.caldara.sytania.utils.PwdRegular;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.ClearEditText;
import com.nineoldandroids.animation.ObjectAnimator;

public class Activity_FindPwd extends BaseAppCompatActivity implements IShowTips {
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.edt_tel)
    ClearEditText edtTel;
    @BindView(R.id.edt_code)
    ClearEditText edtCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.edt_pwd)
    ClearEditText edtPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.edt_pwd_confirm)
    ClearEditText edtPwdConfirm;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Countdown length in seconds; startToCount turns it into 60 * 1000 = 60000 ms, with one tick
     * per second.
     */
    int count = 60;
    private TimeCount timeCount;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(getContext(), R.color.gery_h11), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reg_findpwd;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_gery);
        // Must be set before any click, because both network actions in onClick go through it.
        getCallBack = new GetCallBack(this);
    }


    @OnClick({R.id.btn_code, R.id.btn_submit, R.id.ibtn_left})
    public void onClick(View view) {
        boolean isMobile;

        // The number is read and checked on every click, including back, so each branch works from
        // the same isMobile.
        String mobile = edtTel.getText().toString().trim();
        isMobile = CheckUtils.isMobileNum(mobile);

        switch (view.getId()) {

            case R.id.ibtn_left: {
                onBackPressed();
                break;
            }

            case R.id.btn_code: {
                hintKbTwo();

                if (isMobile) {
                    // Within this class, only TimeCount.onFinish makes the button clickable again
                    // after a valid request.
                    btnCode.setClickable(false);
                    getCallBack.phonePwdCode(UrlAddress.PhoneFindPwdCode, mobile);
                } else {
                    btnCode.setClickable(true);
                    ToastUtils.showLong("电话号码不正确");
                }
                break;
            }

            case R.id.btn_submit: {

                String pwd = edtPwd.getText().toString().trim();
                String pwdConfirm = edtPwdConfirm.getText().toString().trim();
                String code = edtCode.getText().toString().trim();

                // Checks run in a fixed order and stop at the first failure. First the length must
                // be at least 6 characters ("abcde" fails, "abcdef" passes). Then come the phone
                // number, then whether the two passwords match, then PwdRegular's ordered and
                // same-symbol tests. The code is not checked here and is passed on as entered.
                boolean isLongEnough = false;
                if (pwd != null) {
                    if (pwd.length() > 5) {
                        isLongEnough = true;
                    } else {
                        isLongEnough = false;
                    }
                }

                if (!isLongEnough) {
                    ToastUtils.showLong("密码必须6位以上");
                    break;
                }

                boolean pwdIsFit;
                pwdIsFit = pwd.equals(pwdConfirm);

                boolean isOrdered;
                isOrdered = PwdRegular.isOrdered(pwd);

                boolean isSameSymbol;
                isSameSymbol = PwdRegular.isSameSymbol(pwd);

                if (!isMobile || !pwdIsFit || !isLongEnough || isOrdered || isSameSymbol) {

                    if (!isMobile) {
                        ToastUtils.showLong("电话号码不正确");
                        break;
                    }

                    if (!pwdIsFit) {
                        ToastUtils.showLong("两组密码不一样");
                        break;
                    }

                    if (isOrdered || isSameSymbol) {
                        ToastUtils.showLong("密码太简单");
                        break;
                    }


                } else {
                    getCallBack.phoneResetPWD(mobile, pwd, code);
                }
                break;

            }
            default:
                break;

        }
    }

    private GetCallBack getCallBack;


    @Override
    public void showTips(String tips) {

        // Only this exact success text opens Activity_FindPwdSuccess and closes this screen; any
        // other text is shown as a tip.
        if ("设置新密码成功，请您记住新密码!".equals(tips)) {
            Intent intent = new Intent(getContext(), Activity_FindPwdSuccess.class);
            startActivity(intent);
            onBackPressed();
        }else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(tips);
            // Fades tvTips in over 500 ms, then dismissTips queues the fade-out for 2000 ms later.
            ObjectAnimator.ofFloat(tvTips, "alpha", 0, 1, 1).setDuration(500).start();
            dismissTips(2000);
        }


    }

    @Override
    public void hideTips() {
        // Fades tvTips to transparent over 500 ms and leaves it VISIBLE, so the next showTips
        // needs only the fade-in.
        ObjectAnimator.ofFloat(tvTips, "alpha", 1, 0, 0).setDuration(500).start();
    }

    @Override
    public void onBackPressed() {
        // Cancelling here keeps onTick and a delayed hideTips from running against a screen that
        // is closing.
        super.onBackPressed();

        if (timeCount != null) {
            timeCount.cancel();
        }
        if (dismissHandler != null) {
            dismissHandler.removeMessages(DISMISS);
        }


    }

    /**
     * IShowTips hook that restarts the countdown; any running timer is cancelled first so two
     * timers never write to btnCode at once.
     */
    @Override
    public void startToCount() {

        if (timeCount != null) {
            timeCount.cancel();
        }
        timeCount = new TimeCount(count * 1000, 1000);
        timeCount.start();

    }

    /**
     * Shows the seconds left on btnCode and restores the button's label and clickability when time
     * runs out.
     */
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnCode.setClickable(true);
            btnCode.setText(getResources().getString(R.string.hqyzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 59400 ms left the button reads "59 秒".
            btnCode.setText(millisUntilFinished / 1000 + " 秒");
        }
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        // Hides the soft keyboard using the focused view's window token, and only when the input
        // method reports that it is active.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }


    private final int DISMISS = 1;

    /**
     * Removes any pending DISMISS before queueing a new one, so a tip shown during another tip's
     * two seconds gets its own full delay and is not hidden early.
     */
    public void dismissTips(long delayMillis) {
        dismissHandler.removeMessages(DISMISS);
        dismissHandler.sendEmptyMessageDelayed(DISMISS, delayMillis);
    }


    /**
     * A no-argument Handler uses the looper of the thread that creates it, here the activity's
     * main thread, so hideTips runs on the UI thread.
     */
    private Handler dismissHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS: {

                    hideTips();

                    break;
                }
            }
        }

    };

}
