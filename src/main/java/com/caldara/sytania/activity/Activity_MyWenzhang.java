/*
 * Shows a pull-to-refresh list of collected articles and opens the news content screen for a
 * tapped row. onCreate injects the views, then wires the title bar, the list and the refresh frame
 * in that order. The refresh frame starts one refresh by itself shortly after setup, and each
 * refresh only re-notifies the adapter before closing the header. A scroll listener shows a footer
 * popup whenever the list stops with its last row visible.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_Collect;
import com.caldara.sytania.model.COLLECT_News;
import com.caldara.sytania.utils.DisplayUtil;
import com.caldara.sytania.utils.PopupUtil;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的文章
 * 
 */
public class Activity_MyWenzhang extends BaseActivityRed {

	private Context mContext;

	@ViewInject(R.id.wdwz_pfl)
	private PtrClassicFrameLayout mPtrFrame;

	@ViewInject(R.id.wdwz_title_bar)
	public View_TitleBar_Img wdwz_title_bar;
	@ViewInject(R.id.wdwz_lv)
	public ListView wdwz_lv;

	/**
	 * Rows read by the item click handler; no header view is added to wdwz_lv, so the click
	 * position indexes this list directly.
	 */
	private List<COLLECT_News> list;
	private Adapter_Collect adapter;
	private int popupHeight;
	private PopupWindow popup;

	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wenzhang);
		ViewUtils.inject(this);
		mContext = this;
		list = new ArrayList<COLLECT_News>();
		init();
		initListView(LayoutInflater.from(mContext));
		initRefreshFrameLayout();
	}

	private void init() {
		wdwz_title_bar.setTitleBarClickListener(new TitleBarClickListener() {

			@Override
			public void tv_right() {

			}

			@Override
			public void tv_left() {
				onBackPressed();
			}

			@Override
			public void tv_right_collect() {
			}

		});

	}

	/**
	 * 初始化LV
	 * 
	 * @param inflater
	 */
	private void initListView(LayoutInflater inflater) {

		// 35 goes through DisplayUtil.dip2px, and the same result sizes the footer popup here and
		// is passed again when the popup is shown from the scroll listener.
		popupHeight = DisplayUtil.dip2px(mContext, 35);
		View sub_view = View.inflate(mContext, R.layout.lv_foot, null);
		popup = PopupUtil.initPopup(sub_view, -1, popupHeight);

		wdwz_lv.setAdapter(adapter);
		wdwz_lv.setOnScrollListener(new lvFootLoadMore());
		wdwz_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int articleId = list.get(arg2).getArticleId();
				int collectionId = list.get(arg2).getCollectionId();
				Intent intent = new Intent(mContext,
						Activity_NewsContent.class);
				intent.putExtra(App.ARTICLEID, articleId);
				intent.putExtra(App.COLLECTIONID, collectionId);
				mContext.startActivity(intent);
			}

		});

	}

	/**
	 * 下拉刷新
	 */
	private void initRefreshFrameLayout() {
		/*
		 * The resistance factor could be from 1 to +Infinity, 1 means no
		 * resistance, the larger the more resistance. default is 1.7
		 */
		mPtrFrame.setResistance(1.7f);

		/*
		 * The offset rate on how far user can drag and the drag speed will be
		 * slower which has been defined by user. default is 1.2f
		 */
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);

		/*
		 * After finished refreshing, it will slowly close the header view.
		 * default is 200
		 */
		mPtrFrame.setDurationToClose(200);

		/*
		 * The time of closing delay in the last of refreshing
		 * 这个最好小于setDurationToClose(int)设置的时间，否则动画结束不了 default
		 * is overlap of rebounce and fresh
		 */
		mPtrFrame.setDurationToCloseHeader(1000);

		// set if Pull To Refresh enable
		mPtrFrame.setPullToRefresh(false);

		// set if keep header view when is refreshing
		mPtrFrame.setKeepHeaderWhenRefresh(true);

		// Posted rather than called at once, so the refresh starts on the UI thread after onCreate
		// has returned; it then reaches onRefreshBegin below.
		mPtrFrame.postDelayed(new Runnable() {
			public void run() {
				mPtrFrame.autoRefresh(true);
			}
		}, 100);

		mPtrFrame.setLastUpdateTimeRelateObject(this);

		// Refresh work runs in updateData; a pull is allowed only when PtrDefaultHandler reports
		// that the content is scrolled to its top.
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

	/**
	 * 下拉刷新后数据
	 */
	private void updateData() {
		// The zero delay moves the completion into a later message, so refreshComplete is not
		// called from inside the onRefreshBegin callback.
		mPtrFrame.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				mPtrFrame.refreshComplete();
			}
		}, 0);
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	/**
	 * Footer trigger: acts only when scrolling settles, not on each onScroll call.
	 */
	class lvFootLoadMore implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == SCROLL_STATE_IDLE) {
				// With 20 rows the count is 20, so the popup shows once position 19 is visible;
				// with no rows both sides are -1, so it also shows on an empty list.
				if (view.getLastVisiblePosition() == view.getCount() - 1) {
					/*
					 * 显示popup
					 */
					PopupUtil.showUpWidget(wdwz_lv, popup, popupHeight);
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

}
