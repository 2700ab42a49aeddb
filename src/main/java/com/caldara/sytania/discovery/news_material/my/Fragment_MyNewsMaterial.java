/*
 * Shows a paged vertical list of MyNewsMaterial_Item rows. It loads the first page through
 * Presenter_MyNewMaterial when the view is set up, and loads further pages when the list is
 * scrolled to its bottom. The presenter answers through the IShowMyNewMaterialList callbacks. Each
 * answer stores the page number and next-page flag that the scroll listener sends back with its
 * next request. isLoadMoreComplete works as a gate: it is cleared when a load-more is sent and set
 * again when an answer arrives, so the listener sends one load-more at a time. An empty result or
 * an emptied list posts the MyNewsMaterialNoData key on the default EventBus, and a "delBaoLiao"
 * event removes one row by position.
 */
package com.caldara.sytania.discovery.news_material.my;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.discovery.news_material.my.i.IShowMyNewMaterialList;
import com.caldara.sytania.discovery.news_material.my.p.Presenter_MyNewMaterial;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.greendao.model.MyNewsMaterial_Item;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_MyNewsMaterial extends BaseFragment implements IShowMyNewMaterialList{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    /**
     * Built over the list field in initMembersView; every later add and remove goes through this
     * adapter.
     */
    private AdapterMyNewsMaterial adapterMyNewsMaterial;
    private List<MyNewsMaterial_Item> list;
    /**
     * Copied from the latest presenter answer; stays false until the first answer arrives.
     */
    private boolean isHaveNextPage = false;
    private Presenter_MyNewMaterial presenter_MyNewMaterial;
    /**
     * Page number from the latest answer, handed back unchanged on the next load-more request; 0
     * for the first request.
     */
    private int currentPage = 0;
    /**
     * Starts false, so the scroll listener cannot ask for more rows until a first answer with rows
     * has arrived.
     */
    private boolean isLoadMoreComplete = false;

    @Override
    public int getContentViewId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // The list and adapter must exist before setAdapter and before any presenter callback,
        // since both callbacks read the adapter.
        list = new ArrayList<>();
        adapterMyNewsMaterial = new AdapterMyNewsMaterial(getHoldingActivity(), list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapterMyNewsMaterial);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(rv, 1) is false when the list cannot move further down: it
                // is at its last row, or its content is shorter than the view.
                boolean isBottom = !ViewCompat.canScrollVertically(rv, 1);
                if (isBottom){//RecyclerView滚动到底部
                    // The gate is cleared before the request so that further onScrolled calls at
                    // the bottom do not send the same page again.
                    if (isHaveNextPage&&isLoadMoreComplete){
                        isLoadMoreComplete = false;
                        presenter_MyNewMaterial.newMaterialListMore(getHoldingActivity(), currentPage);
                    } else if (!isHaveNextPage && dy > 0){
                        ToastUtils.showLong("已经加载所有");
                    }
                }
            }
        });
        presenter_MyNewMaterial = new Presenter_MyNewMaterial(this);
        // First request, sent with currentPage still 0.
        presenter_MyNewMaterial.newMaterialList(getHoldingActivity(), currentPage);
    }

    /**
     * First-load answer. An empty page posts NoData and leaves the gate closed, so scrolling
     * cannot ask for more. Otherwise the rows are appended and the gate is reopened.
     */
    @Override
    public void showNewMaterialList(List<MyNewsMaterial_Item> list, boolean isHaveNextPage, int currentPage) {
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;
        int itemCount = adapterMyNewsMaterial.getItemCount();
        Lo.k("itemCount+"+itemCount+"++++list.size()+"+list.size());
        if (list.size()==0){
            EventBusModel<String> stringEventBusModel = new EventBusModel<>();
            stringEventBusModel.setKey(Constant.MyNewsMaterialNoData);
            EventBus.getDefault().post(stringEventBusModel);
        } else {
            Lo.k("itemCount+"+itemCount);
            if (itemCount>=10){
                isLoadMoreComplete = true;
            }
            adapterMyNewsMaterial.addNewItem(list);
            isLoadMoreComplete = true;
        }
    }

    /**
     * Load-more answer. NoData is posted only when both the adapter and the page are empty. For
     * example, with 20 rows shown and 0 returned, the gate just reopens and nothing is added.
     */
    @Override
    public void showNewMaterialListMore(List<MyNewsMaterial_Item> list, boolean isHaveNextPage, int currentPage) {
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;
        int itemCount = adapterMyNewsMaterial.getItemCount();
        if (itemCount==0&&list.size()==0){
            EventBusModel<String> stringEventBusModel = new EventBusModel<>();
            stringEventBusModel.setKey(Constant.MyNewsMaterialNoData);
            EventBus.getDefault().post(stringEventBusModel);
        } else {
            Lo.k("itemCount+"+itemCount);
            // Loading is re-enabled whatever the adapter already holds. A page-0 answer (asked while
            // only cached rows showed) is the first page, which the list's own load brings, not more.
            isLoadMoreComplete = true;
            if (currentPage > 1) {
                adapterMyNewsMaterial.addItems(list);
            }

        }
    }

    @Override
    public void showProgressBar() {
        spinKit.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        // spinKit is nulled by the view binding's unbind, so an answer that arrives after the view
        // is gone does not throw here.
        if (spinKit!=null){
            spinKit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the fragment stops, AsyncClient is asked to cancel requests for the holding
        // activity.
        AsyncClient.cancelRequest(getHoldingActivity());
    }
    /**
     * MAIN delivery makes the adapter changes below run on the UI thread, whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> eventBusModel) {
        Lo.kk("Fragment_MyNewsMaterial");
        if (Constant.getEventBusModelBack("delBaoLiao", eventBusModel)) {
            int discloseId = eventBusModel.getIntValue();
            int delPostion = eventBusModel.getIntValue2();
            // A zero id skips the event; apart from this check the id is not used.
            if (discloseId != 0) {
                if (adapterMyNewsMaterial != null && presenter_MyNewMaterial != null){
                    // The position indexes the adapter's list as it is now. For example, removing
                    // position 2 from 5 rows leaves 4, and the rows after it move up one place.
                    if (delPostion>=0){
                        adapterMyNewsMaterial.getList().remove(delPostion);
                        adapterMyNewsMaterial.notifyItemRemoved(delPostion);
                        adapterMyNewsMaterial.notifyItemRangeChanged(delPostion, 1);
                        // Removing the last row leads to the same NoData post as an empty first
                        // load.
                        if (adapterMyNewsMaterial.getItemCount()==0){
                            EventBusModel<String> stringEventBusModel = new EventBusModel<>();
                            stringEventBusModel.setKey(Constant.MyNewsMaterialNoData);
                            EventBus.getDefault().post(stringEventBusModel);
                        }
                    }

                }

            }
        }
    }
}
