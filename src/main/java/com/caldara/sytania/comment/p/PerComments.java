/*
 * Sits between a comments screen (IShowComments) and CommentDatas: it loads pages of comments,
 * submits comments and replies, and deletes comments, then reports each result back through view
 * callbacks. Paging lives in three fields. A "more" request moves page forward unless it has
 * reached page_max, a refresh sets it back to 0, and a failed load restores the page held before
 * the call. Submit and reply show the progress bar and dismiss it when the request ends; delete
 * shows no progress bar. Non-empty failure messages are shown as long toasts.
 */
package com.caldara.sytania.comment.p;

import android.app.Activity;

import com.caldara.sytania.comment.i.IShowComments;
import com.caldara.sytania.comment.i.IShowCommentsDelete;
import com.caldara.sytania.comment.i.IShowCommentsReply;
import com.caldara.sytania.comment.m.CommentDatas;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.utils.AnnotationUtils;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.ToastUtils;

public class PerComments {

    private IShowComments mIShowComments;
    private Activity mActivity;

    private CommentDatas mGetComment;
    /**
     * page is the page index last requested (0 after a refresh), page_old is its value before that
     * request, and page_max is the last page reported by the server, 0 until a load succeeds.
     */
    private int page =0;
    private int page_old =0;
    private int page_max = 0;



    public PerComments(Activity activity, IShowComments iShowComments){
        mActivity = activity;
        mIShowComments = iShowComments;
        mGetComment = new CommentDatas();
    }


    /**
     * Handed to showProgressBar by submitComment and postCommentReply; when the progress dialog
     * runs doSth, cancelGet is called.
     */
    DialogProgressBar.DismissDoSth mDismissDoSth = new DialogProgressBar.DismissDoSth(){

        @Override
        public void doSth() {
            cancelGet();
        }
    };

    /**
     * isUpOrDown true asks for the next page, false reloads from page 0. Example: page 1, page_max
     * 3, true → page 2 is requested; if it fails, page goes back to 1.
     */
    public void getComments(String newsDetailsId, @AnnotationUtils.getCommentType int type, String assnodeId, int perPageCount, final boolean isUpOrDown) {
        page_old = page;
        if(isUpOrDown){
            if(page >= page_max){
                // At the last page (e.g. page 2, page_max 2) an empty ResultBean is delivered with
                // no network call and no dismissProgressBar call.
                mIShowComments.showCommentsDatas(new CommentModel.ResultBean(), isUpOrDown);
                return;
            }
            page +=1;
        }else {
            page = 0;
        }

        mGetComment.getCommentContent(newsDetailsId, type, assnodeId, perPageCount,
                page, new CommentDatas.OnCommentGetDatas() {
                    @Override
                    public void showCommentDatas(CommentModel datas) {
                        if(datas != null){
                            // Refreshed on every successful response, so the next "more" check
                            // uses the latest page count; a null response leaves it unchanged but
                            // still dismisses the bar.
                            page_max = datas.getResult().getMaxPage();
                            mIShowComments.showCommentsDatas(datas.getResult(), isUpOrDown);
                        }
                        mIShowComments.dismissProgressBar();
                    }

                    @Override
                    public void fails(String info) {
                        if(info != null && info.length()>0){ ToastUtils.showLong(info); }
                        // Restoring page_old makes a retry ask for the same page again.
                        page = page_old;
                        mIShowComments.dismissProgressBar();
                    }
                });
    }

    public void cancelGet(){

    }




    public void submitComment(String newsDetailsId, String assnodeId,
                                   @AnnotationUtils.getCommentType int type) {
        mIShowComments.showProgressBar(mDismissDoSth);
        mGetComment.postComment(newsDetailsId, assnodeId, type, new CommentDatas.OnCommentPost() {
            @Override
            public void onSuccess() {
                mIShowComments.onSubmitCommentSuccess();
                mIShowComments.dismissProgressBar();
            }

            @Override
            public void onFails(String info) {
                // Only this handler also suppresses the literal text "null".
                if(info != null && info.length()>0 && !"null".equals(info)){
                    ToastUtils.showLong(info);
                }
                mIShowComments.dismissProgressBar();
            }
        });
    }


    public void postCommentReply(String assetId, String parentId, String topparentId,String  toUserId,
                                 String content, final IShowCommentsReply iShowCommentsReply) {
        // Progress goes through mIShowComments, while success is reported to the separate
        // iShowCommentsReply callback.
        mIShowComments.showProgressBar(mDismissDoSth);
        mGetComment.postCommentReply(assetId, parentId,topparentId, toUserId, content,
                new CommentDatas.OnCommentPost() {
                    @Override
                    public void onSuccess() {
                        iShowCommentsReply.CommentsReplySuccess();
                        mIShowComments.dismissProgressBar();
                    }

                    @Override
                    public void onFails(String info) {
                        mIShowComments.dismissProgressBar();
                        if(info != null && info.length()>0){ ToastUtils.showLong(info); }
                    }
                });
    }


    /**
     * No progress bar here; on success the caller's postion is passed back unchanged, and on
     * failure only a toast is shown.
     */
    public void deleteComment(String newsUuid, String commentUuid, final int postion,
                              final IShowCommentsDelete iShowCommentsDelete){
        mGetComment.commentDelete(newsUuid, commentUuid, new CommentDatas.OnCommentPost() {
            @Override
            public void onSuccess() {
                iShowCommentsDelete.CommentsDeleteSuccess(postion);
            }

            @Override
            public void onFails(String info) {
                if(info != null && info.length()>0){ ToastUtils.showLong(info); }
            }
        });
    }
}
