/*
 * Shows one video category as a pull-to-refresh, load-more list and opens the detail screen for a
 * tapped item. newInstance packs the category id and name into the fragment arguments, and
 * initMembersView reads them back, sets up the XRecyclerView and, for a non-negative id, asks
 * PreVedioList for the first page. The presenter answers through getVedioList, which builds the
 * adapter on the first delivery and later appends or refreshes. dismissProgressBar then uses
 * lastPageSize and the item count to set the state view and the load-more switch. Refresh,
 * load-more and reload all go back through the same presenter.
 */
package com.caldara.sytania.vedio;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.vedio.i.IShowVedioList;
import com.caldara.sytania.vedio.m.VedioList;
import com.caldara.sytania.vedio.p.PreVedioList;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 视频列表展示
 */

public class Fragment_Vedio_List extends BaseFragment implements IShowVedioList, OnStateClickListener {


    /**
     * Argument key for the int category id; only newInstance and initMembersView use these key
     * strings, so both must keep using the same key.
     */
    private static String VideoCategoryId = "category";
    /**
     * Argument key for the category name string.
     */
    private static String VideoCategoryName = "categoryid";
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;


    public static Fragment_Vedio_List newInstance(int VideoCategoryId, String VideoCategoryName) {
        Fragment_Vedio_List fragment_vedio = new Fragment_Vedio_List();
        Bundle args = new Bundle();
        args.putInt(Fragment_Vedio_List.VideoCategoryId, VideoCategoryId);
        args.putString(Fragment_Vedio_List.VideoCategoryName, VideoCategoryName);
        fragment_vedio.setArguments(args);
        return fragment_vedio;
    }

    @BindView(R.id.rl_state)
    RelativeLayout mRlState;
    /**
     * Stays null when categoryId is negative, which turns refresh and reload into no-ops.
     */
    private PreVedioList mPreVedioList;
    private String        category;
    private int           categoryId;
    private Adatper_Fragment_Vedio_List adatper_fragment_vedio_list;
    /**
     * Size of the most recent page passed to getVedioList, zero for a null list;
     * dismissProgressBar compares it with PAGESIZE.
     */
    private int           lastPageSize;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_vedio_list;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment is expected to be created through
        // newInstance.
        categoryId = getArguments().getInt(VideoCategoryId);
        category = getArguments().getString(VideoCategoryName);
        // The list view is configured before the first request so its loading listener is in place
        // when data arrives.
        initXRV();
        //如果类别小于0直接不加载
        if (categoryId >= 0) {
            mPreVedioList = new PreVedioList(mActivity, this);
            // false marks a first-page load; the id is sent as a string, e.g. 12 becomes "12".
            mPreVedioList.getList(false, "" + categoryId);
        }
    }

    private void initXRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(25);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据

                if (mPreVedioList != null) {
                    // The pull header is closed at once; the new page replaces the list later,
                    // when getVedioList runs with isUpOrDown false.
                    recyclerview.refreshComplete();
                    mPreVedioList.getList(false, "" + categoryId);
                }

            }

            @Override
            public void onLoadMore() {
                //加载更多数据
                if (adatper_fragment_vedio_list != null && adatper_fragment_vedio_list.getItemCount() >= Constant.PAGESIZE) {
                    // More is requested only once the adapter holds at least a full page; e.g. if
                    // PAGESIZE were 10 and the list held 7 items, the footer would just close.
                    recyclerview.loadMoreComplete();
                    mPreVedioList.getList(true, "" + categoryId);
                } else {
                    recyclerview.loadMoreComplete();
                }

            }
        });
    }


    @Override
    public void getVedioList(List<VedioList.ResultBean.ItemsBean> list, boolean isUpOrDown) {
        // Recorded before the adapter is touched so dismissProgressBar can decide whether another
        // page may exist.
        lastPageSize = list == null ? 0 : list.size();

        // The first delivery creates the adapter whatever isUpOrDown says; later deliveries are
        // merged into it.
        if (adatper_fragment_vedio_list == null) {

            adatper_fragment_vedio_list = new Adatper_Fragment_Vedio_List(mActivity, list);
            try {
                recyclerview.setAdapter(adatper_fragment_vedio_list);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

            adatper_fragment_vedio_list.setOnTheClick(new Adatper_Fragment_Vedio_List.VedioListOnClickListener() {
                @Override
                public void onItemClick(VedioList.ResultBean.ItemsBean data) {
                    if (data != null) {
                        Lo.xf("onItemClick--" + data.toString());
                        String ids = data.getVideoId();
                        // Opens the detail screen with the article id turned into a string, plus
                        // the video id.
                        ToActivityUtil.toNewsOrVedioDetails(mActivity, data.getArticleId() + "", ids);

                    }
                }
            });
        } else {
            // true means a load-more page to append; false means a refreshed first page handed to
            // addNewsDatas.
            if (isUpOrDown) {
                adatper_fragment_vedio_list.addDatas(list);
                try {
                    recyclerview.loadMoreComplete();
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            } else {
                adatper_fragment_vedio_list.addNewsDatas(list);
                try {
                    recyclerview.refreshComplete();
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void dismissProgressBar() {
        super.dismissProgressBar();
        if (adatper_fragment_vedio_list != null) {
            // Passes the adapter's item count to setState, with this fragment as the reload
            // listener; nothing here runs before the first adapter exists.
            setState(mRlState, adatper_fragment_vedio_list.getItemCount(), this);
            try {
                // Switches load-more off when the last delivered page held fewer than PAGESIZE
                // items and on again when it was a full page.
                if (lastPageSize < Constant.PAGESIZE) {
                    recyclerview.setLoadingMoreEnabled(false);
                } else {
                    recyclerview.setLoadingMoreEnabled(true);
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onReloadClick() {
        // Re-requests the first page, as a refresh would, when a presenter exists.
        if (mPreVedioList != null && "" + categoryId != null) {
            mPreVedioList.getList(false, "" + categoryId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPreVedioList != null) {
            // Pending work is cancelled here because getVedioList touches views that no longer
            // exist after destruction.
            mPreVedioList.cancelGet();
        }
    }
}
