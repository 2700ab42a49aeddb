package com.caldara.sytania.views;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar of a window with a translucent status bar: a view of the status bar's
 * height laid over the top of the window's decor view.
 */
public class SystemBarTintManager {

	private final View mStatusBarTintView;

	public SystemBarTintManager(Activity activity) {
		Resources res = activity.getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				id > 0 ? res.getDimensionPixelSize(id) : 0);
		params.gravity = Gravity.TOP;
		mStatusBarTintView = new View(activity);
		mStatusBarTintView.setLayoutParams(params);
		mStatusBarTintView.setBackgroundColor(0x99000000);
		mStatusBarTintView.setVisibility(View.GONE);
		((ViewGroup) activity.getWindow().getDecorView()).addView(mStatusBarTintView);
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setTintColor(int color) {
		mStatusBarTintView.setBackgroundColor(color);
	}
}
