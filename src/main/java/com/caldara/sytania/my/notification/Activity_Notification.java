/*
 * Screen with a red title bar and a tab strip above a ViewPager. The pager moves between the two
 * notification lists that Adapter_ViewPager supplies. Views are bound through ButterKnife, and the
 * left title button acts as back.
 */
package com.caldara.sytania.my.notification;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.views.CategoryTabStrip;

public class Activity_Notification extends BaseAppCompatActivity {


    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.cts_titltbar)
    CategoryTabStrip ctsTitltbar;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    Adapter_ViewPager adapter_ViewPager;

    @Override
    public int[] setStatusBarPrams() {
        // The status bar colour matches the title bar's base_red. The second value is passed on as
        // given.
        return new int[]{ContextCompat.getColor(getContext(), R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_notificationlist;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {

        initTitle();
        // The adapter is set before the tab strip is linked, so the strip is handed a pager that
        // already has both pages.
        adapter_ViewPager = new Adapter_ViewPager(getSupportFragmentManager());
        vpContent.setAdapter(adapter_ViewPager);
        ctsTitltbar.setViewPager(vpContent);
    }

    private void initTitle() {
        rlTilte.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_red));
        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_white);
    }

    @OnClick(R.id.ibtn_left)
    public void onClick() {
        // Has the same effect as the system back key.
        onBackPressed();
    }
}
