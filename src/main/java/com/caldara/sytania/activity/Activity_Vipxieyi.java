/*
 * Shows the VIP agreement layout under a title bar with the settings background. Only the bar's
 * left action does anything: it goes back and finishes the screen.
 */
package com.caldara.sytania.activity;

import android.os.Bundle;

import com.caldara.sytania.R;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Activity_Vipxieyi extends BaseActivityRed
{
	@ViewInject(R.id.vipxieyi_title_bar)
	View_TitleBar_Img vipxieyi_title_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vipxieyi);
		ViewUtils.inject(this);
		init();
	}

	public void init()
	{
		vipxieyi_title_bar.setRl_Background(R.drawable.person_setting_titlebg);
		vipxieyi_title_bar.setTitleBarClickListener(new TitleBarClickListener()
		{

			@Override
			public void tv_right_collect()
			{

			}

			@Override
			public void tv_right()
			{

			}

			@Override
			public void tv_left()
			{
				onBackPressed();
				// The right-side title bar actions are left empty, so only this left action
				// responds.
				finish();
			}
		});
	}

}
