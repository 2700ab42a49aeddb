/*
 * Callbacks a comments screen implements to receive a parsed result page, with an append flag, and
 * submit success.
 */
package com.caldara.sytania.comment.i;

import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.listener.OnBaseListener;

public interface IShowComments extends OnBaseListener {
	
	public void  showCommentsDatas(CommentModel.ResultBean obj, boolean isAdd);
	
	public void onSubmitCommentSuccess() ;
	
}
