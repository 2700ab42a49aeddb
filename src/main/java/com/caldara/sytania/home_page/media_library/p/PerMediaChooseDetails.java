/*
 * Loads one subscription's article list page by page and keeps a zero-based page cursor between
 * calls. getChooseDetails either resets to page 0 or moves on one page, then asks
 * GetMediaChooseDetails for that page. On success it stores the server's max page and passes the
 * model to the view; on failure it restores the previous page and shows a toast. Until a refresh
 * (isUpOrDown false) succeeds, page_max stays 0, so any load-more call only gets an empty model.
 */
package com.caldara.sytania.home_page.media_library.p;

import android.app.Activity;

import com.caldara.sytania.home_page.media_library.i.IShowMediaChooseDetails;
import com.caldara.sytania.home_page.media_library.m.GetMediaChooseDetails;
import com.caldara.sytania.home_page.media_library.m.MediaNewsListModel;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.ToastUtils;

/**
 *         加载订阅号的文章列表：
 */

public class PerMediaChooseDetails {

    private Activity mActivity;
    private IShowMediaChooseDetails mIShowMediaChooseDetails;
    private GetMediaChooseDetails mGetMediaChooseList;

    /**
     * page is the last requested page, page_old its value before the current request so a failure
     * can roll back, page_max the page count from the last success.
     */
    private int page = 0;
    private int page_old = 0;
    private int page_max = 0;

    public PerMediaChooseDetails(Activity activity, IShowMediaChooseDetails iShowMediaChooseDetails) {
        mActivity = activity;
        mIShowMediaChooseDetails = iShowMediaChooseDetails;
        mGetMediaChooseList = new GetMediaChooseDetails(mActivity);
    }


    public void getChooseDetails(String subscibeId , boolean isUpOrDown , boolean isShowLoading){
        page_old = page;
        if (isUpOrDown){
            // Pages are zero-based, so page_max - 1 is the last one: with page_max 3 and page 2,
            // no request is sent and an empty model lets the view end its load-more state.
            if (page >= page_max -1){
                mIShowMediaChooseDetails.showMediaChooseDetails(new MediaNewsListModel(), isUpOrDown);
                return;
            }
            page += 1;
        }else{
            page = 0;
        }
        // The dismiss callback passed here does nothing, so closing the dialog leaves the request
        // running.
        if (isShowLoading) mIShowMediaChooseDetails.showProgressBar(mDismissDoSth);
        mGetMediaChooseList.getChooseDetails(subscibeId, page, new GetMediaChooseDetails.GetDatasListener() {
            @Override
            public void onSuccess(MediaNewsListModel datas) {
                page_max = datas.getResult().getMaxPage();
                mIShowMediaChooseDetails.showMediaChooseDetails(datas, isUpOrDown);
                mIShowMediaChooseDetails.dismissProgressBar();
            }

            @Override
            public void onFails(String result) {
                page = page_old;
                // Besides empty text, the literal string "null" is not shown.
                if (result != null && result.length() > 0 && !"null".equals(result)){
                    ToastUtils.showLong(result);
                }
                mIShowMediaChooseDetails.dismissProgressBar();
            }
        });
    }

    DialogProgressBar.DismissDoSth mDismissDoSth = new DialogProgressBar.DismissDoSth() {
        @Override
        public void doSth() {
        }
    };
}
