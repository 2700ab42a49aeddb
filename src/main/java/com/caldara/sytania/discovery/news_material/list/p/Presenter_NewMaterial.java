/*
 * Presenter for the news material list: it drives the screen through IShowNewMaterialList, fetches
 * pages through GetNewsMaterial and keeps the latest first-load page in the DBNewsMaterial_Item
 * cache. A normal load first shows cached rows when not refreshing, then requests the page,
 * replaces the cache with the reply and shows it again. Load-more only appends to the view and
 * never reads or writes the cache. Failures show a toast when cached rows exist, or a shared
 * no-data or request-error display otherwise.
 */
package com.caldara.sytania.discovery.news_material.list.p;

import android.content.Context;

import com.caldara.sytania.Constant;
import com.caldara.sytania.base.RequestModelCallBackListener;
import com.caldara.sytania.discovery.news_material.list.i.IShowNewMaterialList;
import com.caldara.sytania.discovery.news_material.list.m.DBNewsMaterial_Item;
import com.caldara.sytania.discovery.news_material.list.m.GetNewsMaterial;
import com.caldara.sytania.discovery.news_material.list.m.NewsMaterial_Result;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.NewsMaterial_Item;

import java.util.List;
import java.util.Random;

public class Presenter_NewMaterial {

    /**
     * The only channel back to the screen; every callback below calls it directly, with no null
     * check.
     */
    private IShowNewMaterialList mIShowNewMaterialList;
    private GetNewsMaterial mGetNewsMaterial;

    // ----------------------------------------------

    public Presenter_NewMaterial(IShowNewMaterialList mIShowNewMaterialList) {
        this.mIShowNewMaterialList = mIShowNewMaterialList;
        mGetNewsMaterial = new GetNewsMaterial();
    }


    // ----------------------------------------------

    /**
     * 刷新
     */
    public void newMaterialList(Context context, final int currentPage, final boolean isRefresh) {
        // The progress bar shown here is dismissed in each of the three callbacks of the
        // first-load request.
        mIShowNewMaterialList.showProgressBar();
        //1.先从数据库拿 2.再请求网络
        if (!isRefresh) { //不需要刷新，即展示数据库中的数据
            // The cache stores no paging data, so cached rows are shown with the next-page flag
            // set to true and the caller's page number.
            List<NewsMaterial_Item> newsMaterial_Item = DBNewsMaterial_Item.getInstance().queryAll();
            if (newsMaterial_Item != null && newsMaterial_Item.size() > 0) {
                //有数据就展示
                mIShowNewMaterialList.showNewMaterialList(newsMaterial_Item, true, currentPage);
            }
        }

        // The request runs in both modes, so a non-refresh load can call showNewMaterialList
        // twice: first from the cache, then from the network.
        mGetNewsMaterial.newsMaterialList(context, currentPage, new RequestModelCallBackListener<NewsMaterial_Result>() {
            @Override
            public void getInfoSuccess(NewsMaterial_Result newsMaterial_result) {
                mIShowNewMaterialList.dismissProgressBar();
                // A null result shows nothing more, though the progress bar has already been
                // dismissed.
                if (newsMaterial_result != null) {
                    int maxPage = newsMaterial_result.getMaxPage();
                    // This local hides the parameter. For example, pageNum 1 with maxPage 3 gives
                    // 2, and 2 < 3 means a next page exists; pageNum 2 gives 3, which is not below
                    // 3, so the flag stays false.
                    int currentPage = newsMaterial_result.getPageNum() + 1;
                    boolean isHaveNextPage = false;
                    if (currentPage < maxPage) {
                        isHaveNextPage = true;
                    }
                    List<NewsMaterial_Item> items = newsMaterial_result.getItems();
                    //数据库
                    DBNewsMaterial_Item.getInstance().clear();
                    DBNewsMaterial_Item.getInstance().insetUserList(items);

                    mIShowNewMaterialList.showNewMaterialList(items, isHaveNextPage, currentPage);
                }
            }

            @Override
            public void getInfoError() {
                mIShowNewMaterialList.dismissProgressBar();
                mIShowNewMaterialList.refreshFinish();
                // The cache decides the feedback: with no rows, the shared no-data handler runs
                // with the tag "list"; otherwise the cached rows stay on screen and only a toast
                // appears.
                List<NewsMaterial_Item> newsMaterial_Item = DBNewsMaterial_Item.getInstance().queryAll();
                if (newsMaterial_Item == null || newsMaterial_Item.size() == 0) {
                    // 数据库里没有值的时候，显示未取到数据
                    Constant.butNoData("list");
                } else {
                    ToastUtils.showLong("服务器返回失败");
                }

            }

            @Override
            public void getRequestFail() {
                mIShowNewMaterialList.dismissProgressBar();
                mIShowNewMaterialList.refreshFinish();
                // Same choice as getInfoError, but an empty cache leads to the shared
                // request-error handler instead.
                List<NewsMaterial_Item> newsMaterial_Item = DBNewsMaterial_Item.getInstance().queryAll();
                if (newsMaterial_Item == null || newsMaterial_Item.size() == 0) {
                    // 数据库里没有值的时候，显示请求失败
                    Constant.requestError("list");
                } else {
                    ToastUtils.showLong("服务器请求失败");
                }
            }
        });
    }

    /**
     * 加载更多
     */
    public void newMaterialListMore(final Context context, final int currentPage) {
        // No progress bar and no cache access here, so the cache keeps only the page from the last
        // first load.
        mGetNewsMaterial.newsMaterialList(context, currentPage, new RequestModelCallBackListener<NewsMaterial_Result>() {
            @Override
            public void getInfoSuccess(NewsMaterial_Result newsMaterial_result) {
                if (newsMaterial_result != null) {
                    int maxPage = newsMaterial_result.getMaxPage();
                    // Same next-page rule as the first load: server pageNum + 1 compared against
                    // maxPage.
                    int currentPage = newsMaterial_result.getPageNum() + 1;
                    boolean isHaveNextPage = false;
                    if (currentPage < maxPage) {
                        isHaveNextPage = true;
                    }
                    List<NewsMaterial_Item> items = newsMaterial_result.getItems();

                    mIShowNewMaterialList.showNewMaterialListMore(items, isHaveNextPage, currentPage);
                }
            }

            @Override
            public void getInfoError() {
                // loadMoreFinish is called only on the error paths; on success the view is told
                // through showNewMaterialListMore.
                mIShowNewMaterialList.loadMoreFinish();
                ToastUtils.showLong("服务器返回失败");
            }

            @Override
            public void getRequestFail() {
                mIShowNewMaterialList.loadMoreFinish();
                ToastUtils.showLong("服务器请求失败");
            }
        });
    }


    /**
     * Delegates to AsyncClient with the given context, which should be the same context that was
     * used to start the requests.
     */
    public void cancelRequest(Context context) {
        AsyncClient.cancelRequest(context);
    }

    /**
     * 从广告列表中随机取一条，加入到列表中
     */
    public List<NewsMaterial_Item> addAddatasToList(List<NewsMaterial_Item> list, List<NewsMaterial_Item> adlist) {
        // A null or empty ad list returns the list unchanged.
        if (adlist != null && adlist.size() > 0) {
            // The random index falls in [0, size), so an ad list of size 3 yields 0, 1 or 2.
            int postion = new Random().nextInt(adlist.size());
            NewsMaterial_Item news = adlist.get(postion);
            Lo.xf("adnews postion" + postion + "adlist.size" + adlist.size() + "---" + news.toString());
            //将adnews加入到list中指定的位置
            list.add(news.getAdListIndex(), news);
        }
        return list;
    }

}
