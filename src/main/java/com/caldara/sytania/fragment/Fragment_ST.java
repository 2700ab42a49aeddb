/*
 * Shows a horizontal strip of video categories above a ViewPager whose pages are per-category
 * content fragments. The category list comes from the local database while the time saved under
 * SpUtil key "Fragment_ST" is within App.oneDay; otherwise a POST to UrlAddress.CXSTFL replaces
 * the stored rows and saves a new time. initView wires the grid strip and the pager together, and
 * grid clicks and page swipes both update the highlighted tab, oldselect and App.videoCategoryId.
 * A scheduled task posts a main-thread check every 30 seconds that refetches while the table is
 * empty and shuts the task down once rows exist.
 */
package com.caldara.sytania.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_ST_head;
import com.caldara.sytania.model.ST_Head_Content;
import com.caldara.sytania.model.ST_Head_MarkImg;
import com.caldara.sytania.model.ST_Head_Result;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.utils.Util;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Fragment_ST extends BaseFragment {

    public final String tag = getClass().getName();
    public Context mContext = null;
    @ViewInject(R.id.htscrollview)
    private HorizontalScrollView horizontalScrollView;// 上部视图滚动导航条
    /**
     * Static, so setRefresh_ST can reach it without an instance; each onCreateView injection
     * overwrites it, and onDestroyView clears it only when it still belongs to this fragment's
     * view.
     */
    @ViewInject(R.id.view_pager)
    private static ViewPager view_pager;
    private static Adapter_ST_head adapter;
    /**
     * Number of categories, set in initView; the page listener only scrolls the strip when this
     * exceeds 3.
     */
    private int size;    //获取得到的Item数量
    /**
     * One third of the screen width, so three tabs fill the visible strip.
     */
    private int length;  //水平上下滚动条每个的长度
    /**
     * Last selected position; a grid click on this position does nothing.
     */
    private int oldselect = 0;// 原点击的位置
    /**
     * Null until initView runs with a non-empty list; a new instance replaces it on every
     * initView.
     */
    public static Adapter_MainViewPager adapter_ViewPager;
    /**
     * Cleared and refilled rather than reassigned; the pager adapter and page listener read this
     * field directly by position.
     */
    private List<ST_Head_Content> stList;
    @ViewInject(R.id.grid)
    private GridView gridView;
    private int videoCategoryId;
    @ViewInject(R.id.fragment_st_refresh_iv)
    private ImageView fragment_st_refresh_iv;
    private ScheduledExecutorService scheduledThreadPool;
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 检查集合是否为空，不为空则初始化页面
        // 为空则请求数据后初始化页面
        View menuView = inflater.inflate(R.layout.fragment_st, null);
        // Must run before check_head_info_logic, because initView can run synchronously there and
        // uses view_pager and gridView.
        ViewUtils.inject(this, menuView);
        mContext = getActivity();
        stList = new ArrayList<>();
        check_head_info_logic();
        // Started even when categories came from the database; the first check then finds rows and
        // shuts the pool down.
        myScheduledThreadPool();

        // Shows the refresh button 3 seconds after the view is created if no categories are loaded.
        new android.os.Handler().postDelayed(new Runnable(){
            public void run() {
                if (stList.size() == 0) {
                    setRefreshIVIsVisibility(View.VISIBLE);
                }
            }
        }, 3000);

        /**
         * X5
         */
        if (!QbSdk.isTbsCoreInited()) {
            // Only called while the core is not initialised; myCallback only logs the two
            // completion events.
            QbSdk.preInit(getActivity(),myCallback);//设置X5初始化完成的回调接口
            Log.i("devone fragment", "false");
        }

        return menuView;
    }

    @OnClick(R.id.fragment_st_refresh_iv)
    public void View_OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_st_refresh_iv:
                // A user-triggered reload shows a progress dialog, unlike the automatic loads.
                loadST_head_info_first(true);
                Log.d("devtwo fragment_st", "onclik fragment_st_refresh_iv");
                break;
            default:
                break;
        }
    }

    /**
     * 检查是否有存取记录，没有的话去拿数据
     */
    private void check_head_info_logic() {
        // Time of the last successful response, written by SpUtil.setLong in
        // loadST_head_info_first.
        long jishu = SpUtil.getLong("Fragment_ST");
        long time = System.currentTimeMillis();
        // Stale when now is past the saved time plus App.oneDay; fresh data with an empty table
        // also falls back to the network. A DbException below is only printed, leaving the
        // 3-second check to show the refresh button.
        if (time > App.oneDay + jishu) {
            loadST_head_info_first(false);
            Log.d("devtwo fragment_st", "33333");

        } else {
            try {
                List<ST_Head_Content> headList = App.db.findAll(Selector.from(ST_Head_Content.class));
                if (headList != null && headList.size() != 0) {
                    Log.d("devtwo headList", headList.toString());
                    stList.clear();
                    stList.addAll(headList);
                    initView();
                    Log.d("devtwo fragment_st", "22222");
                } else {
                    loadST_head_info_first(false);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求头部分类数据
     */
    private void loadST_head_info_first(boolean isSeeProgressDialog) {
        if (isSeeProgressDialog) {
            // Only the refresh button asks for the dialog; onSuccess and onFail dismiss it either
            // way.
            ProgressDialogUtil.Start(mContext, true);
        }
        Log.d("devtwo fragment_st", "444");
        HttpClientRequest.PostRequest(UrlAddress.CXSTFL, new HttpClientRequest.RequestListener() {
            @Override
            public void onSuccess(String respones, Gson gson, String Cookie) {
                LogPrint.norroto(respones);
                ST_Head_Result result = gson.fromJson(respones, ST_Head_Result.class);
                // Null result, an error flag or a missing list shows the refresh button and leaves
                // the saved time unchanged, so the next check fetches again.
                if (result == null || result.isError() || result.getResult() == null) {
                    setRefreshIVIsVisibility(View.VISIBLE);
                } else {
                    List<ST_Head_Content> mList = result.getResult();
                    try {
                        // The table is emptied before the size check, so an empty list from the
                        // server also leaves the database empty while the time is still saved
                        // below.
                        App.db.deleteAll(ST_Head_Content.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    if (mList.size() != 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            ST_Head_Content content = mList.get(i);
                            if (content.getMarkImg() != null) {
                                if (content.getMarkImg().size() > 0) {
                                    // Copies the first MarkImg URL into pic; categories without
                                    // images keep whatever pic they had.
                                    content.setPic(((ST_Head_MarkImg) content.getMarkImg().get(0)).getUrl());
                                }
                            }
                        }
                        stList.clear();
                        stList.addAll(mList);
                        // Notifies the pager adapter built from the previous list before initView
                        // replaces it.
                        if (adapter_ViewPager != null) {
                            adapter_ViewPager.notifyDataSetChanged();
                        }
                        try {
                            App.db.saveAll(mList);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        initView();
                    }
                    // Saved for any non-error response, including an empty list.
                    SpUtil.setLong("Fragment_ST");
                }
                ProgressDialogUtil.Dismiss();
            }

            @Override
            public void onFail() {
                ProgressDialogUtil.Dismiss();
                ToastUtils.netError(getActivity());
                setRefreshIVIsVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Guards network callbacks that arrive after onDestroyView has cleared view_pager, and
        // empty lists.
        if (stList != null && stList.size() != 0 && view_pager != null) {
            setRefreshIVIsVisibility(View.GONE);
            adapter_ViewPager = new Adapter_MainViewPager(
                    getChildFragmentManager());
            view_pager.setAdapter(adapter_ViewPager);
            view_pager.setOnPageChangeListener(new MyOnPageChangeListener());
            // The first category starts selected, matching the pager's initial page 0.
            videoCategoryId = stList.get(0).getVideoCategoryId();
            App.videoCategoryId = videoCategoryId;
            size = stList.size();
            length = ScreenUtil.getScreenWidth(mContext) / 3;
            // Width of size columns plus size-1 gaps of 3 pixels; with a 1080-pixel screen and 5
            // categories, length is 360 and width is (360+3)*4+360 = 1812.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((length + 3) * (size - 1) + length, LinearLayout.LayoutParams.WRAP_CONTENT);
            gridView.setLayoutParams(params);
            gridView.setColumnWidth(length);// 设置列表项宽
            gridView.setHorizontalSpacing(3); // 设置列表项水平间距
            gridView.setStretchMode(GridView.NO_STRETCH);
            // One column per category keeps every tab on a single row inside the horizontal scroll
            // view.
            gridView.setNumColumns(size); // 设置列数量=列表集合数
            adapter = new Adapter_ST_head(mContext, stList);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                    // 点击后切换到对应的分类页
                    if (oldselect != position) {
                        // 更换当前的项目
                        Fragment_ST.adapter.setSelectPosition(position);
                        Fragment_ST.adapter.notifyDataSetChanged();
                        // Moving the pager also fires onPageSelected, which repeats these same
                        // updates for the new position.
                        Fragment_ST.view_pager.setCurrentItem(position);
                        videoCategoryId = stList.get(position).getVideoCategoryId();
                        App.videoCategoryId = videoCategoryId;
                        oldselect = position;
                    }
                }
            });
        }
    }

    /**
     * 展示或者隐藏刷新按钮
     */
    private void setRefreshIVIsVisibility(int i) {
        if (fragment_st_refresh_iv != null) {
            fragment_st_refresh_iv.setVisibility(i);
        }
    }

    /**
     * 标记并刷新分类页
     */
    public static void setRefresh_ST() {
        // Does nothing unless initView has built both adapters and the view is still attached;
        // getItemPosition returning POSITION_NONE makes this notify treat every page as changed.
        if (adapter_ViewPager != null) {
            if (adapter != null) {
                if (view_pager != null) {
                    adapter_ViewPager.RefreshFlag = true;
                    adapter_ViewPager.notifyDataSetChanged();
                }
            }
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * state滑动中的状态 有三种状态（0，1，2） 0：空闲 1：正在拖动 2：自动滑动中。
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            // 滑动停止后让顶部导航条跟随当前页滚动
            if (state == 0 && size > 3) {
                // State 0 is idle, so the strip moves once a swipe settles; with 3 or fewer tabs
                // everything already fits.
                if (view_pager.getCurrentItem() == 0) {
                    // 第一页滚到最左
                    horizontalScrollView.scrollTo(0, 0);
                } else if (view_pager.getCurrentItem() == view_pager.getAdapter().getCount() - 1) {
                    // 最后一页滚到最右
                    horizontalScrollView.scrollTo(length * size, 0);
                } else {
                    // Scrolls so the tab before the current one sits at the left edge; with length
                    // 360 and page 2 of 5, the offset is 360, putting the selected tab in the
                    // middle column.
                    horizontalScrollView.scrollTo((view_pager.getCurrentItem() - 1) * length, 0);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {// 改变当前状态到第几个位置
            // Keeps the grid highlight in step with swipes, which do not go through the grid's
            // click listener.
            Fragment_ST.adapter.setSelectPosition(position);
            Fragment_ST.adapter.notifyDataSetChanged();
            oldselect = position;
            videoCategoryId = stList.get(position).getVideoCategoryId();
            App.videoCategoryId = videoCategoryId;
        }
    }

    public class Adapter_MainViewPager extends FragmentPagerAdapter {
        private FragmentManager fm;
        public boolean RefreshFlag = false;

        public Adapter_MainViewPager(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        // arg0是当前页的位置
        @Override
        public Fragment getItem(int arg0) {
            // Each call records the category of the page being created. App.videoCategoryId is
            // only set when that page is the one on screen, not a preloaded neighbour.
            videoCategoryId = stList.get(arg0).getVideoCategoryId();
            if (arg0 == view_pager.getCurrentItem()) {
                App.videoCategoryId = videoCategoryId;
            }
            // Pages are cached in App.ObjectMap by category name, so categories sharing a name
            // share one fragment, and a cached fragment keeps the videoCategoryId it was created
            // with.
            Fragment_ST_Content fragment;
            Log.d("devtwo fragment st getItem", "arg0:" + arg0 + ",videoCategoryId:" + videoCategoryId);
            // 检查App.ObjectMap里有没有，有就拿出来复用
            if (App.ObjectMap.get(stList.get(arg0).getVideoCategoryName()) != null) {
                Log.d("devtwo fragment staaa", "111111");
                fragment = (Fragment_ST_Content) App.ObjectMap.get(stList.get(arg0).getVideoCategoryName());
            } else {
                Log.d("devtwo fragment staaa", "222222");
                fragment = Fragment_ST_Content.newInstance(mContext, videoCategoryId);
                // 添加入App.ObjectMap中，下次判断。
                App.ObjectMap.put(stList.get(arg0).getVideoCategoryName(), fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return stList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stList.get(position).getVideoCategoryName();
        }

        @Override
        public int getItemPosition(Object object) {
            // Every notifyDataSetChanged therefore makes the pager drop its current pages and
            // instantiate them again for the new list.
            return POSITION_NONE;
        }
    }

    public void myScheduledThreadPool() {
        Log.d("devtwo fragment", "myScheduledThreadPool");
        // Created once on the thread running onCreateView, so handleMessage runs there and may
        // touch views and the database.
        if (handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        Log.d("devtwo fragment", "handleMessage");
                        List<ST_Head_Content> headlist = new ArrayList<>();
                        try {
                            headlist = App.db.findAll(Selector.from(ST_Head_Content.class));
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        if (headlist == null || headlist.size() == 0) {
                            // Only retries while the device reports a connection; otherwise the
                            // next tick tries again.
                            if (Util.isConnected(mContext)) {
                                loadST_head_info_first(false);
                            }
                        } else {
                            // Stops future ticks once the database holds categories; a message
                            // already queued may still run once.
                            scheduledThreadPool.shutdown();
                        }
                    }
                    super.handleMessage(msg);
                }
            };
        }
        if (scheduledThreadPool == null) {
            // One periodic task runs on this pool; the first tick comes one second after creation,
            // then every 30 seconds.
            scheduledThreadPool = Executors
                    .newScheduledThreadPool(5);
            // 1秒后首次执行，之后每30秒执行一次
            scheduledThreadPool.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    Log.d("devtwo fragment", "delay 1 seconds, and excute every 30 seconds");
                    Message msg = Message.obtain();
                    msg.what = 1;
                    // The worker thread only posts; the database read and any request start happen
                    // in handleMessage.
                    handler.sendMessage(msg);// 通知主线程检查数据
                }
            }, 1, 30, TimeUnit.SECONDS);
        }
    }

    private QbSdk.PreInitCallback myCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished() {
            Log.i("devone", "x5初始化使用了");
        }

        @Override
        public void onCoreInitFinished() {
            Log.i("devone", "onCoreInitFinished");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());//统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Clears the statics only when they still point at this fragment's own pager, so a newer
        // instance that re-injected them is not broken.
        if (view_pager != null && getView() != null && getView().findViewById(R.id.view_pager) == view_pager) {
            view_pager = null;
            adapter = null;
            adapter_ViewPager = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (scheduledThreadPool != null) {
            // Stops the periodic task, and removing what 1 messages keeps an already-posted check
            // from running after destruction.
            scheduledThreadPool.shutdownNow();
        }
        if (handler != null) {
            handler.removeMessages(1);
        }
        super.onDestroy();
    }
}
