/*
 * Login screen: checks that phone and password are non-empty, passes them to Presenter_login and
 * receives results back through showTips. The success string closes the screen and posts a
 * UserLogin event on EventBus. Any other string fades in as a tip, which dismissTips(2000) on the
 * presenter is asked to remove. The screen also opens the register and find-password screens, and
 * clears the shared Constant.tempActivity when leaving.
 */
package com.caldara.sytania.my.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.login.i.IShowLogin;
import com.caldara.sytania.my.login.p.Presenter_login;
import com.caldara.sytania.my.reg_findpwd.Activity_FindPwd;
import com.caldara.sytania.my.reg_findpwd.Activity_Reg;
import com.caldara.sytania.utils.EditTextUtil;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.views.ClearEditText;
import com.nineoldandroids.animation.ObjectAnimator;

import org.greenrobot.eventbus.EventBus;

public class Activity_UserLogin extends BaseAppCompatActivity implements IShowLogin {
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.edt_name)
    ClearEditText edtName;
    @BindView(R.id.edt_pwd)
    ClearEditText edtPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private Presenter_login presenter_login;//P登录
    private Intent intent;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(getContext(), R.color.gery_h11), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_gery);//左边返回
        // The presenter is created here, after the views are bound, and receives this activity as
        // its IShowLogin.
        presenter_login = new Presenter_login(this);
    }

    @OnClick({R.id.btn_login, R.id.btn_reg, R.id.btn_find_pwd, R.id.ibtn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login://登录
                // toggleInput is called only when the input is open, so it closes the keyboard
                // rather than opening it.
                boolean isInputOpen = EditTextUtil.isVisibility(this);//是否打开

                if (isInputOpen) {
                    EditTextUtil.toggleInput();//关闭
                }
                String name = edtName.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                Lo.k("name+" + name);
                // Trimmed input is checked locally; if either field is empty, a tip is shown and
                // no request is made.
                if ("".equals(name) || "".equals(pwd)) {
                    showTips("手机或密码不能空");
                } else {
                    presenter_login.login(name, pwd, getContext());
                }
                break;
            case R.id.btn_reg://注册
                edtPwd.setText("");
                // Stores this login screen in the shared Constant.tempActivity; onBackPressed here
                // clears it again.
                Constant.tempActivity = this;
                intent = new Intent(this, Activity_Reg.class);
                startActivity(intent);
                break;
            case R.id.btn_find_pwd://找回密码
                edtPwd.setText("");
                intent = new Intent(this, Activity_FindPwd.class);
                startActivity(intent);
                break;
            case R.id.ibtn_left://左边按钮
                onBackPressed();//默认返回
                break;
        }
    }

    @Override
    public void showTips(String tips) {
        // The presenter reports success with the exact string 登录成功; any other text is shown as a
        // tip.
        if ("登录成功".equals(tips)) {
            // Closing first also clears Constant.tempActivity through the override below; the
            // event then tells listeners the user has logged in.
            this.onBackPressed();
            EventBusModel<String> ebm = new EventBusModel<>();
            ebm.setKey(Constant.UserLogin);
//           登陆成功后启动
            EventBus.getDefault().post(ebm);
        } else {
            if (tvTips != null && presenter_login != null) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(tips);
                // Alpha keyframes 0, 1, 1 over 500 ms: the tip fades in during the first 250 ms
                // and then holds.
                ObjectAnimator.ofFloat(tvTips, "alpha", new float[]{0, 1, 1}).setDuration(500).start();
                presenter_login.dismissTips(2000);
            }

        }
    }

    @Override
    public void hideTips() {
        // Keyframes 1, 0, 0 over 500 ms: the tip fades out in the first 250 ms and stays
        // transparent.
        ObjectAnimator.ofFloat(tvTips, "alpha", new float[]{1, 0, 0}).setDuration(500).start();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing tempActivity on every back press drops the reference stored when the register
        // screen was opened.
        if (Constant.tempActivity != null) {
            Constant.tempActivity = null;
        }
    }
}
