/*
 * Reacts to a login-state broadcast by updating the sliding menu's static views. It first sets the
 * avatar from App.loginUser, prefixed with UrlAddress.HTTP, or clears it when no user is logged
 * in. It then picks a visibility pattern from the intent's msg extra and applies it through
 * setState, with setJZzhaomu also hiding the reporter fragment's footer for one login type.
 */
package com.caldara.sytania.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldara.sytania.App;
import com.caldara.sytania.activity.Activity_Main_SlidingMenu;
import com.caldara.sytania.fragment.Fragment_reporter;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.UrlAddress;

public class CheckLoginReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("msg");

		if (App.loginUser == null) {
			Activity_Main_SlidingMenu.setUserPicture(null);
		} else {
			Activity_Main_SlidingMenu.setUserPicture(UrlAddress.HTTP + App.loginUser.getUserPicture());
			if (App.loginUser.getUserAlias() == null) {
				// Only a missing alias triggers the placeholder nickname, and an existing alias is
				// not written here.
				Activity_Main_SlidingMenu.setNickName("请修改昵称");
			}
		}

		// The arguments are View visibility codes in setState's parameter order, with 0 for
		// VISIBLE and 8 for GONE. Example: the plain user login passes 0,8,0,8,8,8, which shows
		// the logged-in block and the pbtn_cwjz button and hides the rest. A null or unmatched msg
		// leaves all visibility untouched.
		if ("记者VIP登录".equals(msg)) {
			setState(0, 8, 8, 0, 0, 0);
		} else if ("记者登录".equals(msg)) {
			setState(0, 8, 8, 0, 0, 8);
			setJZzhaomu(8);
		} else if ("用户登录".equals(msg)) {
			setState(0, 8, 0, 8, 8, 8);
		} else if ("VIP登录".equals(msg)) {
			setState(0, 8, 0, 8, 8, 0);

		} else if ("退出".equals(msg)) {
			LogPrint.norroto("退出");
			setState(8, 0, 8, 8, 8, 8);
		}

	}

	/**
	 * 
	 * @param ll_login
	 *            登陆状态
	 * @param ll_not_login
	 *            未登录状态
	 * @param pbtn_cwjz
	 *            成为记者按钮
	 * @param pbtn_wdwz
	 *            我的文章按钮
	 * @param jizhe
	 *            记者认证按钮
	 * @param shiming
	 *            是否实名显示
	 */
	public static void setState(int ll_login, int ll_not_login, int pbtn_cwjz,
			int pbtn_wdwz, int jizhe, int shiming) {
		Activity_Main_SlidingMenu.setLL_loginVisibility(ll_login);
		Activity_Main_SlidingMenu.setLL_not_loginVisibility(ll_not_login);
		Activity_Main_SlidingMenu.setPbtn_cwjzVisibility(pbtn_cwjz);
		Activity_Main_SlidingMenu.setPbtn_wdwzVisibility(pbtn_wdwz);
		Activity_Main_SlidingMenu.setIv_jizheVisibility(jizhe);
		Activity_Main_SlidingMenu.setIv_ShimingVisibility(shiming);
	}
	
	public static void setJZzhaomu(int visibility) {
		// foot_ll is a static field, so the null check skips the call while it is unset.
		if (Fragment_reporter.foot_ll != null) {
			Fragment_reporter.foot_ll.setVisibility(visibility);
		}
	}

}
