/*
 * Fetches one article's detail and turns it into an HTML string for display. getNewsDetails calls
 * GetMediaNews behind a progress dialog whose dismissal cancels the connection, and it hands the
 * model to the view. perNewsDetails then reads the newsdetails.html asset as a template and merges
 * the article content and image list into it through ArticleUtils. The content_end field carries
 * the merged text from the template callback to the finally block.
 */
package com.caldara.sytania.home_page.media_library.p;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.home_page.media_library.i.IShowMediaDetails;
import com.caldara.sytania.home_page.media_library.m.GetMediaNews;
import com.caldara.sytania.home_page.media_library.m.MediaDetailsModel;
import com.caldara.sytania.utils.ArticleUtils;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.ToastUtils;

import java.io.IOException;

/**
 *         加载图文详情
 */

public class PerMediaDetails {

    private Activity mActivity;
    private IShowMediaDetails mIShowMediaDetails;
    private GetMediaNews mGetMediaNews;

    private String content = "";
    /**
     * Kept between calls, so if the asset cannot be opened, the finally block shows whatever HTML
     * it held from an earlier article.
     */
    private String content_end = "";

    public PerMediaDetails(Activity activity, @NonNull IShowMediaDetails iShowMediaDetails) {
        mActivity = activity;
        mIShowMediaDetails = iShowMediaDetails;
        mGetMediaNews = new GetMediaNews(mActivity);
    }

    public void cancelNetwork(){
        mGetMediaNews.cancelConnect();
    }

    /**
     * 获取图文详情
     * @param articleId
     */
    public void getNewsDetails(String articleId){
        mIShowMediaDetails.showProgressBar(mDismissDoSth);
        mGetMediaNews.getNewsDetails(articleId, new GetMediaNews.OnGetMediaNewsDetailsListener() {
            @Override
            public void onSuccess(MediaDetailsModel data) {
                mIShowMediaDetails.showMediaDetails(data);
                mIShowMediaDetails.dismissProgressBar();
            }

            @Override
            public void onFails(String result) {
                if (result != null && result.length() > 0) {
                    ToastUtils.showLong(result);
                }
                mIShowMediaDetails.dismissProgressBar();
            }
        });
    }

    /**
     * 处理详情
     * @param data
     */
    public void perNewsDetails(final MediaDetailsModel data) {
        try {
            ArticleUtils.readHTMLdatas(mActivity.getAssets().open("newsdetails.html"), new ArticleUtils.ReadHtmlDatasListener() {
                @Override
                public void finish(String result) {
                    try {
                        // A null data, result or article throws NullPointerException, which is
                        // caught below. A null content alone becomes the text "null" because of
                        // the + "".
                        content_end = ArticleUtils.perContentDatas1(false, data.getResult().getArticle().getContent() + "" , data.getResult().getArticle().getContentImgList() , result);
                    }catch (NullPointerException ne){
                        ne.printStackTrace();
                        // On a missing field the unfilled template is used and shown at once.
                        content_end = result;
                        mIShowMediaDetails.showMediaDetailsStringContent(content_end);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Runs whether or not the asset opened, so the view is always called with the current
            // content_end.
            mIShowMediaDetails.showMediaDetailsStringContent(content_end);
        }
    }

    DialogProgressBar.DismissDoSth mDismissDoSth = new DialogProgressBar.DismissDoSth() {
        @Override
        public void doSth() {
            cancelNetwork();
        }
    };

}
