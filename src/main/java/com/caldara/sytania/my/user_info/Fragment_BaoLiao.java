/*
 * Shows a paged list of MyNewsMaterial_Item entries for one user and keeps it in step with
 * deletions. initMembersView builds the adapter and asks Presenter_UserInfo for the first page;
 * scrolling to the bottom asks for the next one. showNewMaterialList adds results with addNewItem,
 * and showNewMaterialListMore appends them with addItems. A "delBaoLiao" event deletes the entry
 * from the DBMyNewsMaterial_Item store and from the adapter, and signals "bl" no data once the
 * list is empty.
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
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.discovery.news_material.my.AdapterMyNewsMaterial;
import com.caldara.sytania.discovery.news_material.my.m.DBMyNewsMaterial_Item;
import com.caldara.sytania.my.user_info.i.IShowList;
import com.caldara.sytania.my.user_info.p.Presenter_UserInfo;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.greendao.model.MyNewsMaterial_Item;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_BaoLiao extends BaseFragment implements IShowList{

    /**
     * Same string as FragmentBaoLiaoBase.AttentionUserId, which is the key getInstance writes.
     */
    static private String AttentionUserId="AttentionUserId";
    private Presenter_UserInfo presenter_UserInfo;
    private int attentionUserId;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    public static Fragment_BaoLiao getInstance(int attentionUserId) {
        Fragment_BaoLiao instance = new Fragment_BaoLiao();
        Bundle args = new Bundle();
        args.putInt(AttentionUserId, attentionUserId);
        instance.setArguments(args);
        return instance;
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_baoliao;
    }
    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // Bundle.getInt without a default returns 0 when the key is missing. The id is sent to the
        // presenter as a string.
        attentionUserId=getArguments().getInt(AttentionUserId);
        list=new ArrayList<>();
        adapterMyNewsMaterial =new AdapterMyNewsMaterial(getHoldingActivity(),list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapterMyNewsMaterial);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(rv, 1) is false at the bottom edge, so the inner branch runs
                // there despite the variable's name.
                boolean isBottom = ViewCompat.canScrollVertically(rv,1);
                if (!isBottom){
                    if (isHaveNextPage && isLoadMoreComplete){
                        isLoadMoreComplete=false;
                        presenter_UserInfo.getbaoLiaoMore(getHoldingActivity().getApplicationContext(),currentPage,attentionUserId+"");
                    } else if (!isHaveNextPage) {
                        ToastUtils.showLong("已经加载所有");
                    }
                }
            }
        });
        presenter_UserInfo = new Presenter_UserInfo(this);
        presenter_UserInfo.getbaoLiao(getHoldingActivity().getApplicationContext(),currentPage,attentionUserId+"");
    }
    /**
     * Paging state shared by the scroll listener and both list callbacks; currentPage is replaced
     * by each response's value.
     */
    private int currentPage = 0;
    private List<MyNewsMaterial_Item> list;
    private AdapterMyNewsMaterial adapterMyNewsMaterial;
    /**
     * Cleared before a load-more request and set again by the callbacks, which keeps requests to
     * one at a time.
     */
    private boolean isLoadMoreComplete = true;
    private boolean isHaveNextPage;
    @Override
    public void showNewMaterialList(List<MyNewsMaterial_Item> list, boolean isHaveNextPage, int currentPage) {
        Lo.kk("showNewMaterialList+" + list.size());
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;

        // itemCount is read before the new items are added. The flag is reset here only when at
        // least 10 items were already shown. Example: a first response on an empty adapter has
        // itemCount 0 and leaves the flag as it was.
        int itemCount = adapterMyNewsMaterial.getItemCount();
        Lo.k("itemCount+" + itemCount);
        if (itemCount >= 10) {
            isLoadMoreComplete = true;
        }
        adapterMyNewsMaterial.addNewItem(list);
        // The tip shows only when the adapter was empty and the response is empty too.
        if (itemCount == 0 && list.size() == 0){
            tvTips.setVisibility(View.VISIBLE);
        }
    }
    @Override

    public void showNewMaterialListMore(List<MyNewsMaterial_Item> list, boolean isHaveNextPage, int currentPage) {
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;

        int itemCount = adapterMyNewsMaterial.getItemCount();
        Lo.k("itemCount+" + itemCount);
        // Always reset here, so the next bottom-scroll can request another page.
        isLoadMoreComplete = true;
        adapterMyNewsMaterial.addItems(list);
        if (itemCount == 0 && list.size() == 0){
            tvTips.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void showProgressBar() {
        spinKit.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        // spinKit is null after unbind; the resulting exception is caught and printed instead of
        // ending the app.
        try {
            spinKit.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the application context as the cancel key, matching the context the requests in
        // initMembersView were made with.
        AsyncClient.cancelRequest(getHoldingActivity().getApplicationContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> eventBusModel) {
        Lo.kk("Fragment_BaoLiao");
        // Matches the event key "delBaoLiao" through the shared Constant helper.
        boolean delBaoLiao = Constant.getEventBusModelBack("delBaoLiao", eventBusModel);
        if (delBaoLiao){
            // The first int is the entry id; 0 skips the store delete, and so does a fragment
            // whose adapter or presenter is not set up yet.
            int id = eventBusModel.getIntValue();
            if (id !=0 && adapterMyNewsMaterial != null && presenter_UserInfo != null){
                DBMyNewsMaterial_Item.getInstance().delById(id);
                presenter_UserInfo.getMyLocation();
            }
        }
        // A "delBaoLiao" event with a non-zero first int and a non-negative second int also
        // removes the row at that position.
        int discloseId = eventBusModel.getIntValue();
        int delPostion = eventBusModel.getIntValue2();
        if (delBaoLiao && discloseId !=0 && adapterMyNewsMaterial != null && presenter_UserInfo != null && delPostion>=0){
            // delPostion is an index into the adapter's list, so it has to be below getItemCount()
            // when the event arrives.
            adapterMyNewsMaterial.getList().remove(delPostion);
            adapterMyNewsMaterial.notifyItemRemoved(delPostion);
            // Refreshes the one row that now sits at the removed position, so its bound data
            // matches the shifted list.
            adapterMyNewsMaterial.notifyItemRangeChanged(delPostion,1);
            if (adapterMyNewsMaterial.getItemCount() == 0){
                // Uses the same "bl" suffix that FragmentBaoLiaoBase appends to the keys it
                // checks.
                Constant.butNoData("bl");
            }
        }
    }

    /**
     * Left empty because this fragment gets its data through the two material-list callbacks.
     */
    @Override
    public void showList(List list, boolean isHaveNextPage, int currentPage) {

    }
}
