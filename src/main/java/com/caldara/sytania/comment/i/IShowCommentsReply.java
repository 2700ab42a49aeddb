/*
 * Callback fired after a reply to a comment succeeds, with no payload.
 */
package com.caldara.sytania.comment.i;

public interface IShowCommentsReply {
	
	public void CommentsReplySuccess() ;
	
}
