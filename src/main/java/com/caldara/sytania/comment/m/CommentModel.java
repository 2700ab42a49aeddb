/*
 * Data holder that Gson fills from the comment-list JSON response. It holds a top-level error flag
 * plus one result page with paging numbers and a list of comment items. Under Gson's default
 * naming, the private fields are set directly by name, so each field name must match its JSON key,
 * and getter and setter names play no part in parsing. Keys absent from the JSON leave defaults: 0
 * for int, false for boolean, and null for strings, objects and lists.
 */
package com.caldara.sytania.comment.m;

import java.util.List;

public class CommentModel {

	/**
	 * Null when the response has no "result" key, so check it before reading the page.
	 */
	private ResultBean result;
	/**
	 * getCommentContent builds this model only when the response's flag is false, so on that path
	 * it holds false.
	 */
	private boolean error;

	public ResultBean getResult() { return result; }

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	/**
	 * Holds one page of comments and the server's paging numbers. Nothing here computes them or
	 * checks them against each other, so, for example, items may hold fewer than pageSize entries.
	 */
	public static class ResultBean {
		private int maxPage;
		private int pageNum;
		private int firstPageBarNum;
		private int endPageBarNum;
		private int pageSize;
		private int total;
		private String requestUrl;
		private boolean showMaxPageBar;
		/**
		 * Null when the key is missing, and possibly empty on a page with no comments; callers
		 * should handle both.
		 */
		private List<ItemsBean> items;

		/**
		 * Prints every paging field and the items list, which in turn uses each ItemsBean's own
		 * toString.
		 */
		@Override
		public String toString() {
			return "ResultBean{" +
					"maxPage=" + maxPage +
					", pageNum=" + pageNum +
					", firstPageBarNum=" + firstPageBarNum +
					", endPageBarNum=" + endPageBarNum +
					", pageSize=" + pageSize +
					", total=" + total +
					", requestUrl='" + requestUrl + '\'' +
					", showMaxPageBar=" + showMaxPageBar +
					", items=" + items +
					'}';
		}

		public int getMaxPage() {
			return maxPage;
		}

		public void setMaxPage(int maxPage) {
			this.maxPage = maxPage;
		}

