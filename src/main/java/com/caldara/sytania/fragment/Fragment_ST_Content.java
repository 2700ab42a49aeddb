/*
 * Shows a paged list of news items for one video category inside a pull-to-refresh frame.
 * onCreateView reads the category id, injects the views and calls initView, which builds the
 * adapter over the shared list and schedules an automatic refresh. A refresh fetches the first
 * page and replaces the list. Scrolling to the footer fetches later pages and appends them. The
 * list, the page counters and the loadingMore flag are shared by the refresh and load-more paths,
 * and the footer views show the load-more state.
 */
package com.caldara.sytania.fragment;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_NewsContent_ST;
import com.caldara.sytania.adapter.Adapter_ST_Content;
import com.caldara.sytania.model.XWFL;
import com.caldara.sytania.model.XWFL_Cover;
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.model.XWFL_Result;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.loopj.android.http.RequestParams;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor") public class Fragment_ST_Content extends BaseFragment{
	@ViewInject(R.id.rwcf_lv)
	private ListView listview;
	@ViewInject(R.id.rwcf_pfl)
	private PtrClassicFrameLayout mPtrFrame;
	
	private Adapter_ST_Content adapter;
	/**
	 * The adapter, both loaders and the click handler all use this one instance: refresh clears
	 * and refills it, load-more appends to it, and clicks read items by position.
	 */
	private List<XWFL_News> list;
	private XWFL_News test = new XWFL_News();
	
	/**
	 * Stays 0 until the first refresh succeeds; after that it is the page number sent by the next
	 * load-more request. pageAllNum holds the server's max page, and pageSize is what the scroll
	 * listener uses to tell whether the list holds at least one full page.
	 */
	private int pageNum = 0;
	private int pageAllNum = 0;
	private int pageSize = 0;
	private int videoCategoryId;
	/**
	 * Set before a load-more request and cleared in both of its callbacks, so scroll events during
	 * a request do not start a second one.
	 */
	private boolean loadingMore = false;
	
    public static Fragment_ST_Content newInstance(Context mContext, int videoCategoryId) {
        Bundle b = new Bundle();
        // The category id travels in the fragment arguments, so it is still there when the
        // framework re-creates the fragment.
        b.putInt("videoCategoryId", videoCategoryId);
        Fragment_ST_Content f = new Fragment_ST_Content();
        f.setArguments(b);
        return f;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		videoCategoryId = getArguments().getInt("videoCategoryId");
		View contextView = inflater.inflate(R.layout.fragment_st_content, container, false);
		// Injection has to happen before initView, which uses listview and mPtrFrame.
		ViewUtils.inject(this, contextView); 
		initView();
		return contextView;
	}

	public void initView() {
		View foot_view = View.inflate(getActivity(), R.layout.lv_foot, null);
		// The footer is added as non-selectable and no header is added, so click positions match
		// list indices. The footer is still counted by getCount, which the scroll listener relies
		// on.
		listview.addFooterView(foot_view,null,false); 
		// Each category page keeps its own footer views.
		setFootLoadTipsInit(foot_view, View.GONE);

		Log.d("xiaofu fragment_st content", "44");
		list = new ArrayList<XWFL_News>();
		adapter = new Adapter_ST_Content(getActivity(),list);
		listview.setAdapter(adapter);
		listview.setOnScrollListener(new lvFootLoadMore());
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				int articleId =  list.get(position).getArticleId();  
				int collectionId =  list.get(position).getCollectionId();
				String title =  list.get(position).getTitle();  
				String summary =  list.get(position).getSummary();  
				String photourl =  list.get(position).getPic1();  
				String plnum =  list.get(position).getCommentCount(); 
				// A null comment count is treated as 0; any other value must parse as an integer
				// once trimmed.
				if(plnum == null){ plnum = "0";}
				XWFL_News news = ((XWFL_News)list.get(position));
				Bundle b = new  Bundle();
				// Items whose articleId is -1 open nothing.
				if (articleId != -1) {
					Intent intent = new Intent(getActivity(), Activity_NewsContent_ST.class);
					b.putInt(App.ARTICLEID, articleId);
					b.putInt(App.COLLECTIONID, collectionId);
					b.putString(App.ARTICLETITLE, title);
					b.putString(App.ARTICLESUMMARY, summary);
					b.putString(App.ARTICLEPIC, photourl);
					b.putInt(App.COMMENTCOUNT, Integer.parseInt(plnum.trim()));
					intent.putExtras(b);
					getActivity().startActivity(intent);
				}
			}
		});
		initRefreshFrameLayout();
	}

	 /**
	  * Configures the pull gesture. With setPullToRefresh(false) the refresh starts on release,
	  * not on reaching the pull distance. The 100 ms delayed autoRefresh fires onRefreshBegin,
	  * which triggers the first load.
	  */
	 private void initRefreshFrameLayout() {
			mPtrFrame.setResistance(1.7f);
			mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
			mPtrFrame.setDurationToClose(200);
			mPtrFrame.setDurationToCloseHeader(1000);
			mPtrFrame.setPullToRefresh(false);
			mPtrFrame.setKeepHeaderWhenRefresh(true);
			mPtrFrame.postDelayed(new Runnable() {
				@Override
				public void run() {
					mPtrFrame.autoRefresh(true);
				}
			}, 100);
			mPtrFrame.setLastUpdateTimeRelateObject(this);
			mPtrFrame.setPtrHandler(new PtrHandler() {
				@Override
				public void onRefreshBegin(PtrFrameLayout frame) {
					updateData();
				}
				@Override
				public boolean checkCanDoRefresh(PtrFrameLayout frame,View content, View header) {
					// A pull is only allowed when the list content is scrolled to its top.
					return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
				}
			});
	}
	 
	private XWFL_News test() {
		return test;
	}

	private void updateData() {
		// Posting to the frame's queue defers the request by 100 ms rather than sending it inside
		// the refresh callback.
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				getdata(videoCategoryId);
			}
		}, 100);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Requests the category's first page without a pageNum. On success it replaces the list; every
	 * outcome ends with refreshComplete so the header closes.
	 */
	private void getdata(int videoCategoryId) {
		Log.d("xiaofu fragment_st content", "66");
		RequestParams rp = new RequestParams();
		rp.put("videoCategoryId", videoCategoryId);
		HttpClientRequest.PostRequest(UrlAddress.CXSTFY,rp, new HttpClientRequest.RequestListener(){
			@Override
			public void onSuccess(String response,Gson gson, String cookieID) { 
					Log.d("xiaofu fragment_rwcf", response);
					XWFL_Result result = gson.fromJson(response, XWFL_Result.class);
					if (result == null) { onFail(); return; }
					//解析result里面的result得到pageSize
					XWFL xwfl = result.getResult();
					if(xwfl != null){
							pageSize = xwfl.getPageSize();
					}
					
					// On an error flag or a missing items list the current list is kept and only a
					// toast is shown.
					if (result.isError() || result.getResult().getItems() == null) {
							ToastUtils.showShort(getActivity(),R.string.internet_server_error);
							mPtrFrame.refreshComplete();
					} else {
						// A total of 0 leaves the existing list untouched.
						if(result.getResult().getTotal() != 0 ){//总条数不为0
							for (int i = 0; i < result.getResult().getItems().size(); i++) {
								XWFL_News xwfl_News = (XWFL_News) result.getResult().getItems().get(i);
								xwfl_News.setId(xwfl_News.getArticleId());
								List<XWFL_Cover> cover =  xwfl_News.getCover();
								if(cover != null){
	            					// Cover URLs map in order to pic1, pic2 and pic3. From the
	            					// third on, each one overwrites pic3, so covers a, b, c, d
	            					// give pic1=a, pic2=b, pic3=d.
	            					for (int x = 0; x < cover.size(); x++) {
	            						if(x == 0){
	            							xwfl_News.setPic1(cover.get(x).getUrl());
	            						}else if(x == 1){
	            							xwfl_News.setPic2(cover.get(x).getUrl());
	            						}else{
	            							xwfl_News.setPic3(cover.get(x).getUrl());
	            						}
	            					}
								}
						}
						
							// Clearing before addAll makes a refresh replace the content instead
							// of appending duplicates.
							list.clear();
							list.addAll(result.getResult().getItems());
							adapter.notifyDataSetChanged();
							pageAllNum = result.getResult().getMaxPage();
							// The first page counts as page 1, so the next load-more sends pageNum
							// 1.
							pageNum = 1;
							mPtrFrame.refreshComplete();
						}else{
							Log.d("xiaofu fragment_st content", "77");
							mPtrFrame.refreshComplete();
						}
					}
				}
				@Override
				public void onFail() {
					ToastUtils.netError(getActivity());
					mPtrFrame.refreshComplete();
				}
		});	
		
	}
	

	/**
	 * Sends the current pageNum, then increments it on success. With maxPage 3 after a refresh, it
	 * requests 1 and then 2, leaving pageNum at 3. At that point only the no-more footer is shown.
	 */
	private void getMoreData() {
		if (loadingMore) { return; }
		if (pageNum >= 1 && pageNum < pageAllNum) {//从  1 到   pageAllNum-1
			Log.d("xiaofu fragment_st content", "11");
			RequestParams rp = new RequestParams();
			rp.put("pageNum", pageNum);
			loadingMore = true;
			rp.put("videoCategoryId", videoCategoryId);
			HttpClientRequest.PostRequest(UrlAddress.CXSTFY,rp, new HttpClientRequest.RequestListener(){
				@Override
				public void onSuccess(String response,Gson gson, String cookieID) {
					loadingMore = false;
					Log.d("xiaofu fragment_st content getMoreData", "arg0");
					XWFL_Result result = gson.fromJson(response, XWFL_Result.class);
					if (result == null) { onFail(); return; }
							// An empty page counts as an error here; the counters are left
							// unchanged, so the same page can be retried.
							if (result.isError() || result.getResult().getItems() == null
									|| result.getResult().getItems().size() == 0) {
								ToastUtils.showShort(getActivity(),R.string.internet_server_error);
							} else {
								for (int i = 0; i < result.getResult().getItems().size(); i++) {
									XWFL_News xwfl_News = (XWFL_News) result.getResult().getItems().get(i);
									xwfl_News.setId(xwfl_News.getArticleId());
									List<XWFL_Cover> cover =  xwfl_News.getCover();
									if(cover != null){
		            					for (int x = 0; x < cover.size(); x++) {
		            						if(x == 0){
		            							xwfl_News.setPic1(cover.get(x).getUrl());
		            						}else if(x == 1){
		            							xwfl_News.setPic2(cover.get(x).getUrl());
		            						}else{
		            							xwfl_News.setPic3(cover.get(x).getUrl());
		            						}
		            					}
									}
								}
								list.addAll(result.getResult().getItems());
								adapter.notifyDataSetChanged();
								pageAllNum = result.getResult().getMaxPage();
								pageNum++;
							}
							// The footer depends only on the items list. An empty or missing list
							// shows "no more", anything else shows "finished".
							if (result.getResult() != null) {
								if (result.getResult().getItems() != null) {
									if (result.getResult().getItems().size() == 0) {
										setFootLoadTipsNOMoreInfo();
										Log.d("xiaofu fragment_st content", "88");
									} else {
										setFootLoadTipsSuccess();
										Log.d("xiaofu fragment_st content", "99");
									}
								} else {// items null
									setFootLoadTipsNOMoreInfo();
									Log.d("xiaofu fragment_st content", "10");
								}
							}
							
							Log.d("xiaofu fragment_st content", "44");
						}
					
					@Override
					public void onFail() {
						ToastUtils.netError(getActivity());
						loadingMore = false;
						setFootLoadTipsFail();
						Log.d("xiaofu fragment_st content", "11");
					}
				});	
			} else if(pageNum <= pageAllNum && pageNum >= 1){
				setFootLoadTipsNOMoreInfo();
				Log.d("xiaofu fragment_st content", "33");
			}else{
				Log.d("xiaofu fragment_st content", "22");
			}
 	}
	
	
	class lvFootLoadMore implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Fires once scrolling stops with the last position visible. Because getCount includes
			// the footer, that last position is the footer row.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&& view.getLastVisiblePosition() == view.getCount() - 1){
				new Handler().postDelayed(new Runnable() {
					public void run() {  
						// A list shorter than pageSize is taken to hold the only page. For
						// example, with pageSize 10 and 7 items, no request is made.
						if (list== null||list.size() < pageSize || list.size() <= 0) {
							return;
						}
						setFootLoadTipsOnScroll();
						Log.d("xiaofu fragment_st content", "55");
						getMoreData();
					}
				}, 200);
			}
		}
	}

	public LinearLayout lvFoot_ll_loading, lvFoot_ll_finish, lvFoot_ll_fail,lvFoot_ll_nomoreinfo;
	public View view_line;
	public void setFootLoadTipsInit(View view) {
		view_line = (View)view.findViewById(R.id.view_line);
		lvFoot_ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);
		lvFoot_ll_finish = (LinearLayout) view.findViewById(R.id.ll_finish);
		lvFoot_ll_fail = (LinearLayout) view.findViewById(R.id.ll_fail);
		lvFoot_ll_nomoreinfo = (LinearLayout) view.findViewById(R.id.ll_noinfo);
		view_line.setVisibility(View.VISIBLE);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_finish.setVisibility(View.GONE);
		lvFoot_ll_fail.setVisibility(View.GONE);
		lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
	}
	/**
	 * Same as the one-argument version, except the caller chooses the divider line's visibility.
	 */
	public void setFootLoadTipsInit(View view, int isViewLinevisibility) {
		view_line = (View)view.findViewById(R.id.view_line);
		lvFoot_ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);
		lvFoot_ll_finish = (LinearLayout) view.findViewById(R.id.ll_finish);
		lvFoot_ll_fail = (LinearLayout) view.findViewById(R.id.ll_fail);
		lvFoot_ll_nomoreinfo = (LinearLayout) view.findViewById(R.id.ll_noinfo);
		view_line.setVisibility(isViewLinevisibility);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_finish.setVisibility(View.GONE);
		lvFoot_ll_fail.setVisibility(View.GONE);
		lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
	}

	/**
	 * Each of these four setters shows exactly one footer state and hides the other three. They
	 * need setFootLoadTipsInit to have bound the views first.
	 */
	public void setFootLoadTipsOnScroll() {
		lvFoot_ll_finish.setVisibility(View.GONE);
		lvFoot_ll_loading.setVisibility(View.VISIBLE);
		lvFoot_ll_fail.setVisibility(View.GONE);
		lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
	}

	public void setFootLoadTipsSuccess() {
		lvFoot_ll_finish.setVisibility(View.VISIBLE);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_fail.setVisibility(View.GONE);
		lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
	}
	
	public void setFootLoadTipsFail() {
		lvFoot_ll_finish.setVisibility(View.GONE);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_fail.setVisibility(View.VISIBLE);
		lvFoot_ll_nomoreinfo.setVisibility(View.GONE);
	}

	public void setFootLoadTipsNOMoreInfo() {
		lvFoot_ll_finish.setVisibility(View.GONE);
		lvFoot_ll_loading.setVisibility(View.GONE);
		lvFoot_ll_fail.setVisibility(View.GONE);
		lvFoot_ll_nomoreinfo.setVisibility(View.VISIBLE);
	}
}
