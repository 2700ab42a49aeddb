/*
 * Shows one reporter's profile header above a paged list of that reporter's articles. onCreate
 * wires the title bar, fills the header from intent extras and schedules an automatic pull
 * refresh. The refresh handler waits 200 ms and then calls headRefreshGetNews1, which replaces the
 * list with the first reply. Stopping a scroll at the bottom calls footRefreshGetNews1, which
 * appends the page named by pagecount. Both replies share list, pageSize and pagecount, copy cover
 * URLs into the pic fields and store articles of type 0 and 1 in App.db, while refreshGeneration
 * and loadingMore keep load-more replies from overlapping or landing on a list that a newer
 * refresh replaced.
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
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_SY_Content;
import com.caldara.sytania.fragment.Fragment_TeyueJizhe;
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
import com.umeng.socialize.utils.Log;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 特约记者主页
 * 
 */
@SuppressLint("NewApi")
public class Activity_TeyueJizhe extends BaseActivityRed
{
	@ViewInject(R.id.activity_teyuejizhe1_lv)
	private ListView listview;

	private Context mContext;

	/**
	 * Backs the adapter: refreshes replace its contents and load-more replies append to it.
	 * onCreate reassigns it before the adapter is built, so the adapter and every callback share
	 * that one instance.
	 */
	private List<XWFL_News> list = new ArrayList<XWFL_News>();
	private Adapter_SY_Content adapter;
	/**
	 * Page number sent as pageNum in the next load-more request. Each successful refresh resets it
	 * to 1, and each appended page raises it by one.
	 */
	private int pagecount = 1;
	/**
	 * Page size reported by the last successful refresh. While list holds fewer items than this,
	 * reaching the bottom requests nothing more.
	 */
	private int pageSize = 0;
	/** True while a load-more request is waiting for its reply. */
	private boolean loadingMore = false;
	/**
	 * Raised by each successful refresh. A load-more request remembers the value it started with
	 * and drops its reply if the value has changed, so a page fetched for the old list is never
	 * appended to the new one.
	 */
	private int refreshGeneration = 0;

	/** listview 的始图 */
	private ImageView renwu_touxiang;
	/** 头布局各部分的UI */
	private TextView tv_name;
	private TextView tv_fatieshu;
	private TextView tv_renqiredu;
	private ImageView iv_level;
	private TextView tv_companyname;
	private TextView tv_zhicheng;
	/** 顶部标题栏 */
	@ViewInject(R.id.title_bar)
	public View_TitleBar_Img title_bar;
	@ViewInject(R.id.pfl)
	private PtrClassicFrameLayout mPtrFrame;
	/** 跳转到此页面得到的头布局数据 ,静态数据 */
	private String name;
	private String fatieshu;
	private String level;
	private String companyname;
	private String zhicheng;
	private String imageViewUrl;
	ImageLoader imageLoader;
	private int reporterId;
	private Intent intent;

