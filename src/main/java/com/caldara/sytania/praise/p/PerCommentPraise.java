/*
 * Tracks comment likes in two ways: it submits a batch of liked comment ids through CommentDatas,
 * and it marks fetched comments against a locally stored comma-separated id string. On a
 * successful submit, the string stored under Constant.COMMENTSPRAISE is cleared; on failure, only
 * the view callback is told. Both checking methods strip one trailing comma before splitting, so a
 * stored string such as "3,8," parses the same as "3,8".
 */
package com.caldara.sytania.praise.p;

import com.caldara.sytania.Constant;
import com.caldara.sytania.comment.i.IShowCommentsPraise;
import com.caldara.sytania.comment.m.CommentDatas;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;

import java.util.List;

public class PerCommentPraise {

    private CommentDatas mGetComment;

    public PerCommentPraise() {
        mGetComment = new CommentDatas();
    }

    public void submitPraiseComment(String commentIdList, final IShowCommentsPraise iShowCommentsPraise) {

        // The view is notified only on failure; a success changes nothing on screen here.
        mGetComment.postCommentPraise(commentIdList, new CommentDatas.OnCommentPost() {
            @Override
            public void onSuccess() {
                Lo.xf("submitPraiseComment onSuccess");

                //清除缓存数据
                SpUtil.setString(Constant.COMMENTSPRAISE,"");
            }

            @Override
            public void onFails(String s) {
                Lo.xf("submitPraiseComment onFails"+s);
                iShowCommentsPraise.CommentsPraiseFails();
            }
        });
    }

    /**
     * 获取点赞过的评论,并判断新评论集里和点赞集合的是否相等,相等给isPrise赋值true
     *
     *
     * @param locaId        点赞集合
     * @param itemsBeanList 新评论集合
     * @return 标记过点赞的评论集合
     */
    public List<CommentModel.ResultBean.ItemsBean> getPraiseList(String locaId, List<CommentModel.ResultBean.ItemsBean> itemsBeanList){
        // Mutates the given list in place and returns the same list; with a null or empty id
        // string or list it comes back untouched.
        if (locaId != null && locaId.length() > 0 && itemsBeanList != null && itemsBeanList.size() > 0) {

            String[] idsss = deleteLastDouhao(locaId).split(",");
            for (String id : idsss) {
                for (int x = 0; x < itemsBeanList.size(); x++) {
                    if(id.equals(itemsBeanList.get(x).getCommentId()+"")) {
                        itemsBeanList.get(x).setIsPraise(true);
                        // Each matching id adds one to the count, so an id listed twice, as in
                        // "4,4", raises that comment's count by two.
                        itemsBeanList.get(x).setLikeCount(itemsBeanList.get(x).getLikeCount()+1);
                    }
                }
            }
        }
        return itemsBeanList;

    }

    /**
     * 判断此id是否点赞过了
     * @param id            id
     * @param commentList   点赞集合
     * @return              是否已点赞
     */
    public boolean isIdInPraiseList(String id , String commentList){
        boolean isIn = false;
         // Both arguments must be non-null, since length() is called on each; an empty one returns
         // false.
         if (id.length()>0 && commentList.length()>0){
             commentList = deleteLastDouhao(commentList);
            String[]  list = commentList.split(",");
             for (String s : list) {
                 if (s.equals(id)){
                     isIn =true;
                     break;
                 }
             }
         }

        return isIn;
    }


    private String deleteLastDouhao(String locaId){
        if (locaId != null && locaId.length()>0){
            if (",".equals(locaId.substring(locaId.length() - 1))){
                locaId = locaId.substring(0,locaId.length()-1);
            }
        }
        return locaId;
    }

}
