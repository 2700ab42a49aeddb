/*
 * A news list for a single channel. newInstance stores the channel's name, id, type and position
 * as arguments, and initMembersView reads them back. initMembersView then builds the list, adds a
 * carousel header for the recommended channel, and asks the presenter for news through the
 * Location calls. Those results come back in queryNewsLocationComplete and
 * queryHeadNewsLocationComplete, which display them and then request pages keyed by c1ategoryId.
 * Later pages arrive through showNewsListInfo. Pull-to-refresh requests page 0 and load-more
 * requests pageNum + 1 until isEnd is set. Carousel pages and their head items are kept in two
 * parallel lists, so a clicked position maps back to its item.
 */
package com.caldara.sytania.home_page.information;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;

import cn.lightsky.infiniteindicator.page.OnPageClickListener;
import cn.lightsky.infiniteindicator.page.Page;

import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.ad.m.AdDataModel;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.home_page.information.m.HeadNewsInfo;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.home_page.information.p.Presenter_Main_Content;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.location.Activity_CityLocation;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.glide_utils.GlideLoader;
import com.caldara.sytania.views.vertical_viewpager.InfiniteIndicator.InfiniteIndicatorLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯-------内容Fragment
 */
public class Fragment_Info_Main_Content extends BaseFragment
        implements cn.lightsky.infiniteindicator.page.OnPageClickListener,
        ViewPager.OnPageChangeListener,
        Adapter_Fragment_Info_Main_Content_List.OnRecyclerViewItemClickListener,
        OnStateClickListener
{
    /**
     * Bundle keys shared by newInstance, which writes them, and getIntentDatas, which reads them,
     * so both sides must use the same constants.
     */
    private static String NEWS_CategoryName = "newsCategoryName";
    private static String NEWS_CategoryId = "newsCategoryId";
    private static String NEWS_POSTION = "newsPostion";
    private static String NEWS_CategoryType = "newsCategoryType";
    /**
     * A value of 2 marks a regional channel: initView then adds the change-city button and
     * getIntentDatas fills regionId.
     */
    private int categoryType;
    private String postion;
    private String fargment_tag;
    private String categoryName;
    /**
     * Id string derived by the presenter from name, id, type and region; every getNewsList and
     * getHeadNewsList call uses it, while the int categoryId goes to the Location calls.
     */
    private String c1ategoryId;
    public Dialog dialog;

    /**
     * Filled from a string resource by the view binding; categoryName equal to it turns on the
     * carousel header and the head-news requests.
     */
    @BindString(R.string.channel_tuijian)
    String TUIJIAN ;
    private Adapter_Fragment_Info_Main_Content_List adapter_news = null;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rv_content)
    XRecyclerView xrv;
    @BindView(R.id.rl_state)
    RelativeLayout mRlState;
    /**
     * Page last shown, starting at 0; refresh requests 0 again, load-more requests pageNum + 1,
     * and showNewsListInfo stores the page it received.
     */
    private int pageNum = 0;
    private boolean isEnd = false;
    private Intent intent;
    /**
     * Stays -1 when the argument is missing, because getIntentDatas reads it with that default.
     */
    private int categoryId = -1;
    private Presenter_Main_Content presenter_news;
    /**
     * Last list handed to headAdvScroll.
     */
    private List<HeadNewsInfo.HeadNews> result;




    /**
     * postion is kept as a string and also becomes the suffix of fargment_tag.
     */
    public static Fragment_Info_Main_Content newInstance(String categoryName, int categoryId, int categoryType,String postion)
    {
        Fragment_Info_Main_Content f = new Fragment_Info_Main_Content();
        Bundle b = new Bundle();
        b.putString(NEWS_CategoryName, categoryName);
        b.putInt(NEWS_CategoryId, categoryId);
        b.putString(NEWS_POSTION,postion);
        b.putInt(NEWS_CategoryType,categoryType);
        f.setArguments(b);
        return f;
    }

    public Fragment_Info_Main_Content()
    {
    }

    @Override
    public int getContentViewId()
    {
        return R.layout.fragment_hp_info_main_content;
    }

    private InfiniteIndicatorLayout indicator_adv;
    /**
     * Filled together in showHeadNewsListInfo, one entry per head item, so carousel index n
     * matches markHeadNews index n; isRemoveAdvView clears both.
     */
    private ArrayList<Page> pageViews;
    private List<HeadNewsInfo.HeadNews> markHeadNews;

    /**
     * Stays null unless categoryType is 2.
     */
    private String regionId = null;
    @Override
    protected void initMembersView(Bundle savedInstanceState)
    {
        // Arguments must be read first because initView and initXRV depend on categoryType and
        // categoryName, and the presenter must exist before c1ategoryId is derived and loading
        // starts.
        getIntentDatas();
        initView();
        initXRV();
        presenter_news = new Presenter_Main_Content(mActivity, this);
        c1ategoryId = presenter_news.getC1ategoryId(categoryName,
                categoryId, categoryType, regionId);
        presenter_news.getNewsListLocation(categoryId, regionId);
        if (TUIJIAN.equals(categoryName))
            presenter_news.getHeadNewsListLocation(categoryId, regionId);
    }

    private void initView() {
        if (2 == categoryType) {
            // -2 is WRAP_CONTENT for both width and height; the button is pinned to the right
            // edge, 105 dp from the top.
            RelativeLayout.LayoutParams mLp = new RelativeLayout.LayoutParams(-2, -2);
            mLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mLp.setMargins(0, ScreenUtil.dip2px(mActivity,105), 0, 0);
            rl.addView(getViewDqChangeCity(),mLp);
        }
    }

    private void getIntentDatas() {
        categoryName = getArguments().getString(NEWS_CategoryName);
        postion = getArguments().getString(NEWS_POSTION);
        categoryId = getArguments().getInt(NEWS_CategoryId,-1);
        fargment_tag = "fragmentnews"+postion;
        categoryType = getArguments().getInt(NEWS_CategoryType,0);
        // A regional channel uses the saved "dq_name_id" preference and falls back to a fixed id
        // when that is null or empty.
        if (2 == categoryType) {
            //地区
            String dqNameId = SpUtil.getString("dq_name_id");
            if (dqNameId == null || dqNameId.length() == 0)
                dqNameId = "76";
            regionId = dqNameId ;
        }
    }

    private void initXRV() {
        LinearLayoutManager mLm = new LinearLayoutManager(mActivity);
        mLm.setOrientation(LinearLayoutManager.VERTICAL);
        xrv.setLayoutManager(mLm);
        xrv.setRefreshProgressStyle(22);
        xrv.setLoadingMoreProgressStyle(25);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                setXRVonRefresh();
            }
            @Override
            public void onLoadMore() {
                // Example: page 0 is shown with isEnd false, so load-more asks for page 1; once
                // showNewsListInfo receives isEnd true, further scrolls only toast and close the
                // footer.
                if (!isEnd){
                    presenter_news.getNewsList(pageNum + 1, c1ategoryId, adapter_news);
                } else {
                    ToastUtils.showLong("已经加载所有新闻");
                    // Without this call the load-more footer would keep spinning, since no request
                    // is made.
                    xrv.loadMoreComplete();
                }
            }
        });
        if (TUIJIAN.equals(categoryName))
            xrv.addHeaderView(setHeadViewBanner());
    }
    /**设置XRV刷新或下拉刷新*/
    private void setXRVonRefresh() {
        // Puts pagination back at the first page before requesting it.
        pageNum = 0;
        Lo.xf("setXRVonRefresh c1ategoryId--"+c1ategoryId);
        presenter_news.getNewsList(pageNum, c1ategoryId, adapter_news);
        if (TUIJIAN.equals(categoryName))
            presenter_news.getHeadNewsList(c1ategoryId);
    }
    /**头视图布局设置**/
    View headView = null;
    public View setHeadViewBanner()
    {
        // Inflated once and cached; indicator_adv is assigned only here, which is why
        // headAdvScroll calls this when it is null.
        if (headView == null){
            headView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.include_fragment_info_main_content_headview, null);
            indicator_adv = (InfiniteIndicatorLayout) headView.findViewById(R.id.indicator_adv);
            indicator_adv.setImageLoader(new GlideLoader());
            indicator_adv.setPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
            indicator_adv.setOnPageChangeListener(this);
            indicator_adv.setInfinite(true);
        }
        return headView;
    }
    /**适配器设置*/
    public void initAdapter() {
        // Creates an empty adapter only if none exists yet, so dismissProgressBar can read an item
        // count even when no data arrived.
        if (adapter_news == null){
            adapter_news = new Adapter_Fragment_Info_Main_Content_List(mActivity,new ArrayList<NewsListInfo.News>());
            adapter_news.setOnItemClickListener(Fragment_Info_Main_Content.this);
            try{
                xrv.setAdapter(adapter_news);
            }catch(NullPointerException ex)
            {
                ex.printStackTrace();
            }

        }
    }
    /**改变城市**/
    View viewDqChangeCity = null;
    public View getViewDqChangeCity()
    {
        // Inflated once; a click opens the city selection screen.
        if (viewDqChangeCity == null){
            viewDqChangeCity = LayoutInflater.from(mActivity)
                    .inflate(R.layout.include_fragment_info_main_content_dq_change_city, null);
            viewDqChangeCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到切换城市Activity
                    ToActivityUtil.toNextActivity(mActivity, Activity_CityLocation.class);
                }
            });
        }
        return viewDqChangeCity;
    }

    /**
     * Drops the old carousel, adds one page per non-null item and starts scrolling, then requests
     * head news by c1ategoryId whatever the result was.
     */
    public void queryHeadNewsLocationComplete(List<HeadNewsInfo.HeadNews> result) {
        Lo.xf("queryHeadNewsLocationComplete---"+result);
        isRemoveAdvView();
        if (result !=null && result.size() > 0)
        {
            for (HeadNewsInfo.HeadNews result2 : result) {
                showHeadNewsListInfo(result2);
            }
            headAdvScroll(result);
        }
        presenter_news.getHeadNewsList(c1ategoryId);
    }

    /**
     * Shows these items as page 0 with isEnd true, so load-more toasts until a later
     * showNewsListInfo call resets isEnd, and then requests pageNum.
     */
    public void queryNewsLocationComplete(List<NewsListInfo.News> result) {
        Lo.xf("queryNewsLocationComplete---"+result);
        if (result !=null && result.size() > 0) {
            showNewsListInfo(result, 0, true);
        }
        presenter_news.getNewsList(pageNum, c1ategoryId, adapter_news);
    }
    /**添加布局头部***/
    public void showHeadNewsListInfo(HeadNewsInfo.HeadNews data) {
        if (data != null) {
            if (pageViews == null)
                pageViews = new ArrayList<>();
            // For a non-ad whose cover is missing, the caught exception leaves the title already
            // read and an empty picture, and the page is still added so indices stay aligned.
            String pic = "";
            String title = "";
            if (data.isAd()) {
                pic = UrlAddress.getPicUrl(data.getAdContentImg());
                title = data.getAdTitle();
            } else {
                try {
                    title = data.getTitle();
                    pic = UrlAddress.getPicUrl(((HeadNewsInfo.HeadNews.Cover) data.getCover().get(0)).getUrl());
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
            // Concatenating with "" turns a null title into the text "null" instead of passing
            // null.
            pageViews.add(new Page("" + title, pic,this));
            if (markHeadNews == null)
                markHeadNews = new ArrayList<>();
            markHeadNews.add(data);
        }
    }

    public void isRemoveAdvView() {
        if (pageViews != null && pageViews.size() > 0) {
            indicator_adv.removeAllPage(pageViews);
            pageViews = null;
            markHeadNews = null;
            if (View.VISIBLE == indicator_adv.getVisibility())
                indicator_adv.setVisibility(View.GONE);
        }
    }

    public void headAdvScroll(List<HeadNewsInfo.HeadNews> result) {
        this.result = result;
        if (indicator_adv == null)
            setHeadViewBanner();
        // Undoes the hiding done by isRemoveAdvView before new pages are added.
        if (View.GONE == indicator_adv.getVisibility())
            indicator_adv.setVisibility(View.VISIBLE);
        indicator_adv.addPages(pageViews);
        indicator_adv.start();
    }
    /**显示更多新闻列表***/
    public void showNewsListInfo(List<NewsListInfo.News> list, int currentPageNum, boolean isEnd) {
        // Ads are merged into the list first; if that throws NullPointerException, the unmerged
        // list is used. A missing adapter is created with the list; page 0 goes to addNewItem and
        // ends the refresh; any other page goes to addItems and ends load-more.
        this.isEnd = isEnd;
        pageNum = currentPageNum;
        try{
            list = presenter_news.addAddatasToList(
                    list, AdDataModel.getAdListInNewsList(categoryName,list.size()));
        }catch(NullPointerException ex)
        {
            ex.printStackTrace();
        }
        //添加到列表中
        if (adapter_news == null) {
            adapter_news = new Adapter_Fragment_Info_Main_Content_List(mActivity, list);
            adapter_news.setOnItemClickListener(this);
            xrv.setAdapter(adapter_news);
        } else if (currentPageNum == 0){
            adapter_news.addNewItem(list);
            if (xrv != null)
                xrv.refreshComplete();
        } else {
            adapter_news.addItems(list);
            if (xrv != null)
                xrv.loadMoreComplete();
        }
        // Passes the item count to setState, with this fragment as the listener, so its reload
        // button calls onReloadClick.
        setState(mRlState,adapter_news.getItemCount(),this);
    }


    /**
     * Ends both the refresh and the load-more indicators, whichever one is running.
     */
    public void xrvLoadComplete() {
        if (xrv != null)
        {
            xrv.refreshComplete();
            xrv.loadMoreComplete();
        }
    }

    @Override
    protected void onHide() {
        super.onHide();
        // Stops the carousel and cancels presenter requests while the fragment is hidden.
        if (indicator_adv != null)
            indicator_adv.stop();
        if (presenter_news != null)
            presenter_news.cancelGet();
    }

    @Override
    public void onItemClick(View view, NewsListInfo.News news) {
        if (news != null) {
            Lo.xf("news---"+news.toString());
            // An ad with non-empty open data opens the web view under the "key" extra; otherwise
            // only an article id of 0 or more opens the detail screen, with the video id passed
            // along.
            if (news.isAd() && news.getAdOpenData() != null && news.getAdOpenData().length() > 0)
            {
                ToActivityUtil.toNextActivity(mActivity,Activity_WebView.class,
                        new String[][]{{"key", news.getAdOpenData()}});
            } else {
                if (news.getArticleId() >= 0)
                    ToActivityUtil.toNewsOrVedioDetails(mActivity,news.getArticleId()+"",news.getVideoId());
            }
        }
    }
    @Override
    public void onPageClick(int position, Page page) {
        try {
            Lo.xf("news---" + page.toString());
            // position indexes markHeadNews, and an out-of-range position is swallowed by the
            // empty catch.
            if (markHeadNews != null) {
                if (markHeadNews.get(position).isAd() && markHeadNews.get(position).getAdOpenData() != null && markHeadNews.get(position).getAdOpenData().length() > 0)
                {
                    ToActivityUtil.toNextActivity(mActivity,Activity_WebView.class,
                            new String[][]{{"key", markHeadNews.get(position).getAdOpenData()}});
                }else{
                    ToActivityUtil.toNewsOrVedioDetails(mActivity,markHeadNews.get(position).getArticleId()+"",markHeadNews.get(position).getVideoId());
                }
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // The infinite carousel reports positions past the page count, so they wrap: with 3 pages,
    // position 7 gives 7 % 3 = 1 and shows the data of page 1.
    if (pageViews != null && pageViews.size() > 0)
        indicator_adv.setTitle(pageViews.get(position % pageViews.size()).data);
    }
    @Override
    public void onPageSelected(int position) {}
    @Override
    public void onPageScrollStateChanged(int state) {}

    public RelativeLayout getRl()
    {
        return rl;
    }
    @Override
    public void dismissProgressBar() {
        // Makes sure an adapter exists before its item count is read for the state view.
        initAdapter();
        setState(mRlState,adapter_news.getItemCount(),this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter_news != null)
            presenter_news.cancelGet();
    }

    @Override
    public void onReloadClick() {
        if (presenter_news != null){
            // Repeats the initial load from initMembersView.
            presenter_news.getNewsListLocation(categoryId,regionId);
            if (TUIJIAN.equals(categoryName))
                presenter_news.getHeadNewsListLocation(categoryId,regionId);
        }
    }
}
