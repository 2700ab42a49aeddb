/*
 * Hosts the channel tabs of the information page. Once the user's subscribed channels arrive from
 * ChannelManage, it builds a pager with one content page per channel and links the tab strip to
 * it. Later bus events either swap in a new channel list or rename the region channel, each time
 * rebuilding the adapter and moving to a chosen tab. The list in use is written back through
 * ChannelManage when the fragment is destroyed, and the more icon opens the channel management
 * screen.
 */
package com.caldara.sytania.home_page.information;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.home_page.information.m.PostChannelModel;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.channel_manage.ChannelManage;
import com.caldara.sytania.views.PagerSlidingTabStrip;
import com.greendao.model.ChannelItem;
import com.greendao.model.DQ_Data;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Info_Main extends BaseFragment {


    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;


    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Current channel list, replaced wholesale by the loaded list, the default list or event data;
     * it is what the adapter shows and what onDestroy saves.
     */
    private List<ChannelItem> catalogs = new ArrayList<>();
    private Adapter_Info_Main_Content_ViewPager mainViewPagerAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hp_info_main;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        //获取已订阅的数据的数据
        ChannelManage.getManage().getUserChannel(new ChannelManage.GetChannelListener() {
            @Override
            public void getDatas(List<ChannelItem> channnelLstt) {
                // The tabs are built only inside this callback, so adapter and tab setup wait
                // until the channels have been delivered.
                catalogs = channnelLstt;
                initTabs();
            }
        });

    }

    @BindString(R.string.channel_tuijian)
    String TUIJIAN;

    private void initTabs() {
        // With nothing subscribed, a single default channel with id, order and type 0 and the
        // bound string as its name is shown, so the pager is never empty.
        if (catalogs == null || catalogs.size() == 0) {
            catalogs = new ArrayList<>();
            ChannelItem channnel = new ChannelItem();
            channnel.setId(0);
            channnel.setName(TUIJIAN);
            channnel.setSelected(1);
            channnel.setOrderId(0);
            channnel.setType(0);
            catalogs.add(channnel);
        }
        Lo.xf("catalogs---" + catalogs.toString());

        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipe.
        vpContent.setOffscreenPageLimit(2);
        mainViewPagerAdapter = new Adapter_Info_Main_Content_ViewPager(getChildFragmentManager(), catalogs);
        vpContent.setAdapter(mainViewPagerAdapter);

        tabs.setViewPager(vpContent);
        vpContent.setCurrentItem(0);
        tabs.setSelectedTextColor(getResources().getColor(R.color.base_red));
        tabs.setTabPaddingLeftRight(15);
        tabs.setFadeEnabled(true);
        tabs.setZoomMax(0.16F);
        tabs.setSmoothScrollWhenClickTab(true);
    }

    @OnClick(R.id.iv_more)
    public void onTheClick() {
        ToActivityUtil.toNextActivity(mActivity, Activity_ChannelManage.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(PostChannelModel data) {
        if (data != null) {
            List<ChannelItem> channnelLstt = data.getList();
            if (channnelLstt != null) {
                // A new list rebuilds the pages before selecting; without one, only the selected
                // tab moves.
                setRefresh_SY(channnelLstt);
                setTabsCurrentItem(data.getPostion());
            } else {
                setTabsCurrentItem(data.getPostion());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(DQ_Data data) {
        if (data != null) {
            if (catalogs != null && catalogs.size() > 0) {
                int postion = 0;
                // Only the first channel of type 2 is renamed; e.g. types 0, 1, 2 select and
                // rename index 2, and if none has type 2 the list is rebuilt unchanged and tab 0
                // is selected.
                for (int x = 0; x < catalogs.size(); x++) {
                    ChannelItem channel = catalogs.get(x);
                    // 类型2为地区栏目
                    if (2 == channel.getType()) {
                        postion = x;
                        channel.setName(data.getRegionName());
                        break;
                    }
                }
                setRefresh_SY(catalogs);
                setTabsCurrentItem(postion);
            }
        }
    }

    /***
     * 默认显示对应的栏目
     *
     * @param postion
     */
    private void setTabsCurrentItem(int postion) {
        Lo.xf("postion--" + postion);
        if (vpContent != null && tabs != null) {
            vpContent.setCurrentItem(postion);
            tabs.setSelectedPosition(postion);
        }
    }

    private void setRefresh_SY(List<ChannelItem> channnelLstt) {
        // Does nothing until initTabs has created the adapter, so list changes arriving before the
        // channels load are not applied.
        if (catalogs != null && mainViewPagerAdapter != null && tabs != null && vpContent != null) {
            catalogs = channnelLstt;
            Lo.xf("catalogs" + catalogs.toString());
            mainViewPagerAdapter = new Adapter_Info_Main_Content_ViewPager(getChildFragmentManager(), catalogs);
            vpContent.setAdapter(mainViewPagerAdapter);
            tabs.setViewPager(vpContent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChannelManage.getManage().saveUserChannel(catalogs);

    }


}
