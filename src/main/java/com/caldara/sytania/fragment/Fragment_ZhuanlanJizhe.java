/*
 * Shows a two-column grid of column reporters loaded page by page from the server, with
 * pull-to-refresh and automatic load-more when scrolled to the bottom. A refresh asks for the
 * first page, puts its first two entries into a header with two large cards, and hands the rest to
 * the adapter through the shared items list. Scrolling to the end requests further pages by
 * pageNum and appends them to that list. Tapping a header card or a grid cell packs the reporter's
 * fields into a Bundle and opens Activity_ZhuanlanJizhe. The footer's load states live in static
 * fields, so the static setters act on the footer bound most recently by setFootLoadTipsInit.
 */
package com.caldara.sytania.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentLinearLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_ZhuanlanJizhe;
import com.caldara.sytania.adapter.Adapter_zhuanlanjizhe;
import com.caldara.sytania.model.JIZHE;
import com.caldara.sytania.model.JIZHE_News;
import com.caldara.sytania.model.JIZHE_Result;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.utils.Util;
import com.caldara.sytania.views.View_GridViewWithHeaderAndFooter;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ZhuanlanJizhe extends Fragment {

    /**
     * Filled by ViewUtils.inject in onCreateView, so it is null before that call and must not be
     * used earlier.
     */
    @ViewInject(R.id.gridview1)
    private View_GridViewWithHeaderAndFooter gridView1;

    /**
     * Pull-to-refresh container around the grid; its handler starts every full reload through
     * updateData.
     */
    @ViewInject(R.id.pfl)
    private PtrClassicFrameLayout mPtrFrame;

    //是否获取到了数据
    boolean isHasdata;

    /**
     * Header card views, reassigned every time initHeadView inflates a new header;
     * chageHeadViewContext writes into whichever set was bound last.
     */
    PercentLinearLayout ll_1, ll_2;
    ImageView iv_icon_1, iv_icon_2;
    TextView tv_name_1, tv_name_2, tv_fatieshu_1, tv_fatieshu_2, tv_lanmuming_1, tv_lanmuming_2;

    /**
     * Wraps the same items instance the callbacks mutate, so every change to items must be
     * followed by notifyDataSetChanged on the main thread.
     */
    Adapter_zhuanlanjizhe adapter_zhuanlanjizhe;

    View head_view, foot_view;

    LayoutInflater inflater;
    /**
     * Side length in pixels of each square header icon: half of the screen width left after three
     * 6dp gaps. For example, on a 1080px screen at density 3, 6dp is 18px, so (1080 - 54) / 2 =
     * 513.
     */
    int width;

    /**
     * Bundle keys under which both click handlers put the chosen reporter's fields before starting
     * Activity_ZhuanlanJizhe.
     */
    public static String intent_reporterId = "zhuanlan_reporterId";
    public static String intent_name = "zhuanlan_name";
    public static String intent_fatieshu = "zhuanlan_fatieshu";
    public static String intent_level = "zhuanlan_level";
    public static String intent_companyname = "zhuanlan_companyname";
    public static String intent_zhicheng = "zhuanlan_zhicheng";
    public static String intent_photo_url = "zhuanlan_photo_url";
    public static String intent_lanmuming = "zhuanlan_lanmuming";
    public static String intent_description = "zhuanlan_description";

    /**
     * Grid data shared with the adapter; it holds every entry after the first two of a refresh,
     * plus all appended pages.
     */
    List<JIZHE_News> items;
    /**
     * Holds at most the first two entries of the latest refresh, which the header cards show and
     * the header click handler reads by index 0 and 1.
     */
    List<JIZHE_News> items_head;

    /**
     * 分页设置
     */
    int pageNum = 1;
    /**
     * Page size reported by the server; the load-more check compares items.size() against pageSize
     * - 2.
     */
    int pageSize = 0;
    /**
     * Last page number reported by the server; no load-more request starts once pageNum reaches
     * it.
     */
    int maxPage = 0;
    /**
     * Set while a load-more request is in flight so repeated scroll events cannot start a second
     * one; both callbacks clear it first.
     */
    private boolean loadingMore = false;

    /**
     * Injection must run before initGridView, which uses gridView1, and width must be known before
     * initGridView because initHeadView builds the icon LayoutParams from it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        View contextView = inflater.inflate(R.layout.fragment_zhuanlanjizhe, container, false);
        ViewUtils.inject(this, contextView);

        // Computed here, ahead of initGridView; a width of zero at that point would give
        // zero-sized header icons.
        width = (ScreenUtil.getScreenWidth(getActivity()) - Util.dip2px(getActivity(), 6) * 3) / 2;

        initGridView(inflater);


        return contextView;
    }

    /**
     * Sets up pull-to-refresh only after the activity exists, since the setup schedules the first
     * automatic load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefreshFrameLayout();
    }

    /**
     * Header and footer are added to the grid before setAdapter is called, and the lists are
     * created here so the adapter and the network callbacks share one instance each.
     */
    private void initGridView(LayoutInflater inflater) {
        initHeadView(2, false);
        initFootView(false);

        items = new ArrayList<>();
        items_head = new ArrayList<>();

        // The adapter keeps this list; replacing items with a new list later would leave the
        // adapter showing the old one.
        adapter_zhuanlanjizhe = new Adapter_zhuanlanjizhe(getActivity(), items);
        gridView1.setAdapter(adapter_zhuanlanjizhe);

        //添加监听点击事件
        gridView1.setOnItemClickListener(new ItemClickListener());

        //监听到滑动到底进行pull_up刷新事件
        gridView1.setOnScrollListener(new lvFootLoadMore());

    }

    /**
     * Inflates a fresh header and adds it to the grid; with isVisibility false both cards start
     * hidden until chageHeadViewContext shows them after data arrives.
     */
    public void initHeadView(int type, boolean isVisibility) {
        head_view = View.inflate(getActivity(), R.layout.fragment_zhuanlanjizhe_gridview_head, null);
        ll_1 = (PercentLinearLayout) head_view.findViewById(R.id.ll_1);
        ll_2 = (PercentLinearLayout) head_view.findViewById(R.id.ll_2);

        iv_icon_1 = (ImageView) head_view.findViewById(R.id.iv_icon_1);
        iv_icon_2 = (ImageView) head_view.findViewById(R.id.iv_icon_2);
        // One square width-by-width LayoutParams object is shared by both icons.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        iv_icon_1.setLayoutParams(params);
        iv_icon_2.setLayoutParams(params);

        tv_name_1 = (TextView) head_view.findViewById(R.id.tv_name_1);
        tv_name_2 = (TextView) head_view.findViewById(R.id.tv_name_2);

        tv_fatieshu_1 = (TextView) head_view.findViewById(R.id.tv_fatieshu_1);
        tv_fatieshu_2 = (TextView) head_view.findViewById(R.id.tv_fatieshu_2);

        tv_lanmuming_1 = (TextView) head_view.findViewById(R.id.tv_mingcheng_1);
        tv_lanmuming_2 = (TextView) head_view.findViewById(R.id.tv_mingcheng_2);

        // Hidden cards take no space, so an empty first load shows no blank header area.
        if (isVisibility == false) {
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
        }

        gridView1.addHeaderView(head_view);
    }

    /**
     * Fills the header cards from items_head: type 0 changes nothing, type 1 shows only the first
     * card, and any other value shows both and reads entries 0 and 1, so items_head must hold at
     * least two entries in that case.
     */
    public void chageHeadViewContext(int type) {
        if (type == 0) {

        } else if (type == 1) {
            // The picture path is appended to UrlAddress.HTTP; the same default drawable serves as
            // placeholder while loading and as the image on failure.
            Picasso.with(getActivity())
                    .load(UrlAddress.HTTP + items_head.get(0).getUserPicture())
                    .resize(width, width).centerInside()
                    .placeholder(R.drawable.jizhe_mo_big)
                    .error(R.drawable.jizhe_mo_big)
                    .into(iv_icon_1);

            String name = items_head.get(0).getName();
            // A missing name falls back to a fixed placeholder text instead of leaving the card
            // blank.
            if (name == null) {
                name = "匿名";
            }
            tv_name_1.setText(name);

            int fatieshu = items_head.get(0).getPostingNumber();
            // Negative post counts are shown as 0.
            if (fatieshu < 0) {
                fatieshu = 0;
            }
            // The label is a resource prefix followed by the count, for example prefix + "12".
            tv_fatieshu_1.setText(getActivity().getResources().getString(R.string.fatieshu) + fatieshu);

            String zhuanlanname = items_head.get(0).getColumnName();
            if (zhuanlanname == null) {
                zhuanlanname = "";
            }
            tv_lanmuming_1.setText(getActivity().getResources().getString(R.string.zhuanlanmaohao) + zhuanlanname);
            // Both cards share ocl, which tells them apart by view id.
            head_view.findViewById(R.id.ll_1).setOnClickListener(ocl);
            ll_1.setVisibility(View.VISIBLE);
            // With one entry the second card is hidden so it shows no stale data from an earlier
            // refresh.
            ll_2.setVisibility(View.GONE);
        } else {
            // Both cards are made visible before they are filled; the second card's data comes
            // from items_head.get(1).
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.VISIBLE);
            if (items_head != null) {
                Picasso.with(getActivity())
                        .load(UrlAddress.HTTP + items_head.get(0).getUserPicture())
                        .resize(width, width).centerInside()
                        .placeholder(R.drawable.jizhe_mo_big)
                        .error(R.drawable.jizhe_mo_big)
                        .into(iv_icon_1);
            }

            String name = items_head.get(0).getName();
            if (name == null) {
                name = "匿名";
            }
            tv_name_1.setText(name);

            int fatieshu = items_head.get(0).getPostingNumber();
            if (fatieshu < 0) {
                fatieshu = 0;
            }
            tv_fatieshu_1.setText(getActivity().getResources().getString(R.string.fatieshu) + fatieshu);


            String zhuanlanname = items_head.get(0).getColumnName();
            if (zhuanlanname == null) {
                zhuanlanname = "";
            }
            tv_lanmuming_1.setText(getActivity().getResources().getString(R.string.zhuanlanmaohao) + zhuanlanname);


            Picasso.with(getActivity())
                    .load(UrlAddress.HTTP + items_head.get(1).getUserPicture())
                    .resize(width, width).centerInside()
                    .placeholder(R.drawable.jizhe_mo_big)
                    .error(R.drawable.jizhe_mo_big)
                    .into(iv_icon_2);

            String name1 = items_head.get(1).getName();
            if (name1 == null) {
                name1 = "匿名";
            }
            tv_name_2.setText(name1);

            int fatieshu1 = items_head.get(1).getPostingNumber();
            if (fatieshu1 < 0) {
                fatieshu1 = 0;
            }
            tv_fatieshu_2.setText(getActivity().getResources().getString(R.string.fatieshu) + fatieshu1);


            String zhuanlanname1 = items_head.get(1).getColumnName();
            if (zhuanlanname1 == null) {
                zhuanlanname1 = "";
            }
            tv_lanmuming_2.setText(getActivity().getResources().getString(R.string.zhuanlanmaohao) + zhuanlanname1);

            // Listeners are attached on each fill; setting them again only replaces the previous
            // one.
            head_view.findViewById(R.id.ll_1).setOnClickListener(ocl);
            head_view.findViewById(R.id.ll_2).setOnClickListener(ocl);
        }


    }


    /**
     * Adds the footer as a non-selectable view and binds the static footer fields to it, starting
     * in the finished state.
     */
    public void initFootView(boolean isVisibility) {
        foot_view = View.inflate(getActivity(), R.layout.lv_foot, null);
        gridView1.addFooterView(foot_view, null, false);
        setFootLoadTipsInit(foot_view);
    }

    /*********************************************************************************
     *                          以下为下拉刷新框架
     *********************************************************************************/

    private void initRefreshFrameLayout() {
        // Resistance and header ratio set how far the user must pull; with setPullToRefresh(false)
        // the refresh starts on release rather than as soon as that distance is reached.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        // Keeps the header visible for the whole request, until refreshComplete is called.
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        // Posted 100 ms later so the frame has been laid out before it refreshes itself; this
        // triggers the first load through onRefreshBegin.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(true);
            }
        }, 100);

        mPtrFrame.setLastUpdateTimeRelateObject(this);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the grid is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

    }

    /**
     * Waits another 100 ms on the frame's message queue before requesting, so the request starts
     * after the refresh header has begun showing.
     */
    private void updateData() {

        mPtrFrame.postDelayed(new Runnable() {

            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * Reloads the first page: hides all footer tips, resets paging from the server's values, and
     * rebuilds the header and the grid list. Every path through onSuccess and onFail that still
     * has an activity calls refreshComplete; a missed call would leave the refresh header
     * spinning.
     */
    private void getData() {

        setFootLoadTipsNOInfo();

        HttpClientRequest.GetRequest(UrlAddress.ZLJZFY, new HttpClientRequest.Request3Listener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                // The response can arrive after the fragment has left its activity; touching views
                // or resources then would fail, so it returns early.
                if (getActivity() == null) {
                    return;
                }
                Log.d("newsdev Fragment_ZhuanlanJizhe", "下拉：" + response.toString());

                JIZHE_Result info = gson.fromJson(response, JIZHE_Result.class);
                // A response counts as usable only when it has no error flag and both result and
                // its item list are present.
                if (!info.isError() && info.getResult() != null && info.getResult().getItems() != null) {

                    //初始化页面pageNum
                    pageNum = 1;
                    //使用服务器端的pageSize
                    //根据服务器端的maxPage来判断上拉时候是否已经是最后一页了
                    pageSize = info.getResult().getPageSize();
                    maxPage = info.getResult().getMaxPage();

                    JIZHE jizhe = info.getResult();
                    //1.先判断是否是0条数据
                    if (jizhe.getTotal() == 0) {

                        // The no-data toast appears only while the parent reporter pager shows
                        // page index 1, so a hidden page does not show a toast.
                        if (Fragment_reporter.getViewPagerCurrentItem()==1)
                            ToastUtils.showShort(getActivity(), "暂无数据");
                        //刷新完成
                        mPtrFrame.refreshComplete();
                        return;
                    }

                    //2.获取list
                    List<JIZHE_News> result = jizhe.getItems();

                    // Both lists are cleared before refilling so a refresh replaces the content
                    // instead of adding to it.
                    items_head.clear();
                    items.clear();
                    //前两条显示在头部，其余放入列表
                    if (result.size() > 2) {
                        for (int i = 0; i < 2; i++) {
                            JIZHE_News xwfl_News = result.get(i);
                            items_head.add(xwfl_News);

                        }
                        chageHeadViewContext(2);

                        items.clear();

                        for (int i = 2; i < result.size(); i++) {
                            JIZHE_News xwfl_News = result.get(i);
                            items.add(xwfl_News);
                        }

                    } else if (result.size() == 1) {
                        items_head.add(result.get(0));
                        chageHeadViewContext(1);


                    } else if (result.size() == 2) {
                        for (int i = 0; i < result.size(); i++) {
                            JIZHE_News xwfl_News = result.get(i);
                            items_head.add(xwfl_News);
                        }
                        chageHeadViewContext(2);

                    } else if (result.size() == 0) {
                        chageHeadViewContext(0);
                    }

                    //3.刷新数据
                    adapter_zhuanlanjizhe.notifyDataSetChanged();
                    isHasdata = true;
                } else {
                    isHasdata = false;
                    // An error flag or a missing result keeps the old content and only shows a
                    // server-error toast.
                    ToastUtils.showShort(getActivity(), R.string.internet_server_error);
                }

                mPtrFrame.refreshComplete();

            }

            @Override
            public void onFail() {
                Log.d("newsdev", "onFail arg0:");
                if (getActivity() == null) {
                    return;
                }
                // On network failure the previous content stays and only the refresh header
                // closes.
                ToastUtils.netError(getActivity());
                mPtrFrame.refreshComplete();
            }

        });

    }

    /*********************************************************************************
     *                      GridView注册监听，点击和上拉加载更多
     *********************************************************************************/

    View.OnClickListener ocl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            int reporterId=4;
            String name=null;
            String fatienum=null;
            String level=null;
            String companyname=null;
            String zhicheng=null;
            String photo_url=null;
            String lanmuming=null;
            String description=null;

            // ll_1 reads entry 0 and ll_2 reads entry 1 of items_head, so a click works only while
            // that entry exists.
            switch (v.getId()) {
                case R.id.ll_1:
                     reporterId = items_head.get(0).getReporterId();
                     name = items_head.get(0).getName();
                     // Numeric fields travel as strings, built by concatenating with "".
                     fatienum = items_head.get(0).getPostingNumber() + "";
                     level = items_head.get(0).getGrade() + "";
                     companyname = items_head.get(0).getCompanyName();
                     zhicheng = items_head.get(0).getTitle();
                    if (items_head.get(0).getUserPicture() == null) {
                        photo_url = null;
                    } else {
                        photo_url = items_head.get(0).getUserPicture();
                    }
                     lanmuming = items_head.get(0).getColumnName();
                     description = items_head.get(0).getDescription();
                    break;
                case R.id.ll_2:
                     reporterId = items_head.get(1).getReporterId();
                     name = items_head.get(1).getName();
                     fatienum = items_head.get(1).getPostingNumber() + "";
                     level = items_head.get(1).getGrade() + "";
                     companyname = items_head.get(1).getCompanyName();
                     zhicheng = items_head.get(1).getTitle();
                    if (items_head.get(1).getUserPicture() == null) {
                        photo_url = null;
                    } else {
                        photo_url = items_head.get(1).getUserPicture();
                    }
                     lanmuming = items_head.get(1).getColumnName();
                     description = items_head.get(1).getDescription();
                    break;
                default:
                    break;

            }
            Bundle bundle = new Bundle();
            bundle.putInt(intent_reporterId, reporterId);
            bundle.putString(intent_name, name);
            bundle.putString(intent_fatieshu, fatienum);
            bundle.putString(intent_level, level);
            bundle.putString(intent_companyname, companyname);
            bundle.putString(intent_zhicheng, zhicheng);
            // The picture path is sent with the UrlAddress.HTTP prefix already added, matching how
            // the header loads it.
            bundle.putString(intent_photo_url, UrlAddress.HTTP + photo_url);
            bundle.putString(intent_lanmuming, lanmuming);
            bundle.putString(intent_description, description);


            Intent intent = new Intent();
            intent.setClass(getActivity(), Activity_ZhuanlanJizhe.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    };

    /**
     * Opens the detail screen for a grid cell, sending the same Bundle keys and field conversions
     * as the header cards.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {

            // Reads the entry from the parent at position + 3 and casts it to JIZHE_News, so the
            // object at that position must be a JIZHE_News.
            JIZHE_News item = (JIZHE_News) parent.getItemAtPosition(position+3);

            int reporterId = item.getReporterId();
            String name = item.getName();
            String fatienum = item.getPostingNumber() + "";
            String level = item.getGrade() + "";
            String companyname = item.getCompanyName();
            String zhicheng = item.getTitle();
            String photo_url;
            if (item.getUserPicture()==null){
              photo_url =null;
            }else {
               photo_url = item.getUserPicture();
            }

            String lanmuming = item.getColumnName();
            String description = item.getDescription();


            Bundle bundle = new Bundle();
            bundle.putInt(intent_reporterId, reporterId);
            bundle.putString(intent_name, name);
            bundle.putString(intent_fatieshu, fatienum);
            bundle.putString(intent_level, level);
            bundle.putString(intent_companyname, companyname);
            bundle.putString(intent_zhicheng, zhicheng);
            bundle.putString(intent_photo_url, UrlAddress.HTTP + photo_url);
            bundle.putString(intent_lanmuming, lanmuming);
            bundle.putString(intent_description, description);


            Intent intent = new Intent();
            intent.setClass(getActivity(), Activity_ZhuanlanJizhe.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);


        }
    }

    /**
     * Drives load-more from scroll state: any state change first shows the loading tip, then the
     * idle or scrolling branch replaces it.
     */
    class lvFootLoadMore implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            setFootLoadTipsOnScroll();
            // State 0 is AbsListView's idle state; the bottom is reached when the last visible
            // position is the last row, which is the footer.
            if (scrollState == 0) {
                // 当不滚动时
                // 判断滚动到底部
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    // The Handler is created on the UI thread that delivers scroll events, so the
                    // delayed check and any request it starts run there too.
                    Handler handler1;
                    handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        public void run() {
                            // 更新数据
                            if (items != null) {
                                // Loads more only when the grid has data, looks like a full page,
                                // and pages remain. Example: pageSize 20 gives 2 header entries
                                // and 18 grid entries, so 18 >= 20 - 2, and with pageNum 1 and
                                // maxPage 3 a request starts; otherwise the footer shows the
                                // finished tip.
                                if (items.size() > 0
                                        && items.size() >= pageSize - 2
                                        && pageNum < maxPage) {
                                    // 加载更多

                                    LoadMoreGetData();

                                } else {
                                    setFootLoadTipsSuccess();
                                }
                            }
                        }
                    }, 100);
                }
            } else {
                // While the user is still scrolling, the finished tip replaces the loading tip
                // just shown.
                setFootLoadTipsSuccess();
            }

        }
        /**
         * Not used; only state changes matter.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * Appends the next page: sends the current pageNum, adds any returned entries to items, and
     * advances pageNum only when a list came back.
     */
    private void LoadMoreGetData() {
        if (loadingMore) { return; }
        loadingMore = true;
        // The page is passed as a query parameter; the refresh request sends none.
        HttpClientRequest.GetRequest(UrlAddress.ZLJZFY + "?pageNum=" + pageNum, new HttpClientRequest.Request3Listener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                loadingMore = false;
                Log.d("newsdev", "上拉：" + response.toString());

                JIZHE_Result info = gson.fromJson(response, JIZHE_Result.class);
                if (!info.isError() && info.getResult() != null) {
                    // maxPage is refreshed from each page so the load-more check follows the
                    // server's latest count.
                    maxPage = info.getResult().getMaxPage();
                    JIZHE jizhe = info.getResult();
                    List<JIZHE_News> result = jizhe.getItems();
                    if (result != null) {
                        items.addAll(result);
                        pageNum++;
                    }
                    isHasdata = true;
                } else {
                    isHasdata = false;
                }

                // Footer outcome: an empty or missing item list shows the no-more tip, a non-empty
                // list shows the finished tip, and a missing result leaves the footer as it was.
                if (info.getResult()!=null){
                    if (info.getResult().getItems()!= null) {
                        if (info.getResult().getItems().size() == 0) {
                            setFootLoadTipsNOMoreInfo();
                        }else {
                            setFootLoadTipsSuccess();
                        }
                    }else {
                        setFootLoadTipsNOMoreInfo();
                    }
                }

                // Runs on every successful reply, even one that added nothing.
                adapter_zhuanlanjizhe.notifyDataSetChanged();


            }

            @Override
            public void onFail() {
                // The flag is cleared before the detach check so a later scroll can retry even if
                // this reply arrived while detached.
                loadingMore = false;
                Log.d("newsdev", "onFail arg0:");
                if (getActivity() == null) {
                    return;
                }
                ToastUtils.netError(getActivity());
                setFootLoadTipsFail();
            }

        });

    }

    /**
     * Static, so every instance of this class shares one set of footer views; each
     * setFootLoadTipsInit call rebinds them, and any setter called before the first bind throws
     * NullPointerException.
     */
    public static View view_line;

    public static LinearLayout lvFoot_ll_loading;
    public static LinearLayout lvFoot_ll_finish;
    public static LinearLayout lvFoot_ll_fail;
    public static LinearLayout lvFoot_ll_nomoreinfo;

    /**
     * 默认 在同样的布局加载
     */
    public static void setFootLoadTipsInit(View view) {
        view_line = (View) view.findViewById(R.id.view_line);

        lvFoot_ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);
        lvFoot_ll_finish = (LinearLayout) view.findViewById(R.id.ll_finish);
        lvFoot_ll_fail = (LinearLayout) view.findViewById(R.id.ll_fail);
        lvFoot_ll_nomoreinfo = (LinearLayout) view.findViewById(R.id.ll_noinfo);

        view_line.setVisibility(View.VISIBLE);

        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_finish.setVisibility(View.VISIBLE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_nomoreinfo.setVisibility(View.GONE);

    }

    /**
     * Same as the one-argument form, but the divider line takes the given visibility, such as
     * View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public static void setFootLoadTipsInit(View view, int isViewLinevisibility) {

        view_line = (View) view.findViewById(R.id.view_line);

        lvFoot_ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);
        lvFoot_ll_finish = (LinearLayout) view.findViewById(R.id.ll_finish);
        lvFoot_ll_fail = (LinearLayout) view.findViewById(R.id.ll_fail);
        lvFoot_ll_nomoreinfo = (LinearLayout) view.findViewById(R.id.ll_noinfo);

        view_line.setVisibility(isViewLinevisibility);

        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_finish.setVisibility(View.VISIBLE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_nomoreinfo.setVisibility(View.GONE);

    }

    /**
     * 到达底部自动加载
     */
    public static void setFootLoadTipsOnScroll() {
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_loading.setVisibility(View.VISIBLE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
    }

    /**
     * 成功加载
     */
    public static void setFootLoadTipsSuccess() {
        lvFoot_ll_finish.setVisibility(View.VISIBLE);
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
    }

    /**
     * 加载失败则显示
     */
    public static void setFootLoadTipsFail() {
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.VISIBLE);
        lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
    }

    /**
     * 隐藏全部提示
     */
    public static void setFootLoadTipsNOInfo() {
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
    }

    /**
     * 加载完成，无更多数据显示
     */
    public static void setFootLoadTipsNOMoreInfo() {
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_nomoreinfo.setVisibility(View.VISIBLE);
    }

}
