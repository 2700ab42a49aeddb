/*
 * Loads the follow and fans lists for two views. Each first load shows whatever the local cache
 * holds, then posts a request; on success it replaces the cache with the returned items and
 * redraws the list. Load-more calls post for a further page and append it without touching the
 * cache. Both flows derive the next page number, and whether another page exists, from the
 * response's pageNum and maxPage. In a first load, a failure checks the cache to choose between a
 * no-data or error hook in Constant and a toast.
 */
package com.caldara.sytania.my.follow_fans.p;

import android.content.Context;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.my.follow_fans.i.IShowList;
import com.caldara.sytania.my.follow_fans.m.DBFans_Item;
import com.caldara.sytania.my.follow_fans.m.DBFollow_Item;
import com.caldara.sytania.my.follow_fans.m.Fans_Result;
import com.caldara.sytania.my.follow_fans.m.Follow_Result;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.Fans_Item;
import com.greendao.model.Follow_Item;

import java.util.List;

import org.json.JSONObject;

public class Presenter_Follow_Fans {

    private IShowList<Follow_Item> mIShowFollowList;
    private IShowList<Fans_Item> mIShowFansList;

    /**
     * The raw IShowList parameters are assigned to typed fields without a check, so the argument
     * order alone decides which view receives follows and which receives fans.
     */
    public Presenter_Follow_Fans(IShowList IShowFollowList, IShowList IShowFansList) {
        this.mIShowFollowList = IShowFollowList;
        this.mIShowFansList = IShowFansList;
    }

    public void getFollow(Context context, final int currentPage) {
        // The progress bar goes up before the cache read, so it stays visible until the network
        // reply even when cached rows are drawn.
        mIShowFollowList.showProgressBar();
        List<Follow_Item> follow_Item = DBFollow_Item.getInstance().queryAllFollow_Fans_Item();
        if (follow_Item != null && follow_Item.size() > 0) {
            // Cached rows are drawn at once with hasNextPage true and total -1, because the cache
            // stores items but no paging data.
            mIShowFollowList.showList(follow_Item, true, currentPage, -1);
        }
        // Page size is fixed at 10, and currentPage is sent unchanged as pageNum.
        String url = UrlAddress.FollowList + "?pageSize=10&pageNum=" + currentPage;
        AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                mIShowFollowList.dismissProgressBar();
                Follow_Result follow_Result = Constant.getGson().fromJson(response.toString(), Follow_Result.class);
                //总页数,相同
                int maxPage = follow_Result.getMaxPage();
                //当前页，+1
                int currentPage = follow_Result.getPageNum() + 1;
                boolean isHaveNextPage = false;
                if (currentPage < maxPage) {
                    isHaveNextPage = true;
                }
                List<Follow_Item> follow_Items = follow_Result.getItems();
                // Clearing before the insert leaves the cache holding only this response; a null
                // or empty item list leaves it empty, because insetUserList skips such a list.
                DBFollow_Item.getInstance().clear();//清空数据库
                DBFollow_Item.getInstance().insetUserList(follow_Items);
                mIShowFollowList.showList(follow_Items, isHaveNextPage, currentPage, follow_Result.getTotal());
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                // Only codes 1 and 3 are handled; any other code changes nothing in the view.
                switch (errorCode) {
                    case 1://服务器返回失败
                        mIShowFollowList.dismissProgressBar();
                        List<Follow_Item> follow_Item = DBFollow_Item.getInstance().queryAllFollow_Fans_Item();
                        // With no cached rows, Constant.butNoData is called with the follow tag
                        // "fo". With cached rows already shown, only a toast appears.
                        if (follow_Item == null || follow_Item.size() == 0) {
                            Constant.butNoData("fo");
                        } else {
                            ToastUtils.showLong("服务器返回失败");
                        }
                        break;
                    case 3://请求失败
                        mIShowFollowList.dismissProgressBar();
                        List<Follow_Item> follow_Item2 = DBFollow_Item.getInstance().queryAllFollow_Fans_Item();
                        // Same split as code 1, but calling Constant.requestError.
                        if (follow_Item2 == null || follow_Item2.size() == 0) {
                            Constant.requestError("fo");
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

    public void getFollowMore(Context context, final int currentPage) {
        // Same URL shape as getFollow, but nothing here is written to the cache, so it keeps only
        // the first-load page.
        String url = UrlAddress.FollowList + "?pageSize=10&pageNum=" + currentPage;
        AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Follow_Result follow_Result = Constant.getGson().fromJson(response.toString(), Follow_Result.class);
                //总页数,相同
                int maxPage = follow_Result.getMaxPage();
                //当前页，+1
                int currentPage = follow_Result.getPageNum() + 1;
                boolean isHaveNextPage = false;
                if (currentPage < maxPage) {
                    isHaveNextPage = true;
                }
                List<Follow_Item> follow_Items = follow_Result.getItems();
                mIShowFollowList.showListMore(follow_Items, isHaveNextPage, currentPage);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                // A failure only shows a toast; unlike getFansMore, it does not call showListMore.
                ToastUtils.showLong("服务器请求失败");
            }
        });
    }

