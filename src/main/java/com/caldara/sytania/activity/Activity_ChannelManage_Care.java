/*
 * Splits the 关心 channels between two grids. It uses the same steps as the main channel screen, but
 * through ChannelManageCare and ChannelItem_Care. The local lists hold the state, and show
 * rebuilds both adapters after each tap so grid positions stay equal to list indexes. Changes are
 * kept in memory until onBackPressed saves them, and both the system back key and the title's left
 * button reach it.
 */
package com.caldara.sytania.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.ChannelItem_Care;
import com.caldara.sytania.utils.ChannelManageCare;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;

import java.util.ArrayList;
import java.util.List;

/**
 * 关心频道管理: a tap moves a channel between my channels and the other channels. Back saves both
 * lists and has the 关心 tab reload its news (App.fragmentCareFlag).
 */
public class Activity_ChannelManage_Care extends BaseActivityRed {
	@ViewInject(R.id.title_bar)
	View_TitleBar_Img title_bar;
	@ViewInject(R.id.gv_user)
	GridView gv_user;
	@ViewInject(R.id.gv_other)
	GridView gv_other;

	private List<ChannelItem_Care> userList = new ArrayList<ChannelItem_Care>();
	private List<ChannelItem_Care> otherList = new ArrayList<ChannelItem_Care>();
	private ArrayAdapter<String> userAdapter;
	private ArrayAdapter<String> otherAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_manage_old);
		ViewUtils.inject(this);
		title_bar.setTitleText("关心频道");
		title_bar.setRl_Background(R.drawable.person_setting_titlebg);
		title_bar.setTitleBarClickListener(new TitleBarClickListener() {
			@Override
			public void tv_right_collect() {
			}

			@Override
			public void tv_right() {
			}

			@Override
			public void tv_left() {
				onBackPressed();
			}
		});
		List<ChannelItem_Care> user = ChannelManageCare.getManage().getUserChannel();
		List<ChannelItem_Care> other = ChannelManageCare.getManage().getOtherChannel();
		// A null list from ChannelManageCare leaves the local list empty.
		if (user != null) {
			userList.addAll(user);
		}
		if (other != null) {
			otherList.addAll(other);
		}
		userAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		otherAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		gv_user.setAdapter(userAdapter);
		gv_other.setAdapter(otherAdapter);
		gv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped item leaves userList at that index and is appended to otherList; for
				// example, tapping the first of three user channels leaves two and puts it last in
				// the other grid.
				otherList.add(userList.remove(position));
				show();
			}
		});
		gv_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				userList.add(otherList.remove(position));
				show();
			}
		});
		show();
	}

	private void show() {
		// Every name is rebuilt in list order, so grid position i always names list item i, which
		// the click handlers depend on.
		userAdapter.clear();
		for (ChannelItem_Care item : userList) {
			userAdapter.add(item.getName());
		}
		otherAdapter.clear();
		for (ChannelItem_Care item : otherList) {
			otherAdapter.add(item.getName());
		}
	}

	@Override
	public void onBackPressed() {
		// saveUserChannel clears the table, so the other channels are saved after it.
		ChannelManageCare.getManage().saveUserChannel(userList);
		ChannelManageCare.getManage().saveOtherChannel(otherList);
		App.fragmentCareFlag = true;
		finish();
	}
}
