package com.caldara.sytania.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import com.caldara.sytania.R;

/**
 * Base of the older screens: a red status bar, and a swipe to the right across a third of the
 * screen goes back, unless a child that scrolls sideways holds the touch (setSblTouchEvent(true)).
 */
public class BaseActivityRed extends Activity {
	private boolean sblTouchEvent;
	private float downX, downY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().setStatusBarColor(getResources().getColor(R.color.red));
		}
	}

	public void setSblTouchEvent(boolean sblTouchEvent) {
		this.sblTouchEvent = sblTouchEvent;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Read before the views see the event: a child clears the flag when the finger lifts.
		boolean swipeBack = !sblTouchEvent && ev.getAction() == MotionEvent.ACTION_UP
				&& ev.getX() - downX > getWindow().getDecorView().getWidth() / 3
				&& ev.getX() - downX > 2 * Math.abs(ev.getY() - downY);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		}
		boolean handled = super.dispatchTouchEvent(ev);
		if (swipeBack) {
			onBackPressed();
		}
		return handled;
	}
}
