/*
 * Shows a paged list of activity articles with pull-to-refresh and scroll-to-bottom loading, and
 * opens an article's detail screen on tap. The first page arrives through the refresh header: an
 * automatic refresh after creation calls updateData and then getData, which replaces the list,
 * while the scroll listener calls LoadMoreGetData to append further pages. Both paths share list,
 * pageNum, maxPage and the isLoadingMore flag, and loadGeneration lets a refresh invalidate any
 * page request still in flight. Each response copies articleId into id and spreads the cover URLs
 * over pic1 to pic3 before the adapter is told to redraw.
 */
package com.caldara.sytania.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_ActivityContent;
import com.caldara.sytania.adapter.Adapter_activity;
import com.caldara.sytania.model.HUODONG_Cover;
import com.caldara.sytania.model.HUODONG_News;
import com.caldara.sytania.model.HUODONG_Result;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.utils.Util;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment_activity “活动”
 */
public class Fragment_activity extends BaseFragment {

	@ViewInject(R.id.fragment_activity_lv)
	private ListView lv;
	@ViewInject(R.id.pfl)
	private PtrClassicFrameLayout mPtrFrame;

	private Context mContext;
	private View contextView;
	private View foot_view;
	private Adapter_activity adapter;
	private List<HUODONG_News> list;
	/**
	 * pageNum is the page number sent by the next load-more request and maxPage the page count
	 * from the last response; loading more stops once pageNum reaches maxPage.
	 */
	int pageNum = 1, maxPage = 0;
	/**
	 * Blocks a second load-more while one is still pending.
	 */
	private boolean isLoadingMore = false;
	/**
	 * Bumped by each successful refresh so that load-more responses started before it can tell
	 * they are stale.
	 */
	private int loadGeneration = 0;

	private HUODONG_News h_test = new HUODONG_News();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contextView = inflater.inflate(R.layout.fragment_activity, container,
				false);
		ViewUtils.inject(this, contextView);
		mContext = getActivity();
		// The list must exist before initListView, because the adapter is built on this same
		// instance and every later add or clear goes through it.
		list = new ArrayList<HUODONG_News>();
		initListView(LayoutInflater.from(mContext));
		initRefreshFrameLayout();

