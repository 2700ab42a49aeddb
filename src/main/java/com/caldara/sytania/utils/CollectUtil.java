/*
 * Handles the favourite button for one article: it checks, adds and removes the favourite through
 * POST requests carrying articleId. The replies update both App.isCollect and the title bar icon.
 * Each action first refreshes the login user with App.initUser. Adding and removing show a toast
 * and stop when nobody is logged in, while the check silently does nothing. Adding and removing
 * show a progress dialog that both of their callbacks dismiss.
 */
package com.caldara.sytania.utils;

import android.content.Context;
import android.util.Log;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.COLLECT_Result_iscollect;
import com.caldara.sytania.model.COLLECT_TJ;
import com.caldara.sytania.model.COLLECT_iscollect;
import com.google.gson.Gson;
import com.norroto.titlebar.View_TitleBar_Img;
import com.loopj.android.http.RequestParams;

/**
 * 功能：设置收藏按钮 状态
 * 
 */
public class CollectUtil {
	int articleId;
	Context mContext;
	View_TitleBar_Img title_bar;
	boolean isCollect;

	public CollectUtil(Context mContext, int articleId, View_TitleBar_Img title_bar) {
		super();
		this.mContext = mContext;
		this.articleId = articleId;
		this.title_bar = title_bar;
	}

	public void Collect_Logic() {
		App.initUser();
		if (App.loginUser == null) {
			ToastUtils.showLong(mContext, R.string.login_null);
		} else {
			ProgressDialogUtil.Start(mContext);
			RequestParams rp = new RequestParams();
			rp.put("articleId", articleId);
			HttpClientRequest.PostRequest(UrlAddress.SCTJ, rp,
					new HttpClientRequest.RequestListener() {

						@Override
						public void onSuccess(String arg0, Gson gson,
								String cookieID) {
							Log.d("devtag Activity_NewsContent onSuccess", arg0);
							COLLECT_TJ collect_tj;
							collect_tj = gson.fromJson(arg0, COLLECT_TJ.class);
							// A null parse changes nothing. A reply flagged as an error sets the
							// icon to unselected without a toast. Otherwise the result field picks
							// between the success and failure toasts.
							if (collect_tj != null) {
								boolean isCanCollect = collect_tj.isResult();
								if (!collect_tj.isError()) {
									if (isCanCollect) {
										IsCollect(true);
										ToastUtils.showShort(mContext, "收藏成功");

									} else {
										IsCollect(false);
										ToastUtils.showShort(mContext, "收藏失败");

									}
								} else {
									IsCollect(false);

								}
							}
							ProgressDialogUtil.Dismiss();
						}

						@Override
						public void onFail() {
							ProgressDialogUtil.Dismiss();
							ToastUtils.netError(mContext);
						}
					});

		}

	}

	public void Collect_delete() {
		App.initUser();
		if (App.loginUser == null) {
			ToastUtils.showLong(mContext, R.string.login_null);

		} else {
			ProgressDialogUtil.Start(mContext);
			RequestParams rp = new RequestParams();
			rp.put("articleId", articleId);
			HttpClientRequest.PostRequest(UrlAddress.SCSC, rp,
					new HttpClientRequest.RequestListener() {

						@Override
						public void onSuccess(String arg0, Gson gson,
								String cookieID) {
							Log.d("devtag Activity_NewsContent Collect_delete onSuccess",
									arg0);
							COLLECT_TJ collect_tj;
							collect_tj = gson.fromJson(arg0, COLLECT_TJ.class);
							if (collect_tj != null) {
								// Removal counts as done only when there is no error and the
								// result is true. Any other reply puts the favourite icon back.
								if (!collect_tj.isError() && collect_tj.isResult()) {
									IsCollect(false);
									ToastUtils.showShort(mContext, "删除成功");

								} else {
									IsCollect(true);
									ToastUtils.showShort(mContext, "删除失败");

								}
							}
							ProgressDialogUtil.Dismiss();
						}

						@Override
						public void onFail() {
							ProgressDialogUtil.Dismiss();
							ToastUtils.netError(mContext);
						}
					});
		}

	}

	/**
	 * Updates the app-wide App.isCollect flag as well as the title bar icon, so the two stay in
	 * step.
	 */
	public void IsCollect(boolean isCollect) {
		App.isCollect = isCollect;
		if(isCollect){
			title_bar.setRightCollectSrc(mContext.getResources().getDrawable(R.drawable.share_shoucang_succeed));
		}else{
			title_bar.setRightCollectSrc(mContext.getResources().getDrawable(R.drawable.share_shoucang));
		}
	}

	/**
	 * Runs without a progress dialog or toast. A reply that is null, flagged as an error or has no
	 * result leaves the state as it was. A network failure clears App.isCollect but leaves the
	 * icon unchanged.
	 */
	public void CheckIsCollect() {
		App.initUser();
		if (App.loginUser != null) {
			RequestParams rp = new RequestParams();
			rp.put("articleId", articleId);
			HttpClientRequest.PostRequest(UrlAddress.CXSC, rp,
					new HttpClientRequest.RequestListener() {

						@Override
						public void onSuccess(String arg0, Gson gson,
								String cookieID) {
							Log.d("devtag", "Activity_NewsContent arg0:" + arg0);
							COLLECT_Result_iscollect result = gson.fromJson(arg0,
									COLLECT_Result_iscollect.class);
							if (result != null && !result.isError() && result.getResult() != null) {
								COLLECT_iscollect iscollect = result.getResult();
								boolean IsHasCollect = iscollect.isCollection();
								if (IsHasCollect) {
									IsCollect(true);
								} else {
									IsCollect(false);


								}
							}
						}

						@Override
						public void onFail() {
							App.isCollect = false;
						}
					});

		}
	}


}
