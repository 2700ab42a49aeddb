/*
 * Hosts the main screen: four tab fragments share the R.id.ll_content container and are swapped by
 * hide/show, with a sliding side menu toggled from the title bar. Fragments are looked up by tag,
 * so instances restored by the system are reused rather than duplicated. currentFragment and
 * App.selectPage track the visible tab. On resume, the side menu is refreshed from App.loginUser.
 * The activity also runs a throttled version check on creation and exits the process on a second
 * back press within two seconds.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.fragment.Fragment_CARE;
import com.caldara.sytania.fragment.Fragment_FX;
import com.caldara.sytania.fragment.Fragment_ST;
import com.caldara.sytania.fragment.Fragment_SY;
import com.caldara.sytania.model.ChannelItem_Care;
import com.caldara.sytania.receiver.CheckLoginReceiver;
import com.caldara.sytania.service.Service_Version_Updata;
import com.caldara.sytania.utils.ChannelManageCare;
import com.caldara.sytania.utils.DqChannel;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.views.SystemBarTintManager;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 项目主页. <br/>
 */
public class Activity_Main extends FragmentActivity {
    private Context mContext;
    /**
     * Built by Activity_Main_SlidingMenu. Its open and close listeners keep menuOpenFlag in step,
     * and onBackPressed reads that flag.
     */
    public SlidingMenu menu;

    @ViewInject(R.id.title_bar)
    private View_TitleBar_Img title_bar;
    @ViewInject(R.id.rb_main)
    private RadioButton rb_main;
    @ViewInject(R.id.rb_st)
    private RadioButton rb_st;
    @ViewInject(R.id.rb_fx)
    private RadioButton rb_fx;
    @ViewInject(R.id.rb_care)
    private RadioButton rb_care;

    public FragmentTransaction transaction;

    /**
     * The fragment that is currently shown. Every fragmentXX method hides it, so initFragmentSY
     * must have set it before any tab switch.
     */
    private Fragment currentFragment = null;
    /**
     * Tags for the four tab fragments. Lookups by these tags let fragments restored after
     * recreation be found and reused.
     */
    private String FRAGMENT_SY = "fragmentSY";
    private String FRAGMENT_ZSC = "fragmentZSC";
    private String FRAGMENT_FX = "fragmentFX";
    private String FRAGMENT_CARE = "fragmentCARE";
    @ViewInject(R.id.iv_more)
    private ImageView iv_more;

    @ViewInject(R.id.rg)
    private RadioGroup rg;
    private boolean menuOpenFlag;

