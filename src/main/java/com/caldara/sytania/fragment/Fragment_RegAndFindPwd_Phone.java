/*
 * Drives a phone-number form that either registers a user or sets a new password, and the mode
 * depends only on whether titleBar_text equals "找回密码". Text-change listeners on the four input
 * boxes keep phoneFlag, yzmFlag and pwd2Flag current and colour each box's border. The submit
 * button checks those flags, then password strength, then (when registering) the agreement box,
 * and only then posts to url. The get-code action sends the phone number with the yzm value and
 * starts a countdown when the server accepts. A shared progress dialog is started before each
 * request and dismissed in each callback and in onDestroy.
 */
package com.caldara.sytania.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_Login;
import com.caldara.sytania.activity.Activity_zhuce_xieyi;
import com.caldara.sytania.model.Object_Result;
import com.caldara.sytania.utils.CheckUtils;
import com.caldara.sytania.utils.CountDownButtonHelper;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.HttpClientRequest.Request2Listener;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.PwdRegular;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.View_UserInputBox;
import com.caldara.sytania.views.View_UserInputBox.EdtTextChangedListener;
import com.caldara.sytania.views.View_UserInputBox.TvOtherOnClickListener;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class Fragment_RegAndFindPwd_Phone extends Fragment {
	/**
	 * Used for every toast, dialog and activity start; only the five-argument constructor sets it,
	 * so after the no-argument constructor it stays null.
	 */
	public Context mContext = null;

	@ViewInject(R.id.uib_phone_num)
	View_UserInputBox uib_phone_num;
	@ViewInject(R.id.uib_pwd)
	View_UserInputBox uib_pwd;
	@ViewInject(R.id.uib_yzm)
	View_UserInputBox uib_yzm;
	@ViewInject(R.id.uib_pwd2)
	View_UserInputBox uib_pwd2;
	@ViewInject(R.id.btn_reg)
	Button btn_reg;
	@ViewInject(R.id.tvzc_SjXieYi)
	TextView tvzc_SjXieYi;
	@ViewInject(R.id.cbzc_JzXieYi)
	CheckBox cbzc_JzXieYi;
	@ViewInject(R.id.ll_ZhuceSJ_XieYi)
	LinearLayout ll_xieyi_content;// 协议层

	// 判断填写信息是否正确
	public Boolean phoneFlag = false;
	/**
	 * These flags are written only by the text listeners in init and read by regButtonClick and
	 * the get-code click.
	 */
	public Boolean yzmFlag = false;
	public Boolean pwd2Flag = false;
	// 验证码
	public String yzm;
	/**
	 * Serves as both the submit button's label and the mode switch: "找回密码" selects password reset,
	 * any other value selects registration.
	 */
	public String titleBar_text;
	// 请求地址
	public String url;
	//是否是主注册注册
	public boolean isMainReg = false;

	/**
	 * Captures all of the form's configuration; nothing is read from fragment arguments, so these
	 * values must be supplied here before onCreateView runs.
	 */
	public Fragment_RegAndFindPwd_Phone(Context context, String text,
			String url, String yzm,boolean isMainReg) {
		this.mContext = context;
		this.url = url;
		this.yzm = yzm;
		this.titleBar_text = text;
		this.isMainReg = isMainReg;

	}

	/** For the framework's restore; the host then replaces it with a form made from its intent. */
	public Fragment_RegAndFindPwd_Phone() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_reg_findpwd_phone, null);
		// Injection must happen before the label is set and init runs, since both use the
		// annotated view fields.
		ViewUtils.inject(this, view);
		btn_reg.setText(titleBar_text);
		init();
		return view;
	}

	/**
	 * 注册按钮被点击
	 * 
	 * @param view
	 */
	@OnClick(R.id.btn_reg)
	public void regButtonClick(View view) {

		// Submission goes ahead only when all three listener-maintained flags are true; the flags
		// reflect the last text change, not a fresh check of the boxes.
		if (phoneFlag && yzmFlag && pwd2Flag) {
			RequestParams params = new RequestParams();
			String userMobile = uib_phone_num.getedt_entryText().toString()
					.trim();
			String password = uib_pwd.getedt_entryText().toString().trim();
			String validateCode = uib_yzm.getedt_entryText().toString().trim();

			// Rejects passwords that PwdRegular flags as a repeated symbol or an ordered run, and
			// no request is sent.
			if (PwdRegular.isSameSymbol(password)
					|| PwdRegular.isOrdered(password)) {
				ToastUtils.showLong(mContext, "新密码太简单");
			} else {
				// 找回密码
				if ("找回密码".equals(titleBar_text)) {
					// Reset mode sends the password under "newPassword", while registration below
					// uses "password"; both send "mobile" and "validateCode".
					params.put("mobile", userMobile);
					params.put("newPassword", password);
					params.put("validateCode", validateCode);
					http(params);
				} else {
					params.put("mobile", userMobile);
					params.put("password", password);
					params.put("validateCode", validateCode);
					// 同意协议
					if (cbzc_JzXieYi.isChecked()) {
						// Registration is posted only once the agreement checkbox is ticked;
						// otherwise a prompt is shown and nothing is sent.
						http(params);
					} else {
						Toast.makeText(mContext, "请阅读并同意协议", Toast.LENGTH_SHORT)
								.show();
					}

				}
			}

		} else {
			// Only the first unmet condition is reported, in the order phone, code, password
			// match.
			if (!phoneFlag) {
				Toast.makeText(mContext, "请输入正确的手机号码",
						Toast.LENGTH_SHORT).show();
			} else if (!yzmFlag) {
				Toast.makeText(mContext, "请输入正确的验证码",
						Toast.LENGTH_SHORT).show();
			} else if (!pwd2Flag) {
				Toast.makeText(mContext, "您输入的第二次密码与第一次密码不匹配",
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Sends the form to url and interprets the reply as Object_Result, choosing the message by
	 * mode and by exact errorMsg text; any unrecognised error text falls through to a generic
	 * failure toast.
	 */
	private void http(RequestParams params) {
		ProgressDialogUtil.Start(mContext);
		HttpClientRequest.userPhoneRegister(url, params,
				new Request2Listener() {
					@Override
					public void onSuccess(JSONObject response, Gson mGson) {
						Object_Result result = mGson.fromJson(response.toString(),
								Object_Result.class);
						if ("找回密码".equals(titleBar_text)) {
							if (!result.isError()) {
								Toast.makeText(mContext, "设置新密码成功，请您记住新密码",
										Toast.LENGTH_SHORT).show();
								// On a successful reset the host activity is closed, returning the
								// user to the previous screen.
								getActivity().finish();
							} else {
								if ("mobile's validateCode is wrong"
										.equals(result.getErrorMsg())) {// 验证码错误
									Toast.makeText(mContext, "验证码错误",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(mContext, "设置新密码失败，请核实信息重新设置",
											Toast.LENGTH_SHORT).show();
								}
							}
						} else {// 注册
							if (!result.isError()) {// 注册成功
								Toast.makeText(mContext, "注册成功",
										Toast.LENGTH_SHORT).show();
								// Only a main registration opens the login screen; in both cases
								// the host activity is then finished.
								if(isMainReg){// 跳转登录页
									Intent intent = new Intent(mContext,Activity_Login.class);
									mContext.startActivity(intent);
								}
								getActivity().finish();
							} else {
								if ("the user is exist".equals(result.getErrorMsg())) {
									Toast.makeText(mContext, "手机号码已经注册",
											Toast.LENGTH_SHORT).show();
								} else if ("mobile's validateCode is wrong"
										.equals(result.getErrorMsg())) {
									Toast.makeText(mContext, "验证码错误",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(mContext,"注册失败,请重新注册!",
											Toast.LENGTH_SHORT).show();
								}
							}
						}

						// Reached on every branch of a parsed reply, so the dialog started in http
						// is always closed here or in onFail.
						ProgressDialogUtil.Dismiss();
					}

					@Override
					public void onFail() {
						ProgressDialogUtil.Dismiss();
						ToastUtils.netError(mContext);
					}

				});
	}

	/**
	 * Configures the four input boxes, shows the agreement area only in registration mode, and
	 * attaches the validation listeners and the get-code handler.
	 */
	private void init() {
		// 输入 -- 手机号码
		uib_phone_num.setIv_iconImgResource(R.drawable.login_icon);
		uib_phone_num.setEdt_entryHint(R.string.phonenum);
		uib_phone_num.setTv_otherText(R.string.empty);

		// 输入 -- 验证码
		uib_yzm.setIv_iconImgResource(R.drawable.yzm_icon);
		uib_yzm.setEdt_entryHint(R.string.sryzm);
		uib_yzm.setTv_otherText(R.string.getyzm);
		uib_yzm.setTv_otherBackgroundResource(R.drawable.shape_tv_red);

		// 输入 -- 密码
		uib_pwd.setIv_iconImgResource(R.drawable.psw_icon);
		uib_pwd.setEdt_entryHint(R.string.srpwd);
		uib_pwd.setTv_otherText(R.string.empty);
		// Both password boxes are switched to hidden entry via setEdt_hide.
		uib_pwd.setEdt_hide();

		// 输入 -- 重复密码
		uib_pwd2.setIv_iconImgResource(R.drawable.psw_icon);
		uib_pwd2.setEdt_entryHint(R.string.srpwd2);
		uib_pwd2.setTv_otherText(R.string.empty);
		uib_pwd2.setEdt_hide();

		// 注册或找回密码
		if ("找回密码".equals(titleBar_text)) {
			// The agreement row is hidden in reset mode, so the checkbox is never consulted there.
			ll_xieyi_content.setVisibility(View.GONE);
		} else {
			ll_xieyi_content.setVisibility(View.VISIBLE);

			//注册协议点击事件
			tvzc_SjXieYi.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, Activity_zhuce_xieyi.class);
					mContext.startActivity(intent);
				}
			});

		}

		// 输入 -- 手机号码 --文本监听
		uib_phone_num
				.setEdtTextChangedListener(new EdtTextChangedListener() {

					@Override
					public void edtTextChanged(String text) {
						// Three outcomes: non-empty and invalid gives a red border with the flag
						// false; valid clears the border with the flag true; empty clears the
						// border but leaves the flag false, so an empty box shows no error yet
						// still blocks submission.
						Boolean phoneFlag2 = CheckUtils.isMobileNO(text);
						if (text.length() > 0 && phoneFlag2 == false) {
							uib_phone_num
									.setRlBackgroundResource(R.drawable.shape_border_red);
							phoneFlag = false;
						} else if (phoneFlag2) {
							uib_phone_num
									.setRlBackgroundResource(R.color.transparent);
							phoneFlag = true;
						} else {
							uib_phone_num
									.setRlBackgroundResource(R.color.transparent);
							phoneFlag = false;
						}
					}
				});
		// 输入 -- 密码 --开始文本监听
		uib_pwd.setEdtTextChangedListener(new EdtTextChangedListener() {

			@Override
			public void edtTextChanged(String text) {
				// Editing the first password rechecks it against the repeat box; if the repeat box
				// is empty the border is cleared and pwd2Flag keeps its previous value.
				String pwdStr2 = uib_pwd2.getedt_entryText();
				if (pwdStr2.length() > 0 && !text.equals(pwdStr2)) {
					uib_pwd2.setRlBackgroundResource(R.drawable.shape_border_red);
					pwd2Flag = false;
				} else if (pwdStr2.length() > 0 && text.equals(pwdStr2)) {
					uib_pwd2.setRlBackgroundResource(R.color.transparent);
					pwd2Flag = true;
				} else {
					uib_pwd2.setRlBackgroundResource(R.color.transparent);
				}
			}
		});
		// 输入 --重复密码 --文本监听
		uib_pwd2.setEdtTextChangedListener(new EdtTextChangedListener() {
			@Override
			public void edtTextChanged(String text) {
				// Editing the repeat box marks a mismatch only when the first box has text; with
				// the first box empty, any repeat text sets pwd2Flag true.
				String pwdStr = uib_pwd.getedt_entryText();
				if (pwdStr.length() > 0 && !text.equals(pwdStr)) {
					uib_pwd2.setRlBackgroundResource(R.drawable.shape_border_red);
					pwd2Flag = false;
				} else {
					uib_pwd2.setRlBackgroundResource(R.color.transparent);
					pwd2Flag = true;
				}

			}
		});
		// 输入 -- 验证码 --文本监听
		uib_yzm.setEdtTextChangedListener(new EdtTextChangedListener() {

			@Override
			public void edtTextChanged(String text) {
				// Only a length of exactly six counts as a code, for example "12345" (5
				// characters) gives a red border with yzmFlag false, and an empty box clears the
				// border but keeps yzmFlag false.
				if (text.length() == 6) {
					yzmFlag = true;
					uib_yzm.setRlBackgroundResource(R.color.transparent);
				} else if (text.length() == 0) {
					yzmFlag = false;
					uib_yzm.setRlBackgroundResource(R.color.transparent);
				} else {
					yzmFlag = false;
					uib_yzm.setRlBackgroundResource(R.drawable.shape_border_red);
				}
			}
		});
		// 输入 -- 验证码 -- 获取验证码 --按钮点击
		uib_yzm.setTvOtherOnClickListener(new TvOtherOnClickListener() {
			@Override
			public void tvOtherOnClick(View v) {
				// A code is requested only when the phone listener has marked the number valid.
				if (phoneFlag == true) {
					ProgressDialogUtil.Start(mContext);
					final String userMobile = uib_phone_num.getedt_entryText();

					// The yzm value given to the constructor is passed through with the typed
					// phone number.
					HttpClientRequest.SJYZM(yzm, userMobile,
							new Request2Listener() {
								@Override
								public void onSuccess(JSONObject response,
										Gson mGson) {
									Object_Result result = mGson.fromJson(
											response.toString(),
											Object_Result.class);
									LogPrint.norroto("验证码：" + result.toString());
									if (!result.isError()) {// 请求成功
										ToastUtils
												.showLong(mContext, "验证码获取成功,请到手机信息查收!");
										// 启动计时器
										CountDownButtonHelper cbh = new CountDownButtonHelper(
												getActivity(), uib_yzm
														.get_otherText(), uib_yzm
														.getTv_otherText(), 61, 1);
										// The countdown runs on the get-code text of the code box
										// and starts only after the server reports success.
										cbh.start_Tv();
									} else {
										// "the mobile is exist" is matched first; otherwise a
										// non-null subCode of "MOBILE_IS_NOT_EXIST" gets its own
										// message, and every other error shows the generic failure
										// text.
										if ("the mobile is exist"
												.equals(result.getErrorMsg())) {
										ToastUtils.showLong(mContext, "您输入的账号已注册!");
										} else if(result.getSubCode() != null) {
											String resultInfo = result.getSubCode();
											if(resultInfo != null && resultInfo .equals("MOBILE_IS_NOT_EXIST")){
												resultInfo = "该手机账号不存在，请检查账号。";
												ToastUtils.showLong(mContext, resultInfo);
											}else{
												ToastUtils.showLong(mContext, "验证码获取失败!");
											}
										}
										else {
											ToastUtils.showLong(mContext, "验证码获取失败!");
										}
									}
									// Closes the dialog opened at the start of the click on every
									// parsed-reply path.
									ProgressDialogUtil.Dismiss();
								}

								@Override
								public void onFail() {
									ProgressDialogUtil.Dismiss();
									ToastUtils.netError(mContext);
								}
							});
				} else {
					// 提示
					Toast.makeText(mContext, "您输入的手机号码不正确",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes any progress dialog still open when the fragment is destroyed during a request.
		ProgressDialogUtil.Dismiss();
	}
}
