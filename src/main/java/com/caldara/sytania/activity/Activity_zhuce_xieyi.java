/*
 * Shows the registration agreement layout under a title bar with the settings background, where
 * only the left button acts, as back.
 */
package com.caldara.sytania.activity;

import android.os.Bundle;

import com.caldara.sytania.R;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

//注册协议
public class Activity_zhuce_xieyi extends BaseActivityRed{
	
	@ViewInject(R.id.zhucexieyi_title_bar)
	View_TitleBar_Img zhucexieyi_title_bar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuce_xieyi);
		ViewUtils.inject(this);
		init();
	}
	
	/**
	 * Must run after ViewUtils.inject, since it uses the injected title bar.
	 */
	public void init(){
		zhucexieyi_title_bar.setRl_Background(R.drawable.person_setting_titlebg);
		zhucexieyi_title_bar.setTitleBarClickListener(new TitleBarClickListener() {
			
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

}
