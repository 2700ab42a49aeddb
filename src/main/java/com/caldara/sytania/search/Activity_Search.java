/*
 * Runs the search screen. A query is submitted by the keyboard's search action or by tapping the
 * field's left drawable. Submitting hides the keyboard, moves the trimmed query to the top of a
 * history list that is mirrored in SearchHistoryDB, and asks PreSearch for the first page. Two
 * XRecyclerViews share the screen, and setContentDisplay shows exactly one of them: any text edit
 * switches to history, and onShowSearchList switches to results. searchText keeps the last
 * submitted query so that pull-to-refresh and load-more can reuse it.
 */
package com.caldara.sytania.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.home_page.information.Adapter_Fragment_Info_Main_Content_List;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.search.i.IShowSearchDatas;
import com.caldara.sytania.search.m.SearchHistoryDB;
import com.caldara.sytania.search.p.PreSearch;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.views.OnClickEditText;
import com.greendao.model.SearchHistory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the text watcher for the search field, as the view callback PreSearch delivers results
 * to, and as the click listener for result rows.
 */
public class Activity_Search extends BaseAppCompatActivity implements TextWatcher, IShowSearchDatas, Adapter_Fragment_Info_Main_Content_List.OnRecyclerViewItemClickListener {
    private Context mContext;
    private PreSearch mPreSearch;
    private InputMethodManager imm;

