/*
 * Shows one news channel as a pull-to-refresh list with a swiping banner of headline items above
 * it, filling both from the local database first and then from the server. onCreateView builds the
 * list, reads the channel argument and shows cached rows; each time the fragment becomes visible,
 * LOAD_DATA runs after 300 ms and requests the body and the banner unless App.rememberMap shows
 * that the same key was stamped within App.fifteenMin. Each loader branches on the channel name:
 * "推荐" reads across all categories, "地区" with a stored DQ_Channel reads by region and optional
 * category, and any other name reads by the channel's orderId as category. Network replies are
 * written to App.db through checkNews or checkHeadNews, and the visible rows are then re-read from
 * the database, so the shared items list, headNews and pagecount follow what is stored. Scrolling
 * to the footer pages further, a pull reloads page zero, and touch state plus list position decide
 * when the search bar shows.
 */
package com.caldara.sytania.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_DQfl;
import com.caldara.sytania.activity.Activity_NewsContent;
import com.caldara.sytania.activity.Activity_Search;
import com.caldara.sytania.adapter.Adapter_SY_Content;
import com.caldara.sytania.model.ChannelItem;
import com.caldara.sytania.model.DQ_Channel;
import com.caldara.sytania.model.DQ_Data;
import com.caldara.sytania.model.HeadNews_Cover;
import com.caldara.sytania.model.HeadNews_Result;
import com.caldara.sytania.model.Head_News;
import com.caldara.sytania.model.XWFL_Cover;
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.model.XWFL_Result;
import com.caldara.sytania.utils.ActivityIntentUtil;
import com.caldara.sytania.utils.BaiduLocation;
import com.caldara.sytania.utils.ButtonOnclickTimeIntervalUtil;
import com.caldara.sytania.utils.DbQuery;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.views.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the location icon and the area text of the "地区" header; the
 * search bar, list rows and banner slides get their own anonymous listeners.
 */
