/*
 * Presenter for the news feed fragment. Each public get method sends a request through one shared
 * GetNewsInfo and passes the listener's results into Fragment_Info_Main_Content. Head news is
 * merged with one banner ad from AdDataModel, then each item is shown and the head scroller is
 * started with the full list. Paged news sets isEnd from the page numbers, and every callback for
 * paged news dismisses the progress bar. getC1ategoryId builds a query suffix, and the two
 * addAddatasToList overloads insert ads into a list at the index that each ad carries.
 */
package com.caldara.sytania.home_page.information.p;

import android.app.Activity;

import cn.lightsky.infiniteindicator.page.Page;

import com.caldara.sytania.ad.m.AdDataModel;
import com.caldara.sytania.home_page.information.Adapter_Fragment_Info_Main_Content_List;
import com.caldara.sytania.home_page.information.Fragment_Info_Main_Content;
import com.caldara.sytania.home_page.information.m.GetNewsInfo;
import com.caldara.sytania.home_page.information.m.HeadNewsInfo;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.utils.Lo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Presenter_Main_Content {
    private Activity mContext;
    private Fragment_Info_Main_Content fragment_News;
    /**
     * Every request made here goes through this single instance, so cancelGet stops whatever
     * connection it currently holds.
     */
    private GetNewsInfo mIGetNewsInfo;
    /**
     * Whether the page loaded last is the last one.
     */
    private boolean isEnd = false;
    private ArrayList<Page> pageViews;


    public Presenter_Main_Content(Activity mActivity, Fragment_Info_Main_Content fragment_News) {
        this.mContext = mActivity;
        this.fragment_News = fragment_News;
        mIGetNewsInfo = new GetNewsInfo(mContext);
    }

    /**
     * 暂停网络连接
     */
    public void cancelGet() {
        mIGetNewsInfo.cancelConnect();
    }

    /**
     * 获取本地头部新闻列表
     */
    public void getHeadNewsListLocation(int catId, String districtId) {
        // The local head list goes to the fragment unchanged; no banner ad is merged in, unlike
        // getHeadNewsList.
        mIGetNewsInfo.getHeadNewListLocation(catId, districtId, new GetNewsInfo.OnHeadNewsLoacationInfoListener() {
            @Override
            public void getLoacationInfoComplete(List<HeadNewsInfo.HeadNews> headNewsList) {
                fragment_News.queryHeadNewsLocationComplete(headNewsList);
            }
        });
    }

    /**
     * 获取本地列表新闻
     */
    public void getNewsListLocation(int catId, String districtId) {
        mIGetNewsInfo.getNewListLocation(catId, districtId, new GetNewsInfo.OnNewsLoacationInfoListener() {
            @Override
            public void getLoacationInfoComplete(List<NewsListInfo.News> newsList) {
                fragment_News.queryNewsLocationComplete(newsList);
            }
        });


    }

    /**
     * 获取新闻头部列表
     */
    public void getHeadNewsList(String categotyListItem) {
        // Only getInfoSuccessed does anything; the error, request-failure, JSON and raw-list
        // callbacks leave the fragment untouched.
        mIGetNewsInfo.getHeadNewsInfo(categotyListItem, new GetNewsInfo.OnHeadNewsInfoListener() {
            @Override
            public void getInfoSuccess(List datas) {

            }

            @Override
            public void getInfoError() {

            }

            @Override
            public void getRequestFail() {

            }

            @Override
            public void jsonAnalysisFailed() {

            }

            @Override
            public void getInfoSuccessed(List<HeadNewsInfo.HeadNews> headNewsList) {
                fragment_News.isRemoveAdvView();
                // getAdInBanner gets the current list size. If headNewsList is null, size() throws
                // a NullPointerException, which is caught and printed and leaves the list as it
                // was. The null check below then skips all display.
                try {
                    headNewsList = addAddatasToList(headNewsList, AdDataModel.getAdInBanner(headNewsList.size()));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                pageViews = new ArrayList<Page>();
                if (headNewsList != null && headNewsList.size() > 0) {
                    // Each item, including any inserted ad, is shown on its own before
                    // headAdvScroll receives the whole list.
                    for (HeadNewsInfo.HeadNews headNewsInfo :
                            headNewsList) {
                        fragment_News.showHeadNewsListInfo(headNewsInfo);
                    }
                    fragment_News.headAdvScroll(headNewsList);

                }
            }
        });
    }

    /**
     * 获取新闻列表
     */
    public void getNewsList(int index, String categotyListItem, final Adapter_Fragment_Info_Main_Content_List adapter_news) {
        mIGetNewsInfo.getNewsListInfo(index, categotyListItem, new GetNewsInfo.OnNewsInfoListener() {
            @Override
            public void getInfoSuccessed(NewsListInfo.NewsResult newsResult) {
                int pageNum = newsResult.getPageNum();
                int maxPage = newsResult.getMaxPage();
                // Only exact equality counts as the last page. pageNum 4 with maxPage 5 gives
                // true, pageNum 3 gives false, and pageNum 5 with maxPage 5 also gives false.
                isEnd = pageNum + 1 == maxPage;
                fragment_News.showNewsListInfo(newsResult.getItems(), pageNum, isEnd);
                fragment_News.dismissProgressBar();
            }

            @Override
            public void getInfoError() {
                fragment_News.dismissProgressBar();
                // After an error, xrvLoadComplete runs only when an adapter was passed in and it
                // already holds at least one item.
                if (adapter_news != null) {
                    if (adapter_news.getItemCount() > 0) {
                        fragment_News.xrvLoadComplete();
                    }
                }

            }

            @Override
            public void getRequestFail() {
                fragment_News.dismissProgressBar();

                if (adapter_news != null) {
                    if (adapter_news.getItemCount() > 0) {
                        fragment_News.xrvLoadComplete();
                    }
                }
            }

            @Override
            public void jsonAnalysisFailed() {
                fragment_News.dismissProgressBar();
                if (adapter_news != null) {
                    // Unlike the two failure cases above, a JSON failure calls xrvLoadComplete for
                    // any non-null adapter, even an empty one.
                    fragment_News.xrvLoadComplete();
                }
            }

            @Override
            public void getInfoSuccess(List datas) {

            }
        });
    }

    /**
     * 获取类目请求参数
     * 区别是否是地方资讯的请求参数
     * 并拼装最后参数
     */
    public String getC1ategoryId(String title, int category, int type, String regionList) {
        // Builds query parameters to append to a request. "推荐" always gives an empty string.
        // Otherwise, category 5, type 2 and regionList "12.3" give
        // "&categoryList=5&regionList=12". A category of 0 or less drops categoryList. Any type
        // other than 2 drops regionList.
        String categorytList = "";
        StringBuffer ss = new StringBuffer();
        ss.append("");
        if ("推荐".equals(title)) {
            categorytList = ss.append("").toString();
        } else {
            if (category > 0) ss.append("&categoryList=" + category);
            if (2 == type && regionList != null)
                ss.append("&regionList=" + FormatRegionId(regionList));
            categorytList = ss.toString();
        }
        return categorytList;
    }

    /**
     * 格式化RegionId
     */
    private String FormatRegionId(String regionList) {
        // Keeps the text before the first dot: "12.3" gives "12", and "12" stays "12". split never
        // returns null, so that test always passes. "." splits to an empty array and is returned
        // unchanged.
        return regionList != null && regionList.split("\\.") != null && regionList.split("\\.").length > 0
                ? regionList.split("\\.")[0] : regionList;
    }

    /**
     * 向列表中拼接AdList
     */
    public List<NewsListInfo.News> addAddatasToList(List<NewsListInfo.News> list, List<NewsListInfo.News> adlist) {
        if (adlist != null && adlist.size() > 0) {
            // Picks one ad at random, with an index from 0 up to adlist.size() minus 1. Each call
            // inserts at most one ad.
            int postion = new Random().nextInt(adlist.size());
            NewsListInfo.News news = adlist.get(postion);
            Lo.xf("adnews postion" + postion + "adlist.size" + adlist.size() + "---" + news.toString());
            // The ad goes in at its own getAdListIndex(), not at postion. That index must be
            // between 0 and list.size(), or List.add throws IndexOutOfBoundsException. The list is
            // changed in place, and the same object is returned.
            list.add(news.getAdListIndex(), news);
        }
        return list;
    }


    /**
     * 向Head列表中拼接AdList
     */
    public List<HeadNewsInfo.HeadNews> addAddatasToList(List<HeadNewsInfo.HeadNews> list, HeadNewsInfo.HeadNews ad) {
        // A null ad leaves the list unchanged. A null list with a non-null ad throws
        // NullPointerException, which getHeadNewsList catches.
        if (ad != null) list.add(ad.getAdListIndex(), ad);
        return list;
    }
}
