/*
 * Shows the user's own news-material page as a red title bar over a content area that holds at
 * most one of five fragments. initMembersView styles the title and calls isLogin, which shows the
 * list fragment when the user is logged in and the login-tips fragment otherwise. EventBus events
 * later re-run isLogin, switch to the no-network, button or no-data fragment, or close the page.
 * Every switch looks the fragments up by tag, removes them all in one transaction and then adds
 * the chosen one to rl_content. The right title button opens the release activity and the left one
 * goes back.
 */
package com.caldara.sytania.discovery.news_material.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.base.Fragment_But;
import com.caldara.sytania.base.Fragment_LoginTips;
import com.caldara.sytania.base.Fragment_NoNet;
import com.caldara.sytania.discovery.news_material.release.Activity_NewsMaterialRelease;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的爆料
 */
public class Activity_MyNewsMaterial extends BaseAppCompatActivity {

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Tag used both when adding the list fragment and when findByTag looks it up; the two uses
     * must match, or a restored list fragment would not be found and removed.
     */
    private String FRAGMENT_MYNEWSMATERIAL = "Fragment_MyNewsMaterial";
    private Fragment_MyNewsMaterial fragment_MyNewsMaterial;
    private Intent intent;
    protected Fragment_tips fragment_Tips;
    /**
     * Index that setTabSelection maps to the no-data tips page; onEventMainThread passes the
     * literal 5, so this value must stay 5.
     */
    protected final int NODATA = 5;
    protected String FRAGMENT_TIPS = "Fragment_Tips";

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_red), 20};
    }


    @Override
    public int getContentViewId() {
        return R.layout.base_title_relativelayout_s1;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        initTitle();
        isLogin();
    }
    /**
     * Picks index 1 (list) when Constant.isLogin() is true and index 3 (login tips) otherwise;
     * login-change and no-network refresh events call it again to rebuild the page from the
     * current login state.
     */
    public  void isLogin(){
        boolean  isLogin= Constant.isLogin( );
        if(isLogin){
            setTabSelection(1);
        }else{
            setTabSelection(3);
        }
    }
    void initTitle() {
        rlTilte.setBackgroundColor(getResources().getColor(R.color.base_red));

        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_white);
        ibtnRight.setImageResource(R.mipmap.ic_write);
        tvTitle.setText("我的爆料");
        tvTitle.setTextColor(getResources().getColor((R.color.baseBg)));

    }
    /**
     * One handler serves both title buttons and dispatches on the view id; the binding class
     * attaches it to ibtn_left and ibtn_right.
     */
    @OnClick({R.id.ibtn_left, R.id.ibtn_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ibtn_right:
                // This activity stays open underneath, so returning from the release screen comes
                // back here.
                intent = new Intent(getContext(), Activity_NewsMaterialRelease.class);
                startActivity(intent);
                break;
            case R.id.ibtn_left:
                onBackPressed();
                break;
        }
    }
    /**
     * 设置选中页面
     *
     * @param index
     */
    public void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // 先移除掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        findByTag();
        // hidefragment has just set every fragment field to null, so each case below always
        // creates a fresh instance instead of reusing one. The commit happens only inside a case,
        // so an index outside 1–5 leaves the removals uncommitted and the screen unchanged.
        hidefragment(trans);
        switch (index) {
            case 1:
                if (fragment_MyNewsMaterial == null) {
                    // 如果fragment_MyNewsMaterial为空，则创建一个并添加到界面上
                    fragment_MyNewsMaterial = new Fragment_MyNewsMaterial();
                    trans.add(R.id.rl_content, fragment_MyNewsMaterial, FRAGMENT_MYNEWSMATERIAL);
                    // commitAllowingStateLoss lets the switch run even when an event arrives after
                    // the activity has saved its state; the cost is that the change may be missing
                    // when that state is restored.
                    trans.commitAllowingStateLoss();

                }
                break;
            case 2:
                if (fragment_NoNet == null) {
                    fragment_NoNet = Fragment_NoNet.getInstance("12");
                    trans.add(R.id.rl_content, fragment_NoNet, FRAGMENT_NONET);
                    trans.commitAllowingStateLoss();
                }
                break;
            case 3:
                if (fragment_LoginTips == null) {
                    fragment_LoginTips = new Fragment_LoginTips();
                    trans.add(R.id.rl_content, fragment_LoginTips, FRAGMENT_LOGINTIPS);
                    trans.commitAllowingStateLoss();
                }
                break;
            case 4:
                if (fragment_but == null) {
                    fragment_but = new Fragment_But();
                    trans.add(R.id.rl_content, fragment_but, FRAGMENT_BUT);
                    trans.commitAllowingStateLoss();
                }
                break;
            case NODATA:
                if (fragment_Tips == null) {
                    fragment_Tips = new Fragment_tips();
                    trans.add(R.id.rl_content, fragment_Tips, FRAGMENT_TIPS);
                    trans.commitAllowingStateLoss();
                }
                break;
        }

    }

    /**
     * 通过ＴＡＧ查找实例
     */
    private void findByTag() {
        // Reloads each field from the FragmentManager, so fragments the system restored after the
        // activity was recreated are found and removed even though the fields start out null.
        fragment_MyNewsMaterial = (Fragment_MyNewsMaterial) getSupportFragmentManager().findFragmentByTag(FRAGMENT_MYNEWSMATERIAL);
        fragment_but = (Fragment_But) getSupportFragmentManager().findFragmentByTag(FRAGMENT_BUT);
        fragment_NoNet = (Fragment_NoNet) getSupportFragmentManager().findFragmentByTag(FRAGMENT_NONET);
        fragment_LoginTips = (Fragment_LoginTips) getSupportFragmentManager().findFragmentByTag(FRAGMENT_LOGINTIPS);
        fragment_Tips=(Fragment_tips) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TIPS);
    }

    /**
     * 将所有的Fragment都移除。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    public void hidefragment(FragmentTransaction transaction) {
        // Each remove is only queued on the caller's transaction and takes effect when
        // setTabSelection commits it; clearing the field makes the next case build a new fragment.
        if (fragment_MyNewsMaterial != null) {
            transaction.remove(fragment_MyNewsMaterial);
            fragment_MyNewsMaterial = null;
        }
        if (fragment_but != null) {
            transaction.remove(fragment_but);
            fragment_but = null;
        }
        if (fragment_NoNet != null) {
            transaction.remove(fragment_NoNet);
            fragment_NoNet = null;
        }
        if (fragment_LoginTips != null) {
            transaction.remove(fragment_LoginTips);
            fragment_LoginTips = null;
        }
        if(fragment_Tips!=null){
            transaction.remove(fragment_Tips);
            fragment_Tips=null;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> eventBusModel) {
        // Runs isLogin to rebuild the page after the login state changes.
        if (Constant.UserLogin.equals(eventBusModel.getKey())) {//用户在登录状态改变后
          isLogin();
        } else {
            // There is no return here, so a no-data event still goes through the key checks below.
            if(Constant.MyNewsMaterialNoData.equals(eventBusModel.getKey())){
                setTabSelection(5);
            }
            // Matches the shared request-error key with "my" appended through
            // Constant.getEventBusModelBack, then shows the no-network page; the return skips the
            // later checks.
            if (Constant.getEventBusModelBack(Constant.RequestError + "my", eventBusModel)) {//在加载失败后
                setTabSelection(2);
                return;
            }
            // Same pattern for the no-data key with "my" appended, which switches to the button
            // fragment at index 4.
            if (Constant.getEventBusModelBack(Constant.ButNoData  + "my", eventBusModel)) {
                setTabSelection(4);
                return;
            }
            // Closes this activity when this literal key arrives.
            if("Has been updated, please refresh".equals(eventBusModel.getKey())){
                finish();
            }
            // A refresh request from the no-network page rebuilds the page from the current login
            // state.
            if(Constant.NoNetRefreshCurrentPage.equals(eventBusModel.getKey())){
                isLogin();
            }

        }
    }

}
