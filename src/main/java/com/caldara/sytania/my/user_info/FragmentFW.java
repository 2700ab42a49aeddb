/*
 * Shows a paged vertical list of news items for one user and opens an item's detail screen when it
 * is tapped. initMembersView builds the adapter and requests the first page through
 * Presenter_UserInfo. The presenter replies through showList with the items, whether more pages
 * exist, and a page number that the next request sends back. Scrolling to the bottom requests that
 * page, one request at a time, and shows a toast once nothing is left. onDestroy cancels requests
 * tied to the holding activity.
 */
package com.caldara.sytania.my.user_info;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.home_page.information.Activity_Info_Details;
import com.caldara.sytania.home_page.information.Adapter_Fragment_Info_Main_Content_List;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.my.user_info.i.IShowList;
import com.caldara.sytania.my.user_info.p.Presenter_UserInfo;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.greendao.model.MyNewsMaterial_Item;

import java.util.ArrayList;
import java.util.List;

public class FragmentFW extends BaseFragment implements IShowList, Adapter_Fragment_Info_Main_Content_List.OnRecyclerViewItemClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Stores the id under "UserId", the key initMembersView reads; if there are no arguments,
     * userId keeps its default of 0.
     */
    public static FragmentFW newInstance(int userId) {
        FragmentFW tabFragment = new FragmentFW();
        Bundle bundle = new Bundle();
        bundle.putInt("UserId", userId);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_fw;
    }

    public int userId;
    private List<NewsListInfo.News> list;
    private Presenter_UserInfo presenter_userInfo;
    /**
     * Starts at 0 for the first request and is then overwritten by the value each showList call
     * passes in.
     */
    private int currentPage = 0;
    private Adapter_Fragment_Info_Main_Content_List adapter_Fragment_Info_Main_Content_List;
    private boolean isOnRefresh = false;
    /**
     * True while no load-more request is in flight. The scroll listener clears it before a request
     * and showList's append path sets it again, so repeated scroll callbacks at the bottom send
     * only one request.
     */
    private boolean isLoadMoreComplete = true;
    /**
     * False until the first response, so scrolling before then never requests more.
     */
    private boolean isHaveNextPage;

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            userId = getArguments().getInt("UserId", 0);
        }
        list = new ArrayList<>();
        adapter_Fragment_Info_Main_Content_List = new Adapter_Fragment_Info_Main_Content_List(getHoldingActivity(), list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter_Fragment_Info_Main_Content_List);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(rv, 1) is false once the list cannot move further down, so
                // the branch below runs at the bottom edge despite the variable's name.
                boolean isBottom = ViewCompat.canScrollVertically(rv, 1);
                if (!isBottom) {
                    if (isHaveNextPage && isLoadMoreComplete) {
                        isLoadMoreComplete = false;
                        presenter_userInfo.getFw(currentPage, userId);
                    } else if (!isHaveNextPage && adapter_Fragment_Info_Main_Content_List.getItemCount() > 0) {
                        ToastUtils.showLong("已经加载所有");
                    }
                }
            }
        });
        adapter_Fragment_Info_Main_Content_List.setOnItemClickListener(this);
        // The scroll listener only reaches the presenter on later scrolls, so creating it here
        // before the first request is in time.
        presenter_userInfo = new Presenter_UserInfo(this);
        presenter_userInfo.getFw(currentPage, userId);
    }

    @Override
    public void showList(List list, boolean isHaveNextPage, int currentPage) {
        // Stores the paging state before adding items so that the next bottom-scroll uses the new
        // page number and next-page flag.
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;
        if (isOnRefresh) {
            isOnRefresh = false;
            adapter_Fragment_Info_Main_Content_List.addNewItem(list);
        } else {
            // Read before the new items are appended, so the tip check uses the old size.
            int itemCount = adapter_Fragment_Info_Main_Content_List.getItemCount();
            Lo.k("itemCount+" + itemCount);
            isLoadMoreComplete = true;
            // The tip appears only when nothing was shown and nothing arrived. Example: an empty
            // first page gives itemCount 0 and list size 0, so the tip shows; an empty later page
            // after 10 items does not.
            if (itemCount == 0 && list.size() == 0){
                tvTips.setVisibility(View.VISIBLE);
            }
            adapter_Fragment_Info_Main_Content_List.addItems(list);
        }
    }

    @Override
    public void showNewMaterialList(List<MyNewsMaterial_Item> list, boolean isHaveNextPage, int currentPage) {

    }

    @Override
    public void showNewMaterialListMore(List<MyNewsMaterial_Item> list, boolean isHaveNextPage, int currentPage) {

    }

    @Override
    public void onItemClick(View view, NewsListInfo.News news) {
        // Passes the article id as a string under Constant.ARTICLEID to the detail screen.
        ToActivityUtil.toNextActivity(mActivity, Activity_Info_Details.class,
                new String[][]{
                        {Constant.ARTICLEID, news.getArticleId() + ""}
                });
    }

    @Override
    public void showProgressBar() {
        spinKit.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        // spinKit is null after FragmentFW_ViewBinding.unbind, so a late response that dismisses
        // the bar would otherwise fail.
        if (spinKit != null) {
            spinKit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending requests registered for the holding activity, so replies don't reach
        // this fragment after it is destroyed.
        AsyncClient.cancelRequest(getHoldingActivity());
    }
}
