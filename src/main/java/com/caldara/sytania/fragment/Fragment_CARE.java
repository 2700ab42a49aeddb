/*
 * Shows a news list for the user's chosen care channels, with pull-to-refresh at the top and
 * load-more at the bottom. On creation it sends the user to the channel management screen on a
 * first visit (tracked by the stored "care" value) or when the channel list is empty. It then
 * loads the first page through CareChannel.GetCareNews and schedules an automatic refresh. Both
 * head and foot loads fetch a URL built from the channels and a page number, store the parsed
 * items through checkNews inside an AsyncTask, read a page back through CareChannel, and change
 * items on the UI thread. The refresh layout, list, adapter, items and saved scroll position are
 * static, so setRefresh_CARE can reattach the adapter and restore the position without an
 * instance.
 */
package com.caldara.sytania.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_ChannelManage_Care;
import com.caldara.sytania.activity.Activity_NewsContent;
import com.caldara.sytania.adapter.Adapter_Care;
import com.caldara.sytania.model.ChannelItem_Care;
import com.caldara.sytania.model.XWFL_Cover;
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.model.XWFL_Result;
import com.caldara.sytania.utils.CareChannel;
import com.caldara.sytania.utils.ChannelManageCare;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class Fragment_CARE extends BaseFragment {
	
	/**
	 * Static, so the value injected by the most recent onCreateView is what setRefresh_CARE and
	 * later callbacks use.
	 */
	@ViewInject(R.id.pfl)
	private static PtrClassicFrameLayout mPtrFrame;	
	
	@ViewInject(R.id.lv)
	public static ListView lv;
	
	@ViewInject(R.id.tv_tips)
	private TextView tv_tips;

	private Context mContext;
	/**
	 * Head refresh resets this to 0. The foot load moves it to at least 1 and advances it only
	 * when a page comes back non-empty.
	 */
	private int pagecount = 0;// 上拉加载时,第几页
	private int pageSize = 15;
	/**
	 * Backing list shared with the adapter. The background tasks collect results into their own
	 * fields, and this list is changed in onPostExecute so the adapter only sees changes on the UI
	 * thread.
	 */
	private static List<XWFL_News> items;
	private static Adapter_Care adapter;
	private LinearLayout lvFoot_ll_loading, lvFoot_ll_finish, lvFoot_ll_fail;// listview
																			// 底部提示
	private static int index;
	/**
	 * Pixel offset of the first visible row, saved together with index.
	 */
	private static int top;
	
	/**
	 * Stays null until loaded in onCreateView or onResume. With null or empty channels, updateData
	 * skips the network and only closes the header.
	 */
	private List<ChannelItem_Care> careUserChannels;
	
	public Fragment_CARE() {
		super();
	}

	public Fragment_CARE(Context mContext) {
		super();
		this.mContext = mContext;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_care, null);
		ViewUtils.inject(this, view);
		mContext = getActivity();
		
		// A stored value of -1 means the channel has never been visited. The first visit opens
		// channel management and records the visit, so it happens once.
		if (SpUtil.getLong("care") != -1) {// 来过care频道
			careUserChannels = ChannelManageCare.getManage().getUserChannel();
			if (careUserChannels != null && careUserChannels.size() > 0) {
				tv_tips.setVisibility(View.GONE);
			} else if (careUserChannels != null && careUserChannels.size() == 0) {
				Intent mIntent = new Intent(mContext, Activity_ChannelManage_Care.class);
				mContext.startActivity(mIntent);
			}
		} else {// 首次来care频道
			Intent mIntent = new Intent(mContext, Activity_ChannelManage_Care.class);
			mContext.startActivity(mIntent);
			SpUtil.setLong("care");
		}

		// Must run after careUserChannels is loaded above, because firstGetNews inside
		// initListView reads it.
		initListView(LayoutInflater.from(mContext));

		initRefreshFrameLayout();
		
		return view;			
	}

	/**
	 * 初始化listView,手动填入listview的foot
	 */
	private void initListView(final LayoutInflater inflater) {
		items = new ArrayList<XWFL_News>();

		View foot_view = View.inflate(mContext, R.layout.lv_foot, null);
		// The footer is added before setAdapter, which older ListView versions require. With
		// isSelectable false the footer is not clickable, so click positions index into items.
		lv.addFooterView(foot_view, null, false);
		setFootLoadTipsInit(foot_view);
		// Cached news fills items before the adapter is built, so the first draw already shows it.
		firstGetNews();

		adapter = new Adapter_Care(mContext, items);

		lv.setAdapter(adapter);

		// listview滑动配置
		lv.setOnScrollListener(new lvFootLoadMore());
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				int articleId = items.get(arg2).getArticleId() ;
				int collectionId = items.get(arg2).getCollectionId() ;
				String plnum = items.get(arg2).getCommentCount() ;
				if (plnum == null) {
					plnum = "0";
				}
				// An articleId of -1 marks an entry with no article to open.
				if(articleId != -1){
					Intent intent = new Intent(mContext,Activity_NewsContent.class);//新闻详细AC
					intent.putExtra(App.ARTICLEID, articleId);//新闻ID（评论用）
					intent.putExtra(App.COLLECTIONID, collectionId);//新闻简述ID（收藏用）
					// A null comment count was replaced by "0" above, and the trim lets padded
					// values such as " 12 " parse to 12.
					intent.putExtra(App.COMMENTCOUNT, Integer.parseInt(plnum.trim()));//显示的评论数目，进入评论界面会有用
					mContext.startActivity(intent);
				}
			}
		});
	}
	
	
	/**
	 * 刷新控件配置
	 */
	private void initRefreshFrameLayout() {
		//用于设置下拉刷新的阻力值，该值的范围为1.0-2.0，值越大越“沉重”
		mPtrFrame.setResistance(1.7f);
		// The header must be pulled 1.2 times its own height before a release starts a refresh.
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		//回弹到刷新位置的时间
		mPtrFrame.setDurationToClose(200);
		// Time, in milliseconds, for the header to close once a refresh completes.
		mPtrFrame.setDurationToCloseHeader(1000);
		// 默认是false
		mPtrFrame.setPullToRefresh(false);
		// 刷新时保持头部显示
		mPtrFrame.setKeepHeaderWhenRefresh(true);
		// 延迟自动刷新
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Starts a refresh once the view has had time to lay out. This goes through
				// onRefreshBegin into updateData, like a manual pull.
				mPtrFrame.autoRefresh(true);
			}
		}, 100);

		// 以当前对象关联记录上次更新时间
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		// ptr就是PullToRefresh的缩写。这里是设置监听器
		mPtrFrame.setPtrHandler(new PtrHandler() {
			/*
			 * 上游触发刷新，触发之后，显示刷新控件，通知刷新view数据，刷新操作执行完毕后，必须调用此函数，更新ui
			 */
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				updateData();
			}

			/*
			 * 检查是否满足刷新条件
			 */
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,View content, View header) {
				// Lets a pull start only when the list content cannot scroll further up.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}
		});
	}
	/**
	 * 头部刷新
	 */
	private void updateData() {
		// The work is posted rather than run inline. Without channels, calling refreshComplete is
		// the only thing that closes the header.
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (careUserChannels != null && careUserChannels.size() > 0) {
					headRefreshGetNews(CareChannel.GetCareUrl(careUserChannels, 0));
				} else {
					mPtrFrame.refreshComplete();
				}				
			}
		}, 0);
	}
		
	/**
	 * Returns early if no instance has built its views yet. Otherwise it reattaches the shared
	 * adapter and scrolls back to the saved index and top offset.
	 */
	public static void setRefresh_CARE() {
		if (adapter == null) {
			return;
		}
		if (mPtrFrame == null) {
			return;
		}
		
		if(lv != null) {
		    lv.setAdapter(adapter);
			lv.setSelectionFromTop(index, top);
		}
	}
	
	/**
	 * 从数据库拿出数据
	 */
	private void firstGetNews() {		
		if (careUserChannels != null && careUserChannels.size() > 0) {
			// Reads page pagecount, which is 0 on first creation, in pages of pageSize (15) items.
			List<XWFL_News> newsTempList = CareChannel.GetCareNews(careUserChannels, pageSize, pagecount);
		    if (newsTempList != null && newsTempList.size() > 0) {
		    	items.addAll(newsTempList);
		    }		    				
		}	
	}
		
	/**
	 * 头部刷新获取
	 */
	private void headRefreshGetNews(String url) {
		
		ProgressDialogUtil.Start(mContext, false);// 开始进度条
		// A head refresh restarts paging, so the next foot load asks for page 1 again.
		pagecount = 0;
		//先从网络获取
		LogPrint.norroto("getCareUrl:"+url);
		HttpClientRequest.GetRequest(url, new HttpClientRequest.Request3Listener() {
			
			@Override
			public void onSuccess(String response, final Gson gson) {
				final XWFL_Result info = gson.fromJson(response,XWFL_Result.class);
				
				new AsyncTask<Void, Integer, Void>() {

					@Override
					protected Void doInBackground(Void... params) {

						if (!info.isError()) {
							if (info.getResult() != null && info.getResult().getItems() != null) {								
								List<XWFL_News> newItems = info.getResult().getItems();
								// The fetched items are stored before page 0 is read back, so the
								// fresh page can include them.
								checkNews(newItems);

							    List<XWFL_News> getNews = CareChannel.GetCareNews(careUserChannels, pageSize, 0);
							    // freshNews stays null when the response has an error or no items.
							    // onPostExecute then keeps the current list but still notifies and
							    // closes the header.
							    if(getNews != null) {
								    freshNews = getNews;
							    }																																											
							}
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						ProgressDialogUtil.Dismiss();// 取消进度条
						if (freshNews != null) {
							items.clear();
							items.addAll(freshNews);
						}
						adapter.notifyDataSetChanged();
						mPtrFrame.refreshComplete();
					}

					private List<XWFL_News> freshNews;

				}.execute();
			}

			@Override
			public void onFail() {
				ProgressDialogUtil.Dismiss();// 取消进度条
				ToastUtils.netError(mContext);
				mPtrFrame.refreshComplete();
			}
		});

	}

	/**
	 * 底部刷新获取
	 */
	private void footRefreshGetNews() {
		// Page 0 is what the head refresh and the first load show, so the foot load begins at 1.
		// For example: after a head refresh, page 1 is requested; if it returns items, pagecount
		// becomes 2.
		if(pagecount == 0){
			pagecount = 1;
		}
		String getCareUrl = CareChannel.GetCareUrl(careUserChannels, pagecount);
		
		HttpClientRequest.GetRequest(getCareUrl, new HttpClientRequest.Request3Listener() {
			@Override
			public void onSuccess(String response, final Gson gson) {
				final XWFL_Result info = gson.fromJson(response,XWFL_Result.class);

				new AsyncTask<Void, Integer, Void>() {

					@Override
					protected Void doInBackground(Void... params) {

						if (!info.isError()) {
							if (info.getResult() != null && info.getResult().getItems() != null) {								
								List<XWFL_News> newItems = info.getResult().getItems();
								checkNews(newItems);
								
							    // The page is read back after saving. pagecount only moves on a
							    // non-empty page, so an empty page is asked for again on the next
							    // load.
							    List<XWFL_News> newsTempList = CareChannel.GetCareNews(careUserChannels, pageSize, pagecount);
								pageNews = newsTempList;
								
							    if (newsTempList != null && newsTempList.size() > 0) {
							    	pagecount++;
							    }

							}
						}

						return null;
					}

					@Override
					protected void onPostExecute(Void result) {

						setFootLoadTipsSuccess();// success

						// pageNews is null when the response had an error or no items, and then
						// nothing is appended.
						if (pageNews != null) {
							items.addAll(pageNews);
						}
						adapter.notifyDataSetChanged();
						// refreshComplete is also called here, which closes the header if a pull
						// happened during the foot load.
						mPtrFrame.refreshComplete();
					}

					private List<XWFL_News> pageNews;
				}.execute();
			}

			@Override
			public void onFail() {
				// On network failure pagecount is unchanged, so the same page is requested next
				// time.
				setFootLoadTipsFail();// fail
				ToastUtils.netError(mContext);
			}
		});
	}
	
	/**
	 * 保存取到的数据
	 */
	private void checkNews(List<XWFL_News> newItems){
		// Copies articleId into the id before saving. Cover URLs go in order to pic1 and pic2; the
		// third and any later covers all write pic3. With four covers, for example, pic3 ends up
		// holding the fourth URL.
		for(int j = 0; j < newItems.size(); j++) {
			XWFL_News e = newItems.get(j);
			e.setId(e.getArticleId());//暂时用articleid
			
			List<XWFL_Cover> itemPic = e.getCover();
			if(itemPic != null){
				for(int m = 0; m < itemPic.size();m++ ){
					if(m == 0){
						e.setPic1(itemPic.get(m).getUrl());
					}
					else if(m == 1){
						e.setPic2(itemPic.get(m).getUrl());
					}
					else{
						e.setPic3(itemPic.get(m).getUrl());
					}
				}
			}											
		}
		//存住数据
		try {
			// A DbException is printed and not rethrown, so the caller goes on to read pages as if
			// the save had succeeded.
			App.db.saveOrUpdateAll(newItems);
		} catch (DbException e1) {
			e1.printStackTrace();
		}
	}
	
	
	class lvFootLoadMore implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Every scroll-state change shows the loading tip first. A non-idle state switches the
			// footer back to finished; in the idle state the loading tip stays until a load result
			// or the next change.
			setFootLoadTipsOnScroll();// onScroll状态

			if (scrollState == SCROLL_STATE_IDLE) {
				// getCount includes the footer, so the last position is the footer itself. For
				// example, 15 items plus the footer give a count of 16, and seeing position 15
				// triggers a foot load.
				if (view.getLastVisiblePosition() == view.getCount() - 1) {// 最后一个为baseAdapter里的count函数count+1
					footRefreshGetNews();
				}

				// save index and top position
				int position = view.getFirstVisiblePosition();
				if (index != position) {
					index = view.getFirstVisiblePosition();
					View v = view.getChildAt(0);
					// Offset of the first visible child from the top of the list, or 0 when no
					// child is laid out.
					top = (v == null) ? 0 : v.getTop();
				}
			} else {
				setFootLoadTipsSuccess();// success
			}
		}
	}

	/**
	 * listview底部提醒初始化
	 */
	private void setFootLoadTipsInit(View view) {
		// The footer has three panels, and each setFootLoadTips method leaves exactly one of them
		// visible.
		lvFoot_ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);
		lvFoot_ll_finish = (LinearLayout) view.findViewById(R.id.ll_finish);
		lvFoot_ll_fail = (LinearLayout) view.findViewById(R.id.ll_fail);

		// 底部提醒初始化
		lvFoot_ll_loading.setVisibility(View.GONE);// 加载中
		lvFoot_ll_finish.setVisibility(View.VISIBLE);// 完毕
		lvFoot_ll_fail.setVisibility(View.GONE);// 失败
	}

	/**
	 * 滑动状态时listview底部提醒
	 */
	private void setFootLoadTipsOnScroll() {
		lvFoot_ll_finish.setVisibility(View.GONE);
		lvFoot_ll_loading.setVisibility(View.VISIBLE);
		lvFoot_ll_fail.setVisibility(View.GONE);
	}

	/**
	 * 成功后listview底部提醒
	 */
	private void setFootLoadTipsSuccess() {
		lvFoot_ll_finish.setVisibility(View.VISIBLE);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_fail.setVisibility(View.GONE);
	}

	/**
	 * 失败后listview底部提醒
	 */
	private void setFootLoadTipsFail() {
		lvFoot_ll_finish.setVisibility(View.GONE);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_fail.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏全部listview底部提醒
	 */
	@SuppressWarnings("unused")
	private void setFootNoTips() {
		lvFoot_ll_finish.setVisibility(View.GONE);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_fail.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
		
		// Runs only while the flag is set, and clears it at the end. It reads the selected
		// channels (getSelectChannel) rather than the user channels that onCreateView reads.
		if(App.fragmentCareFlag) {
		    careUserChannels = ChannelManageCare.getManage().getSelectChannel();
		    if(careUserChannels != null && careUserChannels.size() != 0) {
		    	tv_tips.setVisibility(View.GONE);
		    	headRefreshGetNews(CareChannel.GetCareUrl(careUserChannels, 0));
		    }
		    else {
		    	// An empty list replaces null, so later checks pass and updateData closes the
		    	// header without fetching.
		    	careUserChannels = new ArrayList<ChannelItem_Care>();//万一是空	    	
		    	items.clear();
		    	adapter.notifyDataSetChanged();
		    	mPtrFrame.refreshComplete();
		    	tv_tips.setVisibility(View.VISIBLE);
		    }		    		    
		    
		    // Puts the footer back in the finished state after either branch.
		    setFootLoadTipsSuccess();
		    App.fragmentCareFlag = false;
		}		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}			
}
