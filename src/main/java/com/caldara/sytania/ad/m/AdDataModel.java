/*
 * Holds the paged ad-list reply and provides static helpers that pick ads from the list returned
 * by Constant.getAdList() and turn them into news, video, material and headline-banner items.
 * getAdList filters by first category and category name. Each getAdListIn method passes that
 * result to a changeDatas converter, which marks every item as an ad and sets the list position
 * where it appears. getAdInDetails and getAdInBanner each choose a single ad instead. Positions
 * outside 0..MaxIndex are replaced by a random value below MaxIndex.
 */
package com.caldara.sytania.ad.m;

import com.caldara.sytania.Constant;
import com.caldara.sytania.home_page.information.m.HeadNewsInfo;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.vedio.m.VedioList;
import com.greendao.model.AdItemsBean;
import com.greendao.model.NewsMaterial_Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class AdDataModel {

    private ResultBean result;
    private boolean error;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Keeps the ads whose FirstCategory matches. For categories 1 and 2 the name decides: 推荐 takes
     * every ad, another name takes ads with that name or with SecondCategory 0, and a null name
     * takes only SecondCategory 0. Category 4 takes all its ads, and other categories add nothing.
     * For category 1 with name "Sports", ads (Sports, 2) and (Tech, 0) are kept but (Tech, 3) is
     * dropped. Returns null, not an empty list, when the source list is null or empty.
     */
    public static List<AdItemsBean> getAdList(int FirstCategory, String CategoryName) {
        List<AdItemsBean> mark = Constant.getAdList();
        List<AdItemsBean> newsAdList = null;
        if (null != mark && mark.size() > 0) {
            newsAdList = new ArrayList<>();
            for (AdItemsBean i : mark) {
                if (FirstCategory == i.getFirstCategory()) {
                    if ((1 == FirstCategory) || (2 == FirstCategory)) {
                        if (null != CategoryName) {
                            if ("推荐".equals(CategoryName)) {
                                newsAdList.add(i);
                                // continue keeps an ad that matches both the 推荐 rule and the name
                                // or SecondCategory test from being added twice.
                                continue;
                            }
                            if (CategoryName.equals(i.getCategoryName()) || 0 == i.getSecondCategory()) {
                                newsAdList.add(i);
                            }
                        } else {
                            if (0 == i.getSecondCategory()) {
                                newsAdList.add(i);
                            }
                        }
                    } else if (4 == FirstCategory) {
                        newsAdList.add(i);
                    }
                }
            }
        }
        return newsAdList;
    }

    /**
     * Collects category 1 ads as news items. It returns null when none match, and also when
     * MaxIndex is 0 or less, because changeDatas then returns null.
     */
    public static List<NewsListInfo.News> getAdListInNewsList(String categoryData, int MaxIndex) {
        List<AdItemsBean> mark = getAdList(1, categoryData);
        Lo.xf("categoryName=" + categoryData + "---mark" + mark);
        if (null != mark && mark.size() > 0) {
            return changeDatas(mark, MaxIndex);
        } else {
            return null;
        }
    }

    /**
     * Collects category 2 ads as video items, with the same null cases as the news variant.
     */
    public static List<VedioList.ResultBean.ItemsBean> getAdListInVedioList(String categoryData, int MaxIndex) {
        List<AdItemsBean> mark = getAdList(2, categoryData);
        if (null != mark && mark.size() > 0) {
            return changeDatasVedio(mark, MaxIndex);
        } else {
            return null;
        }
    }

    public static List<NewsMaterial_Item> getAdListInMaterialList(int MaxIndex) {
        // An empty name is passed, but the category 4 branch of getAdList never reads the name, so
        // any value gives the same result.
        List<AdItemsBean> mark = getAdList(4, "");
        if (null != mark && mark.size() > 0) {
            return changeDatasMaterial(mark, MaxIndex);
        } else {
            return null;
        }
    }

    /**
     * Returns the first ad, in list order, whose FirstCategory matches, whose ShowType is 2, and
     * whose name matches or whose SecondCategory is 0. With a null or empty CategoryName only
     * SecondCategory 0 qualifies. Unlike getAdList, every category uses the name test and 推荐 has
     * no special meaning. Returns null when no ad qualifies.
     */
    public static AdItemsBean getAdInDetails(int FirstCategory, String CategoryName) {
        List<AdItemsBean> mark = Constant.getAdList();
        if (null != mark && mark.size() > 0) {
            for (AdItemsBean i : mark) {
                if (FirstCategory == i.getFirstCategory()) {
                    if ((null != CategoryName) && (CategoryName.length() > 0)) {
                        if (CategoryName.equals(i.getCategoryName()) || 0 == i.getSecondCategory()) {
                            if (2 == i.getShowType()) {
                                return i;
                            }
                        }
                    } else {
                        if (0 == i.getSecondCategory()) {
                            if (2 == i.getShowType()) {
                                return i;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Picks one category 6 ad uniformly at random, brings its position into range and converts it.
     * Returns null when the source list is empty, no category 6 ad exists, or MaxIndex is not
     * positive.
     */
    public static HeadNewsInfo.HeadNews getAdInBanner(int MaxIndex) {
        List<AdItemsBean> mark = Constant.getAdList();
        List<AdItemsBean> newBannerlist = null;
        if (null != mark && mark.size() > 0) {
            newBannerlist = new ArrayList<>();
            for (AdItemsBean j : mark) {
                if (6 == j.getFirstCategory()) {
                    newBannerlist.add(j);
                }
            }
            if (null != newBannerlist && newBannerlist.size() > 0 && 0 < MaxIndex) {
                Random randomIndex = new Random();
                //一个list对象随机获得这些集合中的一个对象
                AdItemsBean tempAd = newBannerlist.get(randomIndex.nextInt(newBannerlist.size()));
                int ListIndex = tempAd.getListIndex();
                if (-1 == ListIndex) {
                    Random listIndex = new Random();
                    // Random.nextInt throws IllegalArgumentException unless MaxIndex > 0, which is
                    // checked above, as changeDatasBanner also does.
                    tempAd.setListIndex(listIndex.nextInt(MaxIndex));
                } else {
                    // The upper bound is inclusive: with MaxIndex 5, a ListIndex of 5 is kept,
                    // while 7 is replaced by a random 0..4. The new value is stored on the chosen
                    // AdItemsBean itself, so it stays on that object for later calls.
                    if (0 <= ListIndex && ListIndex <= MaxIndex) {

                    } else {
                        Random listIndex = new Random();
                        tempAd.setListIndex(listIndex.nextInt(MaxIndex));
                    }
                }
                // changeDatasBanner repeats the range check, which passes here because the index
                // was brought into 0..MaxIndex above.
                return changeDatasBanner(tempAd, MaxIndex);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Builds one news item per ad, flagged as an ad and copying its image, open data, show type,
     * title and id. Returns null when the input is null or empty or when MaxIndex is 0 or less,
     * which also keeps nextInt below from throwing.
     */
    public static List<NewsListInfo.News> changeDatas(List<AdItemsBean> mData, int MaxIndex) {
        List<NewsListInfo.News> list = null;
        if (null != mData && 0 < mData.size() && 0 < MaxIndex) {
            list = new ArrayList<>();
            for (AdItemsBean i : mData) {
                NewsListInfo.News j = new NewsListInfo.News();
                j.setAd(true);
                j.setAdContentImg(i.getContentImg());
                j.setAdOpenData(i.getOpenData());
                j.setAdShowType(i.getShowType());
                j.setAdTitle(i.getTitle());
                j.setAdvertiseMentId(i.getAdvertiseMentId());
                // A position within 0..MaxIndex inclusive is kept, and anything else, including
                // -1, gets a random value from 0 to MaxIndex - 1. With MaxIndex 10, the value 3
                // stays 3 and 10 stays 10, while -1 or 12 becomes some value in 0..9.
                if (-1 != i.getListIndex() && 0 <= i.getListIndex() && i.getListIndex() <= MaxIndex) {
                    if (0 <= i.getListIndex()) {
                        j.setAdListIndex(i.getListIndex());
                    }
                } else {
                    Random listIndex = new Random();
                    j.setAdListIndex(listIndex.nextInt(MaxIndex));
                }
                list.add(j);
            }
        }
        return list;
    }

    /**
     * Does the same conversion as changeDatas but for video items, and also copies the head image,
     * advertiser, creation time and content.
     */
    public static List<VedioList.ResultBean.ItemsBean> changeDatasVedio(List<AdItemsBean> mData, int MaxIndex) {
        List<VedioList.ResultBean.ItemsBean> list = null;
        if (null != mData && 0 < mData.size() && 0 < MaxIndex) {
            list = new ArrayList<>();
            for (AdItemsBean i : mData) {
                VedioList.ResultBean.ItemsBean j = new VedioList.ResultBean.ItemsBean();
                j.setAd(true);
                j.setAdHeadimg(i.getHeadimg());
                j.setAdvertiser(i.getAdvertiser());
                j.setAdCreatedTime(i.getCreatedTime());
                j.setAdContentImg(i.getContentImg());
                j.setAdOpenData(i.getOpenData());
                j.setAdShowType(i.getShowType());
                j.setAdTitle(i.getTitle());
                j.setAdContent(i.getContent());
                j.setAdvertiseMentId(i.getAdvertiseMentId());
                // Uses the same position rule as changeDatas, so a random index can fall below the
                // MaxIndex that an in-range value may equal.
                if (-1 != i.getListIndex() && 0 <= i.getListIndex() && i.getListIndex() <= MaxIndex) {
                    if (0 <= i.getListIndex()) {
                        j.setAdListIndex(i.getListIndex());
                    }
                } else {
                    Random listIndex = new Random();
                    j.setAdListIndex(listIndex.nextInt(MaxIndex));
                }
                list.add(j);
            }
        }
        return list;
    }

    /**
     * Copies the same fields as the video conversion, but into NewsMaterial_Item objects for the
     * category 4 material list.
     */
    public static List<NewsMaterial_Item> changeDatasMaterial(List<AdItemsBean> mData, int MaxIndex) {
        List<NewsMaterial_Item> list = null;
        if (null != mData && 0 < mData.size() && 0 < MaxIndex) {
            list = new ArrayList<>();
            for (AdItemsBean i : mData) {
                NewsMaterial_Item j = new NewsMaterial_Item();
                j.setAd(true);
                j.setAdHeadimg(i.getHeadimg());
                j.setAdvertiser(i.getAdvertiser());
                j.setAdCreatedTime(i.getCreatedTime());
                j.setAdContentImg(i.getContentImg());
                j.setAdOpenData(i.getOpenData());
                j.setAdShowType(i.getShowType());
                j.setAdTitle(i.getTitle());
                j.setAdContent(i.getContent());
                j.setAdvertiseMentId(i.getAdvertiseMentId());
                if (-1 != i.getListIndex() && 0 <= i.getListIndex() && i.getListIndex() <= MaxIndex) {
                    if (0 <= i.getListIndex()) {
                        j.setAdListIndex(i.getListIndex());
                    }
                } else {
                    Random listIndex = new Random();
                    j.setAdListIndex(listIndex.nextInt(MaxIndex));
                }
                list.add(j);
            }
        }
        return list;
    }

    /**
     * Converts a single ad into a headline item, copying fewer fields than the list converters and
     * no show type. Returns null for a null ad or a MaxIndex of 0 or less.
     */
    public static HeadNewsInfo.HeadNews changeDatasBanner(AdItemsBean i, int MaxIndex) {
        HeadNewsInfo.HeadNews j = null;
        if (null != i) {
            if (0 < MaxIndex) {
                j = new HeadNewsInfo.HeadNews();

                j.setAd(true);
                j.setAdContentImg(i.getContentImg());
                j.setAdOpenData(i.getOpenData());
                j.setAdTitle(i.getTitle());
                j.setAdvertiseMentId(i.getAdvertiseMentId());
                // Uses the same inclusive range test as the list converters. Indexes that
                // getAdInBanner has already adjusted always pass it.
                if (-1 != i.getListIndex() && 0 <= i.getListIndex() && i.getListIndex() <= MaxIndex) {
                    if (0 <= i.getListIndex()) {
                        j.setAdListIndex(i.getListIndex());
                    }
                } else {
                    Random listIndex = new Random();
                    j.setAdListIndex(listIndex.nextInt(MaxIndex));
                }
            }
        }
        return j;
    }


    /**
     * Paged reply body with the page counters, the request URL and the ad items. toString prints
     * every field.
     */
    public static class ResultBean {

        private int endPageBarNum;
        private int firstPageBarNum;
        private int maxPage;
        private int pageNum;
        private int pageSize;
        private int total;
        private String requestUrl;
        private boolean showMaxPageBar;
        private List<AdItemsBean> items;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "maxPage=" + maxPage +
                    ", pageNum=" + pageNum +
                    ", firstPageBarNum=" + firstPageBarNum +
                    ", endPageBarNum=" + endPageBarNum +
                    ", pageSize=" + pageSize +
                    ", total=" + total +
                    ", requestUrl='" + requestUrl + '\'' +
                    ", showMaxPageBar=" + showMaxPageBar +
                    ", items=" + items +
                    '}';
        }

        public int getMaxPage() {
            return maxPage;
        }

        public void setMaxPage(int maxPage) {
            this.maxPage = maxPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getFirstPageBarNum() {
            return firstPageBarNum;
        }

        public void setFirstPageBarNum(int firstPageBarNum) {
            this.firstPageBarNum = firstPageBarNum;
        }

        public int getEndPageBarNum() {
            return endPageBarNum;
        }

        public void setEndPageBarNum(int endPageBarNum) {
            this.endPageBarNum = endPageBarNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }

        public boolean isShowMaxPageBar() {
            return showMaxPageBar;
        }

        public void setShowMaxPageBar(boolean showMaxPageBar) {
            this.showMaxPageBar = showMaxPageBar;
        }

        public List<AdItemsBean> getItems() {
            return items;
        }

        public void setItems(List<AdItemsBean> items) {
            this.items = items;
        }


    }
}