    /**
     * Appends a further page of fans, as getFollowMore does for follows. Like getFans it sends no
     * page size, and a failure ends the load-more indicator too.
     */
    public void getFansMore(Context context, final int currentPage) {
        String url = UrlAddress.FansList + "?pageNum=" + currentPage;
        AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Fans_Result fans_result = Constant.getGson().fromJson(response.toString(), Fans_Result.class);
                // The next page to request: pageNum 1 with maxPage 3 gives 2, and 2 < 3, so more
                // pages remain.
                int nextPage = fans_result.getPageNum() + 1;
                mIShowFansList.showListMore(fans_result.getItems(), nextPage < fans_result.getMaxPage(), nextPage);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                ToastUtils.showLong("服务器请求失败");
                mIShowFansList.showListMore(null, true, currentPage);
            }
        });
    }

    public void getFans(Context context, final int currentPage) {
        mIShowFansList.showProgressBar();//会刷新，所以有数据也要刷新
        List<Fans_Item> fans_Item = DBFans_Item.getInstance().queryAllFollow_Fans_Item();
        if (fans_Item != null && fans_Item.size() > 0) {
            mIShowFansList.showList(fans_Item, true, currentPage, -1);
        }
        // The request names no page or size, so currentPage only feeds the cached display above.
        String url = UrlAddress.FansList;
        AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                mIShowFansList.dismissProgressBar();
                Fans_Result fans_result = Constant.getGson().fromJson(response.toString(), Fans_Result.class);
                //总页数,相同
                int maxPage = fans_result.getMaxPage();
                //当前页，+1
                int currentPage = fans_result.getPageNum() + 1;
                boolean isHaveNextPage = false;
                if (currentPage < maxPage) {
                    isHaveNextPage = true;
                }
                List<Fans_Item> fans_Items = fans_result.getItems();
                // As with follows, the cache is replaced by exactly this response's items.
                DBFans_Item.getInstance().clear();//清空数据库
                DBFans_Item.getInstance().insetUserList(fans_Items);
                mIShowFansList.showList(fans_Items, isHaveNextPage, currentPage, fans_result.getTotal());

            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                switch (errorCode) {
                    case 1://服务器返回失败
                        mIShowFansList.dismissProgressBar();
                        List<Fans_Item> fans_Item = DBFans_Item.getInstance().queryAllFollow_Fans_Item();
                        // Same split as the follow list, using the "fans" tag.
                        if (fans_Item == null || fans_Item.size() == 0) {
                            Constant.butNoData("fans");
                        } else {
                            ToastUtils.showLong("服务器返回失败");
                        }
                        break;
                    case 3://请求失败
                        mIShowFansList.dismissProgressBar();
                        List<Fans_Item> fans_Item2 = DBFans_Item.getInstance().queryAllFollow_Fans_Item();
                        if (fans_Item2 == null || fans_Item2.size() == 0) {
                            Constant.requestError("fans");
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

}
