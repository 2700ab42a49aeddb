/*
 * Presenter for the news-material detail screen: it turns view actions into requests and routes
 * the callbacks back to the IShowNewMaterialDeatils view passed to the constructor. Detail,
 * comment-page and comment-post calls go through one GetNewsMaterialDeatils model created per
 * presenter. Like, follow and unfollow calls build RequestParams and call AsyncClient directly.
 * The view reference is kept for the presenter's whole lifetime.
 */
package com.caldara.sytania.discovery.news_material.details.p;

import android.content.Context;

import com.caldara.sytania.Constant;
import com.caldara.sytania.base.RequestModelCallBackListener;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.discovery.news_material.details.i.IShowNewMaterialDeatils;
import com.caldara.sytania.discovery.news_material.details.m.GetNewsMaterialDeatils;
import com.caldara.sytania.discovery.news_material.details.m.NewsMaterial_Details;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class Presenter_NewMaterialDetails {
    private GetNewsMaterialDeatils mGetNewsMaterialDeatils;
    private IShowNewMaterialDeatils mIShowNewMaterialDeatils;

    public Presenter_NewMaterialDetails(IShowNewMaterialDeatils iShowNewMaterialDeatils) {
        mIShowNewMaterialDeatils = iShowNewMaterialDeatils;
        mGetNewsMaterialDeatils = new GetNewsMaterialDeatils();
    }

    /**
     * Shows the progress dialog first so its dismiss hook can cancel any AsyncClient request tied
     * to this context. Each of the three outcomes then dismisses the dialog. A null success result
     * only dismisses it and shows nothing. Error and failure pass the tag "details" to Constant
     * helpers.
     */
    public void setmGetNewsMaterialDeatils(int discloseId, final Context context) {
        mIShowNewMaterialDeatils.showProgressBar(new DialogProgressBar.DismissDoSth() {
            @Override
            public void doSth() {
                AsyncClient.cancelRequest(context);
            }
        });
        mGetNewsMaterialDeatils.getDeatils(discloseId, new RequestModelCallBackListener<NewsMaterial_Details>() {
            @Override
            public void getInfoSuccess(NewsMaterial_Details newsMaterial_My) {
                mIShowNewMaterialDeatils.dismissProgressBar();
                if (newsMaterial_My != null) {
                    mIShowNewMaterialDeatils.showDeatils(newsMaterial_My.getDisclose(), newsMaterial_My.getTopComment());
                }
            }

            @Override
            public void getInfoError() {
                mIShowNewMaterialDeatils.dismissProgressBar();
                Constant.butNoData("details");
            }

            @Override
            public void getRequestFail() {
                mIShowNewMaterialDeatils.dismissProgressBar();
                Constant.requestError("details");
            }
        });
    }

    /**
     * Loads one page of comments for a disclosure and reports whether another page exists.
     */
    public void setAllComment(int currentPage, int discloseId) {
        mGetNewsMaterialDeatils.getComment(currentPage, discloseId, new RequestModelCallBackListener<CommentModel>() {
            @Override
            public void getInfoSuccess(CommentModel commentModel) {

                CommentModel.ResultBean result = commentModel.getResult();
                if (commentModel.getResult() != null) {
                    // pageNum is raised by one and compared with maxPage. With pageNum 1 and
                    // maxPage 3, the value 2 is below 3, so another page exists. With pageNum 2 it
                    // becomes 3 and isHaveNextPage stays false. The raised number, not the
                    // server's, is what showCommentId receives.
                    int maxPage = result.getMaxPage();
                    int pageNum = result.getPageNum();
                    pageNum = pageNum + 1;
                    boolean isHaveNextPage = false;
                    if (pageNum < maxPage) {
                        //还有下一页
                        isHaveNextPage = true;
                    }
                    List<CommentModel.ResultBean.ItemsBean> items = result.getItems();
                    mIShowNewMaterialDeatils.showCommentId(items, result.getTotal(), isHaveNextPage, pageNum);
                }
            }

            @Override
            public void getInfoError() {

            }

            @Override
            public void getRequestFail() {

            }
        });
    }

    /**
     * Posts a comment on an article. Only success closes the popup through dismissPopView. After
     * an error or a failed request the popup stays open while a toast message is shown.
     */
    public void setSubmitComment(String articleId, String content) {
        mGetNewsMaterialDeatils.postComment(articleId, content, new RequestModelCallBackListener() {
            @Override
            public void getInfoSuccess(Object o) {

                mIShowNewMaterialDeatils.dismissPopView();
            }

            @Override
            public void getInfoError() {
                ToastUtils.showLong("评论失败");
            }

            @Override
            public void getRequestFail() {
                ToastUtils.showLong("服务器请求失败");
            }
        });
    }

    /*向服务器请求点赞，成功后如果用户未登录，在本地保存已点赞的爆料Id*/
    public void setIsLike(Context context, final String discloseId) {
        // The single id is sent under the key discloseIdList. On success, a logged-out user gets a
        // SpUtil boolean keyed by the raw disclose id. Any later lookup must use that same id
        // string as the key.
        RequestParams requestParams = new RequestParams();
        requestParams.put("discloseIdList", discloseId);
        AsyncClient.baoLiaoIsLikeRequest(context, requestParams, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                boolean isLogin = Constant.isLogin();
                if (!isLogin) {
                    SpUtil.setBoolean(discloseId, true);
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Follows the given user id, sent as attentionUserId. Only a successful response reaches the
     * view, through showFollowSuccess.
     */
    public void setBaoLiaoFollow(Context context, String id) {
        Lo.kk("爆料关注+" + id);
        RequestParams requestParams = new RequestParams();
        requestParams.put("attentionUserId", id);
        AsyncClient.followBaoLiaoRequest(context, requestParams, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                mIShowNewMaterialDeatils.showFollowSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Works like setBaoLiaoFollow with the same parameter key, but calls cancelBaoLiaoRequest and
     * reports success through showFollowCancel.
     */
    public void setBaoLiaoCancel(Context context, String id) {
        Lo.kk("取消关注+" + id);
        RequestParams requestParams = new RequestParams();
        requestParams.put("attentionUserId", id);
        AsyncClient.cancelBaoLiaoRequest(context, requestParams, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                mIShowNewMaterialDeatils.showFollowCancel();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

}