public class Fragment_SY_Content extends BaseFragment implements
        View.OnClickListener {
    /**
     * Filled by ViewUtils.inject in onCreateView, so it is null until that call has run.
     */
    @ViewInject(R.id.xlv)
    private XListView notesList;

    @ViewInject(R.id.iv)
    private ImageView iv;

    private View head_view;
    private Context mContext;
    private Adapter_SY_Content adapter;

    /**
     * Backing list shared with the adapter; refreshes clear and refill this same object rather
     * than replacing it, so the adapter keeps seeing the current rows after notifyDataSetChanged.
     */
    private List<XWFL_News> items = null;
    /**
     * Count of pages already appended beyond the first; a pull refresh resets it to 0, load-more
     * lifts 0 to 1 before requesting and adds one after each non-empty page, e.g. 0 becomes 1, the
     * page at offset 15 is read, then it becomes 2.
     */
    private int pagecount = 0;
    /**
     * Used as the limit and offset step of every local page query; the "推荐" and plain-category
     * URLs write 15 literally instead of reading this field.
     */
    private int pageSize = 15;
    /**
     * Gates pull refresh: each branch of onRefresh requests the body and banner only while this is
     * true.
     */
    private boolean refreshFlag = true;

    private ChannelItem channelItem;
    /**
     * Stored region row for the "地区" channel; when null, that channel takes the same branches as
     * an ordinary category channel keyed by orderId.
     */
    private DQ_Channel dq_Channel;
    public TextView tv_head_area;
    public LinearLayout ll_head_dq;
    public ImageView iv_head_location;
    public RelativeLayout rl_serach_bar;
    public InfiniteIndicatorLayout infinite_anim_circle;

    /**
     * Number of banner items in the last non-empty reply, mirrored into App.ObjectMap under a key
     * ending in "headSize".
     */
    private int headSize = 0;

    /**
     * Puts channelItem into the arguments under "ChannelItem", which intDQ reads back during
     * onCreateView, so the fragment needs that argument before its view is built.
     */
    public static  Fragment_SY_Content newInstance(int index,ChannelItem channelItem) {
    	Fragment_SY_Content f= new Fragment_SY_Content();
        Bundle args=new Bundle();
        args.putSerializable("ChannelItem",channelItem);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root attributes are applied without a
        // container.
        View view = inflater.inflate(R.layout.fragment_sy_content, null);
        // Must run before initListView, because notesList and iv are only assigned by this
        // injection.
        ViewUtils.inject(this, view);
        mContext = getActivity();
        // Created before initListView because setBodyData adds cached rows to it and the adapter
        // wraps this instance.
        items = new ArrayList<XWFL_News>();
        initListView(inflater);
        return view;
    }

    /**
     * Kept as a field so onHide can remove the pending LOAD_DATA from the same Handler it was
     * posted to.
     */
    private Handler delayedhandler;
    @Override
    protected void onVisible() {
    	// Delays the load by 300 ms; if the fragment is hidden within that time, onHide removes
    	// the callback and nothing is requested.
    	delayedhandler = new Handler();
    	delayedhandler.postDelayed(LOAD_DATA, 300);
        super.onVisible();
    }
    
	/**
	 * Picks the body loader with the same three-way test used by setBodyData, requestHead and the
	 * scroll listener, so all of them agree on which query shape a channel uses.
	 */
	private void requestBody() {
		if ("推荐".equals(channelItem.getName())) {
			requestNews_TJ();
		} else if ("地区".equals(channelItem.getName()) && dq_Channel != null) {
			requestNews_DQ();
		} else {
			requestNews();
		}
	}
	
	private void requestNews() {
		// The channel name is stamped with the current time before the request is sent, so a
		// request within App.fifteenMin of that stamp is skipped even if the first one failed;
		// e.g. stamped at t, a visit at t plus App.fifteenMin plus 1 refreshes and restamps.
		if(!App.rememberMap.containsKey(channelItem.getName())){//首次
			LogPrint.norroto("body.首次.普通");
			App.rememberMap.put(channelItem.getName(), System.currentTimeMillis());
			bodyRefreshGetNews();
		}else{
			LogPrint.norroto("body+有缓存");
			Long oldtime = App.rememberMap.get(channelItem.getName());//以前的时间
			if(System.currentTimeMillis()>oldtime+App.fifteenMin){//15分钟更新
				App.rememberMap.put(channelItem.getName(), System.currentTimeMillis());
				bodyRefreshGetNews();
			}
		}
	}

	private void requestNews_DQ() {
		// The key joins city and category, so each category inside one city keeps its own refresh
		// timer.
		if(!App.rememberMap.containsKey(dq_Channel.getCity()+dq_Channel.getLb())){//首次
			LogPrint.norroto("body.首次.地区+"+dq_Channel.getCity()+dq_Channel.getLb());
			App.rememberMap.put(dq_Channel.getCity()+dq_Channel.getLb(), System.currentTimeMillis());
			bodyRefreshGetNews_DQ();
		}else{
		 LogPrint.norroto("body.地区+有缓存+"+dq_Channel.getCity()+dq_Channel.getLb());
		 Long oldtime = App.rememberMap.get(dq_Channel.getCity()+dq_Channel.getLb());//以前的时间
		 if(System.currentTimeMillis()>oldtime+App.fifteenMin){//15分钟更新
			App.rememberMap.put(dq_Channel.getCity()+dq_Channel.getLb(), System.currentTimeMillis());
			bodyRefreshGetNews_DQ();
		}
	}
}

	/**
	 * Same throttling as requestNews, keyed by the channel name, but loads the unfiltered first
	 * page through bodyRefreshGetNews_TJ.
	 */
	private void requestNews_TJ() {
		if (!App.rememberMap.containsKey(channelItem.getName())) {// 首次
			LogPrint.norroto("body.首次.推荐");
			App.rememberMap.put(channelItem.getName(), System.currentTimeMillis());
			bodyRefreshGetNews_TJ();
		} else {
			LogPrint.norroto("body.推荐.有缓存");
			Long oldtime = App.rememberMap.get(channelItem.getName());// 以前的时间
			if (System.currentTimeMillis() > oldtime + App.fifteenMin) {// 15分钟更新
				App.rememberMap.put(channelItem.getName(),System.currentTimeMillis());
				bodyRefreshGetNews_TJ();
			}
		}
	}
	
	/**
	 * Body first, then banner; each side checks and stamps its own App.rememberMap key, so one may
	 * refresh while the other is still inside its window.
	 */
	private Runnable LOAD_DATA=new Runnable() {
		
		@Override
		public void run() {
			requestBody();
			requestHead();
			
		}
	};
	
	/**
	 * Banner counterpart of requestBody, using the same name and dq_Channel test.
	 */
	private void requestHead() {
		if ("推荐".equals(channelItem.getName())) {
			requestHeadNews_TJ();
		} else if ("地区".equals(channelItem.getName()) && dq_Channel != null) {
			requestHeadNews_DQ();
		} else {
			requestHeadNews();
		}
	}
	
	private void requestHeadNews() {
		// Banner keys carry a "head" prefix, so they never collide with the body keys stamped
		// under the bare name.
		if(!App.rememberMap.containsKey("head"+channelItem.getName())){//首次
			LogPrint.norroto("head.普通.首次.加载");
			App.rememberMap.put("head"+channelItem.getName(), System.currentTimeMillis());
			getHeadNews();
		}else{
			LogPrint.norroto("head.普通.有缓存");
			Long oldtime = App.rememberMap.get("head"+channelItem.getName());//以前的时间
			if(System.currentTimeMillis()>oldtime+App.fifteenMin){//15分钟更新
				App.rememberMap.put("head"+channelItem.getName(), System.currentTimeMillis());
				getHeadNews();
			}
		}
	}
	
	private void requestHeadNews_DQ() {
		// Key is "head" plus city plus category, matching the body key scheme of requestNews_DQ
		// with the prefix added.
		if(!App.rememberMap.containsKey("head"+dq_Channel.getCity()+dq_Channel.getLb())){//首次
			LogPrint.norroto("head+首次.地区+"+dq_Channel.getCity()+dq_Channel.getLb());
			App.rememberMap.put("head"+dq_Channel.getCity()+dq_Channel.getLb(), System.currentTimeMillis());
			getHeadNews_DQ();
		}else{
			LogPrint.norroto("head+首次.地区+有缓存+"+dq_Channel.getCity()+dq_Channel.getLb());
			Long oldtime = App.rememberMap.get("head"+dq_Channel.getCity()+dq_Channel.getLb());//以前的时间
			LogPrint.norroto("oldtime:"+oldtime);
			if(System.currentTimeMillis()>oldtime+App.fifteenMin){//15分钟更新
				App.rememberMap.put("head"+dq_Channel.getCity()+dq_Channel.getLb(), System.currentTimeMillis());
				getHeadNews_DQ();
			}
		}
	}
	
	private void requestHeadNews_TJ() {
		// Uses the same "head" plus name key that onRefresh stamps, so a pull refresh also resets
		// this banner's timer.
		if(!App.rememberMap.containsKey("head"+channelItem.getName())){//首次
			LogPrint.norroto("head.首次.推荐.加载");
			App.rememberMap.put("head"+channelItem.getName(), System.currentTimeMillis());
			getHeadNews_TJ();
		}else{
			LogPrint.norroto("head.首次.推荐.有缓存");
			Long oldtime = App.rememberMap.get("head"+channelItem.getName());//以前的时间
			if(System.currentTimeMillis()>oldtime+App.fifteenMin){//15分钟更新
			App.rememberMap.put("head"+channelItem.getName(), System.currentTimeMillis());
			getHeadNews_TJ();
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	private void intDQ(View str) {
		// Reads the channel from the arguments; every later branch on channelItem.getName depends
		// on this having run, which is why initListView calls it before loading any data.
		channelItem = (ChannelItem) getArguments().getSerializable("ChannelItem");
		String itemName = channelItem.getName();
		rl_serach_bar = (RelativeLayout) str.findViewById(R.id.rl_serach_bar);
		// Only the "地区" channel binds the area views and reads dq_Channel; for other channels
		// these fields stay null and dq_Channel stays null.
		if ("地区".equals(itemName)) {
			tv_head_area = (TextView) str.findViewById(R.id.tv_head_area);
			ll_head_dq = (LinearLayout) str.findViewById(R.id.ll_head_dq);
			iv_head_location = (ImageView) str.findViewById(R.id.iv_head_location);
			infinite_anim_circle = (InfiniteIndicatorLayout) str.findViewById(R.id.infinite_anim_circle);
			try {
				// Takes the first stored DQ_Channel row as the user's region and category.
				dq_Channel = App.db.findFirst(DQ_Channel.class);// 根据这个锁定用户的地区，类别
				LogPrint.norroto("地区信息:" + dq_Channel);
				if (dq_Channel != null) {
					// A missing category is shown as "全部" and written back, so later branches test
					// "全部" instead of meeting a null category from this row.
					if (dq_Channel.getLb() == null) {
						tv_head_area.setText("当前地区：" + dq_Channel.getCity()+ "  类别：全部 ");
						dq_Channel.setLb("全部");
						App.db.update(dq_Channel);
					} else {
						tv_head_area.setText("当前地区：" + dq_Channel.getCity()+ "  类别：" + dq_Channel.getLb());
					}
					ll_head_dq.setVisibility(View.VISIBLE);
				} else {
					// With no stored region, the header still shows so the user can tap it and
					// choose one.
					tv_head_area.setText("点击选择其他");
					ll_head_dq.setVisibility(View.VISIBLE);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			iv_head_location.setOnClickListener(this);
			tv_head_area.setOnClickListener(this);
		}
		
		// Tapping the search bar hides it and opens Activity_Search with the channel orderId under
		// the key "channleId".
		rl_serach_bar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rl_serach_bar.setVisibility(View.GONE);
				Integer orderId = channelItem.getOrderId();
				Intent intent = new Intent(mContext, Activity_Search.class);
				Bundle bundle = new Bundle();
				bundle.putInt("channleId", orderId);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head_location:
			// Ignores taps that isFastDoubleClick reports as too close together for this view id.
			if (!ButtonOnclickTimeIntervalUtil.isFastDoubleClick(iv_head_location.getId())) {
				BaiduLocation.instance().CurrentPosition();
				BaiduLocation.instance().GetCurrentPosition(
						new BaiduLocation.CurrentPositionListener() {
							@Override
							public void currentPosition(String provinceStr,
									String cityStr) {
								// The progress dialog opens before branching; each branch closes
								// it either directly or through the UpdataListener registered with
								// getUpdata.
								ProgressDialogUtil.Start(mContext);
								if (provinceStr != null && cityStr != null) {
									dq_Channel = DbQuery.instance().getDQ_Channel();
									DQ_Data city = DbQuery.instance().getCity(cityStr);
									DQ_Data province = DbQuery.instance().getprovince(provinceStr);
									// Same city as the stored row: nothing is reloaded, only the
									// dialog closes and a toast appears.
									if (dq_Channel != null && cityStr.equals(dq_Channel.getCity())) {
										ProgressDialogUtil.Dismiss();
										ToastUtils.showLong(App.context, "已定到当前位置");
									} else if (city != null) {
										DbQuery.instance().updataDQ_Channel(dq_Channel, province != null ? province.getRegionName() : provinceStr,
												city.getRegionParentId(),city.getRegionName(), city.getRegionId());
										setTv_areaText();
										bodyRefreshGetNews_DQ();
										getHeadNews_DQ();
										// Registers the dialog-closing listener; getHeadNews_DQ or
										// testAnimCircleIndicator calls it when the banner
										// finishes, or when the reply is empty or fails.
										getUpdata(new UpdataListener() {
											@Override
											public void updata() {
												ProgressDialogUtil.Dismiss();
											}
										});
									} else if (province != null && city == null) {
										DbQuery.instance().updataDQ_Channel(dq_Channel,
												province.getRegionName(),
												province.getRegionId(),
												province.getRegionName(),
												province.getRegionId());
										setTv_areaText();
										bodyRefreshGetNews_DQ();
										getHeadNews_DQ();
										getUpdata(new UpdataListener() {
											@Override
											public void updata() {
												ProgressDialogUtil.Dismiss();
											}
										});
									} else  {
										ProgressDialogUtil.Dismiss();
										ToastUtils.showLong(App.context,"当前城市暂没开通!");
										if (mAnimCircleIndicator != null) {
											mAnimCircleIndicator.removeAllSliders();
										}
										items.clear();
										adapter.notifyDataSetChanged();
										DbQuery.instance().updataDQ_Channel(dq_Channel,
												null, null,
												cityStr, null);
										setTv_areaText();
										infinite_anim_circle
												.setVisibility(View.INVISIBLE);
									}
								} else {
									ProgressDialogUtil.Dismiss();
									ToastUtils.showLong(App.context, "定位失败");
								}
							}
						});
			}
			break;
		case R.id.tv_head_area:
			// Opens Activity_DQfl, where another region or category can be chosen.
			startActivity(new Intent(mContext,Activity_DQfl.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	public void setTv_areaText() {
		// Reloads dq_Channel from the database, so any object held from before the last update is
		// replaced; the text uses the same format as intDQ.
		dq_Channel = DbQuery.instance().getDQ_Channel();
		if (tv_head_area != null) {
			if (dq_Channel.getLb() == null) {
				tv_head_area.setText("当前地区：" + dq_Channel.getCity()+ "  类别：全部 ");
			} else {
				tv_head_area.setText("当前地区：" + dq_Channel.getCity()+ "  类别：" + dq_Channel.getLb());
			}
		}
	}

	/**
	 * Order matters: intDQ sets channelItem and dq_Channel, header and body data are read from
	 * cache, and only then are the adapter and listeners attached.
	 */
	private void initListView(LayoutInflater inflater) {
		notesList.setPullLoadEnable(false);
		head_view = View.inflate(mContext, R.layout.lv_head_viewpager, null);
		// The banner header is added as a non-selectable row; together with one more leading
		// position it is why row clicks subtract 2.
		notesList.addHeaderView(head_view, null, false);
		intDQ(head_view);
		setHeadData();
		View foot_view = View.inflate(mContext, R.layout.lv_foot, null);
		notesList.addFooterView(foot_view, null, false);
		setFootLoadTipsInit(foot_view);
		// Loads cached body rows into items before the adapter is created, so the first layout
		// already shows them.
		setBodyData();
		adapter = new Adapter_SY_Content(mContext, items);
		notesList.setAdapter(adapter);
		// Scroll listener that triggers paging when the list settles at its footer.
		notesList.setOnScrollListener(new lvFootLoadMore());
		notesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Log.d("xiaofu fragment Sy","items.get(arg2-2).getCollectionId():"+items.get(arg2-2).getCollectionId());
				if (ButtonOnclickTimeIntervalUtil.isFastDoubleClick(notesList.getId())) {
					LogPrint.norroto("点击频繁...........");
				} else {
					// Maps the list position to items by subtracting 2; e.g. position 2 opens
					// items[0], and a position at or past 2 plus items.size(), such as the footer,
					// is ignored.
					if (arg2 - 2 < items.size()) {
						XWFL_News selectNews = items.get(arg2 - 2);
						int articleId = selectNews.getArticleId();
						int collectionId = selectNews.getCollectionId();
						String commentCount = selectNews.getCommentCount();
						// A missing comment count is sent as 0; otherwise the trimmed text is
						// parsed with Integer.parseInt before being put in the intent.
						if (commentCount == null) {
							commentCount = "0";
						}
						// Rows whose articleId is -1 open nothing.
						if (articleId != -1) {
							Intent intent = new Intent(mContext,Activity_NewsContent.class);
							intent.putExtra(App.ARTICLEID, articleId);
							intent.putExtra(App.COLLECTIONID, collectionId);
							intent.putExtra(App.COMMENTCOUNT, Integer.parseInt(commentCount.trim()));
							mContext.startActivity(intent);
						}
					}
				}
			}
		});
		
		notesList.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				if (ButtonOnclickTimeIntervalUtil.isFastDoubleClick(notesList.getId())) {
					LogPrint.norroto("点击频繁.........");
				} else {
					// Stamps the banner key "head" plus the channel name, so the next LOAD_DATA
					// within App.fifteenMin skips that banner request.
					App.rememberMap.put("head"+channelItem.getName(), System.currentTimeMillis());
					if ("推荐".equals(channelItem.getName())) {
						if (refreshFlag) {
							bodyRefreshGetNews_TJ();
							getHeadNews_TJ();
						}
					} else if ("地区".equals(channelItem.getName()) && dq_Channel != null) {
						if (refreshFlag) {
							bodyRefreshGetNews_DQ();
							getHeadNews_DQ();
						}
					} else {
						if (refreshFlag) {
							bodyRefreshGetNews();
							getHeadNews();
						}
					}
				}
			}
			@Override
			public void onLoadMore() {
			}
		});
		
		// Hands the list the key channel name plus "Refresh", the same key that setDataRefreshTime
		// writes through SpUtil.
		showRefreshTime();

		notesList.setCurrentItemListener(new XListView.CurrentItemListener() {
			@Override
			public void currentItem(int currentItem) {
				// Keeps the list's current item for SearchBarState, which shows the search bar
				// when this is 0 and hides it when above 0.
				lvCurrentItem = currentItem;
			}
		});
		notesList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns false after updating search bar state, so the list still processes the
				// touch for scrolling and pulling.
				SearchBarState(event);
				return false;
			}
		});
		notesList.setStopRefreshListener(new XListView.StopRefreshListener() {

			@Override
			public void stopRefresh() {
				// After a refresh stops, the search bar is hidden 120 ms later if it is still
				// visible.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						int visibility = rl_serach_bar.getVisibility();
						if (visibility == View.VISIBLE) {
							rl_serach_bar.setVisibility(View.GONE);

						}
					}
				}, 120);
			}
		});
	}

	private void showRefreshTime() {
		notesList.setDropdown(channelItem.getName()+"Refresh");
	}

	private void onLoad() {
		// Ends both the refresh and load-more indicators; body refreshes call this on success and
		// on failure.
		notesList.stopRefresh();// 停止刷新
		notesList.stopLoadMore();// 停止加载更多
	}
	
	/**
	 * Chooses the cached-body query with the same channel test as requestBody.
	 */
	private void setBodyData() {
		if ("推荐".equals(channelItem.getName())) {
			localNews_TJ();
		} else if ("地区".equals(channelItem.getName()) && dq_Channel != null) {
			localNews_DQ();
		} else {
			localNews();
		}
	}

	/**
	 * Chooses the cached-banner query with the same channel test as requestHead.
	 */
	private void setHeadData() {
		if ("推荐".equals(channelItem.getName())) {
			localHeadNews_TJ();
		} else if ("地区".equals(channelItem.getName()) && dq_Channel != null) {
			localHeadNews_DQ();
		} else {
			localHeadNews();
		}
	}

	/**
	 * 普通 本地数据
	 */
	private void localNews() {
		try {
			// Reads the page at offset pageSize times pagecount for this category; during view
			// creation pagecount is 0, so rows 1 to 15 are read.
			List<XWFL_News> newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", (channelItem.getOrderId())).
	                limit(pageSize).offset(pageSize * pagecount).orderBy("lastUpdateTime", true));
			if (newItems != null) {
				items.addAll(newItems);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 普通 下拉刷新
	 */
	private void bodyRefreshGetNews() {
		setDataRefreshTime();
		pagecount = 0;
		// Sends no page number, so this request stands for the first page of the category.
		String url = UrlAddress.XWFL + "?categoryList=" + channelItem.getOrderId()+ "&pageSize=" + 15;
		LogPrint.norroto("刷新15条:" + url + "头部刷新(下拉刷新)" + pagecount + "+"+ channelItem.getName());
		HttpClientRequest.GetRequest(url, new HttpClientRequest.Request3Listener() {

					@Override
					public void onSuccess(String response, Gson gson) {
						XWFL_Result info = gson.fromJson(response,XWFL_Result.class);
						if (!info.isError() && info.getResult() != null&& info.getResult().getItems()!=null) {
							// This local list hides the field only inside the if block; after the
							// block, items is the field again.
							List<XWFL_News> items = info.getResult().getItems();
							checkNews(items);/** 数据添加到数据库中*/
						}
						try {
							// The list is rebuilt from the database instead of the reply, so it
							// shows the merged cache ordered on lastUpdateTime, capped at
							// pageSize.
							List<XWFL_News> newItems = App.db.findAll(Selector.from(XWFL_News.class)
											.where("categoryId","==", (channelItem.getOrderId()))
											.limit(pageSize).offset(pageSize * 0).orderBy("lastUpdateTime",true));
							if (newItems != null) {
								// The field is cleared only when the query returned a list; after
								// a DbException the old rows stay on screen.
								items.clear();
								items.addAll(newItems);
							}
						} catch (DbException e) {
							e.printStackTrace();
						}
						adapter.notifyDataSetChanged();
						onLoad();
					}

					@Override
					public void onFail() {
						ToastUtils.netError(mContext);
						onLoad();
					}
				});

	}

	/**
	 * 普通 上拉加载更多
	 */
	private void footRefreshGetNews() {
		// A first load-more after a refresh asks for pageNum=1 rather than 0.
		if (pagecount == 0) {/** 防止不传pageNum=0*/
			pagecount++;
		}
		String url = UrlAddress.XWFL + "?categoryList=" + channelItem.getOrderId() + "&pageNum=" + pagecount + "&pageSize=" + 15;
		LogPrint.norroto("普通.脚部刷新(滚动底部自动加载)"+ pagecount + ":" + url);

		HttpClientRequest.GetRequest(url, new HttpClientRequest.Request3Listener() {
			@Override
			public void onSuccess(String response, Gson gson) {
				XWFL_Result info = gson.fromJson(response,XWFL_Result.class);
				if (!info.isError() && info.getResult() != null&& info.getResult().getItems()!=null) {
					List<XWFL_News> newItems = info.getResult().getItems();
					checkNews(newItems);/** 数据添加到数据库中*/	
				}
				List<XWFL_News> newItems;
				try {
					// Reads the local page at the current pagecount, e.g. pagecount 1 gives offset
					// 15 and rows 16 to 30, then moves pagecount to 2 if rows came back.
					newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", 
																	(channelItem.getOrderId())).limit(pageSize)
								.offset(pageSize * pagecount).orderBy("lastUpdateTime", true));
					if (newItems != null&& newItems.size()!=0) {
						items.addAll(newItems);
					}
					// An empty page leaves pagecount unchanged, so the next scroll to the footer
					// asks for the same page again.
					if (newItems != null && newItems.size() > 0) {
						pagecount++;
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
				// The footer returns to its finished state whether or not rows were added.
				setFootLoadTipsSuccess();
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFail() {
				ToastUtils.netError(mContext);
				setFootLoadTipsFail();
			}
		});

	}

	/**
	 * 推荐 本地数据
	 */
	private void localNews_TJ() {
		try {
			// The "推荐" channel reads the newest stored rows of every category.
			List<XWFL_News> newItems = App.db.findAll(Selector.from(XWFL_News.class).limit(pageSize)
							.offset(pageSize * 0).orderBy("lastUpdateTime", true));
			if (newItems != null) {
				items.addAll(newItems);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 *推荐下拉刷新
	 */
	private void bodyRefreshGetNews_TJ() {
		setDataRefreshTime();
		pagecount = 0;
		// Requests the first page without category or region filters.
		String url = UrlAddress.XWFL + "?pageSize=" + 15;
		LogPrint.norroto("推荐.下拉刷新" + url);
		HttpClientRequest.GetRequest(url, new HttpClientRequest.Request3Listener() {
			@Override
			public void onSuccess(String response, Gson gson) {
				XWFL_Result info = gson.fromJson(response,XWFL_Result.class);
				if (!info.isError() && info.getResult() != null&& info.getResult().getItems()!=null) {
					List<XWFL_News> items = info.getResult().getItems();
					checkNews(items);
				}
				try {
					// Replaces the visible rows with the first unfiltered local page after the
					// reply has been stored.
					List<XWFL_News> newItems = App.db.findAll(Selector.from(XWFL_News.class)
											.limit(pageSize).offset(pageSize * 0)
											.orderBy("lastUpdateTime", true));
					if (newItems != null) {
						items.clear();
						items.addAll(newItems);
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
				adapter.notifyDataSetChanged();
				onLoad();
			}
			@Override
			public void onFail() {
				ToastUtils.netError(mContext);
				onLoad();
			}
		});
	}
	
	/**
	 *推荐上拉刷新
	 */
	private void footRefreshGetNews_TJ() {
		// Same page handling as footRefreshGetNews: 0 is lifted to 1 before the URL is built.
		if (pagecount == 0) {
			pagecount++;
		}
		String url = UrlAddress.XWFL + "?pageNum=" + pagecount + "&pageSize="
				+ 15;
		LogPrint.norroto("推荐.脚部刷新(滚动底部自动加载):" + pagecount + ":" + url);

		HttpClientRequest.GetRequest(url, new HttpClientRequest.Request3Listener() {
			@Override
			public void onSuccess(String response, Gson gson) {
				XWFL_Result info = gson.fromJson(response,XWFL_Result.class);
				if (!info.isError() && info.getResult() != null&& info.getResult().getItems()!=null) {
					List<XWFL_News> newItems = info.getResult().getItems();
					checkNews(newItems);
				}
				try {
					// Local page without a filter at offset pageSize times pagecount; pagecount
					// advances only when rows are found.
					List<XWFL_News> newItems = App.db.findAll(Selector.from(XWFL_News.class).limit(pageSize)
							.offset(pageSize * pagecount).orderBy("lastUpdateTime", true));
					if (newItems != null&& newItems.size()!=0) {
						items.addAll(newItems);
					}
					if (newItems != null && newItems.size() > 0) {
						pagecount++;
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
				setFootLoadTipsSuccess();
				adapter.notifyDataSetChanged();
				
			}

			@Override
			public void onFail() {
				ToastUtils.netError(mContext);
				setFootLoadTipsFail();
			}
		});
	}
	
	
	
	/**
	 * 地区 本地数据
	 */
	private void localNews_DQ() {
		if (dq_Channel != null) {
			// Category "全部" or null filters by region alone; any other category also filters on
			// categoryId parsed from getLbID with Integer.valueOf.
			if ("全部".equals(dq_Channel.getLb())|| (dq_Channel != null && dq_Channel.getLb() == null)) {
				try {
					List<XWFL_News> newItems = App.db.findAll(Selector.from(XWFL_News.class)
											.where("regionId", "==", dq_Channel.getCityID())
											.limit(pageSize).offset(pageSize * 0).orderBy("lastUpdateTime", true));
					if (newItems != null) {
						items.addAll(newItems);
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
			} else {
				try {
					List<XWFL_News> newItems = App.db.findAll(Selector.from(XWFL_News.class)
											.where("regionId", "==", dq_Channel.getCityID())
											.and("categoryId", "==", Integer.valueOf(dq_Channel.getLbID()))
											.limit(pageSize).offset(pageSize * 0)
											.orderBy("lastUpdateTime", true));
					if (newItems != null) {
						items.addAll(newItems);
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 地区下拉刷新
	 */
	private void bodyRefreshGetNews_DQ() {
		setDataRefreshTime();
		pagecount = 0;
		String url = null;
		LogPrint.norroto("地区.刷新(下拉刷新):" + dq_Channel);
		if ((dq_Channel != null && "全部".equals(dq_Channel.getLb()))
				|| (dq_Channel != null && dq_Channel.getLb() == null)) {
			// "全部" or a null category sends only regionList; otherwise categoryList carries
			// getLbID as well.
			url = UrlAddress.XWFL + "?regionList=" + dq_Channel.getCityID()+ "&pageSize=" + pageSize;
		} else if (dq_Channel != null) {
			url = UrlAddress.XWFL + "?regionList=" + dq_Channel.getCityID()+ "&categoryList=" + dq_Channel.getLbID()
					+ "&pageSize=" + pageSize;
		}
		LogPrint.norroto("地区.刷新(下拉刷新)url:" + url);

		HttpClientRequest.GetRequest(url, new HttpClientRequest.Request3Listener() {
			@Override
			public void onSuccess(String response, Gson gson) {
				XWFL_Result info = gson.fromJson(response,XWFL_Result.class);
				if (!info.isError() && info.getResult() != null&& info.getResult().getItems()!=null) {
					List<XWFL_News> items = info.getResult().getItems();
					checkNews(items);
				}
				List<XWFL_News> newItems = null;
				// The branch is checked again with dq_Channel as it is when the reply arrives,
				// since the location handler may replace the row in between.
				if ((dq_Channel != null && "全部".equals(dq_Channel.getLb()))|| (dq_Channel != null && dq_Channel.getLb() == null)) {
					try {
						newItems = App.db.findAll(Selector.from(XWFL_News.class)
												.where("regionId", "==", dq_Channel.getCityID())
												.limit(pageSize).offset(pageSize * 0)
												.orderBy("lastUpdateTime", true));
					} catch (DbException e) {
						e.printStackTrace();
					}
				} else if (dq_Channel != null) {
					try {
						newItems = App.db.findAll(Selector.from(XWFL_News.class)
												.where("regionId", "==", dq_Channel.getCityID())
												.and("categoryId", "==", Integer.valueOf(dq_Channel.getLbID()))
												.limit(pageSize).offset(pageSize * 0)
												.orderBy("lastUpdateTime", true));
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
				// A null result, from a DbException or no matching branch, leaves the current rows
				// in place.
				if (newItems != null) {
					items.clear();
					items.addAll(newItems);
				}
				adapter.notifyDataSetChanged();
				onLoad();
			}

			@Override
			public void onFail() {
				ToastUtils.netError(mContext);
				onLoad();
			}
		});

	}
	
	/**
	 * 地区上拉刷新
	 */
	private void footRefreshGetNews_DQ() {
		if (pagecount == 0) {
			pagecount++;
		}
		String url = null;
		if ((dq_Channel != null && "全部".equals(dq_Channel.getLb()))
				|| (dq_Channel != null && dq_Channel.getLb() == null)) {
			// Region paging URL; pageNum follows pagecount after the 0 to 1 adjustment above.
			url = UrlAddress.XWFL + "?regionList=" + dq_Channel.getCityID()+ "&pageNum=" + pagecount + "&pageSize="+ pageSize;
		} else if (dq_Channel != null) {
			url = UrlAddress.XWFL + "?regionList=" + dq_Channel.getCityID()+ "&categoryList=" + dq_Channel.getLbID() + "&pageNum="
					+ pagecount + "&pageSize=" + pageSize;
		}
		LogPrint.norroto("地区.脚部刷新(滚动底部自动加载)" + pagecount + ":" + url);
		HttpClientRequest.GetRequest(url, new HttpClientRequest.Request3Listener() {
			@Override
			public void onSuccess(String response, Gson gson) {
				XWFL_Result info = gson.fromJson(response,XWFL_Result.class);
				if (!info.isError() && info.getResult() != null&& info.getResult().getItems()!=null) {
					List<XWFL_News> newItems = info.getResult().getItems();
					checkNews(newItems);
				}
				List<XWFL_News> newItems = null;
				if ((dq_Channel != null && "全部".equals(dq_Channel.getLb()))
						|| (dq_Channel != null && dq_Channel.getLb() == null)) {
					try {
						// Local page for the region at offset pageSize times pagecount, filtered
						// the same way as the URL built before the request.
						newItems = App.db.findAll(Selector.from(XWFL_News.class)
												.where("regionId", "==", dq_Channel.getCityID())
												.limit(pageSize).offset(pageSize* pagecount)
												.orderBy("lastUpdateTime", true));
					} catch (DbException e) {
						e.printStackTrace();
					}
				} else if (dq_Channel != null) {
					try {
						newItems = App.db.findAll(Selector.from(XWFL_News.class)
								.where("regionId", "==", dq_Channel.getCityID())
								.and("categoryId", "==",Integer.valueOf(dq_Channel.getLbID()))
								.limit(pageSize).offset(pageSize * pagecount)
								.orderBy("lastUpdateTime", true));
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
				if (newItems != null&&newItems.size()!=0) {
					items.addAll(newItems);
				}
				// pagecount advances only after a non-empty page, as in the other two load-more
				// paths.
				if (newItems != null && newItems.size() > 0) {
					pagecount++;
				}
				adapter.notifyDataSetChanged();
				setFootLoadTipsSuccess();
			}

			@Override
			public void onFail() {
				ToastUtils.netError(mContext);
				setFootLoadTipsFail();
			}
		});
	}


	/**
	 * 将数据添加到数据库里
	 * @param newItems
	 */
	private void checkNews(List<XWFL_News> newItems) {
		// Gives each item its articleId as row id, so saveOrUpdateAll overwrites the stored row
		// for an article already saved instead of adding a second one.
		for (int i = 0; i < newItems.size(); i++) {
			XWFL_News xwfl_News = newItems.get(i);
			xwfl_News.setId(xwfl_News.getArticleId());
			List<XWFL_Cover> cover = xwfl_News.getCover();
			if (cover != null) {
				for (int x = 0; x < cover.size(); x++) {
					// Cover 0 goes to pic1, cover 1 to pic2 and every later cover to pic3, so with
					// four covers pic3 ends up holding the fourth.
					if (x == 0) {
						xwfl_News.setPic1(cover.get(x).getUrl());
					} else if (x == 1) {
						xwfl_News.setPic2(cover.get(x).getUrl());
					} else {
						xwfl_News.setPic3(cover.get(x).getUrl());
					}
				}
			}
		}
		try {
			// Saves the whole batch; a DbException is printed and the callers still re-read
			// whatever the database holds.
			App.db.saveOrUpdateAll(newItems);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Latest item index reported by the list's CurrentItemListener; 0 is treated as the top by
	 * SearchBarState.
	 */
	int lvCurrentItem;
	private LinearLayout lvFoot_ll_loading;
	private LinearLayout lvFoot_ll_finish;
	private LinearLayout lvFoot_ll_fail;

	class lvFootLoadMore implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView arg0, int scrollState) {
			// Fires once scrolling stops with the last position visible, which is the footer row,
			// and uses the same channel test as requestBody to pick the loader.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && arg0.getLastVisiblePosition() == arg0.getCount() - 1) {
				setFootLoadTipsOnScroll();
				if ("推荐".equals(channelItem.getName())) {
					footRefreshGetNews_TJ();
				} else if ("地区".equals(channelItem.getName()) && dq_Channel != null) {
					footRefreshGetNews_DQ();
				} else {
					footRefreshGetNews();
				}
			}
		}

		@Override
		public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
		}
	}

	/**
	 * Of the loading, finished and failed footer panels, each of these helpers leaves exactly one
	 * visible; the finished panel shows at start.
	 */
	private void setFootLoadTipsInit(View foot_view) {
		lvFoot_ll_loading = (LinearLayout) foot_view.findViewById(R.id.ll_loading);
		lvFoot_ll_finish = (LinearLayout) foot_view.findViewById(R.id.ll_finish);
		lvFoot_ll_fail = (LinearLayout) foot_view.findViewById(R.id.ll_fail);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_finish.setVisibility(View.VISIBLE);
		lvFoot_ll_fail.setVisibility(View.GONE);
	}

	private void setFootLoadTipsOnScroll() {
		lvFoot_ll_finish.setVisibility(View.GONE);
		lvFoot_ll_loading.setVisibility(View.VISIBLE);
		lvFoot_ll_fail.setVisibility(View.GONE);
	}

	private void setFootLoadTipsSuccess() {
		lvFoot_ll_finish.setVisibility(View.VISIBLE);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_fail.setVisibility(View.GONE);
	}

	private void setFootLoadTipsFail() {
		lvFoot_ll_finish.setVisibility(View.GONE);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_fail.setVisibility(View.VISIBLE);
	}

	/**
	 * Set by testAnimCircleIndicator; the network loaders call removeAllSliders on it before
	 * rebuilding, so earlier slides are cleared first.
	 */
	private InfiniteIndicatorLayout mAnimCircleIndicator;

	/**
	 * The "推荐" banner uses stored rows whose isDefault column equals "true".
	 */
	private void localHeadNews_TJ() {
		try {
			headNews = App.db.findAll(Selector.from(Head_News.class).where("isDefault", "==", "true")
							.orderBy("lastUpdateTime", true));
			if (headNews != null) {
				testAnimCircleIndicator(head_view);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private void getHeadNews_TJ() {
		LogPrint.norroto("getHeadNews_TJ()");
		String url = UrlAddress.LBPIC;
		HttpClientRequest.GetRequest(url, new HttpClientRequest.Request3Listener() {
			@Override
			public void onSuccess(String response, Gson gson) {
				HeadNews_Result result = gson.fromJson(response,HeadNews_Result.class);
				// With a non-empty reply, the stored default rows are deleted before the new list
				// is saved, so old and new banner items are not mixed.
				if (!result.isError() && (result.getResult() != null)) {
					List<Head_News> head_NewsList = result.getResult();
					if (head_NewsList != null && head_NewsList.size() > 0) {
						try {
							headNews = App.db.findAll(Selector.from(Head_News.class)
											.where("isDefault", "==", "true").orderBy("lastUpdateTime", true));
							App.db.deleteAll(headNews);
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
					checkHeadNews(head_NewsList);
					// An empty reply keeps the previous headNews, so the banner is rebuilt from
					// the old items.
					if (head_NewsList.size() > 0) {
						headNews = head_NewsList;
					}
					headSize = head_NewsList.size();
					// headSize and its App.ObjectMap entry are written even when the reply is
					// empty, giving 0.
					App.ObjectMap.put(channelItem.getName() + "headSize",headSize);
				}
				if (headNews != null && headNews.size() > 0) {
					if (mAnimCircleIndicator != null) {
						mAnimCircleIndicator.removeAllSliders();
					}
					testAnimCircleIndicator(head_view);
				}
			}

			@Override
			public void onFail() {
				
			}
		});
	}

	private void localHeadNews_DQ() {
		try {
			// Same category test as localNews_DQ, but the banner is capped at 10 stored rows.
			if ((dq_Channel != null && "全部".equals(dq_Channel.getLb()))
					|| (dq_Channel != null && dq_Channel.getLb() == null)) {
				headNews = App.db.findAll(Selector.from(Head_News.class).
						where("regionId", "==", dq_Channel.getCityID()).limit(10)
						.orderBy("lastUpdateTime", true));
				if (headNews != null) {
					testAnimCircleIndicator(head_view);
				}
			} else if (dq_Channel != null) {
				headNews = App.db.findAll(Selector.from(Head_News.class).
						where("regionId", "==", dq_Channel.getCityID())
						.and("categoryId", "==",Integer.valueOf(dq_Channel.getLbID()))
						.limit(10).orderBy("lastUpdateTime", true));
				if (headNews != null) {
					testAnimCircleIndicator(head_view);
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private void getHeadNews_DQ() {
		if (dq_Channel != null) {
			String requestUrl;
			// "全部" or a null category requests the banner by region only; otherwise the category
			// id is added.
			if ("全部".equals(dq_Channel.getLb()) || dq_Channel.getLb() == null) {
				requestUrl =UrlAddress.LBPIC + "?regionList=" + dq_Channel.getCityID();
			} else {
				requestUrl = UrlAddress.LBPIC + "?regionList="+ dq_Channel.getCityID() + "&categoryList="+ dq_Channel.getLbID();
			}
			LogPrint.norroto("getHeadNews:" + requestUrl);
			HttpClientRequest.GetRequest(requestUrl, new HttpClientRequest.Request3Listener() {
				@Override
				public void onSuccess(String response, Gson gson) {
					HeadNews_Result result = gson.fromJson(response,HeadNews_Result.class);
					if (!result.isError() && (result.getResult() != null)) {
						List<Head_News> head_NewsList = result.getResult();
						headSize = head_NewsList.size();// 数据的总条数
						// The count is stored under city plus category plus "headSize", matching
						// the region key scheme.
						App.ObjectMap.put(dq_Channel.getCity()+ dq_Channel.getLb()+ "headSize",headSize);
						if (head_NewsList != null&& head_NewsList.size() > 0) {
							if ("全部".equals(dq_Channel.getLb())|| dq_Channel.getLb() == null) {
								try {
									headNews = App.db.findAll(Selector.from(Head_News.class)
													.where("regionId","==", dq_Channel.getCityID())
													.orderBy("lastUpdateTime",true));
									// Deletes the stored rows for this region before saving the
									// new list.
									App.db.deleteAll(headNews);
								} catch (DbException e) {
									e.printStackTrace();
								}
							} else {
								try {
									headNews = App.db.findAll(Selector.from(Head_News.class)
													.where("regionId","==", dq_Channel.getCityID())
													.and("categoryId","==",Integer.valueOf(dq_Channel.getLbID()))
													.orderBy("lastUpdateTime",true));
									App.db.deleteAll(headNews);
								} catch (DbException e) {
									e.printStackTrace();
								}
							}
							// headNews points at the reply list before checkHeadNews runs, and
							// checkHeadNews fills pic1 on those same objects, so the slides get
							// their image paths.
							headNews = head_NewsList;
							checkHeadNews(head_NewsList);
						}
					}
					if (headNews != null && headNews.size() > 0) {
						if (mAnimCircleIndicator != null) {
							mAnimCircleIndicator.removeAllSliders();
						}
						testAnimCircleIndicator(head_view);
					} else if (updataListener != null) {
						updataListener.updata();
					}
				}

				@Override
				public void onFail() {
					if (updataListener != null) {
						updataListener.updata();
					}
					
				}
			});
		}
	}

	/**
	 * Banner source list shared by every banner loader and read by the slider and page callbacks.
	 */
	private List<Head_News> headNews;

	private void localHeadNews() {
		try {
			// Ordinary channels take banner rows whose categoryId equals the channel orderId.
			headNews = App.db.findAll(Selector.from(Head_News.class)
					.where("categoryId", "==", (channelItem.getOrderId())).orderBy("lastUpdateTime", true));
			if (headNews != null) {
				testAnimCircleIndicator(head_view);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private void getHeadNews() {
		String url = UrlAddress.LBPIC + "?categoryList="+ channelItem.getOrderId();
		HttpClientRequest.GetRequest(url, new HttpClientRequest.Request3Listener() {
			@Override
			public void onSuccess(String response,Gson gson) {
				HeadNews_Result result = gson.fromJson(response,HeadNews_Result.class);
				if (!result.isError() && (result.getResult() != null)) {
					List<Head_News> head_NewsList = result.getResult();
					if (head_NewsList != null&& head_NewsList.size() > 0) {
						headSize = head_NewsList.size();
						App.ObjectMap.put(channelItem.getName()+ "headSize",headSize);
						try {
							headNews = App.db.findAll(Selector.from(Head_News.class)
											.where("categoryId", "==",(channelItem.getOrderId())).
											orderBy("lastUpdateTime", true));
							// Old rows for this category are removed and headNews switches to the
							// reply before it is saved, so only the new items remain stored.
							App.db.deleteAll(headNews);
							headNews = head_NewsList;
						} catch (DbException e) {
							e.printStackTrace();
						}
						checkHeadNews(head_NewsList);
					}
				}
				if (headNews != null && headNews.size() > 0) {
					if (mAnimCircleIndicator != null) {
						mAnimCircleIndicator.removeAllSliders();
					}
					testAnimCircleIndicator(head_view);
				}
			}

			@Override
			public void onFail() {
			}
		});
	}


	/**
	 * Builds one slide per headNews item, with image path UrlAddress.HTTP plus pic1; tapping a
	 * slide opens that article through ActivityIntentUtil.
	 */
	private void testAnimCircleIndicator(View head_view) {
		mAnimCircleIndicator = (InfiniteIndicatorLayout) head_view.findViewById(R.id.infinite_anim_circle);
		mAnimCircleIndicator.setStopScrollWhenTouch(true);
		for (Head_News head_News : headNews) {
			DefaultSliderView textSliderView = new DefaultSliderView(mContext);
			textSliderView.image(UrlAddress.HTTP+ head_News.getPic1()).setScaleType(BaseSliderView.ScaleType.CenterCrop)
					.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() 
					{
						@Override
						public void onSliderClick(BaseSliderView slider) 
						{
							ActivityIntentUtil.gotoNewsActivity(mContext,head_News.getArticleType(),
									head_News.getArticleId(),head_News.getCollectionId(),
									head_News.getTitle(),head_News.getSummary(),
									head_News.getPic1(),head_News.getCommentCount(), true);
						}
			});
			// Each slide's bundle carries its article id as text under "extra".
			textSliderView.getBundle().putString("extra",head_News.getArticleId() + "");
			mAnimCircleIndicator.addSlider(textSliderView);
			mAnimCircleIndicator.startAutoScroll();
		}
		mAnimCircleIndicator
				.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
		// The registered listener fires once the slides are added, which closes the dialog opened
		// by the location handler.
		if (updataListener != null) {
			updataListener.updata();
		}
		// A touch starting on the banner pager sets isDown and actionDownY, so SearchBarState can
		// judge drags that begin there.
		mAnimCircleIndicator.setViewPagerActionDownListener(new InfiniteIndicatorLayout.ViewPagerActionDownListener() {

			@Override
			public void viewPagerActionDown(float y) {
				isDown = true;
				actionDownY = y;
			}
		});
		if (headNews.size() > 0) {
			mAnimCircleIndicator.setTitle(headNews.get(0).getTitle());
		}

		mAnimCircleIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Maps the pager position to an item, e.g. with 5 items position 7 selects index
				// 2, and shows that item's title.
				int realPosition = position == 0 ? 0 : position % headNews.size();
				mAnimCircleIndicator.setTitle(headNews.get(realPosition).getTitle());
			}
		});
		if (headNews.size() > 0) {
			mAnimCircleIndicator.setTitle(headNews.get(0).getTitle());
		}

		mAnimCircleIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) { }
			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) { }
			@Override
			public void onPageSelected(int position) {
				int realPosition = position == 0 ? 0 : position % headNews.size();
				mAnimCircleIndicator.setTitle(headNews.get(realPosition).getTitle());
			}
		});
	}

	/**
	 * Unlike checkNews, only the first cover is copied, into pic1, before the list is saved with
	 * articleId as row id.
	 */
	private void checkHeadNews(List<Head_News> head_NewsList) {
		for (int i = 0; i < head_NewsList.size(); i++) {
			Head_News head_News = head_NewsList.get(i);
			head_News.setId(head_News.getArticleId());
			List<HeadNews_Cover> cover = head_News.getCover();
			if (cover != null) {
				for (int x = 0; x < cover.size(); x++) {
					if (x == 0) {
						head_News.setPic1(cover.get(x).getUrl());
					}
				}
			}
		}
		try {
			App.db.saveOrUpdateAll(head_NewsList);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private void setDataRefreshTime() {
		// Writes through SpUtil under channel name plus "Refresh", the key given to the list's
		// setDropdown.
		SpUtil.setLong(channelItem.getName()+"Refresh");// 为每个频道设置时间
	}

    /**
     * Set by getUpdata and not cleared afterwards, so later banner builds call it again.
     */
    UpdataListener updataListener=null;
    
    public void getUpdata(UpdataListener updataListener){
    	this.updataListener=updataListener;
    }
    
    public interface UpdataListener{
    	public void updata();
    }
    
	/**
	 * Gesture state for SearchBarState: start point of the drag, previous move sample, and whether
	 * a finger is down.
	 */
	float actionDownY;
	float beforeY = 0;
	boolean isDown = false;

	/**
	 * e.g. down at y 400 then a move to 340 is an upward drag of 60, over 50, which hides the bar
	 * once the list is past item 0; a move to 470 is a downward drag of 70, and the bar shows 100
	 * ms later if the list is at item 0 and the finger is still down.
	 */
	private void SearchBarState(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			actionDownY = event.getY();
			isDown = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			isDown = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float currentY = event.getY();
			if (actionDownY - currentY > 50) {
				if (lvCurrentItem > 0) {
					int visibility = rl_serach_bar.getVisibility();
					if (visibility == View.VISIBLE) {
						rl_serach_bar.setVisibility(View.GONE);
						
					}
				}
				// While the finger keeps moving up, the start point moves to the previous sample,
				// so the next decision needs a fresh movement from near the current position.
				if ((beforeY - currentY) > 0) {
					actionDownY = beforeY;
				}
				beforeY = currentY;
			} else if (currentY - actionDownY > 50) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (lvCurrentItem == 0 && isDown) {
							int visibility = rl_serach_bar.getVisibility();
							if (View.GONE == visibility) {
								rl_serach_bar.setVisibility(View.VISIBLE);
							}
						}
					}
				}, 100);
				// The same start-point update for downward movement, so a long pull does not keep
				// re-posting the show task from the original start point.
				if ((currentY - beforeY) > 0) {
					actionDownY = beforeY;
				}
				beforeY = currentY;
			}
		}
	}

	@Override
	protected void onHide() {
		// Cancels a LOAD_DATA still waiting in its 300 ms delay, so a quickly skipped page sends
		// no requests.
		if(delayedhandler!=null)
		delayedhandler.removeCallbacks(LOAD_DATA);
		if (rl_serach_bar != null) {
			int visibility = rl_serach_bar.getVisibility();
			if (visibility == View.VISIBLE) {
				rl_serach_bar.setVisibility(View.GONE);
			}
		}
		super.onHide();
	}
	
}
