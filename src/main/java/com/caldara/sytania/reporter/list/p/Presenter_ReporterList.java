/*
 * Loads the reporter list from one of two endpoints, chosen by comparing requestUrl with
 * UrlAddress.ZLJZFY, and feeds the results to an IShowReporterList view. A first-page load shows
 * the progress bar, shows any cached rows of that type at once, then requests the page; on success
 * it replaces that type's cached rows with the new page and shows it. A load-more request skips
 * the progress bar and the cache and appends through showReporterListMore. On failure the view's
 * load-more state is ended, and for a first-page load a placeholder is shown through Constant when
 * the cache holds nothing.
 */
package com.caldara.sytania.reporter.list.p;

import android.content.Context;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.RequestModelCallBackListener;
import com.caldara.sytania.reporter.list.i.IShowReporterList;
import com.caldara.sytania.reporter.list.m.DBJiZheItem;
import com.caldara.sytania.reporter.list.m.GetReporterCallBack;
import com.caldara.sytania.reporter.list.m.JiZhe_Result;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.JiZhe_Item;

import java.util.List;

public class Presenter_ReporterList {

    private IShowReporterList mIShowReporterList;
    private GetReporterCallBack getReporterCallBack;
    /**
     * Only used to pick the endpoint: any value other than UrlAddress.ZLJZFY, null included,
     * selects the TYJZ methods.
     */
    private String requestUrl;

    public Presenter_ReporterList(IShowReporterList iShowReporterList, String requestUrl) {
        this.mIShowReporterList = iShowReporterList;
        getReporterCallBack = new GetReporterCallBack();
        this.requestUrl = requestUrl;
    }

    public void reporterList(Context context, int currentPage) {
        if(UrlAddress.ZLJZFY.equals(requestUrl)){
            getZljz(context,currentPage);
        }else{
            getTyjz(context,currentPage);
        }
    }

    /**
     * The currentPage handed to the view is already the next page to request, so passing it back
     * here fetches the following page.
     */
    public void reporterListMore(Context context, int currentPage) {
        if(UrlAddress.ZLJZFY.equals(requestUrl)){
            getZljzMore(context,currentPage);
        }else{
            getTyjzMore(context,currentPage);
        }
    }

    public void getTyjz(Context context, int currentPage) {
        // The progress bar is dismissed in each of the three callbacks, including when the result
        // is null.
        mIShowReporterList.showProgressBar();
        List<JiZhe_Item> jiZhe_Items = DBJiZheItem.getInstance().queryAlJiZhe_Item(DBJiZheItem.TYJZ);
        if(jiZhe_Items!=null&&jiZhe_Items.size()>0){
            // Cached rows go to the view with isHaveNextPage forced to true and the caller's page
            // number; a successful reply then replaces them through a second showReporterList
            // call.
            mIShowReporterList.showReporterList(jiZhe_Items,true,currentPage);
        }
        getReporterCallBack.getTYJZ(context, currentPage, new RequestModelCallBackListener<JiZhe_Result>() {
            @Override
            public void getInfoSuccess(JiZhe_Result jiZhe_Result) {
                mIShowReporterList.dismissProgressBar();
                if (jiZhe_Result != null) {
                    int maxPage = jiZhe_Result.getMaxPage();
                    // pageNum + 1 is the next page to ask for: with pageNum 1 and maxPage 3,
                    // currentPage is 2 and 2 < 3 means another page; with pageNum 2, currentPage 3
                    // equals maxPage, so there is none.
                    int currentPage = jiZhe_Result.getPageNum() + 1;
                    boolean isHaveNextPage = false;
                    if (currentPage < maxPage) {
                        isHaveNextPage = true;
                    }

                    List<JiZhe_Item> data = jiZhe_Result.getItems();
                    // Deleting this type's rows before inserting keeps only the newest first page
                    // cached; if the reply carries no items the cache is left empty.
                    DBJiZheItem.getInstance().clearReporterType(DBJiZheItem.TYJZ);
                    DBJiZheItem.getInstance().insetUserList(data);
                    mIShowReporterList.showReporterList(data, isHaveNextPage,currentPage);
                }
            }

            @Override
            public void getInfoError() {
                mIShowReporterList.dismissProgressBar();
                ToastUtils.showLong("服务器请求失败");
                // loadMoreComplete is called even on a first-page failure, so the view must accept
                // it when no load-more is running.
                mIShowReporterList.loadMoreComplete();
                // The cache is read again to pick the outcome: with no cached rows butNoData("rl")
                // is shown, otherwise the cached rows already on screen stay.
                List<JiZhe_Item> jiZhe_Items = DBJiZheItem.getInstance().queryAlJiZhe_Item(DBJiZheItem.TYJZ);
                if(jiZhe_Items==null||jiZhe_Items.size()==0){
                    Constant.butNoData("rl");
                }
            }

            @Override
            public void getRequestFail() {
                mIShowReporterList.dismissProgressBar();
                ToastUtils.showLong("网络请求失败");
                mIShowReporterList.loadMoreComplete();
                List<JiZhe_Item> jiZhe_Items = DBJiZheItem.getInstance().queryAlJiZhe_Item(DBJiZheItem.TYJZ);
                if(jiZhe_Items==null||jiZhe_Items.size()==0){
                    // A network failure with an empty cache shows requestError("rl") instead of
                    // the no-data placeholder.
                    Constant.requestError("rl");
                }
            }
        });
    }

