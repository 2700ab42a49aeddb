/*
 * Lets a logged-in user change their password. Three masked input boxes are checked as the user
 * types and checked again on submit, and a valid pair is posted to the server. On success the user
 * is logged out both locally and remotely, the settings screen is closed through its static
 * activity reference, and the login screen opens half a second later. On failure a toast reflects
 * the server's sub-code. The progress dialog started before the request is dismissed in both
 * callbacks and again in onDestroy.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.PASSWORD_CHANGE;
import com.caldara.sytania.model.User;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.PwdRegular;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.views.View_UserInputBox;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.utils.Log;

/**
 * 修改密码。
 */
public class Activity_Password_Change extends BaseActivityRed {

	/**
	 * 上下文。
	 */
	public Context mContext = null;
	@ViewInject(R.id.about_title_bar)
	View_TitleBar_Img about_title_bar;
	@ViewInject(R.id.uib_pwd_old)
	View_UserInputBox uib_pwd_old;
	@ViewInject(R.id.uib_pwd_new)
	View_UserInputBox uib_pwd_new;
	@ViewInject(R.id.uib_pwd_new1)
	View_UserInputBox uib_pwd_new1;
	@ViewInject(R.id.btn_submit)
	Button btn_submit;
	public String titleBar_text;
	public Boolean phoneFlag = false;// 手机是否可用
	public Boolean yzmFlag = false;// 验证码是否可用
	public Boolean pwd2Flag = false;// 密码一致
	public String url;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_change);
		mContext = this;
		// Injection has to run after setContentView and before init, because init dereferences
		// every @ViewInject field.
		ViewUtils.inject(this);
		init();
	}

	// 修改密码
	@OnClick(R.id.btn_submit)
	public void submitButtonClick(View v) {
		// The checks run in a fixed order and only the first failure is toasted. With the
		// 16-character filters set in init, accepted passwords are 6 to 16 characters long. For
		// example, an old password of "12345" stops here even when the two new fields also differ.
		if (uib_pwd_old.getedt_entryText().length() < 6)
			ToastUtils.showShort(mContext, R.string.srpwd_old_toask);
		else if (uib_pwd_new.getedt_entryText().length() < 6)
			ToastUtils.showShort(mContext, R.string.srpwd_new_toask);
		else if (uib_pwd_new1.getedt_entryText().length() < 6)
			ToastUtils.showShort(mContext, R.string.srpwd_new_toask);
		else if (uib_pwd_old.getedt_entryText().equals(uib_pwd_new.getedt_entryText())) {
			ToastUtils.showShort(mContext, R.string.srpwd_old_new_same);
		} else if (!uib_pwd_new.getedt_entryText().equals(uib_pwd_new1.getedt_entryText())) {
			ToastUtils.showShort(mContext, R.string.srpwd_new_same);
		} else {
			String oldPassword = uib_pwd_old.getedt_entryText();
			// Taken from the confirmation box, which by this point equals the first new-password
			// entry.
			String newPassword = uib_pwd_new1.getedt_entryText();
			// The request is sent only when both PwdRegular checks return false. If either returns
			// true, the too-simple toast is shown instead.
			if(!PwdRegular.isSameSymbol(newPassword) && !PwdRegular.isOrdered(newPassword)) {
				Password_Change_Post(oldPassword, newPassword);
			}else {
				ToastUtils.showLong(mContext, "新密码太简单");
			}
		}
	}

	// 初始化
	private void init() {
		uib_pwd_old.setIv_iconImgResource(R.drawable.psw_icon);
		uib_pwd_old.setEdt_entryHint(R.string.srpwd_old);
		uib_pwd_old.setTv_otherText(R.string.empty);
		uib_pwd_old.setEdt_hide();
		// Caps typed input at 16 characters, which limits what the length checks in
		// submitButtonClick can ever see.
		uib_pwd_old.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		uib_pwd_new.setIv_iconImgResource(R.drawable.psw_icon);
		uib_pwd_new.setEdt_entryHint(R.string.srpwd_new);
		uib_pwd_new.setTv_otherText(R.string.empty);
		uib_pwd_new.setEdt_hide();
		uib_pwd_new.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		uib_pwd_new1.setIv_iconImgResource(R.drawable.psw_icon);
		uib_pwd_new1.setEdt_entryHint(R.string.srpwd_new);
		uib_pwd_new1.setTv_otherText(R.string.empty);
		uib_pwd_new1.setEdt_hide();
		uib_pwd_new1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });

		// 原密码
		uib_pwd_old.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {

			@Override
			public void edtTextChanged(String  s) {
				// Only paints a red border as a hint; the submit handler repeats the length check
				// on its own.
				if (s.length() < 6)
					uib_pwd_old.setRlBackgroundResource(R.drawable.shape_border_red);
				else
					uib_pwd_old.setRlBackgroundResource(R.color.transparent);
			}
		});

		// 第一次输入的新密码
		uib_pwd_new.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {
			@Override
			public void edtTextChanged(String s) {
				if (s.length() < 6)
					uib_pwd_new.setRlBackgroundResource(R.drawable.shape_border_red);
				else
					uib_pwd_new.setRlBackgroundResource(R.color.transparent);
			}
		});

		// 再次输入的新密码
		uib_pwd_new1.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {
			@Override
			public void edtTextChanged(String s) {
				String pwdStr = uib_pwd_new.getedt_entryText();
				// Compares against the first new password as it stands at this moment. Editing the
				// first box afterwards does not re-run this, so the submit handler checks equality
				// again. An empty first box leaves this field unmarked.
				if ((pwdStr.length() > 0) && !s.equals(pwdStr)) {// 如果两次输入不同则错误
					uib_pwd_new1.setRlBackgroundResource(R.drawable.shape_border_red);
					pwd2Flag = false;
				} else {
					uib_pwd_new1.setRlBackgroundResource(R.color.transparent);
					pwd2Flag = true;
				}
			}
		});

		about_title_bar.setRl_Background(R.drawable.person_setting_titlebg);
		about_title_bar.setTitleBarClickListener(new TitleBarClickListener() {

			@Override
			public void tv_right() {

			}

			@Override
			public void tv_left() {
				onBackPressed();
			}

			@Override
			public void tv_right_collect() {

			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	/***
	 * Post请求更换密码
	 *
	 * @param oldPassword
	 * @param newPassword
	 *            新密码
	 */
	private void Password_Change_Post(String oldPassword, String newPassword) {

		// 判断是否登录
		App.initUser();
		// App.initUser() runs just before this so that loginUser reflects the stored user. A null
		// user means no request is sent and no progress dialog appears.
		if (App.loginUser == null) {
			ToastUtils.showLong(mContext, R.string.login_null);
		} else {
			ProgressDialogUtil.Start(mContext);
			RequestParams rp = new RequestParams();
			rp.put("oldPassword", oldPassword);
			rp.put("newPassword", newPassword);
			HttpClientRequest.PostRequest(UrlAddress.USER_PASSWORD_CHANGE, rp, new HttpClientRequest.RequestListener() {

				@Override
				public void onSuccess(String results, Gson gson, String cookieID) {
					Log.d("devlog Activity_Password_Change onSuccess" ,results);
					PASSWORD_CHANGE gui = gson.fromJson(results, PASSWORD_CHANGE.class);
					if (gui != null) {
						// Success needs an error flag of false and a result of true together.
						// Anything else goes to the failure handler with the server's sub-code and
						// message.
						if (!gui.isError() && gui.isResult()) {// 密码修改成功
							Password_Change_Success();
						} else {// 密码修改失败
							Password_Change_Fail(gui.getSubCode(), gui.getErrorMsg());
						}
					} else {
						// A body that parses to null becomes the sub-code "fail". That matches
						// neither special case in Password_Change_Fail, so the generic message is
						// shown.
						Password_Change_Fail("fail", null);
					}

					ProgressDialogUtil.Dismiss();
				}

				@Override
				public void onFail() {
					ToastUtils.netError(mContext);
					ProgressDialogUtil.Dismiss();
				}
			});
		}

	}

	/**
	 * 修改密码成功
	 */
	private void Password_Change_Success() {
		ToastUtils.showLong(mContext, R.string.password_change_success);

		// 退出登录，清除用户信息
		HttpClientRequest.exit(UrlAddress.LOGOUT);
		try {
			User loginUser = App.initUser();
			loginUser.setLogin("unlogin");
			App.db.update(loginUser);
		} catch (DbException e) {
			e.printStackTrace();
		}
		App.EXIT = true;
		App.loginUser = null;
		// Relies on the settings screen having set its static activity field in onCreate, which it
		// does when it launches this screen.
		Activity_Person_setting.activity.finish();// 销毁个人中心界面
		// The 500 ms delay lets the success toast appear before this screen finishes and the login
		// screen replaces it.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 跳转登录界面
				Intent i1 = new Intent();
				i1.setClass(mContext, Activity_Login.class);
				startActivity(i1);
				finish();//销毁当前界面
			}
		}, 500);// 0.5秒后跳转登录界面
	}

	/**
	 * 修改密码失败
	 *
	 * @param subCode
	 * @param errorMsg
	 */
	private void Password_Change_Fail(String subCode, String errorMsg) {
		String s = "";
		if (errorMsg == null)
			s = "";
		else
			s = "\n" + errorMsg;

		if (subCode.equals("OLD_PASSWORD_WRONG")) {// 原密码错误
			ToastUtils.showShort(mContext, R.string.password_change_fail_old_password_wrong);
		} else if (subCode.equals("IHF_NEED_SESSION_EXCEPTION")) {// session
																	// 过期
			ToastUtils.showShort(mContext, R.string.login_null);
		} else {
			// For example, an errorMsg of "timeout" gives the generic failure text, then a
			// newline, then "timeout". A null errorMsg adds nothing after the generic text.
			ToastUtils.showShort(mContext, getString(R.string.password_change_fail) + s);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog if the screen is destroyed while a request is still pending.
		ProgressDialogUtil.Dismiss();
	}

}
