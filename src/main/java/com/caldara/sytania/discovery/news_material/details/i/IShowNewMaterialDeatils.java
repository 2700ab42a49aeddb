/*
 * Callbacks the disclose details screen receives: the item with its top comment, a page of
 * comments with page number, refresh flag and total count, a request to close the comment popup,
 * and the outcome of following or unfollowing.
 */
package com.caldara.sytania.discovery.news_material.details.i;

import com.caldara.sytania.base.BaseInterface;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.discovery.news_material.details.m.NewsMaterial_Details;

import java.util.List;

public interface IShowNewMaterialDeatils extends BaseInterface {
    void showDeatils(NewsMaterial_Details.Disclose disclose,NewsMaterial_Details.TopComment topComment);

    void showCommentId(List<CommentModel.ResultBean.ItemsBean> itemsBeanList, int pageNum, boolean refush, int totalNum);

    void dismissPopView();

    void showFollowSuccess();

    void showFollowCancel();
}
