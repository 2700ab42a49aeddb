/*
 * Stacks fixed-height rows in a vertical LinearLayout, with offset blank rows before and after the
 * items. Scrolling to index * itemHeight therefore puts that item in the middle of a window 2 *
 * offset + 1 rows tall. After the finger lifts, a polling task waits until the scroll position
 * stops changing. It then snaps to the nearest row, recolours it and reports it.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldara.sytania.model.DQ_Data;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker of regions: a vertical list of region names showing offset rows above and below
 * the selected one; a fling settles on the nearest row and reports it to the OnWheelViewListener.
 */
public class WheelView extends ScrollView {

	private final LinearLayout views;
	private final List<DQ_Data> items = new ArrayList<DQ_Data>();
	/**
	 * 40dp in pixels; the row heights, the window height and the snapping arithmetic all use it.
	 */
	private final int itemHeight;
	/**
	 * setItems builds the blank rows and the window height from this, and select uses it to find
	 * the coloured row, so setOffset has to come before setItems.
	 */
	private int offset = 1;
	private int selectedIndex;
	private OnWheelViewListener onWheelViewListener;
	/**
	 * Scroll position seen on the previous poll; settling starts once two polls 50ms apart agree.
	 */
	private int initialY;

	private final Runnable scrollerTask = new Runnable() {
		@Override
		public void run() {
			int y = getScrollY();
			// Still moving, for example during a fling, so it polls again later.
			if (initialY != y) {
				initialY = y;
				postDelayed(this, 50);
				return;
			}
			int remainder = y % itemHeight, divided = y / itemHeight;
			// Example with itemHeight 120: y 300 has remainder 60, which is not above 60, so it
			// snaps to row 2 at 240; y 310 has remainder 70, so it snaps to row 3 at 360.
			if (remainder > itemHeight / 2) {
				divided++;
			}
			smoothScrollTo(0, divided * itemHeight);
			select(divided);
			// With no items the listener is skipped.
			if (onWheelViewListener != null && selectedIndex < items.size()) {
				onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
			}
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
		views = new LinearLayout(context);
		views.setOrientation(LinearLayout.VERTICAL);
		addView(views);
	}

	/** The number of rows shown above and below the selected one. */
	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setItems(List<DQ_Data> list) {
		items.clear();
		items.addAll(list);
		views.removeAllViews();
		for (int i = 0; i < offset; i++) {
			views.addView(row(""));
		}
		for (DQ_Data item : items) {
			views.addView(row(item.getRegionName()));
		}
		for (int i = 0; i < offset; i++) {
			views.addView(row(""));
		}
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp != null) {
			// Shows exactly 2 * offset + 1 rows. It is applied only when layout params already
			// exist.
			lp.height = itemHeight * (offset * 2 + 1);
			setLayoutParams(lp);
		}
		// Keeps the previous selection, clamped to the last item and to 0 for an empty list; it
		// only recolours and does not scroll.
		select(Math.min(selectedIndex, Math.max(0, items.size() - 1)));
	}

	public void setSeletion(final int position) {
		select(position);
		// The scroll is posted so it runs after layout gives the rows their height. The colour
		// changes at once, and the listener is not called.
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo(0, position * itemHeight);
			}
		});
	}

	public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
		this.onWheelViewListener = onWheelViewListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Records the position at release so the first poll can tell whether a fling is still
			// going.
			initialY = getScrollY();
			postDelayed(scrollerTask, 50);
		}
		return super.onTouchEvent(ev);
	}

	private TextView row(String text) {
		TextView tv = new TextView(getContext());
		tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
		tv.setGravity(Gravity.CENTER);
		tv.setText(text);
		tv.setTextSize(16);
		return tv;
	}

	private void select(int index) {
		selectedIndex = index;
		for (int i = 0; i < views.getChildCount(); i++) {
			((TextView) views.getChildAt(i)).setTextColor(i == index + offset ? Color.parseColor("#0288ce") : Color.GRAY);
		}
	}

	public interface OnWheelViewListener {
		void onSelected(int selectedIndex, DQ_Data item);
	}
}
