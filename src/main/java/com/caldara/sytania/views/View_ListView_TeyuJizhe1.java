/*
 * ListView that lays out every row at full height and ignores drag moves, so it never scrolls
 * itself.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class View_ListView_TeyuJizhe1 extends ListView {

	public View_ListView_TeyuJizhe1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View_ListView_TeyuJizhe1(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 拦截滑动事件，列表自身不滚动
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Consuming moves stops drag scrolling, while taps still reach the list.
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 以最大高度测量，展开全部条目
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// MAX_VALUE >> 2 is the largest size a MeasureSpec holds beside its two mode bits, so
		// AT_MOST lets every row be measured.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