	private PopupWindow popup;
	private int popupHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teyuejizhe);
		// Fills the @ViewInject fields, so it must run before init and initView touch title_bar,
		// listview or mPtrFrame.
		ViewUtils.inject(this);
		mContext = this;
		imageLoader = ImageLoader.getInstance();
		list = new ArrayList<XWFL_News>();
		init();
		initView();
		// Runs last because the auto refresh it schedules ends in adapter.notifyDataSetChanged,
		// which needs the adapter that initView sets up.
		initRefreshFrameLayout();
	}

	ViewGroup.LayoutParams para;

	private void init()
	{
		title_bar.setTitleBarClickListener(new TitleBarClickListener()
		{
			@Override
			public void tv_right()
			{

			}

			@Override
			public void tv_left()
			{
				onBackPressed();
			}

			@Override
			public void tv_right_collect()
			{

			}
		});
	}

	/**
	 * 初始化
	 */
	private void initView()
	{
		// The header takes list position 0, so every article row sits one position below its index
		// in list.
		View head_view = View.inflate(mContext,
				R.layout.activity_teyuejizhe_head, null);
		listview.addHeaderView(head_view);
		renwu_touxiang = (ImageView) head_view
				.findViewById(R.id.activity_teyuejizhe1_iv_touxiang);
		// Square avatar at 3/10 of the screen width; a 1080 px wide screen gives 324 x 324.
		int width = ScreenUtil.getScreenWidth(mContext) * 3 / 10;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
				width);
		renwu_touxiang.setLayoutParams(params);
		tv_name = (TextView) head_view
				.findViewById(R.id.activity_teyuejizhe1_tv_name);
		tv_fatieshu = (TextView) head_view
				.findViewById(R.id.activity_teyuejizhe1_tv_fatieshu);
		tv_renqiredu = (TextView) head_view
				.findViewById(R.id.activity_teyuejizhe1_tv_renqiredu);
		iv_level = (ImageView) head_view
				.findViewById(R.id.activity_teyuejizhe1_iv_level_1);
		tv_companyname = (TextView) head_view
				.findViewById(R.id.activity_teyuejizhe1_tv_companyname);
		tv_zhicheng = (TextView) head_view
				.findViewById(R.id.activity_teyuejizhe1_tv_zhicheng);
		// 新闻ListView
		View foot_view = View.inflate(mContext, R.layout.lv_foot, null);
		// The footer is added as not selectable. setFootLoadTipsInit receives this view, and the
		// later setFootLoadTips calls take no view argument.
		listview.addFooterView(foot_view, null, false);
		Util.setFootLoadTipsInit(foot_view);
		adapter = new Adapter_SY_Content(mContext, list);
		listview.setAdapter(adapter);
		listview.setOnScrollListener(new lvFootLoadMore());// 滑动到底部加载更多
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// 头布局不算在列表数据内
				if (id >= 0)
				{
					// ListView reports id -1 for header and footer rows, which the check skips.
					// Subtracting the single header turns position into a list index: the first
					// article, at position 1, reads list.get(0).
					position = position - 1;
					ActivityIntentUtil.gotoNewsActivity(mContext, list.get(
							position).getArticleType(), list.get(position)
							.getArticleId(), list.get(position)
							.getCollectionId(), list.get(position).getTitle(),
							list.get(position).getSummary(), list
									.get(position).getPic1(), list
									.get(position).getCommentCount(), false);
				}

			}
		});
		intent = getIntent();
		// Falls back to 4 when the extra is missing.
		reporterId = intent.getIntExtra(
				Fragment_TeyueJizhe.intent_reporterId, 4);
		name = intent.getStringExtra(Fragment_TeyueJizhe.intent_name);
		fatieshu = intent.getStringExtra(Fragment_TeyueJizhe.intent_fatieshu);
		imageViewUrl = intent.getStringExtra(Fragment_TeyueJizhe.intent_photo_url);
		level = intent.getStringExtra(Fragment_TeyueJizhe.intent_level);
		companyname = intent
				.getStringExtra(Fragment_TeyueJizhe.intent_companyname);
		zhicheng = intent.getStringExtra(Fragment_TeyueJizhe.intent_zhicheng);
		// 人气热度没有数据来源，写死为 122
		initHeadInfo(name, fatieshu, "122", level, companyname, zhicheng,imageViewUrl);
	}

	/**
	 * 头布局作者信息
	 */
	public void initHeadInfo(String name, String fatieshu, String reqiredu,
			String level, String companyName, String zhicheng, String photo_url)
	{

		tv_name.setText(name);
		tv_fatieshu.setText(fatieshu);
		tv_renqiredu.setText(reqiredu);
		tv_companyname.setText(companyName);
		tv_zhicheng.setText(zhicheng);
		// Levels "2" to "5" pick the matching badge. Null or any other value, "1" included, shows
		// level_1.
		if (level != null)
		{
			if ("5".equals(level))
			{
				iv_level.setImageDrawable(getResources().getDrawable(
						R.drawable.level_5));
			} else if ("2".equals(level))
			{
				iv_level.setImageDrawable(getResources().getDrawable(
						R.drawable.level_2));
			} else if ("3".equals(level))
			{
				iv_level.setImageDrawable(getResources().getDrawable(
						R.drawable.level_3));
			} else if ("4".equals(level))
			{
				iv_level.setImageDrawable(getResources().getDrawable(
						R.drawable.level_4));
			} else
			{
				iv_level.setImageDrawable(getResources().getDrawable(
						R.drawable.level_1));
			}
		} else
		{
			iv_level.setImageDrawable(getResources().getDrawable(
					R.drawable.level_1));
		}
		imageLoader.displayImage(photo_url, renwu_touxiang,
				InitImageLoader.squareOptions(R.drawable.jizhe_mo_small));
	}

	private void initRefreshFrameLayout()
	{
		// Resistance 1.7 makes the header move more slowly than the finger. A refresh needs a pull
		// of 1.2 times the header height, and with pullToRefresh false it starts on release rather
		// than on reaching that distance. The header stays shown until refreshComplete.
		mPtrFrame.setResistance(1.7f);
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		mPtrFrame.setDurationToClose(200);
		mPtrFrame.setDurationToCloseHeader(1000);
		mPtrFrame.setPullToRefresh(false);
		mPtrFrame.setKeepHeaderWhenRefresh(true);
		mPtrFrame.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// Starts a refresh 100 ms after setup without a user pull; it goes through
				// onRefreshBegin like a manual one.
				mPtrFrame.autoRefresh(true);
			}
		}, 100);

		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.setPtrHandler(new PtrHandler()
		{
			@Override
			public void onRefreshBegin(PtrFrameLayout frame)
			{
				updateData();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header)
			{
				// A pull only starts a refresh when the list is at its top; otherwise the gesture
				// scrolls the list.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);

			}
		});
	}

	private void updateData()
	{
		// Every reply path of headRefreshGetNews1 calls refreshComplete, which closes the header
		// this refresh opened.
		mPtrFrame.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				headRefreshGetNews1();
			}
		}, 200);
	}

	private void headRefreshGetNews1()
	{
		// Sets the footer to its no-info tip before the first page loads.
		Util.setFootLoadTipsNOInfo();
		Log.d("xiaofu Activity_TeyueJizhe 下拉 url", UrlAddress.JZXW
				+ "?reporterId=" + reporterId);
		// The refresh request carries only reporterId and no pageNum.
		HttpClientRequest.PostRequest(UrlAddress.JZXW + "?reporterId="
				+ reporterId, new HttpClientRequest.RequestListener()
		{
			@Override
			public void onSuccess(String response, Gson gson, String cookieID)
			{
				Log.d("xiaofu Activity_TeyueJizhe 下拉", response);

				XWFL_Result info = gson.fromJson(response, XWFL_Result.class);
				// A total of 0 shows a toast and returns without clearing list, so any earlier
				// items stay shown.
				if (!info.isError() && info.getResult() != null
						&& info.getResult().getTotal() == 0)
				{// 暂无数据
					Util.setFootLoadTipsNOInfo();
					ToastUtils.showShort(mContext, "暂无数据");
					mPtrFrame.refreshComplete();
					return;
				}
				// An error flag, a missing result or missing items leaves list untouched and only
				// shows the server error toast.
				if (info.isError() || info.getResult() == null
						|| info.getResult().getItems() == null)
				{
					// 服务器错误
					ToastUtils.showShort(mContext, R.string.internet_server_error);

				} else
				{

					// Saved for the bottom-scroll check in lvFootLoadMore.
					pageSize = info.getResult().getPageSize();
					List<XWFL_News> items = info.getResult().getItems();
					List<XWFL_News> itemx = new ArrayList<XWFL_News>();
					for (int i = 0; i < items.size(); i++)
					{
						XWFL_News collect_News = (XWFL_News) items.get(i);
						// Copies articleId into id before the items are saved to the database.
						collect_News.setId(collect_News.getArticleId());
						List<XWFL_Cover> cover = collect_News.getCover();
						if (cover != null)
						{
							// The first cover URL goes to pic1 and the second to pic2. Every later
							// one overwrites pic3, so with four covers pic3 ends up with the
							// fourth.
							for (int x = 0; x < cover.size(); x++)
							{
								if (x == 0)
								{
									collect_News.setPic1(cover.get(x).getUrl());

								} else if (x == 1)
								{
									collect_News.setPic2(cover.get(x).getUrl());
								} else
								{
									collect_News.setPic3(cover.get(x).getUrl());
								}
							}
						}

						// Only types 0 and 1 go to itemx for the database, but list receives every
						// item.
						if (collect_News != null
								&& (collect_News.getArticleType() == 0 || collect_News
										.getArticleType() == 1))
						{
							itemx.add(collect_News);
						}
					}
					try
					{// 将列表数据存入数据库
						// Database errors are printed and otherwise ignored; the list is still
						// replaced.
						App.db.saveOrUpdateAll(itemx);
					} catch (DbException e)
					{
						e.printStackTrace();
					}
					list.clear();
					list.addAll(items);
					// The next load-more request sends pageNum=1. The generation bump makes any
					// load-more reply still in flight be discarded.
					pagecount = 1;
					refreshGeneration++;
				}
				adapter.notifyDataSetChanged();
				mPtrFrame.refreshComplete();
			}

			@Override
			public void onFail()
			{
				ToastUtils.netError(mContext);
				mPtrFrame.refreshComplete();
			}
		});
	}

	/** 上拉刷新 */
	private void footRefreshGetNews1()
	{
		android.util.Log.d("xiaofu", UrlAddress.JZXW + "?reporterId=" + reporterId
				+ "&pageNum=" + pagecount);
		// Captured when the request is sent and compared with refreshGeneration when the reply
		// arrives.
		final int generation = refreshGeneration;
		HttpClientRequest.PostRequest(UrlAddress.JZXW + "?reporterId="
				+ reporterId + "&pageNum=" + pagecount,
				new HttpClientRequest.RequestListener()
				{
					@Override
					public void onSuccess(String response, Gson gson,
							String cookieID)
					{
						// Cleared before the generation check, so a discarded reply still lets
						// later loads start.
						loadingMore = false;
						if (generation != refreshGeneration)
						{
							return;
						}
						Log.d("xiaofu Activity_TeyueJizhe 上拉", response);
						XWFL_Result info = gson.fromJson(response,
								XWFL_Result.class);

						// On an error reply pagecount stays the same, so the next scroll asks for
						// the same page again.
						if (info.isError() || info.getResult() == null
								|| info.getResult().getItems() == null)
						{
							ToastUtils.showShort(mContext,
									R.string.internet_server_error);
						} else
						{
							List<XWFL_News> items = info.getResult().getItems();
							List<XWFL_News> itemx = new ArrayList<XWFL_News>();
							for (int i = 0; i < items.size(); i++)
							{

								XWFL_News collect_News = (XWFL_News) items
										.get(i);
								collect_News.setId(collect_News.getArticleId());
								List<XWFL_Cover> cover = collect_News.getCover();
								if (cover != null)
								{
									for (int x = 0; x < cover.size(); x++)
									{
										if (x == 0)
										{
											collect_News.setPic1(cover.get(x)
													.getUrl());

										} else if (x == 1)
										{
											collect_News.setPic2(cover.get(x)
													.getUrl());
										} else
										{
											collect_News.setPic3(cover.get(x)
													.getUrl());
										}
									}
								}

								if (collect_News != null
										&& (collect_News.getArticleType() == 0 || collect_News
												.getArticleType() == 1))
								{
									itemx.add(collect_News);
								}
							}
							try
							{
								App.db.saveOrUpdateAll(itemx);
							} catch (DbException e)
							{
								e.printStackTrace();
							}
							// pagecount rises only after a page has been appended.
							list.addAll(items);
							if (items != null)
							{
								pagecount++;
							}

						}
						// An empty page or null items sets the no-more tip, and a non-empty page
						// sets the success tip. A null result leaves the loading tip that was set
						// on scroll.
						if (info.getResult() != null)
						{
							if (info.getResult().getItems() != null)
							{
								if (info.getResult().getItems().size() == 0)
								{
									Util.setFootLoadTipsNOMoreInfo();
								} else
								{
									Util.setFootLoadTipsSuccess();
								}
							} else
							{
								Util.setFootLoadTipsNOMoreInfo();
							}
						}
						adapter.notifyDataSetChanged();
						mPtrFrame.refreshComplete();
					}

					@Override
					public void onFail()
					{
						// On network failure pagecount is unchanged and the footer shows the fail
						// tip.
						loadingMore = false;
						ToastUtils.netError(mContext);
						Util.setFootLoadTipsFail();

					}
				});
	}

	/**
	 * Starts a load-more when a scroll ends with the last row, the footer, in view; getCount
	 * includes the header and the footer.
	 */
	class lvFootLoadMore implements AbsListView.OnScrollListener
	{
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState)
		{

			// SCROLL_STATE_IDLE is 0, so only the else branch acts, and only once the scroll has
			// stopped.
			if (scrollState != 0)
			{// 拖拽
			}

			else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& view.getLastVisiblePosition() == view.getCount() - 1)
			{// 底部时
				Handler handler = new Handler();
				Runnable runnable;
				runnable = new Runnable()
				{
					public void run()
					{
						// Runs 200 ms after scrolling stops. It bails out when the list is empty
						// or holds fewer than pageSize items, meaning the first page was not full.
						if (list == null || list.size() == 0)
						{
							return;
						}
						if (list.size() < pageSize)
						{// 列表没填满时滑动，不使用上拉事件
							return;
						}
						// Stops a second request while one is still waiting for its reply.
						if (loadingMore)
						{
							return;
						}
						// Set here and cleared in both reply callbacks of footRefreshGetNews1.
						loadingMore = true;
						Util.setFootLoadTipsOnScroll();
						footRefreshGetNews1();
					}
				};
				handler.postDelayed(runnable, 200);
			}

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount)
		{
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Paired with MobclickAgent.onPause so the analytics session covers the time this screen
		// is in the foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
