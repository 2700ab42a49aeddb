/*
 * Shows the selectable city list, with a header row for the located city and a letter side bar for
 * jumping. On setup it asks Presenter_City for the location, then 200 ms later for the city list,
 * and the presenter answers through showDwcs and showDqList. Tapping a list row or the located
 * city stores the region name and id in SpUtil, posts the DQ_Data on EventBus and finishes the
 * host activity.
 */
package com.caldara.sytania.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.location.i.IShowCityView;
import com.caldara.sytania.location.m.DQ_DataDB;
import com.caldara.sytania.location.p.Presenter_City;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.views.SideBar;
import com.greendao.model.DQ_Data;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市列表类
 */
public class Fragment_List extends BaseFragment implements IShowCityView {
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.list)
    ListView listView;
    /**
     * Found by hand in the inflated header in getHeadView, not bound by ButterKnife.
     */
    TextView tv_dwcs;
    /*-----定位城市-----*/
    private String city;
    @BindString(R.string.dwsb)
    String DWSB;

    /*-----Adapter-----*/
    private DQ_DataAdapter mAdapter;

    /*-----InputMethodManager-----*/
    private InputMethodManager inputMethodManager;
    /*-----主线程-----*/
    private Handler mHandler;

    /*-----Presenter-----*/
    private Presenter_City presenterCity;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_city_location_list;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        mHandler = new Handler();
        initView();
    }

    private void initView() {
        // The header is added before any adapter is set, so list row 0 is the header and every
        // city row is shifted by one.
        listView.addHeaderView(getHeadView());
        presenterCity = new Presenter_City(mActivity, this);
        presenterCity.getLocation();
        // The list request runs 200 ms after the location request, posted through the handler;
        // onDestroy removes it if the fragment goes away first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenterCity.getCityList(false);
            }
        }, 200);
        inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        setLinstener();
    }

    protected void setLinstener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so adapter item i sits at list position i + 1; for
                // example, tapping position 3 opens adapter item 2.
                if (position < 1) {// 点击的是头部不做处理
                } else {
                    DQ_Data data = (DQ_Data) mAdapter.getItem(position - 1);
                    postEvent(data);
                    closeView();
                }
            }
        });
        /*-----设置滑动监听-----*/
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the soft keyboard on any list touch unless the window is already set to
                // keep it hidden. Returning false leaves scrolling and clicks to the list.
                if (mActivity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (mActivity.getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        /*-----设置右侧触摸监听-----*/
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (mActivity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (mActivity.getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // '#' jumps to row 0, the header. The section lookup below still runs for it and
                // can move the selection again.
                if ("#".equals(s)) {// 如果s为#，就选择第一行
                    listView.setSelection(0);
                }
                // Letters touched before showDqList has created the adapter only clear the
                // keyboard.
                if (mAdapter == null) {
                    return;
                }
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // Adapter positions exclude the header, so the header count is added; a section
                // starting at adapter row 5 with one header selects list row 6. A result of -1
                // leaves the selection unchanged.
                if (position != -1) {
                    listView.setSelection(position + listView.getHeaderViewsCount());
                }
            }
        });
    }

    private View headView = null;

    private View getHeadView() {
        if (headView == null) {
            headView = LayoutInflater.from(mActivity).inflate(R.layout.include_fragment_city_location_head, null);
            tv_dwcs = ButterKnife.findById(headView, R.id.tv_dwcs);
            tv_dwcs.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    city = tv_dwcs.getText().toString().trim();
                    // city is taken from the trimmed header text, and a tap does nothing when that
                    // text equals DWSB. Otherwise the region is looked up by that name, and the
                    // activity closes even when no record is found.
                    if (city != null && !DWSB.equals(city)) {
                        DQ_Data tmpData = DQ_DataDB.getInstance().query(city, 2);
                        if (tmpData != null) {
                            postEvent(tmpData);
                        }
                        closeView();
                    }
                }
            });
        }
        return headView;
    }

    @Override
    public void showDwcs(String data) {
        // Calls are dropped until getHeadView has inflated the header; initView inflates it before
        // the presenter is created.
        if (tv_dwcs != null) {
            city = data;
            tv_dwcs.setText(data);
        }
    }

    @Override
    public void showDqList(List<DQ_Data> dqsList) {
        // The first result creates and attaches the adapter; later results replace its data
        // through updateListView.
        if (mAdapter == null) {
            mAdapter = new DQ_DataAdapter(mActivity, dqsList);
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.updateListView(dqsList);
        }


    }

    public void closeView() {
        mActivity.finish();
    }

    /**
     * Null data is skipped. The name and id are saved to SpUtil before the event is posted, so a
     * subscriber reading those keys sees the new city.
     */
    private void postEvent(DQ_Data data) {
        if (data != null) {
            SpUtil.setString("dq_name", data.getRegionName());
            SpUtil.setString("dq_name_id", data.getRegionId());
            EventBus.getDefault().post(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelGet stops the presenter's pending work. Removing all handler callbacks drops a
        // getCityList call that is still waiting out the 200 ms delay.
        if (presenterCity != null) {
            presenterCity.cancelGet();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


}