    /**
     * Load-more variant: no progress bar and no cache read or write, so appended pages are never
     * stored locally.
     */
    public void getTyjzMore(Context context, int currentPage) {

        getReporterCallBack.getTYJZ(context, currentPage, new RequestModelCallBackListener<JiZhe_Result>() {
            @Override
            public void getInfoSuccess(JiZhe_Result jiZhe_Result) {
                if (jiZhe_Result != null) {
                    int maxPage = jiZhe_Result.getMaxPage();
                    int currentPage = jiZhe_Result.getPageNum() + 1;
                    boolean isHaveNextPage = false;
                    if (currentPage < maxPage) {
                        isHaveNextPage = true;
                    }

                    List<JiZhe_Item> data = jiZhe_Result.getItems();
                    // The view appends data and gets the next page number computed as in getTyjz.
                    mIShowReporterList.showReporterListMore(data, isHaveNextPage,currentPage);
                }
            }

            @Override
            public void getInfoError() {
                ToastUtils.showLong("服务器请求失败");
                mIShowReporterList.loadMoreComplete();
            }

            @Override
            public void getRequestFail() {
                ToastUtils.showLong("网络请求失败");
                mIShowReporterList.loadMoreComplete();
            }
        });
    }

    /**
     * Same flow as getTyjz, using the ZLJZ cache type and the ZLJZFY endpoint.
     */
    public void getZljz(Context context, int currentPage) {
        mIShowReporterList.showProgressBar();
        List<JiZhe_Item> jiZhe_Items = DBJiZheItem.getInstance().queryAlJiZhe_Item(DBJiZheItem.ZLJZ);
        if(jiZhe_Items!=null&&jiZhe_Items.size()>0){
            mIShowReporterList.showReporterList(jiZhe_Items,true,currentPage);
        }
        getReporterCallBack.getZLJZ(context, currentPage, new RequestModelCallBackListener<JiZhe_Result>() {
            @Override
            public void getInfoSuccess(JiZhe_Result jiZhe_Result) {
                mIShowReporterList.dismissProgressBar();
                if (jiZhe_Result != null) {
                    int maxPage = jiZhe_Result.getMaxPage();
                    int currentPage = jiZhe_Result.getPageNum() + 1;
                    boolean isHaveNextPage = false;
                    if (currentPage < maxPage) {
                        isHaveNextPage = true;
                    }

                    List<JiZhe_Item> data = jiZhe_Result.getItems();
                    DBJiZheItem.getInstance().clearReporterType(DBJiZheItem.ZLJZ);
                    DBJiZheItem.getInstance().insetUserList(data);
                    mIShowReporterList.showReporterList(data, isHaveNextPage,currentPage);
                }
            }

            @Override
            public void getInfoError() {
                mIShowReporterList.dismissProgressBar();
                ToastUtils.showLong("服务器请求失败");
                mIShowReporterList.loadMoreComplete();
                List<JiZhe_Item> jiZhe_Items = DBJiZheItem.getInstance().queryAlJiZhe_Item(DBJiZheItem.ZLJZ);
                if(jiZhe_Items==null||jiZhe_Items.size()==0){
                    Constant.butNoData("rl");
                }
            }

            @Override
            public void getRequestFail() {
                mIShowReporterList.dismissProgressBar();
                ToastUtils.showLong("服务器请求失败");
                mIShowReporterList.loadMoreComplete();
                List<JiZhe_Item> jiZhe_Items = DBJiZheItem.getInstance().queryAlJiZhe_Item(DBJiZheItem.ZLJZ);
                if(jiZhe_Items==null||jiZhe_Items.size()==0){
                    Constant.requestError("rl");
                }
            }
        });
    }

    /**
     * Same flow as getTyjzMore, using the ZLJZFY endpoint; nothing is cached.
     */
    public void getZljzMore(Context context, int currentPage) {

        getReporterCallBack.getZLJZ(context, currentPage, new RequestModelCallBackListener<JiZhe_Result>() {
            @Override
            public void getInfoSuccess(JiZhe_Result jiZhe_Result) {
                if (jiZhe_Result != null) {
                    int maxPage = jiZhe_Result.getMaxPage();
                    int currentPage = jiZhe_Result.getPageNum() + 1;
                    boolean isHaveNextPage = false;
                    if (currentPage < maxPage) {
                        isHaveNextPage = true;
                    }

                    List<JiZhe_Item> data = jiZhe_Result.getItems();
                    mIShowReporterList.showReporterListMore(data, isHaveNextPage,currentPage);
                }
            }

            @Override
            public void getInfoError() {
                ToastUtils.showLong("服务器请求失败");
                mIShowReporterList.loadMoreComplete();
            }

            @Override
            public void getRequestFail() {
                ToastUtils.showLong("服务器请求失败");
                mIShowReporterList.loadMoreComplete();
            }
        });
    }
}
