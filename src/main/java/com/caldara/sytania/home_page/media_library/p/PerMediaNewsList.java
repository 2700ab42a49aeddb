/*
 * Pages through the subscription article list for one view with a zero-based cursor. A refresh
 * resets to page 0, load-more moves on one page up to page_max - 1, and a failure rolls back to
 * the previous page. A server message containing "you should login first" triggers the view's
 * login prompt instead of a toast.
 */
package com.caldara.sytania.home_page.media_library.p;

import android.app.Activity;

import com.caldara.sytania.home_page.media_library.i.IShowMediaNewsList;
import com.caldara.sytania.home_page.media_library.m.GetMediaNews;
import com.caldara.sytania.home_page.media_library.m.MediaNewsListModel;
import com.caldara.sytania.utils.ToastUtils;

/**
 * 功能描述：订阅号中文章列表的处理类
 */

public class PerMediaNewsList {

    private Activity mActivity;

    private IShowMediaNewsList mIShowMediaNewsList;
    private GetMediaNews mGetMediaNews;


    private int page = 0;
    private int page_old = 0;
    private int page_max = 0;

    public PerMediaNewsList(Activity activity, IShowMediaNewsList iShowMediaNewsList) {
        mActivity = activity;
        mIShowMediaNewsList = iShowMediaNewsList;
        mGetMediaNews = new GetMediaNews(mActivity);
    }



    /**
     * 获取订阅号中的文章列表
     */
    public void getNewsList(boolean isUpOrDown , boolean isShowLoading){
        page_old = page;
        if (isUpOrDown){
            // At the end no request is sent and only the progress bar is dismissed; the view gets
            // no list callback here.
            if (page >= page_max -1){
                mIShowMediaNewsList.dismissProgressBar();
                return;
            }
            page += 1;
        }else{
            page = 0;
        }
        if (isShowLoading) mIShowMediaNewsList.showProgressBar();
        mGetMediaNews.getNewsList(page, new GetMediaNews.OnGetMediaNewsListListener() {
            @Override
            public void onSuccess(MediaNewsListModel mediaNewsListModel) {
                // A null model leaves page_max unchanged but is still passed on, so the view must
                // handle null.
                if (mediaNewsListModel != null){
                    page_max = mediaNewsListModel.getResult().getMaxPage();
                }
                mIShowMediaNewsList.getMediaNewsListSuccess(mediaNewsListModel, isUpOrDown);
                mIShowMediaNewsList.dismissProgressBar();
            }

            @Override
            public void onFails(String result) {
                if (result != null && result.length() > 0){
                    // Substring match, so any message containing this text counts as not logged
                    // in.
                    if (result.contains("you should login first")){//还未登陆，请先登陆！
                        mIShowMediaNewsList.showLoginInfo();
                    }else{
                        ToastUtils.showLong(result);
                    }
                }
                // Rollback lets the next load-more retry the same page.
                page = page_old;
                mIShowMediaNewsList.dismissProgressBar();
            }
        });
    }

}
