/*
 * Loads news for the home page in two kinds: banner items and paged article lists. Each kind can
 * come from the server or from the local ZX_Data_Location cache. The online methods first check
 * connectivity. They then issue a GET tagged with this object, parse the JSON, and write
 * successful results into the cache before passing them to the listener. The cached-data methods
 * read back those rows synchronously, filtered by category and region. Network requests report
 * through listeners based on RequestListCallBackListener, and cached reads use the simpler
 * completion listeners.
 */
package com.caldara.sytania.home_page.information.m;

import android.app.Activity;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseOkHttpUtils;
import com.caldara.sytania.base.RequestListCallBackListener;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.NetworkUtils;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.ZX_Data_Location;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNewsInfo extends BaseOkHttpUtils {
    private Activity activity;

    public GetNewsInfo(Activity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Each news page has its own GetNewsInfo: a page that hides cancels its own requests, not
     * those of the page shown after it.
     */
    @Override
    public void cancelConnect() {
        OkHttpUtils.getInstance().cancelTag(this);
    }


    /**
     * 本地新闻轮播图列表
     */
    public void getHeadNewListLocation(int categoryId, String regionId, OnHeadNewsLoacationInfoListener beanListener) {
        // Reads banner rows (isBanner true) from the cache. query returns null when nothing
        // matches, which becomes an empty list. The listener is therefore always called,
        // synchronously, with a non-null list. A categoryId of 0 or less, or a null regionId,
        // drops that filter.
        List<ZX_Data_Location> query = ZX_Data_LocationDB.getInstance().query(true, categoryId, regionId);
        List<HeadNewsInfo.HeadNews> headNewsList = new ArrayList<>();
        if (query != null) {
            for (ZX_Data_Location zx : query) {
                headNewsList.add(HeadNewsInfo.ChangeTpye(zx));
            }
        }
        beanListener.getLoacationInfoComplete(headNewsList);
    }

    /**
     * 本地新闻列表
     */
    public void getNewListLocation(int categoryId, String regionId, OnNewsLoacationInfoListener beanListener) {
        // Same as the banner read, but for non-banner rows, so the two cached lists never overlap.
        List<ZX_Data_Location> query = ZX_Data_LocationDB.getInstance().query(false, categoryId, regionId);
        List<NewsListInfo.News> newsList = new ArrayList<>();
        if (query != null) {
            for (ZX_Data_Location zx : query) {
                newsList.add(NewsListInfo.ChangeTpye(zx));
            }
        }
        beanListener.getLoacationInfoComplete(newsList);
    }

    /**
     * 轮播图信息
     *
     * @param queryString 请求参数
     * @param beanListener 返回到页面
     */
    public void getHeadNewsInfo(String queryString, final OnHeadNewsInfoListener beanListener) {
        // When offline, getRequestFail is reported at once and no request is sent.
        boolean networkConnected = NetworkUtils.isNetworkAvailable();
        if (!networkConnected) {
            beanListener.getRequestFail();
        } else {
            // The first '&' becomes '?', so "&a=1&b=2" turns into the query "?a=1&b=2".
            if (queryString.contains("&")) {
               // A queryString with no '&' is appended exactly as given.
               queryString = queryString.replaceFirst("&", "?");
            }
            Lo.xf( UrlAddress.LBPIC + queryString);
            // Tagged with this page's own GetNewsInfo, so cancelConnect cancels only its requests.
            OkHttpUtils.get().tag(this)
                    .url(UrlAddress.LBPIC + queryString)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            try {
                                e.printStackTrace();
                            } catch (NullPointerException x) {
                                x.printStackTrace();
                            }
                            // Any transport error, whatever its cause, is reported as
                            // getInfoError.
                            beanListener.getInfoError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Lo.k( "新闻滚动新闻" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getBoolean throws JSONException when "error" is missing, so that
                                // case reaches jsonAnalysisFailed.
                                boolean error = jsonObject.getBoolean("error");
                                if (!error) {
                                    // The banners are inserted or replaced in the cache before the
                                    // listener sees them. getHeadNewListLocation returns them
                                    // later, even without a network.
                                    HeadNewsInfo headNewsInfo = Constant.getGson().fromJson(response, HeadNewsInfo.class);
                                    //新闻轮播图
                                    ZX_Data_LocationDB.getInstance().updateORsave(ZX_Data_Location.ChangeTypeHeadNews(headNewsInfo.getResult()));
                                    if (beanListener != null) {
                                        beanListener.getInfoSuccessed(headNewsInfo.getResult());
                                    }
                                } else if (error) {
                                    // getString throws when errorMsg is missing. That turns a
                                    // server error with no message into jsonAnalysisFailed, not
                                    // getInfoError.
                                    String errorMsg = jsonObject.getString("errorMsg");
                                    if (errorMsg != null) {
                                        ToastUtils.showLong(errorMsg);
                                    }
                                    if (beanListener != null) {
                                        beanListener.getInfoError();
                                    }
                                }
                            } catch (JSONException e) {
                                if (beanListener != null) {
                                    beanListener.jsonAnalysisFailed();
                                }
                            }

                        }

                    });
        }

    }

    /**
     * 新闻列表信息
     *
     * @param pageNum       页码
     * @param queryString  请求参数
     * @param onNewsInfoListener 返回到页面
     */
    public void getNewsListInfo(int pageNum, String queryString, final OnNewsInfoListener
            onNewsInfoListener) {
        // queryString is appended raw after pageSize, so it must start with '&'. For example,
        // pageNum 2 and "&categoryId=5" give XWFL + "?pageNum=2&pageSize=" + PAGESIZE +
        // "&categoryId=5". Unlike the banner request, no '&' is turned into '?'. The URL is logged
        // before the connectivity check, so it is logged even when offline.
        Lo.xf( UrlAddress.XWFL + "?pageNum=" + pageNum + "&pageSize=" + Constant.PAGESIZE + queryString);

        boolean networkConnected = NetworkUtils.isNetworkAvailable();
        if (!networkConnected) {
            // When offline, no request is made and getRequestFail is reported at once.
            onNewsInfoListener.getRequestFail();
        } else {
            OkHttpUtils.get().tag(this)
                    .url(UrlAddress.XWFL + "?pageNum=" + pageNum + "&pageSize=" + Constant.PAGESIZE + queryString)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            try {
                                e.printStackTrace();
                            } catch (NullPointerException x) {
                                x.printStackTrace();
                            }
                             // Like the banner request, every transport failure becomes
                             // getInfoError.
                             onNewsInfoListener.getInfoError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Lo.xf( "新闻列表:" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                if (!error) {
                                    // Only the items of the page are cached, not the rest of the
                                    // result. getNewListLocation reads them back without the
                                    // network. The listener still gets the whole result.
                                    NewsListInfo newsInfo = Constant.getGson().fromJson(response, NewsListInfo.class);
                                    //新闻列表
                                    ZX_Data_LocationDB.getInstance().updateORsave(ZX_Data_Location.ChangeTypeNews(newsInfo.getResult().getItems()));
                                    if (onNewsInfoListener != null) {
                                        onNewsInfoListener.getInfoSuccessed(newsInfo.getResult());
                                    }
                                } else if (error) {
                                    // A missing errorMsg throws here and is reported as
                                    // jsonAnalysisFailed.
                                    String errorMsg = jsonObject.getString("errorMsg");
                                    if (errorMsg != null) {
                                        ToastUtils.showLong(errorMsg);
                                    }
                                    if (onNewsInfoListener != null) {
                                        onNewsInfoListener.getInfoError();
                                    }
                                }
                            } catch (JSONException e) {
                                if (onNewsInfoListener != null) {
                                    onNewsInfoListener.jsonAnalysisFailed();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 轮播图请求结果监听
     */
    public interface OnHeadNewsInfoListener extends RequestListCallBackListener {
        /**
         * Receives the parsed banner list on success. The failure paths use the inherited
         * getRequestFail, getInfoError and jsonAnalysisFailed.
         */
        void getInfoSuccessed(List<HeadNewsInfo.HeadNews> result);
    }

    /**
     * 新闻列表请求结果监听
     */
    public interface OnNewsInfoListener extends RequestListCallBackListener {
        /**
         * Receives the whole page result, including its items, on success. The failure paths use
         * the inherited callbacks.
         */
        void getInfoSuccessed(NewsListInfo.NewsResult result);
    }

    /**
     * 本地新闻轮播图请求结果监听
     */
    public interface OnHeadNewsLoacationInfoListener {
        /**
         * Called synchronously from getHeadNewListLocation. The list may be empty but is never
         * null.
         */
        void getLoacationInfoComplete(List<HeadNewsInfo.HeadNews> result);
    }

    /**
     * 本地新闻请求结果监听
     */
    public interface OnNewsLoacationInfoListener {
        /**
         * Called synchronously from getNewListLocation with a non-null list that may be empty.
         */
        void getLoacationInfoComplete(List<NewsListInfo.News> result);
    }
}
