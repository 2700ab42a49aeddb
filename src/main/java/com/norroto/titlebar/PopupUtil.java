/*
 * Builds popup windows that close on an outside touch or the back key, and positions them against
 * a ListView. initPopup configures a PopupWindow around a content view. showUpWidget shows an
 * already built popup so that its bottom edge lines up with the bottom of the list on screen.
 */
package com.norroto.titlebar;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

public class PopupUtil {

	public static PopupWindow initPopup(View sub_view, int width, int height) {
		PopupWindow mPopupWindow = new PopupWindow(sub_view, width, height);
		mPopupWindow.setOutsideTouchable(false);
		// 设置动画效果
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mPopupWindow.update();
		// 设置背景不为空
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(false);
		// A non-null background drawable is needed for outside touches to reach the window and
		// dismiss it. The setOutsideTouchable(true) on the next line overrides the false set
		// earlier.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		// Lets the content view take focus in touch mode so that its key listener can receive the
		// back key.
		sub_view.setFocusableInTouchMode(true);
		sub_view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 点击返回键如果菜单打开，则关闭之
				if (keyCode == KeyEvent.KEYCODE_BACK && mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
					return true;
				}
				return false;
			}
		});
		return mPopupWindow;
	}

	public static void showUpWidget(ListView lv, PopupWindow popup, int popupHeight) {
		// 计算弹出菜单的位置
		int[] location = new int[2];
		lv.getLocationOnScreen(location);
		final int x = location[0];
		final int y = location[1];
		System.out.println(y);
		int height = lv.getHeight();
		// For example, a list at y=300 with height 800 and popupHeight 200 puts the popup top at
		// 900, so its bottom meets the list bottom at 1100.
		popup.showAtLocation(lv, Gravity.NO_GRAVITY, location[0], location[1]
				+ height - popupHeight);
	}

}
