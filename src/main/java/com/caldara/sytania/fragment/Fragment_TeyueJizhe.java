/*
 * Shows a pull-to-refresh grid of records fetched from the UrlAddress.TYJZFY endpoint, with the
 * first two records of a refresh placed in two header cells and the rest in the grid adapter's
 * list. onCreateView injects the views, computes the cell width and attaches header, footer,
 * adapter and listeners; onActivityCreated then configures the refresh frame, which starts an
 * automatic refresh that runs getData. Scrolling to the bottom while idle calls LoadMoreGetData,
 * which appends further pages to the same list and advances pageNum. Tapping a grid item or a
 * header cell copies that record's fields into a Bundle under the static intent_* keys and starts
 * Activity_TeyueJizhe. The footer's status panels live in static fields that the static
 * setFootLoadTips* helpers toggle.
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
import com.caldara.sytania.activity.Activity_TeyueJizhe;
import com.caldara.sytania.adapter.Adapter_teyuejizhe;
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

public class Fragment_TeyueJizhe extends Fragment {
    //得到自定义的gridview：  
    @ViewInject(R.id.gridview1)
    private View_GridViewWithHeaderAndFooter gridView1;
    /**
     * Backing list of the grid adapter. The adapter receives this exact instance, so refreshes and
     * load-more mutate it in place and then call notifyDataSetChanged; assigning a new list would
     * disconnect it from the adapter.
     */
    List<JIZHE_News> items;
    /**
     * Holds the records shown in the header cells: at most two, filled only by getData. Index 0
     * feeds cell ll_1 and index 1 feeds cell ll_2.
     */
    List<JIZHE_News> items_head;
    Adapter_teyuejizhe adapter_teyuejizhe;
    LayoutInflater inflater;
    /**
     * Side length in pixels of the square header icons, computed in onCreateView before the header
     * is built.
     */
    int width;

    ImageView iv_icon_1, iv_icon_2;
    TextView tv_name_1, tv_fatieshu_1, tv_name_2, tv_fatieshu_2;
    /**
     * The two header cells. Both stay hidden until chageHeadViewContext shows them.
     */
    PercentLinearLayout ll_1, ll_2;
    View head_view, foot_view;

    @ViewInject(R.id.pfl)
    private PtrClassicFrameLayout mPtrFrame;

    static JIZHE_News test = new JIZHE_News();

    boolean isHasdata;

    /**
     * These are static, so every instance shares one set of footer panels. They point at the
     * footer of whichever instance last ran setFootLoadTipsInit.
     */
    public static LinearLayout lvFoot_ll_loading, lvFoot_ll_finish, lvFoot_ll_fail, lvFoot_ll_nomoreinfo;
    public static View view_line;

    /**
     * Bundle keys for the extras passed to Activity_TeyueJizhe by both click paths.
     */
    public static String intent_reporterId = "teyuejizhe_reporterId",
            intent_name = "teyuejizhe_name",
            intent_fatieshu = "teyuejizhe_fatieshu",
            intent_level = "teyuejizhe_level",
            intent_companyname = "teyuejizhe_companyname",
            intent_zhicheng = "teyuejizhe_zhicheng",
            intent_photo_url = "teyuejizhe_photo_url";

    /**
     * pageNum is the page that the next load-more request asks for. getData resets it to 1 and
     * each successful load-more increments it. pageSize and maxPage come from the server response
     * and gate load-more in the scroll listener.
     */
    int pageNum = 1;
    int pageSize = 0;
    int maxPage = 0;
    /**
     * Set while a load-more request is in flight, so repeated idle scroll events do not start
     * overlapping requests.
     */
    private boolean loadingMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_teyuejizhe, container, false);
        ViewUtils.inject(this, view);

        // Width of one of two columns after three 6dp gaps. For example, a 1080px screen at
        // density 3 gives 6dp = 18px, so (1080 - 54) / 2 = 513px.
        width = (ScreenUtil.getScreenWidth(getActivity()) - Util.dip2px(getActivity(), 6) * 3) / 2;

        // Must run after the width line, because initHeadView sizes the icons with width.
        initGridView(inflater);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefreshFrameLayout();
    }

    private void initGridView(LayoutInflater inflater) {

        // The header and footer are attached before setAdapter. The header is passed false so both
        // cells start hidden.
        initHeadView(2, false);
        initFootView(false);

        items = new ArrayList<JIZHE_News>();
        items_head = new ArrayList<JIZHE_News>();

        // The adapter receives items itself, so all later changes go through this one list.
        adapter_teyuejizhe = new Adapter_teyuejizhe(getActivity(), items);
        gridView1.setAdapter(adapter_teyuejizhe);

        gridView1.setOnItemClickListener(new ItemClickListener());

        // This scroll listener drives both the footer status panels and paging.
        gridView1.setOnScrollListener(new lvFootLoadMore());
    }

    public void initHeadView(int type, boolean isVisibility) {
        head_view = View.inflate(getActivity(), R.layout.fragment_teyuejizhe_gridview_head, null);

        ll_1 = (PercentLinearLayout) head_view.findViewById(R.id.ll_1);
        ll_2 = (PercentLinearLayout) head_view.findViewById(R.id.ll_2);

        iv_icon_1 = (ImageView) head_view.findViewById(R.id.iv_icon_1);
        iv_icon_2 = (ImageView) head_view.findViewById(R.id.iv_icon_2);

        // Both icons share one square params object of width by width pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        iv_icon_1.setLayoutParams(layoutParams);
        iv_icon_2.setLayoutParams(layoutParams);

        tv_name_1 = (TextView) head_view.findViewById(R.id.tv_name_1);
        tv_name_2 = (TextView) head_view.findViewById(R.id.tv_name_2);

        tv_fatieshu_1 = (TextView) head_view.findViewById(R.id.tv_fatieshu_1);
        tv_fatieshu_2 = (TextView) head_view.findViewById(R.id.tv_fatieshu_2);

        // With false, both cells stay hidden until a refresh supplies records. The header view
        // itself is still added.
        if (isVisibility == false) {
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
        }
        gridView1.addHeaderView(head_view);
    }

    /**
     * Type 1 fills only the first cell and hides the second, and type 0 changes nothing. Any other type shows both
     * cells and fills them from items_head.
     */
    public void chageHeadViewContext(int type) {
        switch (type) {
            case 1:

                // The image URL is UrlAddress.HTTP followed by the record's picture path. The
                // image is resized to the square cell, and the bundled drawable is shown while
                // loading and on error.
                Picasso.with(getActivity())
                        .load(UrlAddress.HTTP + items_head.get(0).getUserPicture())
                        .resize(width, width)
                        .centerInside()
                        .placeholder(R.drawable.jizhe_mo_big)
                        .error(R.drawable.jizhe_mo_big)
                        .into(iv_icon_1);

                String name = items_head.get(0).getName();
                // A null name is replaced by a fixed fallback string before display.
                if (name == null)
                    name = "匿名";
                tv_name_1.setText(name);

                int total = items_head.get(0).getPostingNumber();
                // A negative posting count is shown as 0.
                if (total < 0)
                    total = 0;

                tv_fatieshu_1.setText(getActivity().getResources().getString(R.string.fatieshu) + total);

                // The click listener is attached only after the cell is filled, so ocl never reads
                // an items_head index that was not filled.
                head_view.findViewById(R.id.ll_1).setOnClickListener(ocl);

                ll_1.setVisibility(View.VISIBLE);
                // With a single record the second cell is hidden, and it gets no click listener in
                // this branch.
                ll_2.setVisibility(View.GONE);

                break;

            // Used when the page has no items. The header keeps whatever it showed before.
            case 0:

                break;

            default:

                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.VISIBLE);

                // When items_head is non-empty this branch reads indexes 0 and 1, so it needs two
                // entries. getData calls it only after adding two.
                if (items_head != null && items_head.size() > 0) {
                    Picasso.with(getActivity())
                            .load(UrlAddress.HTTP + items_head.get(0).getUserPicture())
                            .resize(width, width)
                            .centerInside()
                            .placeholder(R.drawable.jizhe_mo_big)
                            .error(R.drawable.jizhe_mo_big)
                            .into(iv_icon_1);

                    Picasso.with(getActivity())
                            .load(UrlAddress.HTTP + items_head.get(1).getUserPicture())
                            .resize(width, width)
                            .centerInside()
                            .placeholder(R.drawable.jizhe_mo_big)
                            .error(R.drawable.jizhe_mo_big)
                            .into(iv_icon_2);

                    String nameone = items_head.get(0).getName();
                    if (nameone == null)
                        nameone = "匿名";
                    tv_name_1.setText(nameone);

                    int totalone = items_head.get(0).getPostingNumber();
                    if (totalone < 0)
                        totalone = 0;
                    tv_fatieshu_1.setText(getActivity().getResources().getString(R.string.fatieshu) + totalone);

                    String nametwo = items_head.get(1).getName();
                    if (nametwo == null)
                        nametwo = "匿名";
                    tv_name_2.setText(nametwo);

                    int totaltwo = items_head.get(1).getPostingNumber();
                    if (totaltwo < 0)
                        totaltwo = 0;
                    tv_fatieshu_2.setText(getActivity().getResources().getString(R.string.fatieshu) + totaltwo);

                    head_view.findViewById(R.id.ll_1).setOnClickListener(ocl);
                    head_view.findViewById(R.id.ll_2).setOnClickListener(ocl);

                }
                break;
        }
    }

    public void initFootView(boolean isVisibility) {
        foot_view = View.inflate(getActivity(), R.layout.lv_foot, null);
        // The footer is added as not selectable, so it is not treated as a clickable item.
        gridView1.addFooterView(foot_view, null, false);
        // Rebinds the shared static footer fields to this footer and shows its finished state.
        setFootLoadTipsInit(foot_view);
    }


    private void initRefreshFrameLayout() {

        // Sets the drag resistance, refreshes once the pull reaches 1.2 times the header height,
        // and sets how long the frame and header take to close.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With false, the refresh starts when the user releases past the threshold, not as soon as
        // the threshold is reached.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        // Auto-refresh is posted with a 100 ms delay, so it runs on a later main-loop pass after
        // this setup, not inside onActivityCreated.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(true);
            }
        }, 100);

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is accepted only when the grid is scrolled to its top, so pulling down
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Every refresh, manual or automatic, ends in getData. Each path in getData calls
                // refreshComplete so the header closes.
                updateData();
            }
        });
    }

    private void updateData() {
        // getData is delayed by 100 ms on the frame's message queue.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    private void getData() {
        // Hides all four footer panels while the first page loads.
        setFootLoadTipsNOInfo();

        HttpClientRequest.GetRequest(UrlAddress.TYJZFY, new HttpClientRequest.Request3Listener() {
            @Override
            public void onSuccess(String content, Gson gson) {
                // The response can arrive after the fragment has detached. Without an activity the
                // toasts and resources below cannot be used.
                if (getActivity() == null) return;
                Log.d("devtag frgment teyuejizhe", content.toString());
                JIZHE_Result info = gson.fromJson(content, JIZHE_Result.class);
                // A response counts as valid only if there is no error flag, the result is present
                // and its item list is non-null. Anything else shows the server-error toast.
                if (info.isError() == false && info.getResult() != null && info.getResult().getItems() != null) {


                    // A refresh restarts paging, so the next load-more request sends pageNum=1.
                    pageNum = 1;
                    pageSize = info.getResult().getPageSize();
                    maxPage = info.getResult().getMaxPage();

                    JIZHE events = info.getResult();

                    // With total 0 the lists are not cleared and the adapter is not notified, so
                    // earlier content stays on screen. The toast appears only when
                    // Fragment_reporter's current pager item is 0.
                    if (events.getTotal() == 0) {
                        if (Fragment_reporter.getViewPagerCurrentItem() == 0) {
                            ToastUtils.showShort(getActivity(), "暂无数据");
                        }
                        mPtrFrame.refreshComplete();
                        return;
                    }
                    List<JIZHE_News> allPlans = events.getItems();

                    // Both lists are emptied before they are refilled, so a refresh replaces the
                    // earlier content instead of adding to it.
                    items_head.clear();
                    items.clear();

                    // With more than two records, the first two go to the header and the rest to
                    // the grid. For example, 5 records give 2 header cells and 3 grid items.
                    if (allPlans.size() > 2) {

                        for (int i = 0; i < 2; i++) {
                            JIZHE_News plan = allPlans.get(i);
                            items_head.add(plan);
                        }

                        chageHeadViewContext(2);

                        items.clear();
                        for (int i = 2; i < allPlans.size(); i++) {
                            JIZHE_News plan = allPlans.get(i);
                            items.add(plan);
                        }

                    } else if (allPlans.size() == 1) {
                        // A single record fills only the first header cell, and the grid stays
                        // empty because items was cleared.
                        items_head.add(allPlans.get(0));
                        chageHeadViewContext(1);

                    } else if (allPlans.size() == 2) {
                        // Exactly two records both go to the header, and the grid stays empty.
                        for (int i = 0; i < allPlans.size(); i++) {
                            JIZHE_News plan = allPlans.get(i);
                            items_head.add(plan);
                        }
                        chageHeadViewContext(2);

                    } else if (allPlans.size() == 0) {
                        // No records: the header is left as it was, but items was cleared above.
                        chageHeadViewContext(0);

                    }

                    // Needed because items was changed in place.
                    adapter_teyuejizhe.notifyDataSetChanged();
                    isHasdata = true;

                } else {
                    isHasdata = false;
                    ToastUtils.showShort(getActivity(), R.string.internet_server_error);
                }
                // Closes the refresh header on both the valid and the error path.
                mPtrFrame.refreshComplete();

            }

            @Override
            public void onFail() {
                Log.d("devtag", "onFail arg0:");
                if (getActivity() == null) return;
                ToastUtils.netError(getActivity());
                // Also closes the header after a network failure. This is skipped if the fragment
                // is already detached.
                mPtrFrame.refreshComplete();
            }
        });
    }

    private void LoadMoreGetData() {
        // Drops the call if a previous load-more has not finished.
        if (loadingMore) { return; }
        loadingMore = true;
        // Requests page pageNum. For example, right after a refresh pageNum is 1, and a successful
        // response moves it to 2.
        HttpClientRequest.GetRequest(UrlAddress.TYJZFY + "?pageNum=" + pageNum, new HttpClientRequest.Request3Listener() {
            @Override
            public void onSuccess(String content, Gson gson) {
                // Cleared first in both callbacks, so a later scroll can retry even if the rest of
                // the callback returns early.
                loadingMore = false;
                Log.d("devtag", "上拉：" + content.toString());
                JIZHE_Result info = gson.fromJson(content, JIZHE_Result.class);
                // An empty or missing item list shows the no-more panel. A non-empty list shows
                // the finished panel.
                if (info.getResult() != null) {
                    if (info.getResult().getItems() != null) {
                        if (info.getResult().getItems().size() == 0) {
                            setFootLoadTipsNOMoreInfo();
                        } else {
                            setFootLoadTipsSuccess();
                        }
                    } else {
                        setFootLoadTipsNOMoreInfo();
                    }
                }


                // maxPage is updated from every valid page, so the scroll listener's pageNum <
                // maxPage check follows the server's latest value.
                if (info.isError() == false && info.getResult() != null) {


                    maxPage = info.getResult().getMaxPage();

                    JIZHE events = info.getResult();
                    List<JIZHE_News> moreList = events.getItems();
                    if (moreList != null) {
                        // New records are appended after the existing ones. pageNum advances only
                        // when a list arrived, so a null list leaves the same page to be requested
                        // again.
                        items.addAll(moreList);
                        pageNum++;
                    }

                    isHasdata = true;
                } else {
                    isHasdata = false;
                }
                // Runs on both branches, even when nothing was appended.
                adapter_teyuejizhe.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                loadingMore = false;
                Log.d("devtag", "onFail arg0:");
                if (getActivity() == null) return;
                ToastUtils.netError(getActivity());
                // After a failure the footer shows the fail panel. pageNum is unchanged, so the
                // next bottom-scroll asks for the same page.
                setFootLoadTipsFail();
            }
        });
    }


    class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {

            JIZHE_News item = (JIZHE_News) adapterView.getItemAtPosition(position + 3);

            // Copies the tapped record's fields. The posting count and grade are converted to
            // strings, and the reporter id stays an int.
            int reporterId = item.getReporterId();
            String name = item.getName();
            String fatieshu = item.getPostingNumber() + "";
            String level = item.getGrade() + "";
            String companyname = item.getCompanyName();
            String zhicheng = item.getTitle();
            String photo_url = null;
            if (item.getUserPicture() == null) {
                photo_url = null;
            } else {
                photo_url = item.getUserPicture();
            }

            // Each value goes under its static intent_* key, and the picture path is prefixed with
            // UrlAddress.HTTP.
            Bundle bundle = new Bundle();
            bundle.putInt(intent_reporterId,
                    reporterId);

            bundle.putString(intent_name,
                    name);

            bundle.putString(intent_fatieshu,
                    fatieshu);

            bundle.putString(intent_level,
                    level);

            bundle.putString(intent_companyname,
                    companyname);

            bundle.putString(intent_zhicheng,
                    zhicheng);
            bundle.putString(intent_photo_url,
                    UrlAddress.HTTP + photo_url);
            Intent intent = new Intent();
            intent.setClass(getActivity(), Activity_TeyueJizhe.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }

    }

    /**
     * One listener serves both header cells and picks the items_head index from the clicked view's
     * id.
     */
    View.OnClickListener ocl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // These initial values are what gets sent when the clicked view's id matches neither
            // cell.
            int reporterId = 4;
            String name = null;
            String fatieshu = null;
            String level = null;
            String companyname = null;
            String zhicheng = null;
            String photo_url = null;
            // Index 0 matches ll_1 and index 1 matches ll_2, the same pairing chageHeadViewContext
            // used when filling the cells.
            switch (v.getId()) {
                case R.id.ll_1:
                    reporterId = items_head.get(0).getReporterId();
                    name = items_head.get(0).getName();
                    fatieshu = String.valueOf(items_head.get(0).getPostingNumber());
                    level = String.valueOf(items_head.get(0).getGrade());
                    companyname = items_head.get(0).getCompanyName();
                    zhicheng = items_head.get(0).getTitle();
                    if (items_head.get(0).getUserPicture() != null) {
                        photo_url = items_head.get(0).getUserPicture();
                    }

                    break;

                case R.id.ll_2:
                    reporterId = items_head.get(1).getReporterId();
                    name = items_head.get(1).getName();
                    fatieshu = String.valueOf(items_head.get(1).getPostingNumber());
                    level = String.valueOf(items_head.get(1).getGrade());
                    companyname = items_head.get(1).getCompanyName();
                    zhicheng = items_head.get(1).getTitle();
                    if (items_head.get(1).getUserPicture() != null) {
                        photo_url = items_head.get(1).getUserPicture();
                    }
                    break;

                default:
                    break;
            }

            Bundle bundle = new Bundle();
            bundle.putInt(intent_reporterId,
                    reporterId);

            bundle.putString(intent_name,
                    name);

            bundle.putString(intent_fatieshu,
                    fatieshu);

            bundle.putString(intent_level,
                    level);

            bundle.putString(intent_companyname,
                    companyname);

            bundle.putString(intent_zhicheng,
                    zhicheng);
            bundle.putString(intent_photo_url,
                    UrlAddress.HTTP + photo_url);
            Intent intent = new Intent();
            intent.setClass(getActivity(), Activity_TeyueJizhe.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    };

    class lvFootLoadMore implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Every scroll-state change first shows the loading panel. The branches below may then
            // replace it.
            Fragment_TeyueJizhe.setFootLoadTipsOnScroll();
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // The count includes the header and footer, so this holds when the footer row
                    // is the last visible position.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // The paging check runs 100 ms later on the main thread.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                if (items != null) {
                                    // The header takes two records from the first page, hence
                                    // pageSize - 2. For example, with pageSize 10 the first page
                                    // leaves 8 grid items, and 8 >= 8 allows load-more while
                                    // pageNum < maxPage.
                                    if (items.size() > 0 && items.size() >= pageSize - 2 && pageNum < maxPage) {
                                        LoadMoreGetData();
                                    } else {
                                        // When no further page is wanted, the footer returns to
                                        // the finished panel.
                                        setFootLoadTipsSuccess();
                                    }
                                }
                            }
                        }, 100);

                    }
                    break;
                default:
                    // For touch scrolling or flinging, the loading panel shown above is replaced
                    // at once by the finished panel.
                    setFootLoadTipsSuccess();
                    break;
            }
        }
    }


    /**
     * Binds the shared static fields to the given footer view. The other static helpers
     * dereference these fields, so this must run first. The divider is shown and only the finished
     * panel is visible.
     */
    public static void setFootLoadTipsInit(View view) {
        view_line = view.findViewById(R.id.view_line);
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
     * Same as the one-argument form, but the divider takes the given visibility constant, such as
     * View.VISIBLE or View.GONE.
     */
    public static void setFootLoadTipsInit(View view, int isViewLinevisibility) {
        view_line = view.findViewById(R.id.view_line);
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
     * Each of these helpers makes exactly one of the four status panels visible and hides the
     * other three.
     */
    public static void setFootLoadTipsOnScroll() {
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_loading.setVisibility(View.VISIBLE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
    }

    public static void setFootLoadTipsSuccess() {
        lvFoot_ll_finish.setVisibility(View.VISIBLE);
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
    }

    public static void setFootLoadTipsFail() {
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.VISIBLE);
        lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
    }

    /**
     * Unlike the other helpers, this one hides all four panels. getData uses it while the first
     * page loads.
     */
    public static void setFootLoadTipsNOInfo() {
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
    }

    public static void setFootLoadTipsNOMoreInfo() {
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_nomoreinfo.setVisibility(View.VISIBLE);
    }

}
