/*
 * Shows the signed-in user's saved articles in a list with pull-to-refresh, page-by-page loading
 * and an edit mode for deleting entries. Every onResume and every pull calls getData, which posts
 * to the collection endpoint and rebuilds the list from scratch. If that first page is full and
 * more pages exist, getData chains straight into footRefreshGetNews1, which appends the next page.
 * The scroll listener calls the same method when the list is idle at its bottom. In edit mode an
 * item tap deletes it through Collect_delete, and edit mode is left through the title bar button
 * or back.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_Collect;
import com.caldara.sytania.model.COLLECT;
import com.caldara.sytania.model.COLLECT_Cover;
import com.caldara.sytania.model.COLLECT_News;
import com.caldara.sytania.model.COLLECT_Result;
import com.caldara.sytania.model.COLLECT_TJ;
import com.caldara.sytania.utils.ActivityIntentUtil;
import com.caldara.sytania.utils.DisplayUtil;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.PopupUtil;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.utils.Util;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 * 
 */
public class Activity_Collect extends BaseActivityRed {
	/**
	 * Filled by ViewUtils.inject in onCreate, so these views are null until then.
	 */
	@ViewInject(R.id.title_bar)
	public View_TitleBar_Img title_bar;
	@ViewInject(R.id.lv)
	public ListView lv;
	@ViewInject(R.id.pfl)
	private PtrClassicFrameLayout mPtrFrame;// 下拉刷新布局对象

