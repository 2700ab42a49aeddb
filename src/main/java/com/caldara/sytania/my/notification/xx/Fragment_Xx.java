/*
 * Shows the stored push messages of type 1 in a vertical list, and marks a message as read when
 * the user taps it. On setup it queries DBPushModel once. A non-empty result gets an AdapterXx
 * with pull refresh and load-more turned off. A null or empty result leaves the list unset and
 * shows a "no messages" tip instead. A tap writes the read flag to the database, redraws that row,
 * removes the matching DBPushMark entry and then calls Constant.pushStateUpdata.
 */
package com.caldara.sytania.my.notification.xx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.my.notification.m.DBPushMark;
import com.caldara.sytania.my.notification.m.DBPushModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.greendao.model.PushModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class Fragment_Xx extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Kept in a field so the click listener can fetch the tapped item and refresh its row.
     */
    private AdapterXx adapterXxList;
    private List<PushModel> list;

    @Override
    public int getContentViewId() {
        return R.layout.layout_xrecyclerview;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        //查询数据库
        list = DBPushModel.getInstance().queryAllType(1);
        // Both null and an empty list fall through to the tip text, so the list view never gets a
        // layout manager or adapter in that case.
        if (list != null && list.size() > 0) {
            adapterXxList = new AdapterXx(getHoldingActivity(), list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            xrv.setLayoutManager(layoutManager);
            xrv.setAdapter(adapterXxList);
            xrv.setPullRefreshEnabled(false);
            xrv.setLoadingMoreEnabled(false);
            adapterXxList.setOnItemClickListener(new AdapterXx.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    // The adapter's own object is changed in place, so the row redrawn below shows
                    // the same instance that was written to the database.
                    PushModel pushModel = adapterXxList.getList(postion);
                    pushModel.setIsRead(true);
                    //更新数据库
                    DBPushModel.getInstance().updata(pushModel);
                    // Redraws only the tapped row instead of the whole list.
                    adapterXxList.notifyItemChanged(postion);
                    //修改小红点
                    DBPushMark.getInstance().deleteById(pushModel.getCommetDataId());
                    Constant.pushStateUpdata();


                }
            });
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("没有消息");
        }
    }

    @Override
    public void showProgressBar() {
        spinKit.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        spinKit.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills xrv, spinKit and tvTips from the root view built by the base class; these fields
        // stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
