/*
 * Presents the items from the BaoLiaoMy endpoint to an IShowMyNewMaterialList view, using
 * DBMyNewsMaterial_Item as a local cache. A first-page load shows the cached items at once and
 * then requests pageSize 10 for the given page. A successful reply replaces both the cache and the
 * list. A failure keeps the cached items and only shows a toast, or hands off to Constant when the
 * cache is empty. Loading more pages uses the same endpoint but never touches the cache or the
 * progress bar.
 */
package com.caldara.sytania.discovery.news_material.my.p;

import android.content.Context;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.discovery.news_material.my.i.IShowMyNewMaterialList;
import com.caldara.sytania.discovery.news_material.my.m.DBMyNewsMaterial_Item;
import com.caldara.sytania.discovery.news_material.my.m.MyNewsMaterial_Result;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.MyNewsMaterial_Item;

import java.util.List;

import org.json.JSONObject;

public class Presenter_MyNewMaterial {
    /**
     * View that receives every list, progress and paging update; set once by the constructor.
     */
    private IShowMyNewMaterialList mIShowMyNewMaterialList;

    public Presenter_MyNewMaterial(IShowMyNewMaterialList mIShowMyNewMaterialList) {
        this.mIShowMyNewMaterialList = mIShowMyNewMaterialList;
    }

    /**
     * Shows only the cached items, with hasNext forced to true and page 0; does nothing when the
     * cache is empty.
     */
    public void newMaterialListLocation() {
        List<MyNewsMaterial_Item> newsMaterial_Item = DBMyNewsMaterial_Item.getInstance().queryAll();
        Lo.k("newsMaterial_Item.size+" + newsMaterial_Item.size());

        if (null != newsMaterial_Item && newsMaterial_Item.size() > 0) {
            mIShowMyNewMaterialList.showNewMaterialList(newsMaterial_Item, true, 0);
        }
    }

    public void newMaterialList(Context activity, final int currentPage) {
        // The progress bar is dismissed only in onSuccess or in the two failure codes handled
        // below.
        mIShowMyNewMaterialList.showProgressBar();

        List<MyNewsMaterial_Item> newsMaterial_Item = DBMyNewsMaterial_Item.getInstance().queryAll();
        // Cached items are shown first so the screen is filled while the request runs; the reply
        // later replaces them.
        if (null != newsMaterial_Item && newsMaterial_Item.size() > 0) {
            mIShowMyNewMaterialList.showNewMaterialList(newsMaterial_Item, true, currentPage);
        }
        String postUrl = UrlAddress.BaoLiaoMy + "?pageSize=10&pageNum=" + currentPage;
        AsyncClient.post(activity, postUrl,
                new AsyncClient.PostCallBackListener() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        mIShowMyNewMaterialList.dismissProgressBar();
                        MyNewsMaterial_Result myNewsMaterial_result = Constant.getGson().fromJson(response.toString(), MyNewsMaterial_Result.class);
                        int maxPage = myNewsMaterial_result.getMaxPage();
                        // Shadows the parameter: the next page is the reply's pageNum plus one,
                        // and more pages exist while that is below maxPage. For example, pageNum 0
                        // with maxPage 3 gives 1 and true, while pageNum 2 with maxPage 3 gives 3
                        // and false.
                        int currentPage = myNewsMaterial_result.getPageNum() + 1;
                        boolean isHaveNextPage = false;
                        if (currentPage < maxPage) {
                            isHaveNextPage = true;
                        }
                        List<MyNewsMaterial_Item> items = myNewsMaterial_result.getItems();
                        // Clearing before inserting makes the cache hold exactly this reply's
                        // items, no merge with older ones.
                        DBMyNewsMaterial_Item.getInstance().clear();
                        DBMyNewsMaterial_Item.getInstance().insetUserList(items);
                        mIShowMyNewMaterialList.showNewMaterialList(items, isHaveNextPage, currentPage);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        // Only codes 1 and 3 are handled. With items still cached the user just
                        // gets a toast over the list already shown; otherwise Constant handles the
                        // "my" screen's no-data or request-error state.
                        switch (code) {
                            case 1:
                                mIShowMyNewMaterialList.dismissProgressBar();
                                List<MyNewsMaterial_Item> myNewsMaterial_Item = DBMyNewsMaterial_Item.getInstance().queryAll();
                                if (null == myNewsMaterial_Item || myNewsMaterial_Item.size() == 0) {
                                    Constant.butNoData("my");
                                } else {
                                    ToastUtils.showLong("服务器返回失败");
                                }
                                break;
                            case 3:
                                mIShowMyNewMaterialList.dismissProgressBar();
                                List<MyNewsMaterial_Item> myNewsMaterial_Item2 = DBMyNewsMaterial_Item.getInstance().queryAll();
                                if (null == myNewsMaterial_Item2 || myNewsMaterial_Item2.size() == 0) {
                                    Constant.requestError("my");
                                } else {
                                    ToastUtils.showLong("服务器请求失败");
                                }
                                break;
                        }
                    }
                });
    }

    public void newMaterialListMore(Context activity, final int currentPage) {
        // Same request as newMaterialList, but the reply goes to showNewMaterialListMore and is
        // not cached, so the cache keeps only what the last newMaterialList call loaded.
        String postUrl = UrlAddress.BaoLiaoMy + "?pageSize=10&pageNum=" + currentPage;
        AsyncClient.post(activity, postUrl,
                new AsyncClient.PostCallBackListener() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        MyNewsMaterial_Result myNewsMaterial_result = Constant.getGson().fromJson(response.toString(), MyNewsMaterial_Result.class);
                        int maxPage = myNewsMaterial_result.getMaxPage();
                        int currentPage = myNewsMaterial_result.getPageNum() + 1;
                        boolean isHaveNextPage = false;
                        if (currentPage < maxPage) {
                            isHaveNextPage = true;
                        }
                        List<MyNewsMaterial_Item> items = myNewsMaterial_result.getItems();
                        mIShowMyNewMaterialList.showNewMaterialListMore(items, isHaveNextPage, currentPage);

                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        // Failures only toast here; the list already shown stays as it is.
                        switch (code) {
                            case 1:
                                ToastUtils.showLong("服务器返回失败");
                                break;
                            case 3:
                                ToastUtils.showLong("服务器请求失败");
                                break;
                        }
                    }
                });
    }
}
