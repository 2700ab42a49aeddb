/*
 * Shows the fans list in an XRecyclerView with pull-to-refresh turned off. initMembersView creates
 * the adapter on a new list, sets up load-more and row clicks, and then asks Presenter_Follow_Fans
 * for the first page. The presenter answers through the IShowList callbacks. These store
 * isHaveNextPage and currentPage, which the next load-more uses. An event bus subscriber sets one
 * row's follow flag when a matching FollowChange event arrives.
 */
package com.caldara.sytania.my.follow_fans;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.follow_fans.i.IShowList;
import com.caldara.sytania.my.follow_fans.p.Presenter_Follow_Fans;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.greendao.model.Fans_Item;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the current user's fans, starting from currentPage 0 and requesting further pages on load more.
 */
public class Fragment_Fans extends BaseFragment implements IShowList<Fans_Item> {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private AdapterFansList adapterFansList;
    private List<Fans_Item> list;
    private Presenter_Follow_Fans presenter_follow_fans;
    private boolean isHaveNextPage;
    private String requestUrl;
    /*第  *  页,local=0*/
    private int currentPage = 0;

    @Override
    public int getContentViewId() {
        return R.layout.layout_xrecyclerview;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        list = new ArrayList<Fans_Item>();
        //创建适配器
        adapterFansList = new AdapterFansList(getHoldingActivity(), list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置布局管理器
        xrv.setLayoutManager(layoutManager);
        //设置adapter
        xrv.setAdapter(adapterFansList);
        //设置是否禁用下拉刷新和上拉加载更多
        xrv.setPullRefreshEnabled(false);
        //加载更多監聽
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // isHaveNextPage is false until the first showList arrives, so an early load-more
                // only shows the toast and releases the footer.
                if (!isHaveNextPage) {
                    ToastUtils.showLong("已经加载所有");
                    xrv.loadMoreComplete();
                } else {
                    // Asks for more using the page number the presenter reported last;
                    // showListMore then releases the footer.
                    presenter_follow_fans.getFansMore(getHoldingActivity(), currentPage);
                }
            }
        });

        adapterFansList.setOnItemClickListener(new AdapterFansList.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Fans_Item fans_Item, int postion) {
                Lo.kk("fans_Item+" + fans_Item.toString());
                // Passes 3 as the third argument (the follow screen passes 2), along with the
                // item's own follow flag and the clicked position.
                ToActivityUtil.toUserInfo(getHoldingActivity(), 0, 3,
                        fans_Item.getReporterId(), fans_Item.getUserPicture(), fans_Item.getUserAlias(),
                        fans_Item.getCompanyName(), fans_Item.getAttentionCount(), fans_Item.getFansCount(),
                        fans_Item.getUserId(), fans_Item.getIsAttention(), fans_Item.getUserId(), postion);
            }
        });
        presenter_follow_fans = new Presenter_Follow_Fans(this, this);
        presenter_follow_fans.getFans(getHoldingActivity(), currentPage);
    }


    @Override
    public void showList(List<Fans_Item> list, boolean isHaveNextPage, int currentPage, int total) {
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;
        // A null or empty first page shows the no-fans tip instead of adding rows.
        if (list != null && list.size() > 0) {
            adapterFansList.addItems(list);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("没有粉丝");
        }
        if (Constant.getUserInfo() != null) {
            // Constant.followChange is called with the new total only when the server total
            // differs from the cached fan count.
            if (total != Constant.getUserInfo().getFansCount()) {
                Constant.followChange("fans", total, false);
            }
        }
    }

    @Override
    public void showListMore(List<Fans_Item> list, boolean isHaveNextPage, int currentPage) {
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;
        if (list != null && list.size() > 0) {
            // addNewItem clears the adapter's list before it adds, so after this only this page's
            // rows are shown.
            adapterFansList.addNewItem(list);
        }
        // This runs even for an empty page, so the load-more footer is always released.
        xrv.loadMoreComplete();
    }

    @Override
    public void showProgressBar() {
        spinKit.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        // spinKit is null after the bindings are cleared, and this check prevents a
        // NullPointerException in that case.
        if (spinKit != null) {
            spinKit.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> ebm) {
        Lo.kk("Fragment_Fans+" + ebm.getKey());
        if ("FollowChange".equals(ebm.getKey())
                && "UserInfoSendMsg".equals(ebm.getValue())) {
            int postion = ebm.getIntValue();
            boolean IsAttention = ebm.isBooleanValue();
            // An event with position -1 is ignored, as is any event that arrives before the
            // adapter exists.
            if (postion == -1 || adapterFansList == null) {
                return;
            }
            List<Fans_Item> list = adapterFansList.getList();
            // Positions count one leading row, so position 1 updates list element 0 and notifies
            // row 1.
            Fans_Item fans_item = list.get(postion - 1);
            //只需要改变数据中的一个值
            fans_item.setIsAttention(IsAttention);
            adapterFansList.notifyItemChanged(postion);
            Constant.followChange("UpdataFollow", 1, false);
        }
    }
}
