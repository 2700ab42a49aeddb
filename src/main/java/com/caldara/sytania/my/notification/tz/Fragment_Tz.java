/*
 * Shows the stored notifications of type 0 in a vertical list and opens each one's URL in
 * Activity_WebView when tapped. initMembersView reads the rows once from DBPushModel and hands
 * that same list to AdapterTz. Tapping a row marks it read, saves it, clears its mark entry and
 * starts the web view. When no rows are stored, only the tip text is shown.
 */
package com.caldara.sytania.my.notification.tz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.my.notification.m.DBPushMark;
import com.caldara.sytania.my.notification.m.DBPushModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.greendao.model.PushModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 功能描述:通知
 */

public class Fragment_Tz extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private List<PushModel> list;
    private AdapterTz adapterTzList;


    @Override
    public int getContentViewId() {
        return R.layout.layout_xrecyclerview;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // The query runs once, when the view is set up, so rows stored later appear only when the
        // fragment builds its view again. The xrv and tvTips views must already be bound here,
        // because both are used directly.
        list = DBPushModel.getInstance().queryAllType(0);
        // Both a null result and an empty result go to the else branch, and no adapter or layout
        // manager is attached in that case.
        if (list != null && list.size() > 0) {
            adapterTzList = new AdapterTz(getHoldingActivity(), list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            xrv.setLayoutManager(layoutManager);
            xrv.setAdapter(adapterTzList);
            // Pull-to-refresh and load-more are both turned off, so the list stays the snapshot
            // read above.
            xrv.setPullRefreshEnabled(false);
            xrv.setLoadingMoreEnabled(false);
            adapterTzList.setOnItemClickListener(new AdapterTz.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, PushModel pushModel) {
                    // The read flag is saved before the list is redrawn, so the row's unread dot
                    // is gone when notifyDataSetChanged rebinds it. Because the adapter holds this
                    // same PushModel object, no reload is needed.
                    if (pushModel != null) {
                        pushModel.setIsRead(true);
                        DBPushModel.getInstance().updata(pushModel);
                        adapterTzList.notifyDataSetChanged();
                        // The mark row is deleted by the item's comment-data id.
                        // Constant.pushStateUpdata then runs, and only after that does the web
                        // view start.
                        DBPushMark.getInstance().deleteById(pushModel.getCommetDataId());
                        Constant.pushStateUpdata();

                        String url = pushModel.getUrl();
                        Intent mIntent = new Intent(getHoldingActivity(), Activity_WebView.class);
                        // The URL goes to Activity_WebView under the extra "key". A null URL is
                        // still passed through unchanged.
                        mIntent.putExtra("key", url);
                        startActivity(mIntent);

                    }

                }
            });
        } else {
            // Shows the "no notifications" tip. It appears in place of the list when the query
            // returns nothing.
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("没有通知");
        }
    }

    /**
     * Shows the spinner; dismissProgressBar hides it with GONE so it takes no space in the layout.
     */
    @Override
    public void showProgressBar() {
        spinKit.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        spinKit.setVisibility(View.GONE);
    }

}
