/*
 * Sends the comment feature's network requests: fetching a page of comments or replies, posting a
 * comment, liking, replying and deleting. Each outcome goes back through one of the two nested
 * callback interfaces. Each method builds its parameters and hands them to AsyncClient. For fetch,
 * like, reply and delete, the response's JSON boolean "error" decides the path: false leads to the
 * success callback, and true forwards "errorMsg" to the failure callback. A fetched page is parsed
 * with Gson into CommentModel. The class keeps no fields, so its methods share no state and need
 * no call order.
 */
package com.caldara.sytania.comment.m;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.utils.AnnotationUtils;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDatas {
	
	/**
	 * 获取评论数据
	 *
	 * @param articleId
	 * @param type
	 * @param commentID
	 * @param pageNum      第几页
	 * @param onCommentGetDatas
	 */
	public void getCommentContent(final String articleId, @AnnotationUtils.getCommentType final int type, String commentID, int pageSize, int pageNum, final OnCommentGetDatas onCommentGetDatas) {
		// Exactly one of articleId and commentID must be non-null. If both or neither are set, no
		// branch appends, and the method returns below without calling either callback.
		StringBuffer url = new StringBuffer();
		if (articleId == null && commentID != null) {
			// Reply page of one comment; type is ignored on this path.
			url.append(UrlAddress.PLDYHFFY + "?commentId=" + commentID + "&pageSize=" + pageSize + "&pageNum=" + pageNum);//评论的回复网址
		}
		if (commentID == null && articleId != null) {
			url.append(UrlAddress.PL_ALL + "?articleId=" + articleId + "&pageSize=" + pageSize + "&pageNum=" + pageNum);//评论网址
			// Only types 0 and 3 add a module name; any other type sends none. Example: articleId
			// "12", pageSize 10, pageNum 2 and type 3 give PL_ALL +
			// "?articleId=12&pageSize=10&pageNum=2&commenterModuleName=disclose".
			if (type == 0) {
				url.append("&commenterModuleName=subscibe");
			} else if (type == 3) {
				url.append("&commenterModuleName=disclose");
			}
		}

		if (url == null || url.length() == 0) return;

		Lo.xf("getCommentContent url: " + url);
		AsyncClient.post(url.toString(), new AsyncClient.PostCallStringBackListener() {
			@Override
			public void onSuccess(String arg0) {
				Lo.xf("response---" + arg0.toString());
				try {
					JSONObject jsonObject = new JSONObject(arg0.toString());
					// getBoolean throws JSONException when "error" is missing or not a boolean,
					// and the catch below turns that into a fails call.
					boolean error = jsonObject.getBoolean("error");
					if (!error) {
						// The whole body is parsed a second time by Gson into CommentModel, so its
						// field names must line up with the JSON keys.
						CommentModel commentModel = Constant.getGson().fromJson(arg0.toString(), CommentModel.class);
						onCommentGetDatas.showCommentDatas(commentModel);
					} else {
						onCommentGetDatas.fails("" + jsonObject.getString("errorMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					onCommentGetDatas.fails("解析失败，请稍后再试");
				}

			}

			@Override
			public void onFail(int i, String msg) {
				onCommentGetDatas.fails("" + msg);
			}
		});
	}
	
	/**
	 * Posts a new top-level comment. The response body is not inspected here, so onSuccess fires
	 * for any reply that AsyncClient reports as successful.
	 */
	public void postComment(String articleId, String content, @AnnotationUtils.getCommentType int type, final OnCommentPost onCommentPost) {
		RequestParams params = new RequestParams();
		params.add("articleId", articleId);
		params.add("content", content);
		// Same type mapping as getCommentContent: 0 and 3 add a module name, and others add none.
		if (type == 0) {
			params.add("commenterModuleName", "subscibe");
		} else if (type == 3) {
			params.add("commenterModuleName", "disclose");
		}
		Lo.xf("params--" + params.toString());
		AsyncClient.post(UrlAddress.FBPL, params, new AsyncClient.PostCallBackListener() {


			@Override
			public void onSuccess(JSONObject arg0) {
				onCommentPost.onSuccess();
			}

			@Override
			public void onFail(int arg0, String msg) {
				Lo.xf("msg---" + msg);
				onCommentPost.onFails(msg);
			}
		});

	}


	/**
	 * 点赞
	 */
	public void postCommentPraise(final String commentIdList, final OnCommentPost onCommentPost) {
		Lo.xf("commentIdList--" + commentIdList);
		RequestParams rp = new RequestParams();
		// The ids travel as one string parameter; joining several ids is left to the caller.
		rp.put("commentIdList", commentIdList);
		AsyncClient.PostRequest(UrlAddress.DZPL, rp, new AsyncClient.RequestListener() {
			@Override
			public void onSuccess(String arg0, Gson mGson, String cookieID) {
				Lo.xf("postCommentPraise arg0--" + arg0);
				try {
					JSONObject jsonObject = new JSONObject(arg0);
					boolean error = jsonObject.getBoolean("error");
					if (!error) {
						onCommentPost.onSuccess();
					} else {
						onCommentPost.onFails("" + jsonObject.getString("errorMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					onCommentPost.onFails("解析出错，请稍后再试");
				}

			}

			@Override
			public void onFail() {
				// A transport failure reports an empty message, so the caller has to supply its
				// own text.
				onCommentPost.onFails("");
			}
		});
	}


	/**
	 * @param articleId		新闻id
	 * @param commentParentId
	 * @param commentTopparentId
	 * @param replyName   		被回复的人的网名
	 * @param content     		回复内容
	 */
	public void postCommentReply(String articleId, String commentParentId, String commentTopparentId, final String replyName, String content, final OnCommentPost onCommentPost) {
		// A parent id of "-1" is replaced by the top parent id. A reply to a top-level comment
		// then names that comment as both parent and top parent.
		if ("-1".equals(commentParentId)) {
			commentParentId = commentTopparentId;
		}
		RequestParams rp = new RequestParams();
		rp.put("articleId", articleId);
		rp.put("commentParentId", commentParentId);
		rp.put("commentTopparentId", commentTopparentId);
		// The reply text is prefixed with the marked-up name. For example, replyName "Ann" and
		// content "hi" send "(@\*Ann*\)hi".
		rp.put("content", perReplyCommentName(replyName) + content);
		Lo.xf("saveCommentReply articleId:" + articleId + "  commentParentId:" + commentParentId +
				"  commentTopparentId:" + commentTopparentId + "   content:" + content);
		AsyncClient.PostRequest(UrlAddress.TJXWPLHF, rp, new AsyncClient.RequestListener() {
			@Override
			public void onSuccess(String arg0, Gson mGson, String cookieID) {
				Lo.xf("saveCommentReply:" + arg0);
				try {
					JSONObject jsonObject = new JSONObject(arg0);
					boolean error = jsonObject.getBoolean("error");
					if (!error) {
						onCommentPost.onSuccess();
					} else {
						onCommentPost.onFails(jsonObject.getString("errorMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					onCommentPost.onFails("解析失败，请稍后再试");
				}
			}

			@Override
			public void onFail() {
				// Shows the shared network-error toast before calling the failure callback, which
				// gets an empty message.
				ToastUtils.netError();
				onCommentPost.onFails("");
			}
		});
	}

	/**
	 * Returns "" for a null or empty name, so no prefix is added. Otherwise it wraps the name as
	 * in the postCommentReply example.
	 */
	private String perReplyCommentName(String replyName) {
		if (replyName == null || replyName.length() <= 0) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("(@" + "\\*" + replyName + "*" + "\\)");
		return sb.toString();
	}


	public void commentDelete(String commentId, final String commentParentId, final OnCommentPost onCommentPost) {
		RequestParams rp = new RequestParams();
		rp.put("commentId", commentId);
		// commentParentId is optional and is sent only when it is non-null.
		if (commentParentId != null) {
			rp.put("commentParentId", commentParentId);
		}
		AsyncClient.PostRequest(UrlAddress.SCPL, rp, new AsyncClient.RequestListener() {
			@Override
			public void onSuccess(String arg0, Gson mGson, String cookieID) {
				Lo.xf("commentDelete arg0--" + arg0);
				try {
					JSONObject jsonObject = new JSONObject(arg0);
					boolean error = jsonObject.getBoolean("error");
					if (error) {
						onCommentPost.onFails("" + jsonObject.getString("errorMsg"));
					} else {
						onCommentPost.onSuccess();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					onCommentPost.onFails("删除失败，请稍后再试");
				}
			}

			@Override
			public void onFail() {
				// Transport failure and parse failure give the same message, so the caller cannot
				// tell them apart.
				onCommentPost.onFails("删除失败，请稍后再试");
			}
		});
	}

	/**
	 * Results of getCommentContent: the parsed page on success, or else a message from the server,
	 * the parse step or the transport layer.
	 */
	public interface OnCommentGetDatas {
		void showCommentDatas(CommentModel commentBean);

		void fails(String msg);
	}
	
	/**
	 * Shared by post, like, reply and delete. onFails may receive an empty string.
	 */
	public interface OnCommentPost {
		void onSuccess() ;
		void onFails(String msg) ;
	}

}