    @ViewInject(R.id.rl)
    private RelativeLayout rl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        ViewUtils.inject(this);
        // Translucent status and navigation bars, with the red tint, are applied only on API 19
        // and above.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(getResources().getColor(R.color.red));
        }
        // All three outcomes call initFragmentSY, so the home tab is shown whether the request
        // succeeds, fails or finds existing data.
        DqChannel.getManage().RequestDq(new DqChannel.GetDqListener() {

            @Override
            public void onSuccess() {
                initFragmentSY();
            }

            @Override
            public void onFail() {
                initFragmentSY();
            }

            @Override
            public void exists() {
                initFragmentSY();
            }
        });
        DqChannel.getManage().initDQ_Data();
        menu = new Activity_Main_SlidingMenu(this, mContext).init();


        menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {

            @Override
            public void onOpen() {
                menuOpenFlag = true;
            }
        });
        menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {

            @Override
            public void onClosed() {
                menuOpenFlag = false;
            }
        });
        title_bar.setTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void tv_right() {

            }

            @Override
            public void tv_left() {
                menu.toggle();
            }

            @Override
            public void tv_right_collect() {

            }
        });
        // Each branch returns early when App.selectPage already equals its tab number. This stops
        // a tab from being rebuilt, and the title reset, when its button is checked again.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // fragmentSY runs before the guard, so the home fragment is shown even when
                // App.selectPage is already 1.
                if (checkedId == rb_main.getId()) {
                    fragmentSY();
                    if (App.selectPage != 1) {
                    } else {
                        return;
                    }
                    App.selectPage = 1;
                    rb_main.setChecked(true);
                    title_bar.setTitleText("首页");
                    iv_more.setVisibility(View.GONE);
                    fragmentSY();
                } else if (checkedId == rb_st.getId()) {
                    if (App.selectPage != 2) {
                    } else {
                        return;
                    }
                    App.selectPage = 2;
                    rb_st.setChecked(true);
                    title_bar.setTitleText("企业");
                    iv_more.setVisibility(View.GONE);
                    fragmentST();
                } else if (checkedId == rb_fx.getId()) {
                    if (App.selectPage != 3) {
                    } else {
                        return;
                    }
                    App.selectPage = 3;
                    rb_fx.setChecked(true);
                    title_bar.setTitleText("发现");
                    iv_more.setVisibility(View.GONE);
                    fragmentFX();
                } else if (checkedId == rb_care.getId()) {
                    if (App.selectPage != 4) {
                    } else {
                        return;
                    }
                    App.selectPage = 4;
                    rb_care.setChecked(true);
                    title_bar.setTitleText("关心");
                    // The "more" icon, which opens channel management, is visible only on the care
                    // tab.
                    iv_more.setVisibility(View.VISIBLE);

                    fragmentCARE();
                }
            }
        });

        autoCheckVersion();
    }

    /**
     * Preference keys that hold the time of the last version check and the running launch count.
     */
    String AUTOCHECKVERSION = "autoCheckVersion";
    String OPENTIMES = "openTimes";

    /**
     * Checks for a new version on the first launch, once more than App.oneDay has passed since the
     * last check, or on every launch whose count is a multiple of 3. For example, a stored count
     * of 5 with a check an hour ago becomes 6, and 6 % 3 == 0 triggers a check.
     */
    private void autoCheckVersion() {
        long oldTime = SpUtil.getLong(AUTOCHECKVERSION);
        int openTimes = SpUtil.getInt(OPENTIMES);
        LogPrint.norroto("应用打开次数" + ++openTimes);

        // A stored time of -1 is treated as no earlier check. The time is saved and the count
        // starts at 1.
        if (-1 == oldTime) {
            LogPrint.norroto("第一次打开.检测版本号");
            oldTime = System.currentTimeMillis();
            SpUtil.setLong(AUTOCHECKVERSION, oldTime);
            SpUtil.setInt(OPENTIMES, 1);
            Service_Version_Updata.GetVersionData(mContext, true);
        } else {
            // The time-based check resets the stored time but keeps incrementing the launch count
            // instead of restarting it.
            if (System.currentTimeMillis() > oldTime + App.oneDay) {
                LogPrint.norroto("24小时.检测版本号");
                SpUtil.setInt(OPENTIMES, openTimes);
                SpUtil.setLong(AUTOCHECKVERSION, System.currentTimeMillis());
                Service_Version_Updata.GetVersionData(mContext, true);
            } else {
                if (openTimes % 3 == 0) {
                    LogPrint.norroto("又启动了3次.检测版本号");
                    SpUtil.setInt(OPENTIMES, openTimes);
                    Service_Version_Updata.GetVersionData(mContext, true);
                } else {
                    LogPrint.norroto("增加一次启动");
                    SpUtil.setInt(OPENTIMES, openTimes);
                }
            }
        }
    }


    @OnClick({R.id.iv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                Intent intent = new Intent(mContext, Activity_ChannelManage_Care.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always falls into the toast branch.
     */
    long timeBetween;


    @Override
    public void onBackPressed() {
        // With the menu open, back only closes the menu, after calling setListViewZTGone, and
        // never counts toward exiting.
        if (menuOpenFlag) {
            Activity_Main_SlidingMenu.setListViewZTGone();
            menu.toggle();
            menuOpenFlag = false;
        } else {
            // A second press within 2000 ms exits. The shared App maps are cleared and
            // MobclickAgent is notified before the process is killed.
            if (System.currentTimeMillis() - timeBetween < 2000) {
                // 你第二次点击了...退出
                if (App.ObjectMap != null) {
                    App.ObjectMap.clear();
                }
                if (App.fragmentMap != null) {
                    App.fragmentMap.clear();
                }
                if (App.rememberMap != null) {
                    App.rememberMap.clear();
                }
                MobclickAgent.onKillProcess(this);
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                finish();
                super.onBackPressed();
            } else {
                timeBetween = System.currentTimeMillis();
                ToastUtils.showShort(this, "再按一次退出");
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloads the user first, so the side menu reflects any login or logout that happened on
        // another screen.
        App.initUser();
        if (App.loginUser != null) {
            Activity_Main_SlidingMenu.setUserPicture(UrlAddress.HTTP + App.loginUser.getUserPicture());
            if (App.loginUser.getUserAlias() == null) {
                Activity_Main_SlidingMenu.setNickName("请修改昵称");
            } else {
                Activity_Main_SlidingMenu.setNickName(App.loginUser.getUserAlias());
            }
            // Chooses one of four fixed visibility sets for CheckLoginReceiver.setState, according
            // to whether the user is a VIP, a reporter, both or neither.
            if (App.loginUser.isVip() && App.loginUser.IsReporter()) {
                CheckLoginReceiver.setState(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
            } else if (App.loginUser.IsReporter()) {
                CheckLoginReceiver.setState(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);

            } else if (App.loginUser.isVip()) {
                CheckLoginReceiver.setState(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
            } else {
                CheckLoginReceiver.setState(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        } else {
            // App.EXIT is a one-shot flag. When set, the logged-in parts of the menu are hidden,
            // the logged-out block is shown, and the flag is reset so this runs once.
            if (App.EXIT) {
                Activity_Main_SlidingMenu.setUserPicture(null);
                Activity_Main_SlidingMenu.setLL_loginVisibility(View.GONE);
                Activity_Main_SlidingMenu.setLL_not_loginVisibility(View.VISIBLE);
                Activity_Main_SlidingMenu.setPbtn_cwjzVisibility(View.GONE);
                Activity_Main_SlidingMenu.setPbtn_wdwzVisibility(View.GONE);
                Activity_Main_SlidingMenu.setIv_jizheVisibility(View.GONE);
                Activity_Main_SlidingMenu.setIv_ShimingVisibility(View.GONE);
                App.EXIT = false;
            } else {
                Activity_Main_SlidingMenu.setUserPicture(null);
            }
        }
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Builds the first visible state in one transaction: any other tab fragments restored by tag
     * are hidden, then the home fragment is added or shown, and currentFragment and App.selectPage
     * are set to home.
     */
    private void initFragmentSY() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (String tag : new String[]{FRAGMENT_ZSC, FRAGMENT_FX, FRAGMENT_CARE}) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
            if (restored != null) {
                ft.hide(restored);
            }
        }
        Fragment fragmentSY = getSupportFragmentManager().findFragmentByTag(FRAGMENT_SY);
        if (fragmentSY == null) {
            fragmentSY = new Fragment_SY();
            ft.add(R.id.ll_content, fragmentSY, FRAGMENT_SY);
        } else {
            ft.show(fragmentSY);
        }
        ft.commit();
        currentFragment = fragmentSY;
        title_bar.setTitleText("首页");
        App.selectPage = 1;
    }

    /**
     * Each tab method reuses the fragment found by its tag, or creates and adds one, hiding
     * currentFragment in the same transaction. If the tab is already current, the hide and the
     * show apply to the same fragment.
     */
    private void fragmentSY() {
        // 首页
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_SY);
        if (fragment == null) {
            fragment = new Fragment_SY();
            getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.ll_content, fragment, FRAGMENT_SY).commit();
            currentFragment = fragment;

        } else {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
            currentFragment = fragment;
        }
    }

    private void fragmentST() {
        // 企业
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_ZSC);
        if (fragment == null) {
            fragment = new Fragment_ST();
            getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.ll_content, fragment, FRAGMENT_ZSC).commit();
            currentFragment = fragment;

        } else {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
            currentFragment = fragment;
        }
    }

    private void fragmentFX() {
        // 发现
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FX);
        if (fragment == null) {
            fragment = new Fragment_FX();
            getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.ll_content, fragment, FRAGMENT_FX).commit();
            currentFragment = fragment;

        } else {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
            currentFragment = fragment;
        }
    }


    /**
     * Fragment_CARE is built with the context passed to its constructor, unlike the other three
     * tabs.
     */
    private void fragmentCARE() {
        // 关心
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_CARE);
        if (fragment == null) {
            fragment = new Fragment_CARE(mContext);
            getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.ll_content, fragment, FRAGMENT_CARE).commit();
            currentFragment = fragment;
        } else {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
            currentFragment = fragment;
            //判断点击关心,关心栏目是否为空
            List<ChannelItem_Care> userChannel = ChannelManageCare.getManage().getUserChannel();
            // The empty-channel check runs only when an existing care fragment is shown again, not
            // on first creation. A null list does not open channel management, only an empty one
            // does.
            if (userChannel != null && userChannel.size() == 0) {
                Intent intent = new Intent(mContext, Activity_ChannelManage_Care.class);
                mContext.startActivity(intent);
            }
        }
    }


    /**
     * Each call resets the resources' configuration to defaults before returning them, so settings
     * such as the system font scale are overridden for this activity's views.
     */
    @Override
    public Resources getResources() {
        android.content.res.Resources res = super.getResources();

        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();
        res.updateConfiguration(newConfig, res.getDisplayMetrics());

        return res;
    }

}
