/*
 * Reporter list screen with a red title bar and a tab strip over a ViewPager. The pager holds the
 * two list pages from Adapter_ViewPager. Views come from the @BindView fields, and initMembersView
 * sets up the title, then the adapter, then the strip. The right button opens the ReporterListMore
 * popup and the left one acts as back.
 */
package com.caldara.sytania.reporter.list;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.views.CategoryTabStrip;

public class Activity_ReporterList extends BaseAppCompatActivity {

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.cts_titltbar)
    CategoryTabStrip ctsTitltbar;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    Adapter_ViewPager adapter_ViewPager;

    @Override
    public int[] setStatusBarPrams() {
        // Returns the red title color and a second value that the base class reads for its status
        // bar setup.
        return new int[]{ContextCompat.getColor(getContext(), R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reporterlist;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        initTitle();
        adapter_ViewPager = new Adapter_ViewPager(getSupportFragmentManager());
        vpContent.setAdapter(adapter_ViewPager);
        // The adapter is set first, so the strip is attached to a pager that already holds both
        // pages.
        ctsTitltbar.setViewPager(vpContent);

    }

    private void initTitle() {
        rlTilte.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_red));
        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_white);
        ibtnRight.setImageResource(R.mipmap.ic_more);
    }

    @OnClick({R.id.ibtn_right, R.id.ibtn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_right:
                // A new ReporterListMore is created on each tap; its popup is anchored to the
                // right button and gets the fragment manager.
                ReporterListMore showPopupWindow = new ReporterListMore();
                showPopupWindow.showPopupWindow(getContext(),ibtnRight,getSupportFragmentManager());
                break;
            case R.id.ibtn_left:
                onBackPressed();
                break;
        }
    }

}
