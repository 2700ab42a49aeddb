/*
 * Holds one comment. Fields from the answer are read as parsed, while commenterName, likeCount,
 * layoutType and the two animation flags have setters, so list code can change them in place after
 * parsing. Serializable lets a whole comment be written to an object stream.
 */
package com.caldara.sytania.model;

import java.io.Serializable;

/**
 * One comment (Gson target of the comment lists and of one comment by id). layoutType picks the
 * row type of the comment list; the two anim flags drive the praise animation.
 */
public class PL_Item implements Serializable {

	private int commentId;
	private int commenterId;
	private String commenterName;
	private String commenterPicture;
	private String replyCommenterName;
	private String commentTime;
	private String content;
	private int commentReplyCount;
	private int likeCount;
	/**
	 * Stays 0 until set, so the 0 row type is used when nothing picks one.
	 */
	private int layoutType;
	/**
	 * Both flags start false on a new or parsed comment unless set.
	 */
	private boolean canShowPraiseAnim;
	private boolean hasShowPraiseAnim;

	/**
	 * Every field starts at its default: null text, 0 numbers, false flags.
	 */
	public PL_Item() {
	}

	public int getCommentId() {
		return commentId;
	}

	public int getCommenterId() {
		return commenterId;
	}

	public String getCommenterName() {
		return commenterName;
	}

	public void setCommenterName(String commenterName) {
		this.commenterName = commenterName;
	}

	public String getCommenterPicture() {
		return commenterPicture;
	}

	public String getReplyCommenterName() {
		return replyCommenterName;
	}

	public String getCommentTime() {
		return commentTime;
	}

	public String getContent() {
		return content;
	}

	public int getCommentReplyCount() {
		return commentReplyCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	/**
	 * Lets a shown like count be raised locally without fetching the comment again.
	 */
	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getLayoutType() {
		return layoutType;
	}

	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}

	public boolean isCanShowPraiseAnim() {
		return canShowPraiseAnim;
	}

	public void setCanShowPraiseAnim(boolean canShowPraiseAnim) {
		this.canShowPraiseAnim = canShowPraiseAnim;
	}

	public boolean isHasShowPraiseAnim() {
		return hasShowPraiseAnim;
	}

	public void setHasShowPraiseAnim(boolean hasShowPraiseAnim) {
		this.hasShowPraiseAnim = hasShowPraiseAnim;
	}

	@Override
	public String toString() {
		// Leaves out commenterId, both pictures, the reply name and the animation flags, so log
		// lines never show them.
		return "PL_Item [commentId=" + commentId + ", commenterName=" + commenterName + ", commentTime="
				+ commentTime + ", content=" + content + ", commentReplyCount=" + commentReplyCount
				+ ", likeCount=" + likeCount + ", layoutType=" + layoutType + "]";
	}
}
