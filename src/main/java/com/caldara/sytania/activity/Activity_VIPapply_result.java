/*
 * Shows the result of a VIP application, chosen by the VIPSTATUS int extra, with the rejection
 * reason taken from the VIPDESCRIPTION extra. Status 0 skips this screen and opens
 * Activity_Person_setting_vip. The retry button opens Activity_Person_bzzx, and both paths finish
 * this activity.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class Activity_VIPapply_result extends BaseActivityRed
{
	@ViewInject(R.id.VIP_apply_in)
	TextView tv_vip_apply_in;
	@ViewInject(R.id.VIP_apply_fail)
	TextView tv_vip_apply_fail;
	@ViewInject(R.id.VIP_apply_succese)
	TextView tv_vip_apply_succese;
	@ViewInject(R.id.VIP_again)
	Button btn_vip_again;
	private String faileDescripse;
	private String fail_info;
	private Context mcontext;
	@ViewInject(R.id.VIPapply_title_bar)
	private View_TitleBar_Img vi;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vipapply_result);
		mcontext = Activity_VIPapply_result.this;
		ViewUtils.inject(this);
		initView();

	}

	private void initView()
	{
		// A missing reason shows the JZ_apply_fail string; a given reason is shown after a fixed
		// rejection prefix and a line break.
		faileDescripse = getIntent().getStringExtra(App.VIPDESCRIPTION);
		if (faileDescripse == null)
		{
			faileDescripse = getResources().getString(R.string.JZ_apply_fail)
					.toString();
		} else
		{
			faileDescripse = "您的申请被驳回，原因是：" + "\n" + faileDescripse;
		}

		tv_vip_apply_fail.setText(faileDescripse);
		vi.setRl_Background(R.drawable.person_setting_titlebg);
		vi.setTitleBarClickListener(new TitleBarClickListener()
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
			}
		});
		// A missing status extra counts as 0, which forwards straight to the settings screen.
		int vipstatus = getIntent().getIntExtra(App.VIPSTATUS, 0);
		displayTextView(vipstatus);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// The back key and the title bar's left action both end here.
		this.finish();
	}

	@OnClick(R.id.VIP_again)
	public void onClick(View v)
	{
		// Finishing after the start means back from the retry screen does not return here.
		Intent intent = new Intent();
		intent.setClass(Activity_VIPapply_result.this,
				Activity_Person_bzzx.class);
		mcontext.startActivity(intent);
		finish();
	}

	/**
	 * 根据后台传的是数据来显示各个textview
	 * @param state 
	 */
	private void displayTextView(int state)
	{
		// Status 1 shows only tv_vip_apply_in, 2 shows the failure text with the retry button, and
		// 3 shows only the success text. Any other value keeps the layout's own visibility.
		if (state == 0)
		{
			tv_vip_apply_fail.setVisibility(View.GONE);
			tv_vip_apply_in.setVisibility(View.GONE);
			tv_vip_apply_succese.setVisibility(View.GONE);
			btn_vip_again.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.setClass(Activity_VIPapply_result.this,
					Activity_Person_setting_vip.class);
			mcontext.startActivity(intent);
			finish();
		} else if (state == 1)
		{
			tv_vip_apply_fail.setVisibility(View.GONE);
			tv_vip_apply_in.setVisibility(View.VISIBLE);
			tv_vip_apply_succese.setVisibility(View.GONE);
			btn_vip_again.setVisibility(View.GONE);
		} else if (state == 2)
		{
			tv_vip_apply_fail.setVisibility(View.VISIBLE);
			tv_vip_apply_in.setVisibility(View.GONE);
			tv_vip_apply_succese.setVisibility(View.GONE);
			btn_vip_again.setVisibility(View.VISIBLE);
		} else if (state == 3)
		{
			tv_vip_apply_fail.setVisibility(View.GONE);
			tv_vip_apply_in.setVisibility(View.GONE);
			tv_vip_apply_succese.setVisibility(View.VISIBLE);
			btn_vip_again.setVisibility(View.GONE);
		}
	}

}
