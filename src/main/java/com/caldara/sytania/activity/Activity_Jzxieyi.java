/*
 * Shows the reporter agreement layout under a title bar whose left button goes back, while its two
 * right-side actions do nothing.
 */
package com.caldara.sytania.activity;

import android.os.Bundle;

import com.caldara.sytania.R;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 记者协议
 * 
 */
public class Activity_Jzxieyi extends BaseActivityRed {
	@ViewInject(R.id.jzxieyi_title_bar)
	View_TitleBar_Img jzxieyi_title_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jzxieyi);
		ViewUtils.inject(this);
		init();
	}

	public void init() {
		// Uses the same title bar background as the reporter application result screen.
		jzxieyi_title_bar.setRl_Background(R.drawable.person_setting_titlebg);
		jzxieyi_title_bar.setTitleBarClickListener(new TitleBarClickListener() {

			@Override
			public void tv_right_collect() {

			}

			@Override
			public void tv_right() {

			}

			@Override
			public void tv_left() {
				Activity_Jzxieyi.this.onBackPressed();

			}
		});

	}
}
