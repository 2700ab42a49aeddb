/*
 * Watches its own touch moves. While the list is at its top, it turns a downward pull into height
 * on the header container, damped by OFFSET_RADIO. Release decides between refreshing, which holds
 * the header at its full height, and collapsing it. The view registers itself as its own scroll
 * listener and fans onScroll out to the current-item listener, the load-more check and any
 * listener passed to setOnScrollListener.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldara.sytania.utils.SpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ListView with pull-down refresh: its first row is the refresh header, which grows while the list
 * is pulled down at its top; released past its full height it calls onRefresh and stays open until
 * stopRefresh. It shows the last refresh time stored under the key given to setDropdown. With pull
 * load enabled, reaching the last row calls onLoadMore once until stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * A finger travel of 1.8px adds 1px of header height.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	private OnScrollListener mScrollListener;
	private IXListViewListener mListViewListener;
	private CurrentItemListener currentItemListener;
	private StopRefreshListener stopRefreshListener;

	private LinearLayout mHeaderView;
	private TextView mHintView;
	private TextView mTimeView;
	/**
	 * 60dp, used both as the release threshold and as the header's height while refreshing.
	 */
	private int mHeaderHeight;
	private String dropdownKey;
	/**
	 * -1 means no reference point yet for measuring the next move.
	 */
	private float mLastY = -1;
	private boolean mPullRefreshing;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registers through super, because this class overrides setOnScrollListener to keep the
		// caller's listener for forwarding instead.
		super.setOnScrollListener(this);
		mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		mHeaderView = new LinearLayout(context);
		mHeaderView.setOrientation(LinearLayout.VERTICAL);
		mHeaderView.setGravity(Gravity.CENTER);
		mHintView = new TextView(context);
		mTimeView = new TextView(context);
		mHeaderView.addView(mHintView);
		mHeaderView.addView(mTimeView);
		// The list measures a row of height 0 as wrap_content, so the header's height is set on
		// a container inside the row.
		mHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		LinearLayout row = new LinearLayout(context);
		row.addView(mHeaderView);
		// Added as a non-selectable row at position 0, so getFirstVisiblePosition() == 0 means the
		// header row is on screen.
		addHeaderView(row, null, false);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	public void setCurrentItemListener(CurrentItemListener l) {
		currentItemListener = l;
	}

	public void setStopRefreshListener(StopRefreshListener l) {
		stopRefreshListener = l;
	}

	/** Shows the time stored under key (SpUtil) as the last refresh. */
	public void setDropdown(String key) {
		dropdownKey = key;
		// A stored value of 0 or less leaves the time line empty.
		long time = SpUtil.getLong(key);
		mTimeView.setText(time > 0 ? "最近更新：" + new SimpleDateFormat("MM-dd HH:mm").format(new Date(time)) : "");
	}

	public void stopRefresh() {
		// Does nothing unless a refresh is under way. It closes the header and re-reads the stored
		// time, so a time saved under the key before this call is shown.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			setHeaderHeight(0);
			if (dropdownKey != null) {
				setDropdown(dropdownKey);
			}
			if (stopRefreshListener != null) {
				stopRefreshListener.stopRefresh();
			}
		}
	}

	public void stopLoadMore() {
		// Re-arms onScroll so the next arrival at the last row calls onLoadMore again.
		mPullLoading = false;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A move with no earlier DOWN starts measuring here, giving deltaY 0.
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int height = mHeaderView.getLayoutParams().height;
			// A pull engages only at the top while not refreshing, and only if the header is
			// already open or the finger moves down, so moving up with the header open shrinks it.
			// Example: header 0 and deltaY 36 gives a height of 20.
			if (getFirstVisiblePosition() == 0 && !mPullRefreshing && (height > 0 || deltaY > 0)) {
				setHeaderHeight((int) (height + deltaY / OFFSET_RADIO));
				mHintView.setText(mHeaderView.getLayoutParams().height > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
				// Keeps the header row pinned at the top while its height changes; returning true
				// stops ListView from also scrolling the rows.
				setSelection(0);
				return true;
			}
			break;
		default:
			// Every action other than DOWN and MOVE, including UP and CANCEL, ends the pull and
			// clears the reference point.
			mLastY = -1;
			if (!mPullRefreshing && getFirstVisiblePosition() == 0) {
				// Example at density 2: the threshold is 120px. Released at 130, the header
				// refreshes and is set to 120. Released at 100, it collapses to 0.
				if (mHeaderView.getLayoutParams().height > mHeaderHeight) {
					mPullRefreshing = true;
					setHeaderHeight(mHeaderHeight);
					mHintView.setText("正在刷新...");
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		// Clamps at 0 so pushing up past a closed header cannot give a negative height.
		lp.height = Math.max(0, height);
		mHeaderView.setLayoutParams(lp);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (currentItemListener != null) {
			currentItemListener.currentItem(firstVisibleItem);
		}
		// Example: first 5, visible 6, total 11 gives 11 >= 11, so onLoadMore fires. mPullLoading
		// then blocks further calls until stopLoadMore.
		if (mEnablePullLoad && !mPullLoading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& mListViewListener != null) {
			mPullLoading = true;
			mListViewListener.onLoadMore();
		}
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public interface CurrentItemListener {
		void currentItem(int currentItem);
	}

	public interface StopRefreshListener {
		void stopRefresh();
	}
}
