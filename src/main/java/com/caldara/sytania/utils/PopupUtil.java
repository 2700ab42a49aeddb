/*
 * Builds a focusable PopupWindow around a content view that closes on the back key. It also
 * positions a popup so that its bottom edge lines up with a ListView's bottom edge.
 */
package com.caldara.sytania.utils;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * PopupWindow 工具
 */
public class PopupUtil {

	public static PopupWindow initPopup(View sub_view, int popupWidth,
			int popupHeight) {
		final PopupWindow mPopupWindow = new PopupWindow(sub_view, popupWidth,
				popupHeight);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mPopupWindow.update();
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The content view needs focus in touch mode to receive the back key in its OnKeyListener.
		sub_view.setFocusableInTouchMode(true);
		// 这里响应返回键.
		sub_view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back is consumed only while the popup shows; any other key is passed on.
				if ((keyCode == KeyEvent.KEYCODE_BACK)
						&& mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
					return true;
				} else {
					return false;
				}
			}

		});
		return mPopupWindow;
	}

	/** 令PopupWindow的底部与ListView的底部对齐 */
	public static void showUpWidget(ListView lv, PopupWindow popup,
			int popupHeight) {
		int[] location = new int[2];
		lv.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		// y is the list's top plus its height minus popupHeight, e.g. a list at y 300 with height
		// 800 and a 200-high popup shows at y 900; x stays at the list's left edge.
		popup.showAtLocation(lv, Gravity.NO_GRAVITY, location[0],
				location[1] + lv.getHeight() - popupHeight);

	}

}
