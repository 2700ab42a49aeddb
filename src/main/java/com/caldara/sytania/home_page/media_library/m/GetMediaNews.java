/*
 * Loads the media news feed a page at a time and the details of one article, reporting each
 * through its own listener. Both requests put their parameters in the URL's query string rather
 * than in a form body. Replies are first checked for a JSON error flag and then parsed into models
 * with Gson. Article details get a second pass that rebuilds the content image list from the raw
 * JSON, replacing what Gson produced.
 */
package com.caldara.sytania.home_page.media_library.m;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseOkHttpUtils;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:传媒界面获取新闻资讯界面数据请求
 */
public class GetMediaNews extends BaseOkHttpUtils {
    private Activity mActivity;

    public GetMediaNews(Activity activity) {
        mActivity = activity;
    }

    /**
     * 获取新闻列表
     *
     * @param page               要获取的页数
     * @param onGetMediaNewsList 是否请求成功接口
     */
    public void getNewsList(final int page, final OnGetMediaNewsListListener onGetMediaNewsList) {
        // The query is built by concatenation: page 3 yields MediaUserNewsList followed by
        // "?pageSize=" + Constant.PAGESIZE + "&pageNum=3".
        AsyncClient.post(UrlAddress.MediaUserNewsList
                        + "?pageSize=" + Constant.PAGESIZE + "&pageNum=" + page
                , new AsyncClient.PostCallStringBackListener() {
                    @Override
                    public void onSuccess(String response) {
                        Lo.xf("getNewsList response---" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            // Only a false error flag leads to a Gson parse of the full reply; a
                            // true flag forwards the server's errorMsg.
                            if (!error) {
                                MediaNewsListModel mediaNewsListModel = Constant.getGson().fromJson(response, MediaNewsListModel.class);
                                onGetMediaNewsList.onSuccess(mediaNewsListModel);
                            } else {
                                onGetMediaNewsList.onFails("" + jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onGetMediaNewsList.onFails("解析失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        onGetMediaNewsList.onFails("" + msg);
                    }
                });
    }

    /**
     * 获取文章详细信息中的文章信息
     *
     * @param onGetMediaNewsDetailsListener 接口
     * @param articleId                     文章id
     */
    public void getNewsDetails(@NonNull String articleId, @NonNull final OnGetMediaNewsDetailsListener onGetMediaNewsDetailsListener) {
        // articleId is appended as given, so an id of 42 gives MediaNewsDetails + "?articleId=42".
        AsyncClient.post(UrlAddress.MediaNewsDetails
                + "?articleId=" + articleId, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
                Lo.xf("getNewsDetails response--" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        MediaDetailsModel infoDetails = Constant.getGson().fromJson(response, MediaDetailsModel.class);
                        // 手动解析 contentImgList，覆盖 gson 解析出的图片列表
                        try {
                            // Any missing key along result, article, contentImgList, or alt,
                            // pixel, ref or src in any element throws and jumps to the inner
                            // catch, which sets the image list to null.
                            JSONObject result = jsonObject.getJSONObject("result");
                            JSONObject article = result.getJSONObject("article");
                            JSONArray contentImgList = article.getJSONArray("contentImgList");
                            // An empty array skips the rebuild, so the list Gson parsed is kept in
                            // that case.
                            if (contentImgList != null && contentImgList.length() > 0) {
                                List<MediaDetailsModel.ResultBean.ArticleBean.ContentImgListBean> photo_list = new ArrayList<>();
                                for (int x = 0; x < contentImgList.length(); x++) {
                                    JSONObject o = contentImgList.getJSONObject(x);
                                    // Each element is copied into a new bean field by field; with
                                    // two array elements the replacement list holds two beans in
                                    // array order.
                                    MediaDetailsModel.ResultBean.ArticleBean.ContentImgListBean contentImgListBean = new MediaDetailsModel.ResultBean.ArticleBean.ContentImgListBean();
                                    contentImgListBean.setAlt(o.getString("alt"));
                                    contentImgListBean.setPixel(o.getString("pixel"));
                                    contentImgListBean.setRef(o.getString("ref"));
                                    contentImgListBean.setSrc(o.getString("src"));
                                    photo_list.add(contentImgListBean);
                                }
                                infoDetails.getResult().getArticle().setContentImgList(photo_list);
                            }
                        } catch (JSONException e) {//说明键值对不存在直接jsonObject.getJSONArray
                            e.printStackTrace();
                            // This failure does not reach the outer catch: the details are still
                            // delivered through onSuccess, only without an image list.
                            infoDetails.getResult().getArticle().setContentImgList(null);
                        }
                        onGetMediaNewsDetailsListener.onSuccess(infoDetails);
                    } else {
                        // Unlike the news list, a true error flag here yields a fixed message and
                        // the server's errorMsg is not read.
                        onGetMediaNewsDetailsListener.onFails("获取数据失败，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when the reply is not JSON or has no error key.
                    onGetMediaNewsDetailsListener.onFails("数据解析失败，请稍后再试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                onGetMediaNewsDetailsListener.onFails("" + msg);
            }
        });


    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Results of getNewsList: a parsed page on success, otherwise the server's errorMsg, a
     * parse-failure text, or the transport message.
     */
    public interface OnGetMediaNewsListListener {
        void onSuccess(MediaNewsListModel data);

        void onFails(String message);
    }

    //获取新闻详细信息的回调
    public interface OnGetMediaNewsDetailsListener {
        void onSuccess(MediaDetailsModel data);

        void onFails(String message);
    }
}
