/*
 * Shows and edits the release conditions of the article being written. initMembersView takes the
 * model from Constant.getWriteActicle and draws the four rows. A tap opens the matching list
 * through openConditions. The chosen item returns as an EventBus event, and onEventMainThread
 * writes it into theChooseDatas and redraws the rows.
 */
package com.caldara.sytania.reporter.write_article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.greendao.model.WriteActicleModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The publish conditions of the draft (Activyt_Release page 1): news category, news class,
 * audio-visual class and region. Each row opens its list (Activyt_Release page 3,
 * Fragment_Conditions); the choice comes back as a WriteActicleModel event and is written into
 * theChooseDatas, which is the draft itself.
 */
public class Fragment_Release extends BaseFragment {
    @BindView(R.id.tv_xwlx)
    TextView tvXwlx;
    @BindView(R.id.tv_xwfl)
    TextView tvXwfl;
    @BindView(R.id.tv_stfl)
    TextView tvStfl;
    @BindView(R.id.tv_dq)
    TextView tvDq;

    /**
     * Events write straight into this model; it is read again only to redraw the rows and to
     * preselect the current value in the lists.
     */
    WriteActicleModel theChooseDatas;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_release;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        theChooseDatas = Constant.getWriteActicle();
        showChoose();
    }

    private void showChoose() {
        // Each row is its label, two spaces and the chosen value, with a null value shown as
        // empty.
        tvXwlx.setText(getString(R.string.xwlx) + "  " + text(theChooseDatas.getCategoryName()));
        tvXwfl.setText(getString(R.string.xwfl) + "  " + text(theChooseDatas.getCategoryIdName()));
        tvStfl.setText(getString(R.string.stfl) + "  " + text(theChooseDatas.getVideoCategory()));
        // The region row joins province and city with a space, so with only a province chosen it
        // ends in that name followed by a trailing space.
        tvDq.setText("地区  " + text(theChooseDatas.getRegionParentIdName()) + " " + text(theChooseDatas.getRegionIdName()));
    }

    private String text(String s) {
        return s == null ? "" : s;
    }

    @OnClick({R.id.tv_xwlx, R.id.tv_xwfl, R.id.tv_stfl, R.id.tv_dq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xwlx:
                // The current value goes along as the default so the list marks it as chosen.
                openConditions(1, theChooseDatas.getCategoryName());
                break;
            case R.id.tv_xwfl:
                openConditions(2, theChooseDatas.getCategoryIdName());
                break;
            case R.id.tv_stfl:
                openConditions(3, theChooseDatas.getVideoCategory());
                break;
            case R.id.tv_dq:
                // The region row passes the province name and always opens the province list,
                // never the city list directly.
                openConditions(4, theChooseDatas.getRegionParentIdName());
                break;
        }
    }

    /**
     * ISCITY is false for every row here; only Fragment_Conditions opens a city list, after a
     * province is chosen.
     */
    private void openConditions(int type, String defaultString) {
        Intent intent = new Intent(mActivity, Activyt_Release.class);
        intent.putExtra(Activyt_Release.OPEN_PAGE, 3);
        intent.putExtra(Fragment_Conditions.TYPE, type);
        intent.putExtra(Fragment_Conditions.DEFAULTSTRING, defaultString);
        intent.putExtra(Fragment_Conditions.ISCITY, false);
        startActivity(intent);
    }

    /**
     * MAIN delivery keeps the row updates on the UI thread whatever thread posted. Events arrive
     * only while this fragment is registered with the default EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WriteActicleModel choose) {
        switch (choose.getType()) {
            case 1:
                // Type 1 records only the name, while type 2 records both id and name.
                theChooseDatas.setCategoryName(choose.getValue());
                break;
            case 2:
                theChooseDatas.setCategoryId(choose.getCategoryId());
                theChooseDatas.setCategoryIdName(choose.getValue());
                break;
            case 3:
                theChooseDatas.setVideoCategoryId(choose.getVideoCategoryId());
                theChooseDatas.setVideoCategory(choose.getValue());
                break;
            case 4:
                // A new province clears the city; the city list follows it.
                if (choose.getIsCity()) {
                    theChooseDatas.setRegionId(choose.getRegionId());
                    theChooseDatas.setRegionIdName(choose.getValue());
                } else {
                    theChooseDatas.setRegionParentId(choose.getRegionParentId());
                    theChooseDatas.setRegionParentIdName(choose.getValue());
                    theChooseDatas.setRegionId(null);
                    theChooseDatas.setRegionIdName(null);
                }
                break;
        }
        showChoose();
    }
}