	private Context mContext;
	private Adapter_Collect adapter;
	/**
	 * Shared backing list of the adapter; every add, remove or clear here is followed by
	 * notifyDataSetChanged.
	 */
	private List<COLLECT_News> list;
	private Intent intent;
	/**
	 * True while delete buttons are shown; it changes what an item tap does.
	 */
	private boolean isEditer = false;
	private PopupWindow popup;
	private int popupHeight;
	/**
	 * Page number sent as pageNum on the next load-more request. It is reset to 1 after each full
	 * reload and incremented after each appended page.
	 */
	private int pagecount = 1;
	/**
	 * Both come from the server and stay 0 until the first successful response, so before that the
	 * load-more test pagecount < maxPage is false.
	 */
	private int maxPage = 0, pageSize = 0;
	/**
	 * Set while a load-more request is in flight, so the scroll listener does not start a second
	 * one.
	 */
	private boolean loadingMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		// Must run before init, which uses title_bar, and before the list setup, which uses lv.
		ViewUtils.inject(this); // 注入view和事件
		mContext = this;
		// Created before initListView because the adapter wraps this same instance.
		list = new ArrayList<COLLECT_News>();
		init();
		initListView(LayoutInflater.from(mContext));
		initRefreshFrameLayout();
	}

	private void init() {
		title_bar.setRl_Background(R.drawable.person_setting_titlebg);
		title_bar.setTitleBarClickListener(new TitleBarClickListener() {
			@Override
			public void tv_right_collect() {
			}

			@Override
			public void tv_right() {
				// Toggles the delete buttons on all rows by changing the adapter flag and
				// redrawing.
				if (isEditer) {
					adapter.SetDeleteVisibility(View.GONE);
					adapter.notifyDataSetChanged();
					isEditer = false;
				} else {
					adapter.SetDeleteVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
					isEditer = true;
				}
			}

			@Override
			public void tv_left() {
				onBackPressed();
			}
		});
	}

	private void initListView(LayoutInflater inflater) {
		popupHeight = DisplayUtil.dip2px(mContext, 35f);
		View sub_view = View.inflate(mContext, R.layout.lv_foot, null);
		popup = PopupUtil.initPopup(sub_view, ViewGroup.LayoutParams.MATCH_PARENT,
				popupHeight);

		View foot_view = View.inflate(mContext, R.layout.lv_foot, null);
		// The footer is added as not selectable and there is no header, so item positions match
		// list indexes.
		lv.addFooterView(foot_view, null, false);
		Util.setFootLoadTipsInit(foot_view, 0);
		adapter = new Adapter_Collect(mContext, list);
		lv.setAdapter(adapter);

		lv.setOnScrollListener(new lvFootLoadMore());
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (isEditer) {
					// Passes the tapped position so the success handler can remove that index.
					Collect_delete(arg2, list.get(arg2).getArticleId());
					Util.setFootLoadTipsNOInfo();
				} else {
					ActivityIntentUtil.gotoNewsActivity(mContext, list
							.get(arg2).getArticleType(), list.get(arg2)
							.getArticleId(), list.get(arg2).getCollectionId(),
							list.get(arg2).getTitle(), list.get(arg2)
									.getSummary(), list.get(arg2).getPic1(),
							list.get(arg2).getCommentCount(), false);
				}
			}
		});
	}

	/** 下拉刷新框架布局对象相关设置 */
	private void initRefreshFrameLayout() {
		// A pull must reach 1.2 times the header height. With setPullToRefresh(false), refresh
		// starts on release rather than as soon as that height is reached.
		mPtrFrame.setResistance(1.7f);
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		mPtrFrame.setDurationToClose(200);
		mPtrFrame.setDurationToCloseHeader(1000);
		mPtrFrame.setPullToRefresh(false);
		mPtrFrame.setKeepHeaderWhenRefresh(true);
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				updateData();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}
		});
	}

	private void updateData() {
		// With a 0 ms delay the reload is posted to run on a later pass of the message loop, not
		// inside the refresh callback.
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				Util.setFootLoadTipsNOInfo();
				getData(false);
			}
		}, 0);
	}

	@Override
	public void onBackPressed() {
		// The first back press only leaves edit mode; finish runs only when not editing.
		if (isEditer) {
			adapter.SetDeleteVisibility(View.GONE);
			adapter.notifyDataSetChanged();
			isEditer = false;
		} else {
			finish();
			super.onBackPressed();
		}
	}

	/** 获取数据 */
	public void getData(boolean isShowProgressDialog) {

		if (isShowProgressDialog) {
			ProgressDialogUtil.Start(mContext);
		}

		if (list != null) {
			HttpClientRequest.PostRequest(UrlAddress.SCFY,
					new HttpClientRequest.RequestListener() {
						@Override
						public void onSuccess(String arg0, Gson gson,
								String cookieID) {
							Log.d("appdev Activity_Collect onSuccess11", arg0);
							COLLECT_Result info = gson.fromJson(arg0,
									COLLECT_Result.class);
							// An error flag or a missing result or item list only shows a toast.
							// The literal server message for a missing login gets its own text.
							if (info.isError()
									|| info.getResult() == null
									|| info.getResult().getItems() == null) {
								if (("you should login first.").equals(info
										.getErrorMsg())) {
									ToastUtils.showShort(mContext,
											R.string.login_null);
								} else {
									ToastUtils.showShort(mContext,
											R.string.internet_server_error);
								}
							} else {
								// 显示数据
								COLLECT collect = info.getResult();
								pageSize = collect.getPageSize();
								// An empty collection returns early, so the dialog dismissal and
								// refreshComplete also have to happen here.
								if (collect.getTotal() == 0) { //没有数据
									list.clear();
									adapter.notifyDataSetChanged();
									Util.setFootLoadTipsNOInfo();
									ToastUtils.showShort(mContext, "暂无数据");
									ProgressDialogUtil.Dismiss();
									mPtrFrame.refreshComplete();
									return;
								}

								List<COLLECT_News> items = info.getResult()
										.getItems();
								for (int i = 0; i < items.size(); i++) {
									COLLECT_News collect_News = items.get(i);
									// Each item's id is copied from its articleId. Covers map by
									// index: 0 to pic1, 1 to pic2, and every later index writes
									// pic3, so with 4 covers pic3 ends as cover 3.
									collect_News.setId(collect_News
											.getArticleId());
									List<COLLECT_Cover> cover = collect_News
											.getCover();
									if (cover != null) {
										for (int x = 0; x < cover.size(); x++) {
											if (x == 0) {
												collect_News.setPic1(cover.get(
														x).getUrl());
											} else if (x == 1) {
												collect_News.setPic2(cover.get(
														x).getUrl());
											} else {
												collect_News.setPic3(cover.get(
														x).getUrl());
											}
										}
									}
								}
								// The list is replaced, not appended, so a reload always starts
								// again from the first page.
								list.clear();
								list.addAll(items);
								adapter.notifyDataSetChanged();
								pagecount = 1;
								maxPage = collect.getMaxPage();
								// Example: pageSize 10, 10 items, maxPage 3 gives 1 < 3, so the
								// next page is fetched without waiting for a scroll.
								if (list.size() == pageSize
										&& pagecount < maxPage) {
									footRefreshGetNews1(); //刷新加载
								}
							}
							ProgressDialogUtil.Dismiss();
							mPtrFrame.refreshComplete();
						}

						@Override
						public void onFail() {
							ProgressDialogUtil.Dismiss();
							ToastUtils.netError(mContext);
							mPtrFrame.refreshComplete();
						}
					});
		}
	}

	/** 删除收藏 */
	public void Collect_delete(final int arg2, int articleId) {
		// Reloads the stored user before the null check, so a login done elsewhere is seen.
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
							Log.d(
									"appdev Activity_NewsContent Collect_delete onSuccess",
									arg0);
							COLLECT_TJ collect_tj = gson.fromJson(arg0,
									COLLECT_TJ.class);
							if (collect_tj != null) {
								if (collect_tj.isError()
										|| !collect_tj.isResult()) {
									ToastUtils.showShort(mContext, "删除失败");
								} else {
									// Removes by the index captured when the item was tapped.
									list.remove(arg2);
									adapter.notifyDataSetChanged();
									ToastUtils.showShort(mContext, "删除成功");
									// 当删除后只有4条数据时　重新加载
									if (list != null && list.size() == 4) {
										Handler handler = new Handler();
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												getData(false);
											}
										}, 200); // 延时刷新
									}
								}
							}
							ProgressDialogUtil.Dismiss();
						}

						@Override
						public void onFail() {
							ToastUtils.netError(mContext);
							ProgressDialogUtil.Dismiss();
						}
					});
		}
	}

	/** 刷新加载 */
	private void footRefreshGetNews1() {
		// Cleared in both callbacks, so a failed request does not block later load-more attempts.
		loadingMore = true;
		HttpClientRequest.PostRequest(UrlAddress.SCFY + "?pageNum="
				+ pagecount, new HttpClientRequest.RequestListener() {
			@Override
			public void onSuccess(String arg0, Gson gson, String cookieID) {
				loadingMore = false;
				Log.d("appdev activity collect footrefresh", arg0);
				COLLECT_Result info = gson.fromJson(arg0, COLLECT_Result.class);
				// On an error response nothing is appended, but the footer update below still runs
				// when a result object exists.
				if (info.isError() || info.getResult() == null
						|| info.getResult().getItems() == null) {
				} else {
					// 显示数据
					COLLECT collect = info.getResult();
					List<COLLECT_News> items = info.getResult().getItems();
					if (info.getResult().getTotal() == 0) {
						list.clear();
						adapter.notifyDataSetChanged();
						Util.setFootLoadTipsNOInfo();
						ToastUtils.showShort(mContext, "暂无数据");
						return;
					}
					for (int i = 0; i < items.size(); i++) {
						COLLECT_News collect_News = items.get(i);
						collect_News.setId(collect_News.getArticleId());
						List<COLLECT_Cover> cover = collect_News.getCover();
						if (cover != null) {
							for (int x = 0; x < cover.size(); x++) {
								if (x == 0) {
									collect_News.setPic1(cover.get(x).getUrl());
								} else if (x == 1) {
									collect_News.setPic2(cover.get(x).getUrl());
								} else {
									collect_News.setPic3(cover.get(x).getUrl());
								}
							}
						}
					}
					// Appended after the rows already shown.
					list.addAll(items);
					// items is non-null in this branch, so pagecount advances after every
					// successfully parsed page.
					if (items != null) {
						pagecount++;
					}
					maxPage = collect.getMaxPage();
				}
				// An empty page or a missing item list shows the no-more footer; a page with items
				// restores the normal footer.
				if (info.getResult() != null) {
					if (info.getResult().getItems() != null) { //得到　收藏新闻
						if (info.getResult().getItems().size() == 0) { //本页为空
							Util.setFootLoadTipsNOMoreInfo(); //没有更多
						} else {
							Util.setFootLoadTipsSuccess(); //正常
						}
					} else {
						Util.setFootLoadTipsNOMoreInfo(); //没有更多
					}
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFail() {
				loadingMore = false;
				ToastUtils.netError(mContext);
				Util.setFootLoadTipsNOInfo();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from an article reloads the list and shows the
		// progress dialog.
		getData(true);
		// Checked right after the request starts, so this reflects the list from before the
		// response.
		if (list != null && list.size() == 0) {
			Util.setFootLoadTipsNOInfo();
		}
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/** ListView滚动监听 */
	class lvFootLoadMore implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Every scroll state change first resets the footer tip.
			Util.setFootLoadTipsOnScroll();
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// 判断是否滚动到底部
				if (view.getLastVisiblePosition() == view.getCount() - 1) {
					Handler handler = new Handler();
					// The check runs after a 100 ms delay and reads list size, pagecount and
					// loadingMore as they are then.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (list != null) {
								// Load more only when at least one full page is shown and
								// pagecount is still below maxPage and no load-more is pending.
								// Otherwise the footer is just reset.
								if (list.size() > 0	&& list.size() >= pageSize	&& pagecount < maxPage && !loadingMore) {
									footRefreshGetNews1(); // 获取新数据
								} else {
									Util.setFootLoadTipsSuccess();
								}
							}
						}
					}, 100); // 延时刷新
				} else {
					// When idle but not at the bottom, the footer goes back to its normal tip.
					Util.setFootLoadTipsSuccess();
				}
			}
		}
	}
}
