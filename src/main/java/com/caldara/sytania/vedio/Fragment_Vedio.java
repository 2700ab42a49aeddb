/*
 * Video tab screen: asks PreVedioCategory for categories and, on a non-empty result, builds a
 * ViewPager of category pages with a sliding tab strip. loadDatas requests categories only while
 * there is no adapter or it has no pages. It is called on init, each time the fragment becomes
 * visible, and on reload click. dismissProgressBar updates the state view from the page count.
 */
package com.caldara.sytania.vedio;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.vedio.i.IShowVedioMain;
import com.caldara.sytania.vedio.p.PreVedioCategory;
import com.github.ybq.android.spinkit.SpinKitView;
import com.greendao.model.VedioCategoryMini;
import com.gxz.PagerSlidingTabStrip;

import java.util.List;

public class Fragment_Vedio extends BaseFragment implements IShowVedioMain, OnStateClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rl_state)
    RelativeLayout rl_state;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;
    private PreVedioCategory mPreVedioCategory;
    private Adapter_Fragment_Vedio_ViewPager adapter_fragment_vedio_viewPager;

    @Override
    public void setStatusBar() {
        initState(llBar);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_vedio;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // The presenter must exist before loadDatas, which silently skips the request while it is
        // null.
        mPreVedioCategory = new PreVedioCategory(mActivity, this);
        loadDatas();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        loadDatas();
    }

    private void loadDatas() {
        // Example: once five categories are loaded, becoming visible again makes no request; only
        // a missing or empty adapter triggers one.
        if (adapter_fragment_vedio_viewPager == null || adapter_fragment_vedio_viewPager.getCount() == 0) {
            if (mPreVedioCategory != null) {
                mPreVedioCategory.getCategory();
            }
        }
    }

    private void initTabs(List<VedioCategoryMini> list) {
        // Keeps up to two pages on each side of the current one alive.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setCurrentItem(0);
        // A new adapter replaces any earlier one each time categories arrive.
        adapter_fragment_vedio_viewPager = new Adapter_Fragment_Vedio_ViewPager(getChildFragmentManager(),list);
        vpContent.setAdapter(adapter_fragment_vedio_viewPager);
        tabs.setViewPager(vpContent);
        tabs.setShouldExpand(true);
        tabs.setSelectedTextColor(getResources().getColor(R.color.base_red));
        tabs.setTabPaddingLeftRight(15);
        tabs.setFadeEnabled(true);
        tabs.setZoomMax(0.2f);
        tabs.setSmoothScrollWhenClickTab(true);
    }

    @Override
    public void getVedioCategory(List<VedioCategoryMini> list) {
        // A null or empty result leaves the spinner and any existing tabs unchanged.
        if (list != null && list.size() > 0) {
            if (spin_kit.getVisibility() == View.VISIBLE) {
                spin_kit.setVisibility(View.GONE);
            }
            initTabs(list);
        }
    }

    @Override
    public void dismissProgressBar() {
        super.dismissProgressBar();
        if (adapter_fragment_vedio_viewPager != null) {
            // Before any categories arrive the adapter is null, so the state view is not updated
            // at all.
            setState(rl_state, adapter_fragment_vedio_viewPager.getCount(), this);
        }
    }

    @Override
    public void onReloadClick() {
        loadDatas();
    }
}
