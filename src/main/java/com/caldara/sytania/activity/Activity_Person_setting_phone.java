/*
 * Lets the user switch between a phone-binding form and an email-binding form shown in one
 * container. onCreate injects the views, sets up the title bar and shows the phone form first.
 * Taps on the two selector labels call add() with the matching layout, which puts a new
 * Fragment_PublicStyle into R.id.content.
 */
package com.caldara.sytania.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.fragment.Fragment_PublicStyle;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * @UI 我的设置：绑定手机(绑定邮箱)
 */
public class Activity_Person_setting_phone extends AnimationActivityRed {
	@ViewInject(R.id.phone_title_bar)
	View_TitleBar_Img phone_title_bar;
	@ViewInject(R.id.selet_smstt)
	TextView selet_tv_email;
	@ViewInject(R.id.selet_phonett)
	TextView selet_tv_phone;
	private FragmentTransaction beginTransaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_person_setting_phone);
		ViewUtils.inject(this);

		init();
		add(R.layout.selet_phone);
	}

	/**
	 * Both ids are registered through the xUtils OnClick annotation, and the switch picks the
	 * layout for the label that was tapped.
	 */
	@OnClick({R.id.selet_phonett, R.id.selet_smstt })
	public void btnOnClick(View v) {// 按钮点击事件
		switch (v.getId()) {
		case R.id.selet_phonett:
			add(R.layout.selet_phone);
			break;
		case R.id.selet_smstt:
			add(R.layout.selet_sms);
			break;

		default:
			break;
		}
	}

	private void init() {
		phone_title_bar.setRl_Background(R.drawable.person_setting_titlebg);
		phone_title_bar.setTitleBarClickListener(new TitleBarClickListener() {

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

	}

	/**
	 * 添加Fragment
	 */
	private void add(int f) {
		Fragment_PublicStyle fragmentNew = new Fragment_PublicStyle(f,
				Activity_Person_setting_phone.this);
		// 开启事务
		beginTransaction = getFragmentManager().beginTransaction();
		beginTransaction.replace(R.id.content, fragmentNew);
		beginTransaction.addToBackStack(null);

		// 提交事务
		beginTransaction.commit();

	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