		return contextView;
	}

	private HUODONG_News test() {
		return h_test;
	}

	/**
	 * 初始化ListView
	 */
	private void initListView(LayoutInflater inflater) {
		// The footer is added before setAdapter, which older ListView versions require for footer
		// views to be shown.
		initFootView(false);
		adapter = new Adapter_activity(mContext, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 点击活动内容
				// 底部加载提示不是列表数据
				if (position >= list.size()) {
					return;
				}
				int articleId = list.get(position).getArticleId();
				String title = list.get(position).getTitle();
				String photo_url = list.get(position).getPic1();
				String zhaiyao = list.get(position).getSummary();
				String plnum = list.get(position).getCommentCount();
				// A missing or unreadable comment count is passed on as 0. The value is trimmed before parsing.
				plnum = plnum == null ? "0" : plnum;
				int commentCount = 0;
				try {
					commentCount = Integer.parseInt(plnum.trim());
				} catch (NumberFormatException e) {
					commentCount = 0;
				}
				Bundle bundle = new Bundle();
				bundle.putInt(App.ARTICLEID, articleId);
				bundle.putString(App.ARTICLETITLE, title);
				bundle.putString(App.ARTICLEPIC, photo_url);
				bundle.putString(App.ARTICLESUMMARY, zhaiyao);
				bundle.putInt(App.COMMENTCOUNT, commentCount);
				Intent intent = new Intent(mContext,
						Activity_ActivityContent.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
	}

	/**
	 * 初始化FootView
	 */
	public void initFootView(boolean isVisibility) {
		foot_view = View.inflate(mContext, R.layout.lv_foot, null);
		lv.addFooterView(foot_view);
		Util.setFootLoadTipsInit(foot_view, View.GONE);

		Util.setFootLoadTipsNOInfo();

		lv.setOnScrollListener(new lvFootLoadMore());
	}

	/**
	 * Loads the next page once scrolling comes to rest with the last row, which is the footer, in
	 * view.
	 */
	class lvFootLoadMore implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			Util.setFootLoadTipsOnScroll();
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// getCount includes the footer, so this holds when the footer itself is the last
				// visible row.
				if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
					// Handler() binds to the calling thread's looper; scroll callbacks arrive on
					// the main thread, so the delayed check runs there too.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							// Example: after a refresh with maxPage 3, pageNum is 1, so two
							// load-more requests run (pageNum 1 and 2) and the next idle scroll to
							// the bottom only shows the success tip.
							if (pageNum < maxPage) {
								LoadMoreGetData();
							} else {
								Util.setFootLoadTipsSuccess();
							}
						}
					}, 100);
				}
			} else {
				Util.setFootLoadTipsSuccess();
			}
		}
	}

	/**
	 * 初始化下拉刷新
	 */
	private void initRefreshFrameLayout() {
		// 阻尼系数, 默认: 1.7f, 越大，感觉下拉时越吃力
		mPtrFrame.setResistance(1.7f);
		// 触发刷新时移动的位置比例, 默认，1.2f，移动达到头部高度1.2倍时可触发刷新
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		// 回弹延时, 默认 200ms，回弹到刷新高度所用时间
		mPtrFrame.setDurationToClose(200);
		// 头部回弹时间, 默认1000ms
		mPtrFrame.setDurationToCloseHeader(1000);
		// 下拉刷新 / 释放刷新, 默认为释放刷新
		mPtrFrame.setPullToRefresh(false);
		// 刷新是保持头部, 默认为 true
		mPtrFrame.setKeepHeaderWhenRefresh(true);
		// 第一次执行自动加载数据
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				// autoRefresh opens the header and calls onRefreshBegin, so the initial load uses
				// the same getData path as a manual pull.
				mPtrFrame.autoRefresh(true);
			}
		}, 100);

		// 用这个方法可以使两个Frame中的组件，同步下拉刷新的时间
		mPtrFrame.setLastUpdateTimeRelateObject(this);

		// 更新数据处理
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				updateData();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Pulling is only allowed when the list content is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}
		});
	}

	private void updateData() {
		// A zero delay still defers getData to a later message on the frame's queue instead of
		// running it inside onRefreshBegin.
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				getData();
			}
		}, 0);
	}

	/**
	 * 第一次加载数据
	 */
	private void getData() {
		Util.setFootLoadTipsNOInfo();
		// The first page is requested without a pageNum parameter.
		HttpClientRequest.GetRequest(UrlAddress.HDFY,
				new HttpClientRequest.Request3Listener() {

					@Override
					public void onSuccess(String response, Gson gson) {
						Log.d("devlog Fragment_activity", response.toString());
						HUODONG_Result info = gson.fromJson(response,
								HUODONG_Result.class);
						// Bumping the generation and clearing the flag makes any load-more
						// response still pending drop itself and lets a new load-more start.
						loadGeneration++;
						isLoadingMore = false;
						// The old rows are cleared before the response is checked, so an error
						// response leaves the list empty.
						list.clear();
						adapter.notifyDataSetChanged();
						if (info.isError() == false
								&& info.getResult() != null
								&& info.getResult().getItems() != null) {
							maxPage = info.getResult().getMaxPage();
							List<HUODONG_News> huodong_new = info.getResult()
									.getItems();
							// A total of zero shows an empty-data toast and closes the header
							// without adding items.
							if (info.getResult().getTotal() == 0) {
								ToastUtils.showShort(getActivity(),"暂无数据");
								mPtrFrame.refreshComplete();
								return;
							}
							for (int i = 0; i < huodong_new.size(); i++) {
								HUODONG_News hd_News = huodong_new.get(i);
								hd_News.setId(hd_News.getArticleId());
								List<HUODONG_Cover> cover = hd_News.getCover();
								if (cover != null) {
									// Cover index 0 goes to pic1, 1 to pic2 and every later index
									// to pic3, so with four covers pic3 ends up holding the fourth
									// URL.
									for (int x = 0; x < cover.size(); x++) {
										if (x == 0) {
											hd_News.setPic1(cover.get(x)
													.getUrl());
										} else if (x == 1) {
											hd_News.setPic2(cover.get(x)
													.getUrl());
										} else {
											hd_News.setPic3(cover.get(x)
													.getUrl());
										}
									}
								}
							}
							list.addAll(info.getResult().getItems());
							adapter.notifyDataSetChanged();
							// Resetting pageNum to 1 makes the first load-more after a refresh ask
							// for pageNum=1.
							pageNum = 1;
						} else {
							ToastUtils.showShort(getActivity(),
									R.string.internet_server_error);
						}
						mPtrFrame.refreshComplete();
					}

					@Override
					public void onFail() {
						// 网络链接错误
						ToastUtils.netError(mContext);
						// The header is closed on failure too; the list and paging state stay as
						// they were.
						mPtrFrame.refreshComplete();
					}
				});
	}

	/**
	 * 加载更多数据
	 */
	private void LoadMoreGetData() {
		Log.d("devlog Fragment_activity", "LoadMoreGetData");
		// Only one load-more runs at a time; calls made while one is pending are dropped.
		if (isLoadingMore) {
			return;
		}
		isLoadingMore = true;
		// Captured so the callbacks can detect a refresh that completed after this request was
		// sent.
		final int generation = loadGeneration;
		HttpClientRequest.GetRequest(UrlAddress.HDFY + "?pageNum=" + pageNum,
				new HttpClientRequest.Request3Listener() {

					@Override
					public void onSuccess(String response, Gson gson) {
						Log.d("devlog", response.toString());
						// A stale page is ignored entirely; the refresh has already reset
						// isLoadingMore.
						if (generation != loadGeneration) {
							return;
						}
						isLoadingMore = false;
						HUODONG_Result info = gson.fromJson(response,
								HUODONG_Result.class);

						// Only a non-empty page updates maxPage and advances pageNum, so after an
						// empty page the same pageNum is requested again on the next scroll while
						// it is still below maxPage.
						if (info.isError() == false
								&& info.getResult() != null
								&& info.getResult().getItems() != null
								&& info.getResult().getItems().size() != 0) {
							maxPage = info.getResult().getMaxPage();
							List<HUODONG_News> huodong_new = info.getResult()
									.getItems();
							if (huodong_new != null) {
								for (int i = 0; i < huodong_new.size(); i++) {
									HUODONG_News hd_News = huodong_new.get(i);
									hd_News.setId(hd_News.getArticleId());
									List<HUODONG_Cover> cover = hd_News
											.getCover();
									if (cover != null) {
										for (int x = 0; x < cover.size(); x++) {
											if (x == 0) {
												hd_News.setPic1(cover.get(x)
														.getUrl());
											} else if (x == 1) {
												hd_News.setPic2(cover.get(x)
														.getUrl());
											} else {
												hd_News.setPic3(cover.get(x)
														.getUrl());
											}
										}
									}
								}
								pageNum++;
								list.addAll(huodong_new);
							}
							adapter.notifyDataSetChanged();
						}
						// An empty or missing item list shows the no-more tip, a non-empty one the
						// success tip, and a missing result leaves the tip unchanged.
						if (info.getResult() != null) {
							if (info.getResult().getItems() != null) {
								if (info.getResult().getItems().size() == 0) {
									Util.setFootLoadTipsNOMoreInfo();
								} else {
									Util.setFootLoadTipsSuccess();
								}
							} else {
								Util.setFootLoadTipsNOMoreInfo();
							}
						}
					}

					@Override
					public void onFail() {
						Log.d("devlog", "onFail arg0:");
						// Only the current generation's failure clears the flag, so a failure from
						// before a refresh cannot release a load-more started after it.
						if (generation == loadGeneration) {
							isLoadingMore = false;
						}
						ToastUtils.netError(getActivity());
					}
				});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
