/*
 * Lets the user change their nickname: an input box of at most 24 characters shows a red border
 * while empty, and the title bar's right button uploads the trimmed text. On success the local
 * user record gets the new alias, a broadcast carrying it under "nickName" is sent and the screen
 * closes; a duplicate-name error code or any other error only shows a toast.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.Object_Result;
import com.caldara.sytania.model.User;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.views.View_jzAndvipBox;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONObject;

/**
 * 修改昵称
 */
public class Activity_nicheng_change extends AnimationActivityRed{
	Context mContext;

	@ViewInject(R.id.nicheng_title_bar)
	View_TitleBar_Img nicheng_title_bar;

	@ViewInject(R.id.edt_change_nicheng)
	 View_jzAndvipBox edt_change_nicheng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nicheng_change);
		mContext = this;
		ViewUtils.inject(this);
		init();
	}
	
	private void init(){
		edt_change_nicheng.setTv_leftText(R.string.Myname);
		edt_change_nicheng.setEdt_MaxLength(24);
		// An empty box gets the red border; any text restores the transparent background.
		edt_change_nicheng.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
			
			@Override
			public void edtTextChanged(String s) {
				if(s.length() == 0){
					edt_change_nicheng.setRlBackgroundResource(R.drawable.shape_border_red);
				}else{
					edt_change_nicheng.setRlBackgroundResource(R.color.transparent);
				}
			}
		});
		nicheng_title_bar.setRl_Background(R.drawable.person_setting_titlebg);
		nicheng_title_bar.setTitleBarClickListener(new TitleBarClickListener() {
			
			@Override
			public void tv_right_collect() {
				
			}
			
			@Override
			public void tv_right() {
				// The progress dialog opens before the input is checked, so every branch below,
				// empty input, server reply or network failure, dismisses it.
				ProgressDialogUtil.Start(mContext);
				final String nickname = edt_change_nicheng.getedt_entryText().toString()
						.trim();
				if(nickname != null&&!"".equals(nickname)){
					HttpClientRequest.NicknameUpload(UrlAddress.NICHENG, nickname, new HttpClientRequest.Request2Listener() {
						
						@Override
						public void onSuccess(JSONObject responseInfo, Gson gson) {
							Object_Result object_Result = gson.fromJson(
									responseInfo.toString(), Object_Result.class);
							if (object_Result.isError()
									|| object_Result.getResult() == null) {
								
								// Sub-code USERALIAS_IS_EXIST marks a taken nickname and gets a
								// longer toast; every other error gets a generic one.
								if ("USERALIAS_IS_EXIST".equals(object_Result.getSubCode())) {// 昵称已存在
									ToastUtils.showLong(mContext,"呢称已经存在");
								}else {
									ToastUtils.showShort(mContext, "修改失败，请稍后再试。");
								}
							} else {
								ToastUtils.showShort(mContext, "恭喜您修改昵称成功！");
								// The record from App.initUser is changed and written back; a
								// database error is only printed, and the broadcast and finish
								// still happen.
								User mUser = App.initUser();
								mUser.setUserAlias(nickname);
								try {
									App.db.update(mUser);
								} catch (DbException e) {
									e.printStackTrace();
								}
								// Sent through App.context with the new nickname under "nickName"
								// for any receiver of this action.
								Intent intent = new Intent("com.wuwei.five_news.nickname");
								intent.putExtra("nickName", nickname);
								App.context.sendBroadcast(intent);
								finish();
								
							}
							// Reached after finish as well, so the dialog closes on success and on
							// error.
							ProgressDialogUtil.Dismiss();
						}
						
						@Override
						public void onFail() {
							ProgressDialogUtil.Dismiss();
							ToastUtils.netError(mContext);
						}
					});
				}else{
					ProgressDialogUtil.Dismiss();
					ToastUtils.showShort(mContext, "请输入需要修改的昵称。");
				}
				
			}
			
			@Override
			public void tv_left() {
				onBackPressed();
			}
		});
		
	}
	

}