		public int getPageNum() {
			return pageNum;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public int getFirstPageBarNum() {  //起始页码数
			return firstPageBarNum;
		}

		public void setFirstPageBarNum(int firstPageBarNum) {
			this.firstPageBarNum = firstPageBarNum;
		}

		public int getEndPageBarNum() {
			return endPageBarNum;
		}

		public void setEndPageBarNum(int endPageBarNum) {
			this.endPageBarNum = endPageBarNum;
		}

		public int getPageSize() {
			return pageSize;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public String getRequestUrl() {
			return requestUrl;
		}

		public void setRequestUrl(String requestUrl) {
			this.requestUrl = requestUrl;
		}

		public boolean isShowMaxPageBar() {
			return showMaxPageBar;
		}

		public void setShowMaxPageBar(boolean showMaxPageBar) {
			this.showMaxPageBar = showMaxPageBar;
		}

		public List<ItemsBean> getItems() {
			return items;
		}

		public void setItems(List<ItemsBean> items) {
			this.items = items;
		}

		/**
		 * One comment or reply as the server sends it. The comment and article ids are ints, while
		 * both parent ids are strings.
		 */
		public static class ItemsBean {
			private int commentId;			//评论id
			private int articleId;
			private String content;
			private int commenterId;		//评论人
			private String commenterName;	//评论人名字
			private int commenterType;
			private String commentTime;		//评论时间
			/**
			 * commentReplyCount and likeCount are counts as received; nothing in this class
			 * updates them after a reply or a like.
			 */
			private int commentReplyCount;  //评论回复数
			/**
			 * A string; postCommentReply takes parent ids as strings and swaps a parent of "-1"
			 * for the top parent id.
			 */
			private String commentParentId;
			private int likeCount;			//评论赞的数目
			private String commenterPicture;//评论人头像
			private boolean commenterIsVip;
			private int level;
			private String commentTopparentId;
			/**
			 * Typed Object, so Gson yields whatever shape arrives: a String, a Double for a
			 * number, a Map or List for nested JSON, or null.
			 */
			private Object replyCommenterName;
			private boolean isEnabled;
			private boolean isPraise;
			/**
			 * Typed Object like replyCommenterName; check the runtime type before casting.
			 */
			private Object title;


			/**
			 * Lists every field; content, commentTime and commenterPicture are quoted, and the
			 * rest are printed raw.
			 */
			@Override
			public String toString() {
				return "ItemsBean{" +
						"commentId=" + commentId +
						", articleId=" + articleId +
						", content='" + content + '\'' +
						", commenterId=" + commenterId +
						", commenterName=" + commenterName +
						", commenterType=" + commenterType +
						", commentTime='" + commentTime + '\'' +
						", commentReplyCount=" + commentReplyCount +
						", commentParentId=" + commentParentId +
						", likeCount=" + likeCount +
						", commenterPicture='" + commenterPicture + '\'' +
						", commenterIsVip=" + commenterIsVip +
						", level=" + level +
						", commentTopparentId=" + commentTopparentId +
						", replyCommenterName=" + replyCommenterName +
						", isEnabled=" + isEnabled +
						", isPraise=" + isPraise +
						", title=" + title +
						'}';
			}

			public int getCommentId() {
				return commentId;
			}

			public void setCommentId(int commentId) {
				this.commentId = commentId;
			}

			public int getArticleId() {
				return articleId;
			}

			public void setArticleId(int articleId) {
				this.articleId = articleId;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public int getCommenterId() {
				return commenterId;
			}

			public void setCommenterId(int commenterId) {
				this.commenterId = commenterId;
			}

			public String getCommenterName() {
				return commenterName;
			}

			public void setCommenterName(String commenterName) {
				this.commenterName = commenterName;
			}

			public int getCommenterType() {
				return commenterType;
			}

			public void setCommenterType(int commenterType) {
				this.commenterType = commenterType;
			}

			public String getCommentTime() {
				return commentTime;
			}

			public void setCommentTime(String commentTime) {
				this.commentTime = commentTime;
			}

			public int getCommentReplyCount() {
				return commentReplyCount;
			}

			public void setCommentReplyCount(int commentReplyCount) {
				this.commentReplyCount = commentReplyCount;
			}

			public String getCommentParentId() {
				return commentParentId;
			}

			public void setCommentParentId(String commentParentId) {
				this.commentParentId = commentParentId;
			}

			public int getLikeCount() {
				return likeCount;
			}

			public void setLikeCount(int likeCount) {
				this.likeCount = likeCount;
			}

			public String getCommenterPicture() {
				return commenterPicture;
			}

			public void setCommenterPicture(String commenterPicture) {
				this.commenterPicture = commenterPicture;
			}

			public boolean isCommenterIsVip() {
				return commenterIsVip;
			}

			public void setCommenterIsVip(boolean commenterIsVip) {
				this.commenterIsVip = commenterIsVip;
			}

			public int getLevel() {
				return level;
			}

			public void setLevel(int level) {
				this.level = level;
			}

			public String getCommentTopparentId() {
				return commentTopparentId;
			}

			public void setCommentTopparentId(String commentTopparentId) {
				this.commentTopparentId = commentTopparentId;
			}

			public Object getReplyCommenterName() {
				return replyCommenterName;
			}

			public void setReplyCommenterName(Object replyCommenterName) {
				this.replyCommenterName = replyCommenterName;
			}

			/**
			 * Gson fills isEnabled through its field name, so the JSON key must be "isEnabled";
			 * the doubled getter name does not affect parsing.
			 */
			public boolean isIsEnabled() {
				return isEnabled;
			}

			public void setIsEnabled(boolean isEnabled) {
				this.isEnabled = isEnabled;
			}

			/**
			 * Returns the isPraise field; this getter's name has no bearing on which JSON key
			 * fills it.
			 */
			public boolean IsPraise() {
				return isPraise;
			}

			public void setIsPraise(boolean isPraise) {
				this.isPraise = isPraise;
			}

			/**
			 * Returns the raw parsed Object, which is null when the key is absent.
			 */
			public Object getTitle() {
				return title;
			}

			public void setTitle(Object title) {
				this.title = title;
			}
		}
	}
}
