/*
 * Fragment showing a paged, pull-to-refresh list of news-material items in an XRecyclerView,
 * backed by Presenter_NewMaterial. Refresh, the first load and the "Has been updated, please
 * refresh" event all reset currentPage to 0 and call newMaterialList. Load-more calls
 * newMaterialListMore with the page count stored from the last response. Results come back through
 * the IShowNewMaterialList methods, which mix in ad items, add them to AdapterNewsMaterial and end
 * the header or footer loading state.
 */
package com.caldara.sytania.discovery.news_material.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.ad.m.AdDataModel;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.discovery.news_material.list.i.IShowNewMaterialList;
import com.caldara.sytania.discovery.news_material.list.p.Presenter_NewMaterial;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.greendao.model.NewsMaterial_Item;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_NewsMaterial extends BaseFragment implements IShowNewMaterialList {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    private AdapterNewsMaterial adapterNewsMaterial;
    private List<NewsMaterial_Item> list;
    private Presenter_NewMaterial presenter_NewMaterial;
    /**
     * Page value for the next request. It is overwritten with the count from each response and
     * reset to 0 on refresh.
     */
    private int currentPage = 0;
    private boolean isHaveNextPage;
    /**
     * Set before a refresh request and cleared when its result or refreshFinish arrives, so only
     * refresh-driven results close the header.
     */
    private boolean isOnRefresh = false;
    private Intent intent;

    @Override
    public int getContentViewId() {
        return R.layout.layout_xrecyclerview;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        list = new ArrayList<>();
        adapterNewsMaterial = new AdapterNewsMaterial(getHoldingActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv.setLayoutManager(manager);
        xrv.setAdapter(adapterNewsMaterial);

        // The listener reads presenter_NewMaterial only when it fires, so the field can be
        // assigned later in this method.
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isOnRefresh = true;
                currentPage = 0;
                presenter_NewMaterial.newMaterialList(getHoldingActivity(), currentPage, true);
            }

            @Override
            public void onLoadMore() {
                Lo.kk("isHaveNextPage+" + isHaveNextPage);
                if (isHaveNextPage) {
                    presenter_NewMaterial.newMaterialListMore(getHoldingActivity(), currentPage);
                } else {
                    // With no further page, loadMoreComplete still has to be called to end the
                    // load-more state the view started.
                    ToastUtils.showLong("已经加载所有");
                    xrv.loadMoreComplete();
                }

            }
        });
        adapterNewsMaterial.setOnItemClickListener(new AdapterNewsMaterial.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, NewsMaterial_Item data) {
                ToActivityUtil.toNewsMaterialDetails(getHoldingActivity(), data.getDiscloseId(), data.getUserId(), -1);
            }
        });
        presenter_NewMaterial = new Presenter_NewMaterial(this);
        // The first load passes false, unlike the refresh paths, which pass true.
        presenter_NewMaterial.newMaterialList(getHoldingActivity(), currentPage, false);

    }

    @Override
    public void showNewMaterialList(List<NewsMaterial_Item> list, boolean isHaveNextPage, int count) {

        // The presenter merges ads in, sized from the incoming item count. A NullPointerException
        // there, for example from a null list, is logged and list keeps its incoming value.
        try {
            list = presenter_NewMaterial.addAddatasToList(list, AdDataModel.getAdListInMaterialList(list.size()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        this.isHaveNextPage = isHaveNextPage;
        currentPage = count;
        adapterNewsMaterial.addNewItem(list);
        // Only the result of a refresh closes the refresh header; the first load leaves it alone.
        if (isOnRefresh) {
            isOnRefresh = false;
            xrv.refreshComplete();
        }
    }

    @Override
    public void showNewMaterialListMore(List<NewsMaterial_Item> list, boolean isHaveNextPage, int count) {
        this.isHaveNextPage = isHaveNextPage;
        currentPage = count;
        try {
            list = presenter_NewMaterial.addAddatasToList(list, AdDataModel.getAdListInMaterialList(list.size()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            int itemCount = adapterNewsMaterial.getItemCount();
            Lo.k("itemCount+" + itemCount);
            // The footer is closed before the new items are added. An exception from either call
            // is logged and skipped.
            xrv.loadMoreComplete();
            adapterNewsMaterial.addItems(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadMoreFinish() {
        try {
            xrv.loadMoreComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshFinish() {
        isOnRefresh = false;
        try {
            xrv.refreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Lo.k("-onStop-");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> key) {
        String stringKey = key.getKey();
        Lo.kk("Fragment_NewsMaterial+" + stringKey);
        if ("Has been updated, please refresh".equals(stringKey)) {
            isOnRefresh = true;
            currentPage = 0;
            presenter_NewMaterial.newMaterialList(getHoldingActivity(), currentPage, true);
        }
        // A delBaoLiao event removes the first item whose discloseId equals the event's int value,
        // then returns. The notified position is the list index plus one, so index 2 notifies
        // position 3. With no items loaded, the whole list is reloaded instead.
        if (Constant.getEventBusModelBack("delBaoLiao", key)) {
            int intValue = key.getIntValue();
            List<NewsMaterial_Item> list = adapterNewsMaterial.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (intValue == list.get(i).getDiscloseId()) {
                        list.remove(i);
                        adapterNewsMaterial.notifyItemRemoved(i + 1);
                        return;
                    }
                }
            }else{
                isOnRefresh = true;
                currentPage = 0;
                presenter_NewMaterial.newMaterialList(getHoldingActivity(), currentPage, true);
            }
        }

    }

    @Override
    public void showProgressBar() {
        spinKit.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        // spinKit can be null after the ViewBinding's unbind clears it, so it is checked before
        // use.
        if (spinKit != null) {
            spinKit.setVisibility(View.GONE);
        }
    }
}
