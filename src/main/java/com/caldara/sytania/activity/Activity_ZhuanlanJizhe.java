/*
 * Shows one reporter's profile header, filled from launch intent extras, above a list of that
 * reporter's articles fetched from the server by reporter id. About 100 ms after setup the
 * pull-to-refresh frame auto-refreshes, and a refresh requests the first page after a further 200
 * ms and replaces the shared list. Scrolling the list to its last row appends the next page. Both
 * paths copy cover URLs into picture fields, save articles of type 0 or 1 to the local database
 * and notify the one adapter that reads the list. The fields pagecount, pageSize, loadingMore and
 * refreshGeneration tie the two paths together so that overlapping or stale load-more results are
 * skipped.
 */
package com.caldara.sytania.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_SY_Content;
import com.caldara.sytania.fragment.Fragment_ZhuanlanJizhe;
import com.caldara.sytania.model.ChannelItem;
import com.caldara.sytania.model.XWFL_Cover;
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.model.XWFL_Result;
import com.caldara.sytania.utils.ActivityIntentUtil;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.InitImageLoader;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.utils.Util;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

//记者信息
@SuppressLint("NewApi")
public class Activity_ZhuanlanJizhe extends BaseActivityRed {
	private Context mContext;
	@ViewInject(R.id.title_bar)
	public View_TitleBar_Img title_bar;

	@ViewInject(R.id.activity_zhuanlanjizhe_lv)
	private ListView listview;
	/**
	 * Page number sent by the next load-more request; a successful refresh resets it to 1 and each
	 * successful load-more response increases it by one.
	 */
	private int pagecount = 1;
	// 加载更多请求进行中
	private boolean loadingMore = false;
	// 每次刷新替换列表后递增，用于丢弃刷新前发出的加载更多结果
	private int refreshGeneration = 0;
	/**
	 * Bound to the same list instance, so each change to list is followed by notifyDataSetChanged.
	 */
	private Adapter_SY_Content adapter;

	private Intent intent;
	/**
	 * Sent as the reporterId query parameter; read from the launch intent, falling back to 24 when
	 * the extra is absent.
	 */
	private int reporterId;
	private String name;
	private String fatieshu;
	private String level;
	private String companyname;
	private String zhicheng;
	private String photo_url;
	private String lanmuming;
	private String description;

	private TextView tv_name;
	private TextView tv_fatieshu;
	private TextView tv_lanmuming;
	private TextView tv_companyname;
	private TextView tv_zhicheng;
	private TextView tv_jieshao;
	private ImageView iv_level;

	// 栏目信息
	private PopupWindow popup;
	@ViewInject(R.id.ll_right_wenzi)
	private LinearLayout ll_right_wenzi;
	private int popupHeight;
	private ChannelItem channelItem;

	public static final String CHANNELITEM = "ChannelItem";
	public static final String CHANNELITEM_TITLE = "ChannelItem_title";
	public static final String CHANNELITEM_SUMMARY = "ChannelItem_summary ";
	public static final String CHANNELITEM_PHOTO_URL = "ChannelItem_photo_url";
	public static final String CHANNELITEM_URL = "ChannelItem_url";

	/**
	 * Rows shown by the adapter; adapter position p maps to list index p - 1 because the header
	 * view takes position 0.
	 */
	private List<XWFL_News> list;
	ImageLoader imageLoader;
	private int pageSize = 0;// 用来判断加载更多时，是否封尾
	ViewGroup.LayoutParams para;
	private ImageView renwu_touxiang;

	@ViewInject(R.id.pfll)
	private PtrClassicFrameLayout mPtrFrame;

	/**
	 * Layout and injection come first because init and initView use title_bar and listview, and
	 * list must exist before initView hands it to the adapter; the refresh frame is set up last so
	 * its auto-refresh starts with the header and adapter ready.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuanlanjizhe);
		ViewUtils.inject(this);
		mContext = this;
		imageLoader = ImageLoader.getInstance();
		list = new ArrayList<XWFL_News>();
		init();
		initView();
		initRefreshFrameLayout();
	}

	/**
	 * Only the left title-bar button acts, as back; both right buttons are left empty.
	 */
	private void init() {
		title_bar.setTitleBarClickListener(new TitleBarClickListener() {

			@Override
			public void tv_right() {
			}

			@Override
			public void tv_right_collect() {
			}

			@Override
			public void tv_left() {
				onBackPressed();
			}
		});

	}

