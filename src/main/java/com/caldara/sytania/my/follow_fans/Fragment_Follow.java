/*
 * Shows the user's followed accounts with the same XRecyclerView and presenter setup as the fans
 * screen, and uses AdapterFollowList so that rows can be unfollowed in place. A first page from
 * the presenter replaces the adapter's contents, and later pages are added to the end. The stored
 * isHaveNextPage and currentPage decide whether load-more asks for more. A matching FollowChange
 * event reloads the first page and sets one row's follow flag.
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
import com.greendao.model.Follow_Item;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Follow extends BaseFragment implements IShowList<Follow_Item> {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private AdapterFollowList adapterFollowList;
    private List<Follow_Item> list;
    private Presenter_Follow_Fans presenter_follow_fans;
    private boolean isHaveNextPage;
    /*第  *  页,local=0*/
    private int currentPage = 0;

    @Override
    public int getContentViewId() {
        return R.layout.layout_xrecyclerview;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        list = new ArrayList<Follow_Item>();
        //创建适配器
        adapterFollowList = new AdapterFollowList(getHoldingActivity(), list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置布局管理器
        xrv.setLayoutManager(layoutManager);
        //设置adapter
        xrv.setAdapter(adapterFollowList);
        //设置是否禁用下拉刷新和上拉加载更多
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // isHaveNextPage is false until the first response, so an early load-more does not
                // call the presenter.
                if (isHaveNextPage) {
                    presenter_follow_fans.getFollowMore(getHoldingActivity(), currentPage);
                } else {
                    ToastUtils.showLong("已经加载所有");
                    xrv.loadMoreComplete();
                }
            }
        });
        adapterFollowList.setOnItemClickListener(new AdapterFollowList.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Follow_Item follow_Item, int postion) {
                // Every row is a followed account, so the follow flag is passed as true and the
                // followed user's id fills both id slots.
                ToActivityUtil.toUserInfo(getHoldingActivity(), 0, 2,
                        follow_Item.getReporterId(), follow_Item.getUserPicture(), follow_Item.getUserAlias(),
                        follow_Item.getCompanyName(), follow_Item.getAttentionCount(), follow_Item.getFansCount(),
                        follow_Item.getAttentionUserId(), true, follow_Item.getAttentionUserId(), postion);
            }
        });
        presenter_follow_fans = new Presenter_Follow_Fans(this, this);
        presenter_follow_fans.getFollow(getHoldingActivity(), currentPage);
    }


    @Override
    public void showList(List<Follow_Item> list, boolean isHaveNextPage, int currentPage, int total) {
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;
        if (list != null && list.size() > 0) {
            // addNewItem clears the shared list and refills it, so reloading page 0 after an event
            // replaces the rows instead of repeating them.
            adapterFollowList.addNewItem(list);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("没有关注");
        }
        if (Constant.getUserInfo() != null) {
            if (total != Constant.getUserInfo().getAttentionCount()) {
                // Passes the server total on only when it differs from the cached attention count.
                Constant.followChange("follow", total, false);
            }
        }
    }


//以下为带进度条的刷新，和上拉加载更多


    @Override
    public void showListMore(List<Follow_Item> list, boolean isHaveNextPage, int currentPage) {
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;
        int itemCount = adapterFollowList.getItemCount();
        Lo.k("itemCount+" + itemCount);
        // The page is added and the footer released only if the adapter already holds 10 or more
        // rows. With 7 rows, the page is dropped and loadMoreComplete is not called.
        if (itemCount >= 10) {
            xrv.loadMoreComplete();
            adapterFollowList.addItems(list);
        }
    }

    @Override
    public void showProgressBar() {
        spinKit.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        // The catch covers spinKit being null after the views have been unbound.
        try {
            spinKit.setVisibility(View.GONE);
        } catch (Exception e) {
            Lo.kk("java.lang.NullPointerException");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> ebm) {
        Lo.kk("Fragment_Follow+" + ebm.getKey() + "+" + ebm.getValue());
        if ("FollowChange".equals(ebm.getKey())
                && "UserInfoSendMsg".equals(ebm.getValue())) {
            Lo.k("Fragment_Follow+updata");
            // Resets to page 0 and reloads; the reply comes through showList, which replaces the
            // list.
            currentPage = 0;
            presenter_follow_fans.getFollow(getHoldingActivity(), currentPage);
        }
        // This has the same condition as above, so one event runs both blocks: the reload is
        // requested, and then the flag of the row at that position is set at once.
        if ("FollowChange".equals(ebm.getKey())
                && "UserInfoSendMsg".equals(ebm.getValue())) {
            int postion = ebm.getIntValue();
            boolean IsAttention = ebm.isBooleanValue();
            if (postion == -1 || adapterFollowList == null) {
                return;
            }
            List<Follow_Item> list = adapterFollowList.getList();
            // Position 1 maps to list element 0, because positions count one leading row.
            Follow_Item fans_item = list.get(postion - 1);
            //只需要改变数据中的一个值
            fans_item.setIsAttention(IsAttention);
            adapterFollowList.notifyItemChanged(postion);
            Constant.followChange("UpdataFollow", 1, false);
        }
    }

}
