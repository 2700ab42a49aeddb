/*
 * Provides the search screen: a query field, a horizontal history strip backed by SearchHistory
 * rows in App.db, and a paged result list. A tap on iv_search stores the trimmed query as the
 * newest history entry, clears the results and requests page 0. A tap on a history item reruns
 * that query. Scrolling to the end of the list requests the next page while pages remain. Results
 * are appended to resultItems, which the adapter shares, and a footer shows the loading, finished,
 * failed or no-more state. pageNum and searchKeyword are shared between the explicit searches and
 * the scroll paging, so both kinds of request build their URLs from the same values.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_History;
import com.caldara.sytania.adapter.Adapter_Search;
import com.caldara.sytania.model.SearchHistory;
import com.caldara.sytania.model.XWFL_Cover;
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.model.XWFL_Result;
import com.caldara.sytania.utils.ActivityIntentUtil;
import com.caldara.sytania.utils.ButtonOnclickTimeIntervalUtil;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class Activity_Search extends BaseActivityRed implements TextWatcher,
        OnScrollListener {

    @ViewInject(R.id.title_bar)
    public View_TitleBar_Img title_bar;
    @ViewInject(R.id.edt_search)
    public EditText edt_search;
    @ViewInject(R.id.iv_search)
    public ImageView iv_search;
    @ViewInject(R.id.iv_del)
    public ImageView iv_del;
    @ViewInject(R.id.lv_results)
    public ListView lv_results;
    @ViewInject(R.id.rl_history)
    public RelativeLayout rl_history;
    @ViewInject(R.id.rv_history)
    public RecyclerView rv_history;
    @ViewInject(R.id.rl_results)
    public RelativeLayout rl_results;
    @ViewInject(R.id.tv_null)
    public TextView tv_null;
    private Intent intent;
    private Context mContext;
    private InputMethodManager imm;

    /**
     * This same list object is given to Adapter_History, so the code edits it in place and then
     * calls notifyDataSetChanged.
     */
    private List<SearchHistory> searchHistoryList;
    private Adapter_History adapter_History;

    private Adapter_Search adapter_Search;
    /**
     * This list is shared with Adapter_Search; it is only cleared or appended to, never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<XWFL_News> resultItems;
    /**
     * pageNum is the zero-based page last requested, and maxPage is the page count from the latest
     * successful response; scroll paging continues only while pageNum + 1 < maxPage.
     */
    private int pageNum = 0;
    private int maxPage = 0;
    private LinearLayout lvFoot_ll_loading;
    private LinearLayout lvFoot_ll_finish;
    private LinearLayout lvFoot_ll_fail;
    private LinearLayout lvFoot_ll_noinfo;
    /**
     * 页脚布局，listView刷新图标
     **/
    private RelativeLayout rl_foot;

    /**
     * Taken from the "channleId" extra, defaulting to 0, and sent as the categoryList query value
     * of every search.
     */
    private int channleId;
    /**
     * Holds the last query sent, so scroll paging can request further pages of it after the text
     * field has changed.
     */
    private String searchKeyword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ViewUtils.inject(this);
        mContext = this;
        intent = getIntent();
        channleId = intent.getIntExtra("channleId", 0);
        setTitleBar();
        // The activity watches its own text field so that afterTextChanged can show or hide the
        // clear icon.
        edt_search.addTextChangedListener(this);
        searchHistoryList = new ArrayList<SearchHistory>();
        historyList();
        searchList(LayoutInflater.from(mContext));
    }

    /**
     * Adds the footer before setAdapter, which older ListView versions require. The list has no
     * header views, so item positions map directly onto resultItems indices.
     */
    private void searchList(LayoutInflater layoutInflater) {
        // 设置页脚
        View foot_view = View.inflate(mContext, R.layout.lv_foot, null);
        // isSelectable is false, so a tap on the footer is not reported as an item click.
        lv_results.addFooterView(foot_view, null, false);
        rl_foot = (RelativeLayout) foot_view.findViewById(R.id.rl_foot);
        /** 页脚加载提示 */
        setFootLoadTipsInit(foot_view);

        lv_results.setOnScrollListener(this);
        resultItems = new ArrayList<XWFL_News>();
        adapter_Search = new Adapter_Search(mContext, resultItems);
        lv_results.setAdapter(adapter_Search);
        lv_results.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The throttle is keyed on lv_results' id, the same key the search button uses, so
                // a row tap and a search tap share one interval.
                if (ButtonOnclickTimeIntervalUtil.isFastDoubleClick(lv_results.getId())){
                    LogPrint.norroto("点击频繁...........");
                }else {
                    XWFL_News selectNews = resultItems.get(position);
                    // pic1 here is the first cover URL that checkNews copied in when the page
                    // arrived.
                    ActivityIntentUtil.gotoNewsActivity(mContext, selectNews.getArticleType(), selectNews.getArticleId(), selectNews.getCollectionId(), selectNews.getTitle(), selectNews.getSummary(), selectNews.getPic1(), selectNews.getCommentCount(), false);
                }
            }
        });
    }

    /**
     * Loads every stored query with orderBy("id", true), which is descending in xUtils, so the
     * newest query comes first; this matches the add(0, ...) in onClick.
     */
    private void historyList() {
        searchHistoryList = new ArrayList<SearchHistory>();
        try {
            List<SearchHistory> AllSearchHistory = App.db.findAll(Selector
                    .from(SearchHistory.class).orderBy("id", true));
            // When the table is empty, the list stays empty and the history panel is hidden.
            if (AllSearchHistory != null && AllSearchHistory.size() > 0) {
                searchHistoryList = AllSearchHistory;
            } else {
                if (rl_history.getVisibility() == View.VISIBLE) {
                    rl_history.setVisibility(View.GONE);
                }
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    this);
            linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            rv_history.setLayoutManager(linearLayoutManager);
            adapter_History = new Adapter_History(this, searchHistoryList);
            rv_history.setAdapter(adapter_History);
        } catch (DbException e) {
            e.printStackTrace();
        }

        adapter_History.setOnItemClickLitener(new Adapter_History.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // Resets pageNum to 0 before the request, because getSearchResult builds the URL
                // from it.
                pageNum = 0;
                rl_history.setVisibility(View.GONE);
                String history = searchHistoryList.get(position).getHistory();
                getSearchResult(history);
                edt_search.setText(history + "");
                edt_search.setSelection(history.length());
                resultItems.clear();
                imm = (InputMethodManager) edt_search.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        edt_search.getWindowToken(), 0);
            }
        });
        // Calls setSblTouchEvent(true) for every touch action except ACTION_UP, which passes
        // false; a cancelled gesture therefore ends with true. Returning false lets the
        // RecyclerView still handle its own scrolling.
        rv_history.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setSblTouchEvent(false);
                } else {
                    setSblTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Finishes first and then lets the base class handle the back press.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    private void setTitleBar() {
        title_bar.setTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void tv_right_collect() {
            }

            @Override
            public void tv_right() {
            }

            @Override
            public void tv_left() {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.iv_del, R.id.ib_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                /** 避免多次点击 */
                if (ButtonOnclickTimeIntervalUtil.isFastDoubleClick(lv_results.getId())){
                    LogPrint.norroto("点击频繁...........");
                }else {
                    rl_history.setVisibility(View.GONE);
                    pageNum = 0;
                    String searchText = edt_search.getText().toString().trim();
                    if (searchText.length() > 0) {
                        try {
                            SearchHistory searchHistory = App.db.findFirst(Selector
                                    .from(SearchHistory.class).where("history", "==",
                                            searchText));
                            // Deletes an existing row for the same text and drops matching list
                            // entries, so each query appears once. For example, history [b, a]
                            // followed by a search for "a" becomes [a, b].
                            if (searchHistory != null) {
                                for (int i = 0; i < searchHistoryList.size(); i++) {
                                    if (searchHistoryList.get(i).getHistory()
                                            .equals(searchText)) {
                                        searchHistoryList.remove(i);
                                    }
                                }
                                App.db.delete(searchHistory);
                            }
                            // 保存到数据库
                            SearchHistory newSearchHistory = new SearchHistory();
                            newSearchHistory.setHistory(searchText);
                            App.db.save(newSearchHistory);
                            searchHistoryList.add(0, newSearchHistory);
                            adapter_History.notifyDataSetChanged();
                            // The old results are cleared before the page-0 request, so new
                            // results replace them instead of being appended.
                            resultItems.clear();
                            getSearchResult(searchText);
                            imm = (InputMethodManager) edt_search.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(
                                    edt_search.getWindowToken(), 0);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.iv_del:
                // Clearing the text also triggers afterTextChanged, which hides iv_del. The
                // history panel comes back only when it holds entries.
                edt_search.setText("");
                rl_results.setVisibility(View.GONE);

                if (rl_history.getVisibility() == View.GONE
                        && searchHistoryList.size() > 0) {
                    rl_history.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ib_clean: {
                // Removes every stored row and then clears the shared list in place, so the strip
                // empties without a new adapter.
                rl_history.setVisibility(View.GONE);
                if (searchHistoryList != null && searchHistoryList.size() > 0) {
                    try {
                        App.db.deleteAll(SearchHistory.class);
                        searchHistoryList.clear();
                        adapter_History.notifyDataSetChanged();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Also publishes the query through App.KEYWORD. With channleId 3 and pageNum 2 the URL ends
     * "?categoryList=3&pageNum=2&pageSize=15", and the query itself goes in the sValue request
     * parameter.
     */
    private void getSearchResult(String searchText) {
        App.KEYWORD = searchText;
        searchKeyword = searchText;
        // The requested page number is captured so that onFail can tell whether pageNum has moved
        // since this request was made.
        final int requestedPage = pageNum;
        String url = UrlAddress.SEARCH + "?categoryList=" + channleId + "&pageNum=" + pageNum + "&pageSize=" + 15;
        LogPrint.norroto("search+" + url);
        HttpClientRequest.GetRequest(url, new RequestParams("sValue", searchText), new HttpClientRequest.Request3Listener() {

            @Override
            public void onSuccess(String response, Gson gson) {
                XWFL_Result info = gson.fromJson(response,
                        XWFL_Result.class);
                // If the response is an error or has no result or items, nothing changes, and the
                // footer stays in whatever state it was in.
                if (!info.isError() && info.getResult() != null && info.getResult().getItems() != null) {
                    maxPage = info.getResult().getMaxPage();
                    List<XWFL_News> items = info.getResult().getItems();
                    // A non-empty page is normalised by checkNews and appended after the rows
                    // already shown.
                    if (items.size() > 0) {
                        rl_results.setVisibility(View.VISIBLE);
                        tv_null.setVisibility(View.GONE);
                        resultItems.addAll(checkNews(items));
                        adapter_Search.notifyDataSetChanged();
                        // 界面数据加载完成
                        setFootLoadTipsSuccess();
                    } else {
                        LogPrint.norroto("search+null");
                        // An empty page clears the list, shows tv_null and hides every footer tip.
                        resultItems.clear();
                        adapter_Search.notifyDataSetChanged();
                        rl_results.setVisibility(View.VISIBLE);
                        tv_null.setVisibility(View.VISIBLE);
                        setFootLoadAllVisibility();
                    }
                }
            }

            @Override
            public void onFail() {
                ToastUtils.netError(mContext);
                // Rolls the page back only if this request was for a later page and pageNum is
                // still that page. For example, if scrolling moved pageNum from 1 to 2 and the
                // request fails, pageNum returns to 1 so the next scroll retries page 2; if a new
                // search has reset pageNum to 0 in the meantime, it is left alone.
                if (requestedPage > 0 && pageNum == requestedPage) {
                    pageNum = requestedPage - 1;
                }
                // 界面数据加载失败
                setFootLoadTipsFail();
            }
        });
    }

    /**
     * Edits the items in place and returns the same list. It copies articleId into id and spreads
     * the cover URLs: the first goes to pic1, the second to pic2, and every later one to pic3, so
     * with four covers the fourth overwrites pic3.
     */
    private List<XWFL_News> checkNews(List<XWFL_News> newItems) {
        for (int i = 0; i < newItems.size(); i++) {
            XWFL_News xwfl_News = newItems.get(i);
            xwfl_News.setId(xwfl_News.getArticleId());
            List<XWFL_Cover> cover = xwfl_News.getCover();
            if (cover != null) {
                for (int x = 0; x < cover.size(); x++) {
                    if (x == 0) {
                        xwfl_News.setPic1(cover.get(x).getUrl());
                    } else if (x == 1) {
                        xwfl_News.setPic2(cover.get(x).getUrl());
                    } else {
                        xwfl_News.setPic3(cover.get(x).getUrl());
                    }
                }
            }
        }
        return newItems;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        if (length > 0) {
            iv_del.setVisibility(View.VISIBLE);
        } else {
            iv_del.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 页脚状态提示初始化
     **/
    private void setFootLoadTipsInit(View view) {
        // The footer starts in the "finished" state, with its other three tips hidden.
        lvFoot_ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);
        lvFoot_ll_finish = (LinearLayout) view.findViewById(R.id.ll_finish);
        lvFoot_ll_fail = (LinearLayout) view.findViewById(R.id.ll_fail);
        lvFoot_ll_noinfo = (LinearLayout) view.findViewById(R.id.ll_noinfo);

        rl_foot.setVisibility(View.VISIBLE);
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_finish.setVisibility(View.VISIBLE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_noinfo.setVisibility(View.GONE);
    }

    /**
     * 页脚状态提示，正在加载
     **/
    private void setFootLoadTipsOnScroll() {
        rl_foot.setVisibility(View.VISIBLE);
        lvFoot_ll_loading.setVisibility(View.VISIBLE);
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_noinfo.setVisibility(View.GONE);
    }

    /**
     * 页脚状态提示，加载完成
     **/
    private void setFootLoadTipsSuccess() {
        // Unlike setFootLoadTipsOnScroll, the result-state setters do not touch rl_foot; they only
        // switch the four tips.
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_finish.setVisibility(View.VISIBLE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_noinfo.setVisibility(View.GONE);
    }

    /**
     * 页脚状态提示，加载失败
     **/
    private void setFootLoadTipsFail() {
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.VISIBLE);
        lvFoot_ll_noinfo.setVisibility(View.GONE);
    }

    /**
     * 页脚状态提示，隐藏加载
     **/
    private void setFootLoadAllVisibility() {
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_noinfo.setVisibility(View.GONE);
    }

    /**
     * 页脚状态提示，没有更多数据
     **/
    private void setFootLoadNoInfo() {
        lvFoot_ll_loading.setVisibility(View.GONE);
        lvFoot_ll_finish.setVisibility(View.GONE);
        lvFoot_ll_fail.setVisibility(View.GONE);
        lvFoot_ll_noinfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling stops with the last position visible. getCount includes the footer,
        // so this means the footer is on screen. For example, with maxPage 3, pageNum 1 moves to 2
        // and page 2 is requested; at pageNum 2 the check 3 < 3 fails and the no-more tip is
        // shown.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // 当滚动到底部时
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                // 界面数据加载中
                setFootLoadTipsOnScroll();
                if (pageNum + 1 < maxPage) {
                    pageNum = pageNum + 1;
                    getSearchResult(searchKeyword);
                } else {
                    setFootLoadNoInfo();
                }
            }
        }
    }
}
