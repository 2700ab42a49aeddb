/*
 * Loads paged lists for a user page and passes them to an IShowList view: a reporter's news
 * through GetUserData, and a user's disclosure items directly through AsyncClient. Each load calls
 * showProgressBar before it starts. On success it turns the server's pageNum and maxPage into a
 * next-page flag and a page number. The id "9999" routes to the own-list methods, which first show
 * rows cached in DBMyNewsMaterial_Item and then replace that cache with each page fetched. First
 * loads feed showNewMaterialList, and the More methods feed showNewMaterialListMore.
 */
package com.caldara.sytania.my.user_info.p;

import android.content.Context;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.RequestModelCallBackListener;
import com.caldara.sytania.discovery.news_material.my.m.DBMyNewsMaterial_Item;
import com.caldara.sytania.discovery.news_material.my.m.MyNewsMaterial_Result;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.my.user_info.i.IShowList;
import com.caldara.sytania.my.user_info.m.GetUserData;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.MyNewsMaterial_Item;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class Presenter_UserInfo {
    private IShowList mIShowList;
    /**
     * Created once per presenter; each getFw call reuses it with a new callback.
     */
    private GetUserData getUserData;

    public Presenter_UserInfo(IShowList iShowList) {
        this.mIShowList = iShowList;
        getUserData = new GetUserData();
    }

    /**
     * The empty and failed cases go to Constant with the "fw" tag, and dismissProgressBar is
     * called only on the path that shows items.
     */
    public void getFw(int currentPage, final int userId) {
        mIShowList.showProgressBar();
        getUserData.getFw(currentPage, userId, new RequestModelCallBackListener<NewsListInfo>() {
            @Override
            public void getInfoSuccess(NewsListInfo newsListInfo) {
                // A null response or a null result does nothing further, so the progress bar is
                // not dismissed on that path.
                if (newsListInfo != null)
                    if (newsListInfo != null && newsListInfo.getResult() != null) {
                        NewsListInfo.NewsResult result = newsListInfo.getResult();
                        int maxPage = result.getMaxPage();
                        int pageNum = result.getPageNum();
                        boolean isHaveNextPage = false;
                        // The view gets the server's pageNum plus one. For pageNum 0 and maxPage 3
                        // this is 1, and 1 < 3 marks a next page. For pageNum 2 it is 3, which is
                        // not below 3, so the flag stays false.
                        int currentPage = pageNum + 1;
                        if (currentPage < maxPage)
                            isHaveNextPage = true;
                        List<NewsListInfo.News> items = result.getItems();
                        // A null or empty item list is treated as no data rather than shown as an
                        // empty page.
                        if (items == null || items.size() <= 0) {
                            Constant.butNoData("fw");
                        } else {
                            mIShowList.dismissProgressBar();
                            mIShowList.showList(items, isHaveNextPage, currentPage);
                        }

                    }
            }

            @Override
            public void getInfoError() {
                // Reached both for an error flagged by the server and for a body that GetUserData
                // failed to parse.
                Constant.butNoData("fw");

            }

            @Override
            public void getRequestFail() {
                // Only a transport failure of the HTTP request reaches here.
                Constant.requestError("fw");
            }
        });
    }

    /**
     * The id "9999" selects the current user's own list, which is also cached locally. Any other
     * id, including null, is sent as another user's attentionUserId.
     */
    public void getbaoLiao(Context context, int currentPage, String id) {

        if ("9999".equals(id)) {
            //我
            getMy(context, currentPage);

        } else {
            //他人
            getOther(context, currentPage, id);

        }

    }

    /**
     * Uses the same routing as getbaoLiao, but the results go to showNewMaterialListMore.
     */
    public void getbaoLiaoMore(Context context, int currentPage, String id) {
        if ("9999".equals(id)) {
            //我
            getMyMore(context, currentPage);
        } else {
            //他人
            getOtherMore(context, currentPage, id);

        }
    }

    //他人的曝料加载
    public void getOther(Context context, int currentPage, String id) {
        mIShowList.showProgressBar();
        // The page size is fixed at 10, and currentPage goes into pageNum unchanged.
        String url = UrlAddress.DiscloseList + "?pageSize=10&pageNum=" + currentPage + "&attentionUserId=" + id;
        Lo.kk("url+" + url);
        AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The progress bar is dismissed before parsing, so it is gone even when the item
                // list turns out null or empty.
                mIShowList.dismissProgressBar();

                MyNewsMaterial_Result myNewsMaterial_result = Constant.getGson().fromJson(response.toString(), MyNewsMaterial_Result.class);
                int maxPage = myNewsMaterial_result.getMaxPage();
                int pageNum = myNewsMaterial_result.getPageNum();
                boolean isHaveNextPage = false;
                // Uses the same next-page rule as getFw: pageNum + 1 below maxPage means another
                // page exists.
                int currentPage = pageNum + 1;
                if (currentPage < maxPage)
                    isHaveNextPage = true;

                List<MyNewsMaterial_Item> items = myNewsMaterial_result.getItems();
                // Unlike getFw, a null or empty item list is passed to the view unchanged.
                mIShowList.showNewMaterialList(items, isHaveNextPage, currentPage);


            }

            @Override
            public void onFail(int reason, String msg) {
                // Codes 1 and 3 are handed to Constant with the "bl" tag, and any other code is
                // ignored. No branch here calls dismissProgressBar.
                switch (reason) {
                    case 1:// 没有数据
                        Constant.butNoData("bl");
                        break;
                    case 3:// 连不上服务器
                        Constant.requestError("bl");
                        break;
                    default:
                        break;
                }
            }
        });


    }

    /**
     * Differs from getOther only in handing the page to showNewMaterialListMore.
     */
    public void getOtherMore(Context context, int currentPage, String id) {
        mIShowList.showProgressBar();
        String url = UrlAddress.DiscloseList + "?pageSize=10&pageNum=" + currentPage + "&attentionUserId=" + id;
        Lo.kk("url+" + url);
        AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                mIShowList.dismissProgressBar();

                MyNewsMaterial_Result myNewsMaterial_result = Constant.getGson().fromJson(response.toString(), MyNewsMaterial_Result.class);

                int maxPage = myNewsMaterial_result.getMaxPage();
                int pageNum = myNewsMaterial_result.getPageNum();
                boolean isHaveNextPage = false;
                int currentPage = pageNum + 1;
                if (currentPage < maxPage)
                    isHaveNextPage = true;
                List<MyNewsMaterial_Item> items = myNewsMaterial_result.getItems();

                mIShowList.showNewMaterialListMore(items, isHaveNextPage, currentPage);


            }

            @Override
            public void onFail(int reason, String msg) {
                switch (reason) {
                    case 1:// 没有数据
                        Constant.butNoData("bl");
                        break;
                    case 3:// 连不上服务器
                        Constant.requestError("bl");
                        break;
                    default:
                        break;
                }
            }
        });

    }

    //我的曝料先加载本地的
    public void getMyLocation() {
        //先加载缓存
        List<MyNewsMaterial_Item> newsMaterial_Item = DBMyNewsMaterial_Item.getInstance().queryAll();
        // Nothing is shown when the cache is empty. A non-empty cache is always passed with
        // isHaveNextPage true and page 0, whatever rows it holds.
        if (newsMaterial_Item != null && newsMaterial_Item.size() > 0)

            mIShowList.showNewMaterialList(newsMaterial_Item, true, 0);
    }

    //加载我自已的曝料
    public void getMy(Context context, int currentPage) {
        // Shows the cached rows at once and then requests the page. A successful response then
        // calls showNewMaterialList again with the fresh rows.
        mIShowList.showProgressBar();
        //先加载缓存
        List<MyNewsMaterial_Item> newsMaterial_Item = DBMyNewsMaterial_Item.getInstance().queryAll();
        // The cached rows get isHaveNextPage true, so paging stays possible until the server
        // reports its maxPage.
        if (newsMaterial_Item != null && newsMaterial_Item.size() > 0)

            mIShowList.showNewMaterialList(newsMaterial_Item, true, currentPage);


        String url = UrlAddress.BaoLiaoMy + "?pageSize=10&pageNum=" + currentPage;
        AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {

                mIShowList.dismissProgressBar();

                MyNewsMaterial_Result myNewsMaterial_result = Constant.getGson().fromJson(response.toString(), MyNewsMaterial_Result.class);

                int maxPage = myNewsMaterial_result.getMaxPage();
                int pageNum = myNewsMaterial_result.getPageNum();
                boolean isHaveNextPage = false;
                int currentPage = pageNum + 1;
                if (currentPage < maxPage)
                    isHaveNextPage = true;

                // The local cache is cleared and refilled with just this page, so after a
                // successful load it holds only the last page fetched. That page is what getMy and
                // getMyLocation show the next time.
                List<MyNewsMaterial_Item> items = myNewsMaterial_result.getItems();
                //清除保存
                DBMyNewsMaterial_Item.getInstance().clear();
                //保存
                DBMyNewsMaterial_Item.getInstance().insetUserList(items);

                mIShowList.showNewMaterialList(items, isHaveNextPage, currentPage);
            }

            @Override
            public void onFail(int reason, String msg) {
                // Both failure cases check the cache. If cached rows exist, they were already
                // shown, so only a toast is raised. If there are none, Constant shows the no-data
                // or error state for "bl".
                switch (reason) {
                    case 1:// 没有数据
                        mIShowList.dismissProgressBar();
                        List<MyNewsMaterial_Item> myNewsMaterial_Item = DBMyNewsMaterial_Item.getInstance().queryAll();
                        if (myNewsMaterial_Item == null || myNewsMaterial_Item.size() == 0) {

                            Constant.butNoData("bl");
                        } else {

                            ToastUtils.showLong("服务器返回失败");
                        }
                        break;
                    case 3:// 连不上服务器
                        mIShowList.dismissProgressBar();
                        List<MyNewsMaterial_Item> myNewsMaterial_Item1 = DBMyNewsMaterial_Item.getInstance().queryAll();
                        if (myNewsMaterial_Item1 == null || myNewsMaterial_Item1.size() == 0) {

                            Constant.requestError("bl");
                        } else {

                            ToastUtils.showLong("服务器请求失败");
                        }

                        break;
                    default:
                        break;
                }
            }
        });


    }

    //加载我自已的曝料more
    public void getMyMore(Context context, int currentPage) {

        // The cache is shown through showNewMaterialList, not the More variant, and only for the
        // first page, so the pages already shown are not replaced.
        mIShowList.showProgressBar();
        //先加载缓存
        List<MyNewsMaterial_Item> newsMaterial_Item = DBMyNewsMaterial_Item.getInstance().queryAll();
        if (currentPage == 0 && newsMaterial_Item != null && newsMaterial_Item.size() > 0)

            mIShowList.showNewMaterialList(newsMaterial_Item, true, currentPage);

        //从网上加载
        String url = UrlAddress.BaoLiaoMy + "?pageSize=10&pageNum=" + currentPage;
        // The request is sent even for page 0, after the cache has been shown, so the cached rows
        // are followed by the fresh page.
        AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                mIShowList.dismissProgressBar();

                MyNewsMaterial_Result myNewsMaterial_result = Constant.getGson().fromJson(response.toString(), MyNewsMaterial_Result.class);

                int maxPage = myNewsMaterial_result.getMaxPage();
                int pageNum = myNewsMaterial_result.getPageNum();
                boolean isHaveNextPage = false;
                int currentPage = pageNum + 1;
                if (currentPage < maxPage)
                    isHaveNextPage = true;

                // Each successful page replaces the whole cache, so after loading page 2 the cache
                // holds only page 2's items, and a later getMy shows just those.
                List<MyNewsMaterial_Item> items = myNewsMaterial_result.getItems();
                //清除保存
                DBMyNewsMaterial_Item.getInstance().clear();
                //保存
                DBMyNewsMaterial_Item.getInstance().insetUserList(items);
                mIShowList.showNewMaterialListMore(items, isHaveNextPage, currentPage);
            }

            @Override
            public void onFail(int reason, String msg) {
                // Failure handling matches getMy: a toast when cached rows exist, otherwise
                // Constant with the "bl" tag.
                switch (reason) {
                    case 1:// 没有数据
                        mIShowList.dismissProgressBar();
                        List<MyNewsMaterial_Item> myNewsMaterial_Item = DBMyNewsMaterial_Item.getInstance().queryAll();
                        if (myNewsMaterial_Item == null || myNewsMaterial_Item.size() == 0) {

                            Constant.butNoData("bl");
                        } else {

                            ToastUtils.showLong("服务器返回失败");
                        }
                        break;
                    case 3:// 连不上服务器
                        mIShowList.dismissProgressBar();
                        List<MyNewsMaterial_Item> myNewsMaterial_Item1 = DBMyNewsMaterial_Item.getInstance().queryAll();
                        if (myNewsMaterial_Item1 == null || myNewsMaterial_Item1.size() == 0) {

                            Constant.requestError("bl");
                        } else {

                            ToastUtils.showLong("服务器请求失败");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    //关注曝料人
    public void setFansFollow(final Context context, String userID) {
        // Both callbacks are empty, so neither the view nor the caller learns the outcome.
        // Presenter_Attention sends the same request and reports the result through IShowView.
        RequestParams params = new RequestParams();
        params.put("attentionUserId", userID);

        AsyncClient.followBaoLiaoRequest(context, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {

            }

            @Override
            public void onFail(int reason, String msg) {

            }
        });
    }

    //取消正在关注的曝料人
    public void setFansCancelFollow(final Context context, final String userID) {

        // Sends the cancel request with the same attentionUserId field, and its result is likewise
        // not passed on.
        RequestParams params = new RequestParams();
        params.put("attentionUserId", userID);
        AsyncClient.cancelBaoLiaoRequest(context, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {

            }

            @Override
            public void onFail(int reason, String msg) {

            }
        });
    }


}
