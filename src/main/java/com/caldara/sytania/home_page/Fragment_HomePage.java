/*
 * Shows a tab strip over a ViewPager of information pages and shows or hides two title-bar buttons
 * according to the selected page. The tab strip's page listener stores the position and reruns
 * both visibility rules. onResume and each DisplayAddModel event rerun the add-button rule,
 * because the login state and the event flag can change while another page or screen is showing.
 * The two buttons open the media-choose and search activities.
 */
package com.caldara.sytania.home_page;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.home_page.information.Adapter_Info_Main_ViewPager;
import com.caldara.sytania.home_page.media_library.Activity_Media_Choose;
import com.caldara.sytania.home_page.media_library.m.DisplayAddModel;
import com.caldara.sytania.search.Activity_Search;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.views.CategoryTabStrip;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_HomePage extends BaseFragment {

    @BindView(R.id.cts_titltbar)
    CategoryTabStrip cts_titltbar;

    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;


    private Adapter_Info_Main_ViewPager adapter_info_main_viewPager;


    @BindView(R.id.ib_media_add)
    ImageButton ib_media_add;
    //搜索
    @BindView(R.id.ib_search)
    ImageButton ib_search;

    /**
     * The last page reported by the tab strip. It starts at 0, so the add button stays hidden
     * until page 1 is selected.
     */
    private int vpSelectedNum = 0;

    //是否显示添加的图标,默认不显示
    private boolean isCanDisplayAddIcon = false;


    @Override
    public void setStatusBar() {
        initState(llBar);

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {


        // The child fragment manager is used because the pager's pages are nested inside this
        // fragment.
        adapter_info_main_viewPager = new Adapter_Info_Main_ViewPager(getChildFragmentManager());
        vp_content.setAdapter(adapter_info_main_viewPager);
        cts_titltbar.setViewPager(vp_content);
        // Each reported page change is saved, and both button rules are rerun with it.
        cts_titltbar.setViewPagerSelectedListener(new CategoryTabStrip.ViewPagerSelectedListener() {
            @Override
            public void onNowPostion(int postion) {
                vpSelectedNum = postion;


                setAddIconDisplay(vpSelectedNum);
                setSearchDiaplay(postion);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        setAddIconDisplay(vpSelectedNum);
    }

    private void setSearchDiaplay(int postion) {
        //如果在媒体库界面
        if (1 == postion) {
            // Visibility changes only when the current state differs, so repeated calls for the
            // same page do nothing.
            if (ib_search.getVisibility() == View.VISIBLE) {
                ib_search.setVisibility(View.GONE);
            }
        } else {
            if (View.GONE == ib_search.getVisibility()) {
                ib_search.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * On page 1 the add button is shown only when it is currently GONE, the user is logged in and
     * the event flag allows it. It is hidden whenever the flag is false or the user is logged out. On any other page it is
     * always hidden.
     */
    private void setAddIconDisplay(int postion) {

        //如果在媒体库界面
        if (1 == postion) {
            if (View.GONE == ib_media_add.getVisibility() && Constant.isLogin() && isCanDisplayAddIcon) {

                ib_media_add.setVisibility(View.VISIBLE);
            }
            // This check runs after the show check, so it only hides a button that was already
            // visible once the flag or the login no longer allows it.
            if (ib_media_add.getVisibility() == View.VISIBLE && (!isCanDisplayAddIcon || !Constant.isLogin())) {
                ib_media_add.setVisibility(View.GONE);

            }

        } else {

            if (ib_media_add.getVisibility() == View.VISIBLE) {
                ib_media_add.setVisibility(View.GONE);
            }


        }

    }


    @OnClick({R.id.ib_media_add, R.id.ib_search})
    public void onTheClikc(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {

            case R.id.ib_media_add:

                ToActivityUtil.toNextActivity(mActivity, Activity_Media_Choose.class);
                break;

            case R.id.ib_search:

                ToActivityUtil.toNextActivity(mActivity, Activity_Search.class);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DisplayAddModel displayAddModel) {
        // The event is delivered on the main thread, so the views can be changed directly. A null
        // event is ignored and the current flag is kept.
        if (displayAddModel != null) {
            isCanDisplayAddIcon = displayAddModel.isDisplay();

            Lo.xf("isCanDisplayAddIcon" + isCanDisplayAddIcon);

            //刷新界面;
            setAddIconDisplay(vpSelectedNum);
        }
    }
}
