/*
 * Callback fired after a comment deletion succeeds, carrying the list position.
 */
package com.caldara.sytania.comment.i;

public interface IShowCommentsDelete {
	
	public void CommentsDeleteSuccess(int postion) ;
	
}