	private void initView() {
		View head_view = View.inflate(mContext,
				R.layout.activity_zhuanlanjizhe_head, null);
		listview.addHeaderView(head_view);

		renwu_touxiang = (ImageView) head_view.findViewById(R.id.iv_touxiang);
		// The avatar is given 3/10 of the screen width as its width and 5/10 as its height, e.g.
		// 324 by 540 pixels on a 1080-pixel-wide screen.
		int width = ScreenUtil.getScreenWidth(mContext) * 3 / 10;
		int height = ScreenUtil.getScreenWidth(mContext) * 5 / 10;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		renwu_touxiang.setLayoutParams(params);
		tv_name = (TextView) head_view.findViewById(R.id.tv_name);
		tv_fatieshu = (TextView) head_view.findViewById(R.id.tv_fatieshu);
		tv_lanmuming = (TextView) head_view.findViewById(R.id.tv_zhuanlanname);
		tv_jieshao = (TextView) head_view.findViewById(R.id.tv_jieshao);
		iv_level = (ImageView) head_view.findViewById(R.id.iv_level_1);
		tv_companyname = (TextView) head_view.findViewById(R.id.tv_companyname);
		tv_zhicheng = (TextView) head_view.findViewById(R.id.tv_zhicheng);

		// 滚动到底部是加载更多
		View foot_view = View.inflate(mContext, R.layout.lv_foot, null);
		// The footer is added as not selectable, and it is handed to Util.setFootLoadTipsInit
		// before the other setFootLoadTips calls, which take no view argument.
		listview.addFooterView(foot_view, null, false);
		Util.setFootLoadTipsInit(foot_view);
		Util.setFootLoadTipsNOInfo();
		adapter = new Adapter_SY_Content(mContext, list);
		listview.setAdapter(adapter);
		listview.setOnScrollListener(new lvFootLoadMore());
		// item点击事件
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// HeaderViewListAdapter reports id -1 for header and footer rows, so taps on the
				// profile header are skipped; position - 1 removes the header offset before
				// indexing list.
				if (id >= 0) {
					ActivityIntentUtil.gotoNewsActivity(mContext,
							list.get(position - 1).getArticleType(),
							list.get(position - 1).getArticleId(), list
									.get(position - 1).getCollectionId(), list
									.get(position - 1).getTitle(), list.get(
									position - 1).getSummary(), list.get(
									position - 1).getPic1(), list.get(
									position - 1).getCommentCount(), false);

				}
			}
		});

		intent = getIntent();
		reporterId = intent.getIntExtra(Fragment_ZhuanlanJizhe.intent_reporterId, 24);
		name = intent.getStringExtra(Fragment_ZhuanlanJizhe.intent_name);
		fatieshu = intent.getStringExtra(Fragment_ZhuanlanJizhe.intent_fatieshu);
		lanmuming = intent.getStringExtra(Fragment_ZhuanlanJizhe.intent_lanmuming);
		level = intent.getStringExtra(Fragment_ZhuanlanJizhe.intent_level);
		companyname = intent.getStringExtra(Fragment_ZhuanlanJizhe.intent_companyname);
		zhicheng = intent.getStringExtra(Fragment_ZhuanlanJizhe.intent_zhicheng);
		photo_url = intent.getStringExtra(Fragment_ZhuanlanJizhe.intent_photo_url);
		description = intent.getStringExtra(Fragment_ZhuanlanJizhe.intent_description);
		initHeadInfo(name, lanmuming, fatieshu, level, companyname, zhicheng,
				description, photo_url);

	}

	/**
	 * Writes the given strings straight into the header views, picks a level badge and loads the
	 * avatar with a square placeholder. Level "2" through "5" selects the matching badge; null or
	 * any other string, such as "1" or "6", falls back to level_1.
	 */
	public void initHeadInfo(String name, String lanmuming, String fatieshu,
			String level, String companyName, String zhicheng, String jieshao,
			String photo_url) {
		tv_name.setText(name);
		tv_lanmuming.setText(lanmuming);
		tv_fatieshu.setText(fatieshu);
		tv_companyname.setText(companyName);
		tv_zhicheng.setText(zhicheng);
		tv_jieshao.setText(jieshao);
		if (level != null) {
			if ("5".equals(level)) {
				iv_level.setImageDrawable(getResources().getDrawable(
						R.drawable.level_5));
			} else if ("2".equals(level)) {
				iv_level.setImageDrawable(getResources().getDrawable(
						R.drawable.level_2));
			} else if ("3".equals(level)) {
				iv_level.setImageDrawable(getResources().getDrawable(
						R.drawable.level_3));
			} else if ("4".equals(level)) {
				iv_level.setImageDrawable(getResources().getDrawable(
						R.drawable.level_4));
			} else {
				iv_level.setImageDrawable(getResources().getDrawable(
						R.drawable.level_1));
			}
		} else {
			iv_level.setImageDrawable(getResources().getDrawable(
					R.drawable.level_1));
		}

		imageLoader.displayImage(photo_url, renwu_touxiang,
				InitImageLoader.squareOptions(R.drawable.jizhe_mo_small));
	}

	private void initRefreshFrameLayout() {
		mPtrFrame.setResistance(1.7f);// 阻尼系数
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);// 刷新的距离
		mPtrFrame.setDurationToClose(200);// maximum time (ms) spent in the
											// scroll out animation.
		mPtrFrame.setDurationToCloseHeader(1000);// 头部认为完成时停留的时间。
		mPtrFrame.setPullToRefresh(false);// refresh function when pull begins
											// 用来设置是否在下拉超过一定距离时马上进入刷新状态，而不需要等松手后。
		mPtrFrame.setKeepHeaderWhenRefresh(true);// keep header view show when
													// refresh
		mPtrFrame.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Runs about 100 ms after setup; the auto refresh fires onRefreshBegin just as a
				// pull would, which makes the first data load.
				mPtrFrame.autoRefresh(true);
			}
		}, 100);

		mPtrFrame.setLastUpdateTimeRelateObject(this);// used to diff LastUpdate
														// Time between
														// different object

		mPtrFrame.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Both pulled and automatic refreshes arrive here.
				updateData();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				// A pull starts a refresh only when the list content is already at its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}
		});
	}

	/**
	 * Waits 200 ms on the frame's queue before requesting, so the first request leaves roughly 300
	 * ms after setup.
	 */
	private void updateData() {
		mPtrFrame.postDelayed(new Runnable() {

			@Override
			public void run() {
				headRefreshGetNews1();
			}
		}, 200);
	}

	// ===========================================================
	// ListView加载更多Item监听
	class lvFootLoadMore implements AbsListView.OnScrollListener {
		/**
		 * Load-more is considered only when scrolling stops with the last adapter position, the
		 * footer, visible; the real check happens 200 ms later.
		 */
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& view.getLastVisiblePosition() == view.getCount() - 1) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Checked when the delayed task runs: the list must be non-empty, hold at
						// least pageSize rows and have no load-more in flight. With pageSize 10, a
						// list of 7 rows means a short last page and nothing loads, while 10 rows
						// requests pageNum=pagecount. If two idle events post two tasks, the first
						// sets loadingMore synchronously, so the second skips.
						if (list != null && list.size() != 0
								&& list.size() >= pageSize && !loadingMore) {// 不封尾
							Util.setFootLoadTipsOnScroll();
							footRefreshGetNews1();
						}
					}
				}, 200);// 200毫秒后开始加载更多

			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	}

	/**
	 * Requests the first page without pageNum. A total of 0 shows the empty footer and a toast and
	 * returns with the current rows kept; an error or missing items gives a toast and also keeps
	 * them; otherwise the list is replaced. Every outcome ends the refresh animation.
	 */
	private void headRefreshGetNews1() {
		Util.setFootLoadTipsNOInfo();
		String url = UrlAddress.JZXW
				+ ("?reporterId=" + reporterId);
		HttpClientRequest.PostRequest(url, new HttpClientRequest.RequestListener() {

			@Override
			public void onSuccess(String responseInfo, Gson gson, String cookieID) {
				XWFL_Result info = gson.fromJson(responseInfo,
						XWFL_Result.class);
				if (!info.isError() && info.getResult() != null) {
					if (info.getResult().getTotal() == 0) {
						Util.setFootLoadTipsNOInfo();
						ToastUtils.showShort(mContext, "暂无数据");
						mPtrFrame.refreshComplete();
						return;
					}
				}
				if (info.isError() || info.getResult() == null
						|| info.getResult().getItems() == null) {
					ToastUtils.showShort(mContext, R.string.internet_server_error);// "网络问题"
				} else {
					// Kept for the scroll listener's size check that decides whether another page
					// may exist.
					pageSize = info.getResult().getPageSize();
					List<XWFL_News> items = info.getResult().getItems();

					List<XWFL_News> itemx = new ArrayList<XWFL_News>();
					for (int i = 0; i < items.size(); i++) {
						XWFL_News collect_News = items.get(i);
						// z添加内容等
						collect_News.setId(collect_News.getArticleId());
						List<XWFL_Cover> cover = collect_News.getCover();
						if (cover != null) {
							// Cover index 0 goes to pic1, index 1 to pic2 and every later cover to
							// pic3, so the last one wins; with four covers pic3 ends up holding
							// the fourth URL.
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

						// Only types 0 and 1 are saved to the database, while the list below
						// receives every item whatever its type.
						if (collect_News != null
								&& (collect_News.getArticleType() == 0 || collect_News
										.getArticleType() == 1)) {
							itemx.add(collect_News);
						}
					}
					// A database error is only printed; the list is still replaced.
					try {
						App.db.saveOrUpdateAll(itemx);
					} catch (DbException e) {
						e.printStackTrace();
					}
					list.clear();
					list.addAll(items);
					pagecount = 1;// 初始化页码
					// Increased only when the list is actually replaced, so any load-more sent
					// before this point is discarded when its response arrives.
					refreshGeneration++;
				}
				adapter.notifyDataSetChanged();
				mPtrFrame.refreshComplete();
			}

			@Override
			public void onFail() {
				ToastUtils.netError(mContext);
				mPtrFrame.refreshComplete();
			}
		});

	}

	// 请求网络,利用数据库保存新闻,加载更多
	private void footRefreshGetNews1() {
		// 请求网络
		String url = UrlAddress.JZXW
				+ ("?reporterId=" + reporterId + "&pageNum=" + pagecount);
		// Set before sending so the scroll listener starts no second request until this one
		// answers.
		loadingMore = true;
		final int generation = refreshGeneration;
		HttpClientRequest.PostRequest(url, new HttpClientRequest.RequestListener() {

			@Override
			public void onSuccess(String responseInfo, Gson gson, String cookieID) {
				// Cleared before the staleness check so a discarded response still lets later
				// load-mores run. Example: sent at generation 3, a refresh succeeds and makes it
				// 4, and this response is dropped instead of appending an old page to the new
				// list.
				loadingMore = false;
				if (generation != refreshGeneration) {
					return;
				}
				XWFL_Result info = gson.fromJson(responseInfo,
						XWFL_Result.class);
				if (info.isError() || info.getResult() == null
						|| info.getResult().getItems() == null) {
					ToastUtils.showShort(mContext, R.string.internet_server_error);// "网络问题"
				} else {
					List<XWFL_News> items = info.getResult().getItems();
					List<XWFL_News> itemx = new ArrayList<XWFL_News>();
					for (int i = 0; i < items.size(); i++) {
						XWFL_News collect_News = items.get(i);
						// z添加内容等
						collect_News.setId(collect_News.getArticleId());
						List<XWFL_Cover> cover = collect_News.getCover();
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

						if (collect_News != null
								&& (collect_News.getArticleType() == 0 || collect_News
										.getArticleType() == 1)) {
							itemx.add(collect_News);
						}
					}
					try {
						App.db.saveOrUpdateAll(itemx);
					} catch (DbException e) {
						e.printStackTrace();
					}
					list.addAll(items);
					if (items != null) {
						// Advances after every successful page, an empty one included.
						pagecount++;
					}
				}

				// 控制foot的显示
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
				adapter.notifyDataSetChanged();
				// Also ends a refresh animation if one is showing.
				mPtrFrame.refreshComplete();
			}

			@Override
			public void onFail() {
				// pagecount is unchanged, so the next scroll to the bottom retries the same page.
				loadingMore = false;
				ToastUtils.netError(mContext);
				Util.setFootLoadTipsFail();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// MobclickAgent calls are paired, onResume here and onPause below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
