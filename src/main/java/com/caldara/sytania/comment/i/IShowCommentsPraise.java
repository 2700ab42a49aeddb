/*
 * Callback fired when liking a comment fails; it carries no message.
 */
package com.caldara.sytania.comment.i;

public interface IShowCommentsPraise {
	public void CommentsPraiseFails() ;
}
