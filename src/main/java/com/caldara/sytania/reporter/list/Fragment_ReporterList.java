/*
 * Shows a paged list of reporter items loaded from the request URL in the fragment arguments, plus
 * a pen button that leads to writing an article, applying as a reporter, or a login prompt.
 * initMembersView builds the adapter and listeners first, then hands this fragment to
 * Presenter_ReporterList as its IShowReporterList view and asks for the first page. The
 * showReporterList and showReporterListMore callbacks store isHaveNextPage and currentPage, and
 * the load-more listener reads them to decide whether to ask for another page. FollowChange events
 * from EventBus update one item's attention flag in place.
 */
package com.caldara.sytania.reporter.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.reporter.apply.Activity_ReporterApply;
import com.caldara.sytania.reporter.list.i.IShowReporterList;
import com.caldara.sytania.reporter.list.p.Presenter_ReporterList;
import com.caldara.sytania.reporter.write_article.Activity_Write_Acticle;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.DialogFragment_LoginTips;
import com.github.ybq.android.spinkit.SpinKitView;
import com.greendao.model.JiZhe_Item;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_ReporterList extends BaseFragment implements IShowReporterList {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.ibtn_pen)
    ImageButton ibtnPen;
    private Presenter_ReporterList presenter_reporterList;
    private AdapterReporterList adapterReporterList;
    /**
     * The same list instance is handed to the adapter, and it starts empty.
     */
    private List<JiZhe_Item> list;

    private String requestUrl;
    private boolean isHaveNextPage;
    /**
     * Starts at 0 and is only ever overwritten from the presenter callbacks; this fragment passes
     * it unchanged to both the first and the later requests and never increments it itself.
     */
    private int currentPage = 0;
    private Intent intent;

    /**
     * The URL is stored under "RequestUrl", which initMembersView reads back; a fragment made with
     * the plain constructor has null arguments, so that read would throw.
     */
    public static Fragment_ReporterList getInstance(String requestUrl) {
        Fragment_ReporterList fragment_reporterList = new Fragment_ReporterList();
        Bundle bundle = new Bundle();
        bundle.putString("RequestUrl", requestUrl);
        fragment_reporterList.setArguments(bundle);
        return fragment_reporterList;
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_xrecyclerview;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        requestUrl = getArguments().getString("RequestUrl");
        ibtnPen.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        adapterReporterList = new AdapterReporterList(getHoldingActivity(), getFragmentManager(), list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv.setItemAnimator(new DefaultItemAnimator());
        xrv.setLayoutManager(layoutManager);
        xrv.setAdapter(adapterReporterList);
        // Pull-to-refresh is switched off, so only onLoadMore below does any work.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // When the last callback reported no further page, no request is sent, and
                // loadMoreComplete is called here so the footer leaves its loading state.
                if (isHaveNextPage) {
                    presenter_reporterList.reporterListMore(getHoldingActivity(), currentPage);
                } else {
                    ToastUtils.showLong("已经加载所有");
                    xrv.loadMoreComplete();
                }
            }
        });

        adapterReporterList.setOnItemClickListener(new AdapterReporterList.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, JiZhe_Item jiZhe_item, int position) {
                Lo.k("jiZhe+" + jiZhe_item.toString());

                // The adapter position is passed along with the reporter's data; onEventMainThread
                // later treats an int from a FollowChange event as such a position.
                ToActivityUtil.toUserInfo(getHoldingActivity(),
                        1,
                        4,
                        jiZhe_item.getReporterId(),
                        jiZhe_item.getUserPicture(),
                        jiZhe_item.getName(),
                        jiZhe_item.getCompanyName(),
                        0,
                        0,
                        jiZhe_item.getUserId(),
                        jiZhe_item.getIsAttention(),
                        jiZhe_item.getReporterId(),
                        position);
            }
        });
        // The presenter is created after the adapter exists, so the callbacks that call
        // adapterReporterList never see it null.
        presenter_reporterList = new Presenter_ReporterList(this, requestUrl);
        presenter_reporterList.reporterList(getHoldingActivity(), currentPage);

    }

    @Override
    public void showReporterList(List<JiZhe_Item> list, boolean isHaveNextPage, int currentPage) {
        // First-page callback: stores the paging state and hands the items to the adapter through
        // addNewItem.
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;
        adapterReporterList.addNewItem(list);
    }

    @Override
    public void showReporterListMore(List<JiZhe_Item> list, boolean isHaveNextPage, int currentPage) {
        this.isHaveNextPage = isHaveNextPage;
        this.currentPage = currentPage;
        int count = adapterReporterList.getItemCount();
        Lo.k("itemCount+" + count);
        // The footer is reset here only if the adapter already held at least 10 items before this
        // page is added. For example, a count of 10 resets it, while a count of 7 leaves it to the
        // loadMoreComplete callback.
        if (count >= 10) {
            xrv.loadMoreComplete();
        }
        adapterReporterList.addItems(list);
    }

    @Override
    public void loadMoreComplete() {
        // The binding's unbind nulls xrv, so a callback that arrives after unbinding is ignored.
        if (xrv != null) {
            xrv.loadMoreComplete();
        }

    }

    @Override
    public void showProgressBar() {
        spinKit.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        // spinKit is also nulled by unbind, so a late call would throw a NullPointerException,
        // which is caught and logged.
        try {
            spinKit.setVisibility(View.GONE);
        } catch (Exception e) {
            Lo.k("java.lang.NullPointerException");
        }

    }

    @OnClick(R.id.ibtn_pen)
    public void onClick() {
        if (Constant.isLogin()) {
            if (Constant.getUuser().getIsReporter()) {//已经申请，自己是记者
                intent = new Intent(getContext(), Activity_Write_Acticle.class);
                // The write screen receives "about" under the extra "key".
                intent.putExtra("key", "about");
                startActivity(intent);

            } else {//未申请记者
                intent = new Intent(getContext(), Activity_ReporterApply.class);
                startActivity(intent);

            }

        } else {//未登录
            DialogFragment_LoginTips dialogFragment_loginTips = new DialogFragment_LoginTips();
            dialogFragment_loginTips.show(getFragmentManager(), "DialogFragment_LoginTips");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> ebm) {
        Lo.kk("Fragment_Follow+" + ebm.getKey() + "+" + ebm.getValue());

        if ("FollowChange".equals(ebm.getKey())) {
            // Only events with key FollowChange and value UserInfoSendMsg are handled.
            if ("UserInfoSendMsg".equals(ebm.getValue())) {
                int postion = ebm.getIntValue();
                boolean IsAttention = ebm.isBooleanValue();
                if (postion != -1 && adapterReporterList != null) {
                    List<JiZhe_Item> list = adapterReporterList.getList();
                    // The event position is one more than the list index. For example, postion 3
                    // changes list item 2, while notifyItemChanged receives 3. A position of -1
                    // skips the update.
                    JiZhe_Item jiZhe_item = list.get(postion - 1);
                    jiZhe_item.setIsAttention(IsAttention);
                    adapterReporterList.notifyItemChanged(postion);
                    //发送广播更新关注列表
                    Constant.followChange("UpdataFollow", 1, false);
                }
            }
        }

    }

}