    @BindView(R.id.xrv_history)
    XRecyclerView mXrvHistory;
    @BindView(R.id.xrv_content)
    XRecyclerView mXrvContent;
    @BindView(R.id.rl_serach_bar)
    RelativeLayout mRlSerachBar;//搜索栏的父栏
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.edt_search)
    OnClickEditText edt_search;
    private Intent intent;
    /**
     * Reset to 0 and passed to PreSearch before each new query or history tap; nothing in this
     * class increments it.
     */
    private int pageNum = 0;

    @Override
    public int[] setStatusBarPrams() {
        // Slot 0 holds the base background colour and slot 1 holds 20; the base activity reads
        // both for its status bar setup.
        int[] params = new int[2];
        params[0] = getResources().getColor(R.color.baseBg);
        params[1] = 20;
        return params;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        mContext = this;
        // Views and adapters are set up before PreSearch is created; their listeners use
        // mPreSearch only later, when the user acts.
        initView();
        initXRVContent();
        initXRVHistory();
        intent = getIntent();
        mPreSearch = new PreSearch(this);
    }

    private void initView() {
        edt_search.addTextChangedListener(this);
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action falls through to the
                // default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    gotoSearch();
                    return true;
                }
                return false;
            }
        });
        edt_search.setDrawableLeftListener(new OnClickEditText.DrawableLeftListener() {
            @Override
            public void onDrawableLeftClick(View view) {
                gotoSearch();
            }
        });
    }

    /**
     * Null until the first search; refresh and load-more do nothing while it is null or empty.
     */
    String searchText;

    private void gotoSearch() {
        //关闭软盘
        InputMethodManager imm = (InputMethodManager) edt_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        //隐藏历史栏
        mXrvHistory.setVisibility(View.GONE);
        //外层text
        searchText = edt_search.getText().toString().trim();
        // A query that is empty after trimming stores and fetches nothing, although the history
        // list has already been hidden above.
        if (searchText.length() > 0) {
            // If the query is already stored, its old entries are removed from the list and the
            // database, so the re-insert below moves it to the top: history [b, a] followed by a
            // search for "a" becomes [a, b].
            SearchHistory searchHistory = SearchHistoryDB.getInstance().queryFrist(searchText);
            if (null != searchHistory) {
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    if (searchHistoryList.get(i).getHistory().equals(searchText)) {
                        searchHistoryList.remove(i);
                        SearchHistoryDB.getInstance().deleteByHistory(searchText);
                    }
                }
            }
            searchHistory = new SearchHistory(System.currentTimeMillis(), searchText);
            SearchHistoryDB.getInstance().insert(searchHistory);
            // Index 0 keeps the newest query first; searchHistoryList is the adapter's own list,
            // so the notify below redraws it.
            searchHistoryList.add(0, searchHistory);
            setHistoryNotifyDataSetChanged();
            pageNum = 0;
            mPreSearch.setPageNum(pageNum);
            // The second argument is true only on the load-more path, and onShowSearchList's
            // isUpOrDown decides whether results are appended with loadMoreComplete or handled by
            // addNewItem with refreshComplete.
            mPreSearch.gethDatas(searchText, false, true);
        }
    }

    private void initXRVContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvContent.setLayoutManager(layoutManager);
        mXrvContent.setRefreshProgressStyle(22);
        mXrvContent.setLoadingMoreProgressStyle(25);
        mXrvContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh re-requests the current query without resetting pageNum here.
                if (null != searchText && searchText.length() > 0) {
                    mPreSearch.gethDatas(searchText, false, false);
                }
            }

            @Override
            public void onLoadMore() {
                if (null != searchText && searchText.length() > 0) {
                    // More is requested only once the list holds at least Constant.PAGESIZE items;
                    // a shorter first page means nothing further, so the loading footer is closed
                    // right away.
                    if (null != mAdapter_fragment_info_main_content_list && mAdapter_fragment_info_main_content_list.getItemCount() >= Constant.PAGESIZE) {
                        mPreSearch.gethDatas(searchText, true, false);
                    } else {
                        mXrvContent.loadMoreComplete();
                    }
                } else {
                    mXrvContent.loadMoreComplete();
                }
            }
        });
        // Starts empty and is filled only through onShowSearchList.
        mAdapter_fragment_info_main_content_list = new Adapter_Fragment_Info_Main_Content_List(this, new ArrayList<NewsListInfo.News>());
        mAdapter_fragment_info_main_content_list.setOnItemClickListener(this);
        mXrvContent.setAdapter(mAdapter_fragment_info_main_content_list);
    }

    private View historyFootView;
    /**
     * Shared by reference with Adapter_SearchHistory, so every change here must be followed by
     * setHistoryNotifyDataSetChanged.
     */
    private List<SearchHistory> searchHistoryList;
    private Adapter_Fragment_Info_Main_Content_List mAdapter_fragment_info_main_content_list;

    private void initXRVHistory() {
        searchHistoryList = new ArrayList<>();
        // Loads the stored history ordered by id; a null or empty result leaves the list empty.
        List<SearchHistory> AllSearchHistory = SearchHistoryDB.getInstance().queryAllOrderById();
        if (null != AllSearchHistory && AllSearchHistory.size() > 0) {
            searchHistoryList.addAll(AllSearchHistory);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvHistory.setLayoutManager(layoutManager);
        // The history list is static, with neither pull-to-refresh nor load-more.
        mXrvHistory.setPullRefreshEnabled(false);
        mXrvHistory.setLoadingMoreEnabled(false);
        // Must run before setHistoryFootViewVisibility, because getHistoryFootView is what assigns
        // tv_delete.
        mXrvHistory.addFootView(getHistoryFootView());
        adapter_SearchHistory = new Adapter_SearchHistory(this, searchHistoryList);
        adapter_SearchHistory.setOnItemClickLitener(new Adapter_SearchHistory.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a history row searches that text directly; unlike gotoSearch, it does
                // not move the entry to the top of the history.
                pageNum = 0;
                mPreSearch.setPageNum(pageNum);
                mXrvHistory.setVisibility(View.GONE);
                String history1 = searchHistoryList.get(position).getHistory();
                searchText = history1;
                mPreSearch.gethDatas(history1, false, true);
                // setText fires afterTextChanged, which calls setContentDisplay(false);
                // setSelection then puts the cursor after the last character.
                edt_search.setText("" + history1);
                edt_search.setSelection(history1.length());
                imm = (InputMethodManager) edt_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
            }
        });
        mXrvHistory.setAdapter(adapter_SearchHistory);
        setHistoryFootViewVisibility();
        // The screen opens showing the history, not the results.
        setContentDisplay(false);
    }

    /**
     * Redraws the rows and keeps the clear footer in step with the entry count.
     */
    private void setHistoryNotifyDataSetChanged() {
        adapter_SearchHistory.notifyDataSetChanged();
        setHistoryFootViewVisibility();
    }

    private TextView tv_delete;
    private Adapter_SearchHistory adapter_SearchHistory;

    private void setHistoryFootViewVisibility() {
        // The clear control is shown only while at least one history entry exists.
        if (adapter_SearchHistory.getItemCount() > 0) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }
    }

    private View getHistoryFootView() {
        // Inflated once and cached, so tv_delete and its listener are created a single time.
        if (null == historyFootView) {
            historyFootView = LayoutInflater.from(this).inflate(R.layout.activity_search_foot, null);
            historyFootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            tv_delete = (TextView) ButterKnife.findById(historyFootView, R.id.tv_delete);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing wipes both the database table and the in-memory list; with no
                    // entries it does nothing.
                    if (null != searchHistoryList && searchHistoryList.size() > 0) {
                        SearchHistoryDB.getInstance().clear();
                        searchHistoryList.clear();
                        setHistoryNotifyDataSetChanged();
                    }
                }
            });
        }
        return historyFootView;
    }

    //显示历史搜索栏或内容栏
    private void setContentDisplay(boolean isShow) {
        if (isShow) {
            mXrvContent.setVisibility(View.VISIBLE);
            mXrvHistory.setVisibility(View.GONE);
        } else {
            mXrvContent.setVisibility(View.GONE);
            mXrvHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View v) {
        // The cancel button behaves exactly like Back.
        onBackPressed();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit, including the setText from a history tap, returns the screen to the history
        // view.
        setContentDisplay(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void onShowSearchList(List<NewsListInfo.News> listdata, boolean isUpOrDown) {
        // Results always bring the results list forward, whichever loading indicator is then
        // closed.
        setContentDisplay(true);
        if (isUpOrDown) {
            mAdapter_fragment_info_main_content_list.addItems(listdata);
            mXrvContent.loadMoreComplete();
        } else {
            mAdapter_fragment_info_main_content_list.addNewItem(listdata);
            mXrvContent.refreshComplete();
        }
    }



    @Override
    public void onItemClick(View view, NewsListInfo.News article) {
        //关闭软盘
        InputMethodManager imm = (InputMethodManager) edt_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // With a null article, only the keyboard is hidden.
        if (null != article) {
            // BAOLIAO maps to 3, MEDIA to 0, and ARTICLE to 2 if its videoId is non-empty,
            // otherwise 1; any other model name keeps 1. An ARTICLE whose videoId is "" opens with
            // type 1.
            int atype = 1;
            String articleModelName = article.getArticleModelName();
            if (Constant.BAOLIAO.equals(articleModelName)) {
                atype = 3;
            } else if (Constant.MEDIA.equals(articleModelName)) {
                atype = 0;
            } else if (Constant.ARTICLE.equals(articleModelName)) {
                if (null != article.getVideoId() && article.getVideoId().length() != 0) {
                    atype = 2;
                }else{
                    atype = 1;
                }
            }
            // The article id is turned into a string by concatenation with "".
            ToActivityUtil.toNewsDetails(this, article.getArticleId() + "", atype, article.getVideoId());
        }
    }
}
