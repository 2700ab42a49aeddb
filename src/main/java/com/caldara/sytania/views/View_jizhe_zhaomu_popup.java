/*
 * Bottom popup, 80% of the screen height tall, that offers sign-up as a reporter and dims the host
 * activity while it exists. The sign-up button closes the popup, shows a progress dialog and
 * refreshes the logged-in user. If a user is logged in, it requests that user's info and then
 * either reports that the user is already a reporter or runs the sign-up request. Without a login
 * it opens the login screen. The overridden dismiss undoes the dimming whenever the popup is
 * closed through it.
 */
package com.caldara.sytania.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_Login;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.ToastUtils;

public class View_jizhe_zhaomu_popup extends PopupWindow {
	/**
	 * The content view of this popup.
	 */
	public View mMenuView;
	private Button btn_baoming;
	public Context mcontext;
	private Activity activity;
	private TextView tv_cancel;
	
	public View_jizhe_zhaomu_popup(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mcontext = context;
		// The cast requires the context to be an Activity; any other context throws
		// ClassCastException here.
		activity = (Activity) context;
		mMenuView = inflater.inflate(R.layout.activity_jizhe_popup_zhaomu, null);
		// 背景变暗
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		// The window dims when the popup is constructed, not when it is shown. dismiss brings
		// alpha back to 1.
		params.alpha = 0.7f;
		activity.getWindow().setAttributes(params);
		tv_cancel=(TextView) mMenuView.findViewById(R.id.tv_cancel);
		tv_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		tv_cancel.getPaint().setAntiAlias(true);//抗锯齿
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupDismiss();
			}
		});
		
		btn_baoming = (Button) mMenuView.findViewById(R.id.btn_baoming);
		btn_baoming.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup closes before any request starts, so the outcome is shown only through
				// the progress dialog and toasts.
				popupDismiss();
				ProgressDialogUtil.Start(mcontext);
				App.initUser();
				if (App.loginUser != null) {
					HttpClientRequest.UserInfoGetRequest(new HttpClientRequest.Request6Listener() {
						@Override
						public void onSuccess() {
							// Waits 200 ms on the looper of the thread running onSuccess before
							// reading the reporter flag.
							new Handler().postDelayed(new Runnable(){
							    @Override
							    public void run() {
							    	 if(App.loginUser != null){
									    	 if(App.loginUser.IsReporter() == true){//记者
									    		 ToastUtils.showShort(activity, "您已经是记者。");
									    		 ProgressDialogUtil.Dismiss();
									    	 }else{
									    		 // Both outcomes of the sign-up request only close
									    		 // the progress dialog here.
									    		 HttpClientRequest.CWJZ_logic(mcontext, new HttpClientRequest.Request6Listener() {
												
														@Override
														public void onSuccess() {
															ProgressDialogUtil.Dismiss();
														}
														
														@Override
														public void onFail() {
															ProgressDialogUtil.Dismiss();
														}
													});
									    	 }
									     }
									
							    }
							}, 200);
						}
						@Override
						public void onFail() {
							Log.d("reporter baoming", "onFail");
							// On failure the dialog closes and a network error toast appears.
							ProgressDialogUtil.Dismiss();
							ToastUtils.netError(mcontext);
						}
					});
				}else{
					// Not logged in: close the dialog, tell the user and open the login screen
					// instead of sending a request.
					ProgressDialogUtil.Dismiss();
					ToastUtils.showShort(activity, R.string.login_null);
					Intent i = new Intent();
					i.setClass(activity, Activity_Login.class);
					activity.startActivity(i);
				}
			}
		});
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight((int) (ScreenUtil.getScreenHeight(context) * 0.80));
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.mypopwindow_anim_style);
		// 设置弹出窗体的背景
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
	
		// 点击内容区域上方时关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Only a release above the top edge of imageView1 closes the popup; with a top of
				// 300, lifting at y=120 dismisses it and lifting at y=450 does not.
				int height = mMenuView.findViewById(R.id.imageView1).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						popupDismiss();
					}
				}
				// Returning true claims the touches that reach the content view itself, so
				// ACTION_UP still arrives after ACTION_DOWN.
				return true;
			}
		});
	}
	/**
	 * Closes the popup; dismiss() returns the window alpha to 1.
	 */
	public void popupDismiss(){
		this.dismiss();
	}
	@Override
	public void dismiss() {
		super.dismiss();
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 1f;
		activity.getWindow().setAttributes(params);
	}
	@Override
	public void setOnDismissListener(OnDismissListener onDismissListener) {
		super.setOnDismissListener(onDismissListener);
	}
}
