/*
 * Dispatches app broadcasts by action string. One action refreshes three fragments through their
 * static refresh methods. Two others push a new nickname or avatar into open screens through
 * static setters. Four more actions are matched only to be ignored, and any other action falls
 * through with no effect.
 */
package com.caldara.sytania.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldara.sytania.activity.Activity_Main_SlidingMenu;
import com.caldara.sytania.activity.Activity_Person_setting;
import com.caldara.sytania.fragment.Fragment_CARE;
import com.caldara.sytania.fragment.Fragment_ST;
import com.caldara.sytania.fragment.Fragment_SY;
import com.caldara.sytania.utils.UrlAddress;

public class UpdateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.wuwei.five_news.lmupdata".equals(intent.getAction()) ||
				"com.wuwei.five_news.careupdata".equals(intent.getAction())) {
			// 这些广播不做处理

		} else if ("com.wuwei.five_news".equals(intent.getAction())) {
			Fragment_CARE.setRefresh_CARE();
			Fragment_SY.setRefresh_SY();
			Fragment_ST.setRefresh_ST();

		} else if ("com.wuwei.five_news.fl".equals(intent.getAction()) ||
				"com.wuwei.five_news.dq".equals(intent.getAction())) {
			// 这些广播不做处理

		} else if ("com.wuwei.five_news.nickname"
				.equals(intent.getAction())) {
			String nickName = intent.getStringExtra("nickName");
			// With no nickName extra, only the sliding menu gets the placeholder text, and the
			// settings screen is not updated.
			if (nickName == null) {
				Activity_Main_SlidingMenu.setNickName("请修改昵称");
			} else {
				Activity_Person_setting.setNickName(nickName);
				Activity_Main_SlidingMenu.setNickName(nickName);
			}

		} else if ("com.wuwei.five_news.userpicture"
				.equals(intent.getAction())) {
			String pictureUrl = intent.getStringExtra("userPicture");
			// The path is joined onto UrlAddress.HTTP the same way CheckLoginReceiver builds the
			// avatar URL.
			Activity_Main_SlidingMenu.setUserPicture(UrlAddress.HTTP + pictureUrl);
		}
	}

}
