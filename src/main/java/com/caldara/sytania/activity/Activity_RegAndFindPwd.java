/*
 * Hosts either a phone-based or an email-based fragment in rl_info and lets the user switch
 * between them with the tv_sj and tv_email tabs. onCreate reads the title, the URLs and the
 * main-registration flag from the Intent, tints the system bars on API 19 and above, and shows the
 * phone fragment first. Each fragment receives the same title and flag plus its own pair of URLs.
 * isPressPhone records which fragment is showing, so a tap only replaces the fragment when the
 * mode actually changes. ChangeFragmentTextView keeps the tab colours in step with that flag.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.fragment.Fragment_RegAndFindPwd_Email;
import com.caldara.sytania.fragment.Fragment_RegAndFindPwd_Phone;
import com.caldara.sytania.views.SystemBarTintManager;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 注册并找回密码的界面
 */
public class Activity_RegAndFindPwd extends FragmentActivity {

    /**
     * The four view fields are filled by ViewUtils.inject in onCreate and stay null until that
     * call has run.
     */
    @ViewInject(R.id.rl_info)
    RelativeLayout rl_info;
    @ViewInject(R.id.tv_sj)
    TextView tv_sj;
    @ViewInject(R.id.tv_email)
    TextView tv_email;
    @ViewInject(R.id.title_bar)
    View_TitleBar_Img title_bar;
    public Context mContext;
    public FragmentTransaction transaction;

    /**
     * True while the phone fragment is shown; BtnOnClick reads it so that tapping the active tab
     * does not rebuild the same fragment.
     */
    public boolean isPressPhone = false;

    public String titleBar_text;

    /**
     * Read from the "RegAndFindPwdFormMain" extra with a default of false, and passed unchanged to
     * whichever fragment is created.
     */
    public Boolean isMainReg = false;
    /**
     * Each URL comes from its own Intent extra and is null when that extra is absent; the phone
     * pair goes only to the phone fragment and the email pair only to the email fragment.
     */
    public String url_phone;
    public String url_email;
    public String url_yzm_phone;
    public String url_yzm_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuce);
        ViewUtils.inject(this);
        mContext = this;
        // The translucent status and navigation flags and the red tint are applied only from API
        // 19 upward; older devices keep the default bars.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(getResources().getColor(R.color.red));
        }
        Intent intent = getIntent();
        titleBar_text = intent.getStringExtra("RegAndFindPwd");
        url_phone = intent.getStringExtra("RegAndFindPwdUrl_phone");
        url_email = intent.getStringExtra("RegAndFindPwdUrl_email");
        url_yzm_phone = intent.getStringExtra("ForgetPsw_phone");
        url_yzm_email = intent.getStringExtra("ForgetPsw_email");
        isMainReg = intent.getBooleanExtra("RegAndFindPwdFormMain", false);

        // A FragmentTransaction can be committed only once, so this one and every later switch
        // each begin a fresh transaction.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_info, new Fragment_RegAndFindPwd_Phone(mContext, titleBar_text, url_phone, url_yzm_phone, isMainReg));
        transaction.commit();
        ChangeFragmentTextView(true);
        isPressPhone = true;

        // When the "RegAndFindPwd" extra is missing, the title bar keeps the text from its layout.
        if (titleBar_text != null) {
            title_bar.setTv_titleText(titleBar_text);
        }
        title_bar.setRl_Background(R.drawable.person_setting_titlebg);
        title_bar.setTitleBarClickListener(new TitleBarClickListener() {

            @Override
            public void tv_right() {

            }

            @Override
            public void tv_left() {
                // The left title-bar button goes through onBackPressed, so it closes the screen
                // the same way the system back key does.
                onBackPressed();
            }

            @Override
            public void tv_right_collect() {

            }
        });
    }

    /**
     * Switches only on a real change of mode. For example, with the phone fragment showing, a tap
     * on tv_email creates the email fragment, swaps the colours and clears isPressPhone; a second
     * tap on tv_email then does nothing.
     */
    @OnClick({R.id.tv_sj, R.id.tv_email})
    public void BtnOnClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_sj:
                if (!isPressPhone) {
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rl_info, new Fragment_RegAndFindPwd_Phone(mContext, titleBar_text, url_phone, url_yzm_phone, isMainReg));
                    transaction.commit();
                    ChangeFragmentTextView(true);
                    isPressPhone = true;
                }
                break;
            case R.id.tv_email:
                if (isPressPhone) {
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rl_info, new Fragment_RegAndFindPwd_Email(mContext, titleBar_text, url_email, url_yzm_email, isMainReg));
                    transaction.commit();
                    ChangeFragmentTextView(false);
                    isPressPhone = false;
                }
                break;
        }
    }

    /**
     * Paints the active tab black and the other tab with the gery4 colour; true means the phone
     * tab is active.
     */
    public void ChangeFragmentTextView(boolean isPhone) {
        if (isPhone) {
            tv_sj.setTextColor(mContext.getResources().getColor(android.R.color.black));
            tv_email.setTextColor(mContext.getResources().getColor(R.color.gery4));
        } else {
            tv_sj.setTextColor(mContext.getResources().getColor(R.color.gery4));
            tv_email.setTextColor(mContext.getResources().getColor(android.R.color.black));
        }
    }


    /**
     * Finishes directly without calling super. The fragments are swapped with replace and never
     * added to the back stack, so there is nothing to pop.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
