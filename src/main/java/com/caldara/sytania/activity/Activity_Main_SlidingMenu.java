/*
 * Builds the left sliding menu for a host activity and handles every tap inside it. The
 * constructor stores the activity and context, and init() must run next: it inflates the menu,
 * looks up its views and wires one shared click listener. It also fills the font-size list and
 * shows or hides the login areas based on App.initUser(). The views are kept in static fields, so
 * other screens can change visibility, nickname and avatar through the static setters without
 * holding an instance. The reporter-related taps post the user's reporterId to UrlAddress.ZJCX and
 * open a screen chosen by the reporter type or status in the parsed WDWZ_RESULT.
 */
package com.caldara.sytania.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_ztdx;
import com.caldara.sytania.fragment.Fragment_TeyueJizhe;
import com.caldara.sytania.fragment.Fragment_ZhuanlanJizhe;
import com.caldara.sytania.model.AppTextSize;
import com.caldara.sytania.model.JIZHE_News;
import com.caldara.sytania.model.User;
import com.caldara.sytania.model.WDWZ_RESULT;
import com.caldara.sytania.service.Service_Version_Updata;
import com.caldara.sytania.utils.Dialog;
import com.caldara.sytania.utils.DisplayUtil;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.InitImageLoader;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.views.View_PersonBtn;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.slidingmenu.lib.SlidingMenu;

/**
 * Not a view itself; it attaches a SlidingMenu to the given activity and keeps the menu's widgets
 * and handlers.
 */
public class Activity_Main_SlidingMenu {
	public SlidingMenu menu;
	private Activity activity_Main;
	private Context mContext;
	private Intent intent;
	private User initUser;
	private Adapter_ztdx groupAdapter;

	/**
	 * The menu views are static, so they are shared by all instances; init() on the newest
	 * instance replaces them, and each static setter checks for null so it does nothing before
	 * init() has run.
	 */
	private static TextView tv_user_name;
	private static ImageView iv_user_icon;
	private static ImageView iv_jizhe;
	private static ImageView iv_shiming;
	private static LinearLayout ll_login;
	private static RelativeLayout ll_not_login;
	private TextView tv_login;
	private TextView tv_zhuce;

	private View_PersonBtn pbtn_grsc;
	private View_PersonBtn pbtn_ztdx;
	private View_PersonBtn pbtn_bzzx;
	private View_PersonBtn pbtn_gxsz;
	private static View_PersonBtn pbtn_cwjz;
	private static View_PersonBtn pbtn_wdwz;
	private View_PersonBtn pbtn_gyww;
	private static ListView lv_zt;

	private static ImageLoader imageloader;

	/**
	 * Row of the font-size list shown as selected; -1 until intiLV() maps the stored size to 0, 1
	 * or 2.
	 */
	int selectItem = -1;

	/**
	 * If either argument is null, the fields stay unset and the shared image loader is not
	 * fetched, so init() must not be called on such an instance.
	 */
	public Activity_Main_SlidingMenu(Activity activity_Main, Context mContext) {
		if (activity_Main == null || mContext == null) {
			return;
		}
		this.activity_Main = activity_Main;
		this.mContext = mContext;

		imageloader = ImageLoader.getInstance();
	}

	/**
	 * Must be called once, after construction and before any static setter can have an effect; it
	 * returns the configured menu to the caller.
	 */
	public SlidingMenu init() {
		int width = ((WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
		// configure the SlidingMenu
		menu = new SlidingMenu(App.context);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		// The offset starts from three fifths of the display width in pixels, for example 1080 / 5
		// * 3 = 648, and is passed through DisplayUtil.px2dip; the integer division happens before
		// the multiply.
		menu.setBehindOffset(DisplayUtil.px2dip(mContext, width / 5 * 3));
		menu.setFadeDegree(0.35f);
		menu.setMenu(R.layout.fragment_side_menu);
		menu.attachToActivity(activity_Main, SlidingMenu.SLIDING_CONTENT);
		iv_user_icon = (ImageView) menu.findViewById(R.id.iv_user_icon);
		// The avatar is square, with a side of three twentieths of the screen height, for example
		// 1920 * 3 / 20 = 288 pixels, and a 42dip top margin converted to pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ScreenUtil.getScreenHeight(mContext) * 3 / 20,
				ScreenUtil.getScreenHeight(mContext) * 3 / 20);
		params.setMargins(0, DisplayUtil.dip2px(mContext, 42f), 0, 0);
		iv_user_icon.setLayoutParams(params);
		ll_not_login = (RelativeLayout) menu.findViewById(R.id.ll_not_login);
		tv_login = (TextView) menu.findViewById(R.id.tv_login);
		tv_zhuce = (TextView) menu.findViewById(R.id.tv_zhuce);
		ll_login = (LinearLayout) menu.findViewById(R.id.ll_login);
		tv_user_name = (TextView) menu.findViewById(R.id.tv_user_name);
		iv_shiming = (ImageView) menu.findViewById(R.id.iv_shiming);
		iv_jizhe = (ImageView) menu.findViewById(R.id.iv_jizhe);
		pbtn_grsc = (View_PersonBtn) menu.findViewById(R.id.pbtn_grsc);
		pbtn_ztdx = (View_PersonBtn) menu.findViewById(R.id.pbtn_ztdx);
		pbtn_bzzx = (View_PersonBtn) menu.findViewById(R.id.pbtn_bzzx);
		pbtn_gxsz = (View_PersonBtn) menu.findViewById(R.id.pbtn_gxsz);
		pbtn_cwjz = (View_PersonBtn) menu.findViewById(R.id.pbtn_cwjz);
		pbtn_wdwz = (View_PersonBtn) menu.findViewById(R.id.pbtn_wdwz);
		pbtn_gyww = (View_PersonBtn) menu.findViewById(R.id.pbtn_gyww);

		lv_zt = (ListView) menu.findViewById(R.id.lv_zt);

		// Runs only after lv_zt has been found, because it sets the adapter and item listener on
		// that list.
		intiLV();

		SideOnclick sideOnclick = new SideOnclick();
		iv_user_icon.setOnClickListener(sideOnclick);
		tv_user_name.setOnClickListener(sideOnclick);
		tv_login.setOnClickListener(sideOnclick);
		tv_zhuce.setOnClickListener(sideOnclick);
		pbtn_grsc.setOnClickListener(sideOnclick);
		pbtn_ztdx.setOnClickListener(sideOnclick);
		pbtn_cwjz.setOnClickListener(sideOnclick);
		pbtn_wdwz.setOnClickListener(sideOnclick);
		pbtn_bzzx.setOnClickListener(sideOnclick);
		pbtn_gxsz.setOnClickListener(sideOnclick);
		pbtn_gyww.setOnClickListener(sideOnclick);
		// 初始化用户
		initUser = App.initUser();
		// A logged-in user sees the login block; otherwise the login block and the two reporter
		// buttons are hidden, and the not-logged-in block keeps its layout visibility.
		if (initUser != null) {
			ll_not_login.setVisibility(View.GONE);
			ll_login.setVisibility(View.VISIBLE);
		} else {
			ll_login.setVisibility(View.GONE);
			pbtn_cwjz.setVisibility(View.GONE);
			pbtn_wdwz.setVisibility(View.GONE);
		}
		return menu;
	}

	// 处理listview 字体大小
	public static void setListViewZTGone() {
		if (lv_zt != null && lv_zt.getVisibility() == View.VISIBLE) {
			lv_zt.setVisibility(View.GONE);
		}
	}

	// 检查是否已登录
	public void checkIsUser() {
		initUser = App.initUser();
		if (initUser != null) {
			// 跳转
			intent = new Intent();
			intent.setClass(mContext, Activity_Person_setting.class);
			activity_Main.startActivity(intent);
		} else {
			// 提示请先登录
			Dialog.SimpleDialog(mContext, "请先登录", "登录", "取消", new Dialog.LeftTipsOnclickListener() {
				@Override
				public void leftTipsOnclick() {
					intent = new Intent();
					intent.setClass(mContext, Activity_Login.class);
					activity_Main.startActivity(intent);
				}
			});
		}
	}

	// 设置登录可见
	public static void setLL_loginVisibility(int visibility) {
		if (ll_login != null) {
			ll_login.setVisibility(visibility);
		}
	}

	// 设置记者可见
	public static void setIv_jizheVisibility(int visibility) {
		if (iv_jizhe != null) {
			iv_jizhe.setVisibility(visibility);
		}
	}

	// 设置实名可见
	public static void setIv_ShimingVisibility(int visibility) {
		if (iv_shiming != null) {
			iv_shiming.setVisibility(visibility);
		}
	}

	// 设置未登录区域可见
	public static void setLL_not_loginVisibility(int visibility) {
		if (ll_not_login != null) {
			ll_not_login.setVisibility(visibility);
		}
	}

	// 设置成为记者可见
	public static void setPbtn_cwjzVisibility(int visibility) {
		if (pbtn_cwjz != null) {
			pbtn_cwjz.setVisibility(visibility);
		}
	}

	// 设置我的文章可见
	public static void setPbtn_wdwzVisibility(int visibility) {
		if (pbtn_wdwz != null) {
			pbtn_wdwz.setVisibility(visibility);
		}
	}

	/**
	 * One listener for all menu views, dispatched on the view id; ids that match no case are
	 * ignored.
	 */
	class SideOnclick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_user_icon:
				setListViewZTGone();
				checkIsUser();
				break;
			case R.id.tv_user_name:
				setListViewZTGone();
				checkIsUser();
				break;
			case R.id.tv_login:
				setListViewZTGone();
				intent = new Intent();
				intent.setClass(mContext, Activity_Login.class);
				activity_Main.startActivity(intent);
				break;
			case R.id.tv_zhuce:
				setListViewZTGone();
				intent = new Intent();
				intent.setClass(mContext, Activity_RegAndFindPwd.class);
				// Opens the shared register/recover screen in register mode and hands it the phone
				// and email registration URLs, the two verification-code URLs and a flag saying it
				// was opened from the main menu.
				intent.putExtra("RegAndFindPwd", "注册");
				intent.putExtra("RegAndFindPwdUrl_phone",
						UrlAddress.MobileREGISTER);
				intent.putExtra("RegAndFindPwdUrl_email",
						UrlAddress.REGISTER);
				// 忘记密码 获取验证码
				intent.putExtra("ForgetPsw_phone",
						UrlAddress.HQ_SJYZM);
				intent.putExtra("ForgetPsw_email",
						UrlAddress.HQ_YZM);
				intent.putExtra("RegAndFindPwdFormMain", true);
				activity_Main.startActivity(intent);
				break;


			case R.id.pbtn_grsc:
				// 进入 收藏
				setListViewZTGone();
				initUser = App.initUser();
				if (initUser != null) {
					// 跳转
					intent = new Intent();
					intent.setClass(mContext, Activity_Collect.class);
					activity_Main.startActivity(intent);
				} else {
					// 提示请先登录
					Dialog.SimpleDialog(mContext, "请先登录", "登录", "取消", new Dialog.LeftTipsOnclickListener() {
						@Override
						public void leftTipsOnclick() {
							intent = new Intent();
							intent.setClass(mContext, Activity_Login.class);
							activity_Main.startActivity(intent);
						}
					});
				}

				break;
			case R.id.pbtn_ztdx:
				// This is the only branch that does not collapse the list first; each tap toggles
				// it between VISIBLE and GONE.
				int visibility = lv_zt.getVisibility();
				if (visibility == View.VISIBLE) {
					lv_zt.setVisibility(View.GONE);
				} else {
					lv_zt.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.pbtn_gxsz:
				// 更新
				setListViewZTGone();
				// The false argument is passed straight to Service_Version_Updata.GetVersionData;
				// its meaning is decided there.
				Service_Version_Updata.GetVersionData(mContext, false);
				break;
			case R.id.pbtn_cwjz:
				// The progress dialog opens before the user-info request. onFail dismisses it
				// here, and on success CWJZ_logic() is responsible for dismissing it.
				ProgressDialogUtil.Start(mContext);
				// 获取用户信息
				setListViewZTGone();
				HttpClientRequest.UserInfoGetRequest(new HttpClientRequest.Request6Listener() {

					@Override
					public void onSuccess() {
						CWJZ_logic();
					}

					@Override
					public void onFail() {
						ProgressDialogUtil.Dismiss();
						ToastUtils.netError(mContext);
					}
				});
				break;
			case R.id.pbtn_wdwz:
				setListViewZTGone();
				goto_Wodewenzhang();
				break;
			case R.id.pbtn_gyww:
				setListViewZTGone();
				intent = new Intent();
				intent.setClass(mContext, Activity_center_about.class);
				activity_Main.startActivity(intent);
				break;
			case R.id.pbtn_bzzx:
				setListViewZTGone();
				intent = new Intent();
				intent.setClass(mContext, Activity_Person_bzzx.class);
				activity_Main.startActivity(intent);
				break;

			}
		}
	}

	/**
	 * Maps the stored text size to a list row: 6 gives row 0, 7 gives row 1, and any other value
	 * gives row 2.
	 */
	private void intiLV() {
		int isSelect = App.initTextSize();
		if (isSelect == 6) {
			selectItem = 0;
		} else if (isSelect == 7) {
			selectItem = 1;
		} else {
			selectItem = 2;
		}

		final String[] stringArray = mContext.getResources().getStringArray(
				R.array.zt);
		// 第二步：为ListView创建一个Adapter
		groupAdapter = new Adapter_ztdx(mContext, stringArray);
		// 第三步：为ListView设置Adapter
		lv_zt.setAdapter(groupAdapter);
		refreshLV(selectItem);
		// 第四步：为ListView的列表项的点击事件绑定一个事件监听器
		lv_zt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tapped label is matched against the literal small and medium strings; any
				// other label, including the third row, stores size 9.
				String string = stringArray[position];
				int textSize;
				if ("小号".equals(string)) {
					textSize = 6;
				} else if ("中号".equals(string)) {
					textSize = 7;
				} else {
					textSize = 9;
				}
				try {
					// Only the first AppTextSize row is updated, and only if one exists;
					// App.TEXTSIZE is assigned after the update, so a DbException leaves the
					// in-memory size unchanged.
					AppTextSize findFirst = App.db
							.findFirst(AppTextSize.class);
					if (findFirst != null) {
						findFirst.setSize(textSize);
						App.db.update(findFirst);
					}
					App.TEXTSIZE = textSize;
				} catch (DbException e) {
					e.printStackTrace();
				}
				// The broadcast is sent even when the database write failed, so receivers must
				// read App.TEXTSIZE themselves.
				Intent intent = new Intent("com.wuwei.five_news");
				mContext.sendBroadcast(intent);

				// Marks the tapped row as selected and closes the list; the next reading of the
				// stored size 9 maps back to row 2.
				refreshLV(position);
				lv_zt.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * Needs groupAdapter to be set, so it may only run after intiLV() has created the adapter.
	 */
	private void refreshLV(int position) {
		groupAdapter.setSelectItem(position);
		groupAdapter.notifyDataSetChanged();
	}

	/**
	 * Opens the current user's reporter profile. If App.loginUser is null after App.initUser(),
	 * the method does nothing and shows no dialog.
	 */
	public void goto_Wodewenzhang() {
		App.initUser();
		if (App.loginUser != null) {
			ProgressDialogUtil.Start(mContext);
			int reporterId = App.loginUser.getReporterId();
			RequestParams rp = new RequestParams();
			rp.put("reporterId", reporterId);
			// This log line prints the request URL, not the reporterId.
			Log.d("devuser Activity_Main_SlidingMenu reporterId",
					UrlAddress.ZJCX);
			HttpClientRequest.PostRequest(UrlAddress.ZJCX, rp,
					new HttpClientRequest.RequestListener() {
						@Override
						public void onSuccess(String arg0, Gson gson,
								String cookieID) {
							Log.d("devuser Activity_Main_SlidingMenu arg0", arg0);
							WDWZ_RESULT info = gson.fromJson(arg0,
									WDWZ_RESULT.class);
							// A server error flag or a missing result dismisses the dialog and
							// shows the server-error toast; no screen is opened.
							if (info.isError() || info.getResult() == null) {
								// 没有详情信息
								ProgressDialogUtil.Dismiss();
								ToastUtils.showShort(mContext,
										R.string.internet_server_error);
							} else {
								JIZHE_News result = info.getResult();
								// Reporter type "0" opens Activity_TeyueJizhe; the
								// Fragment_TeyueJizhe keys name the bundle extras.
								if ("0".equals(result.getReporterType())) {
									int reporterId = result.getReporterId();
									String name = result.getName();
									String fatieshu = "";
									int postingNumber = result
											.getPostingNumber();
									// The post count becomes a string by concatenation, for
									// example 12 becomes "12".
									fatieshu = fatieshu + postingNumber;
									String level = String.valueOf(result
											.getGrade());
									String companyname = result
											.getCompanyName();
									String zhicheng = result.getTitle();
									String photo_url;
									if (result.getUserPicture() == null) {
										photo_url = null;
									} else {
										photo_url = result.getUserPicture();
									}
									Bundle bundle = new Bundle();
									bundle.putInt(
											Fragment_TeyueJizhe.intent_reporterId,
											reporterId);
									bundle.putString(
											Fragment_TeyueJizhe.intent_name,
											name);
									bundle.putString(
											Fragment_TeyueJizhe.intent_fatieshu,
											fatieshu);
									bundle.putString(
											Fragment_TeyueJizhe.intent_level,
											level);
									bundle.putString(
											Fragment_TeyueJizhe.intent_companyname,
											companyname);
									bundle.putString(
											Fragment_TeyueJizhe.intent_zhicheng,
											zhicheng);
									bundle.putString(
											Fragment_TeyueJizhe.intent_photo_url,
											photo_url == null ? null : UrlAddress.HTTP + photo_url);
									// 跳转
									Intent intent = new Intent();
									intent.setClass(mContext,
											Activity_TeyueJizhe.class);
									intent.putExtras(bundle);
									activity_Main.startActivity(intent);

								} else if ("1".equals(result.getReporterType())) {
									int reporterId = result.getReporterId();
									String name = result.getName();
									String fatieshu = "";
									int postingNumber = result
											.getPostingNumber();
									fatieshu = fatieshu + postingNumber;
									String level = String.valueOf(result
											.getGrade());
									String companyname = result
											.getCompanyName();
									String zhicheng = result.getTitle();
									String photo_url;
									if (result.getUserPicture() != null) {
										photo_url = result.getUserPicture();
									} else {
										photo_url = null;
									}
									String lanmuming = result.getColumnName();
									String description = result
											.getDescription();
									Bundle bundle = new Bundle();
									bundle.putInt(
											Fragment_ZhuanlanJizhe.intent_reporterId,
											reporterId);
									bundle.putString(
											Fragment_ZhuanlanJizhe.intent_name,
											name);
									bundle.putString(
											Fragment_ZhuanlanJizhe.intent_fatieshu,
											fatieshu);
									bundle.putString(
											Fragment_ZhuanlanJizhe.intent_level,
											level);
									bundle.putString(
											Fragment_ZhuanlanJizhe.intent_companyname,
											companyname);
									bundle.putString(
											Fragment_ZhuanlanJizhe.intent_zhicheng,
											zhicheng);
									bundle.putString(
											Fragment_ZhuanlanJizhe.intent_photo_url,
											photo_url == null ? null : UrlAddress.HTTP + photo_url);
									bundle.putString(
											Fragment_ZhuanlanJizhe.intent_lanmuming,
											lanmuming);
									bundle.putString(
											Fragment_ZhuanlanJizhe.intent_description,
											description);
									// 跳转
									Intent intent = new Intent();
									intent.setClass(mContext,
											Activity_ZhuanlanJizhe.class);
									intent.putExtras(bundle);
									activity_Main.startActivity(intent);
								}
								// Any other reporter type opens nothing, but the dialog is still
								// dismissed.
								ProgressDialogUtil.Dismiss();
							}
						}

						@Override
						public void onFail() {
							ProgressDialogUtil.Dismiss();
							ToastUtils.netError(mContext);
						}
					});
		}

	}

	/**
	 * Runs after the user-info request succeeds and chooses the reporter-application screen. The
	 * progress dialog started by the click is dismissed on every path.
	 */
	public void CWJZ_logic() {
		initUser = App.initUser();
		if (initUser != null) {
			// The request is posted 200 ms later through a Handler bound to the calling thread's
			// looper, and it reads initUser as it stands when the runnable runs.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					int reporterId = initUser.getReporterId();
					RequestParams rp = new RequestParams();
					rp.put("reporterId", reporterId);
					Log.d("devuser Activity_Main_SlidingMenu reporterId",
							"" + reporterId);
					HttpClientRequest.PostRequest(UrlAddress.ZJCX, rp,
							new HttpClientRequest.RequestListener() {
								@Override
								public void onSuccess(String arg0, Gson gson,
										String cookieID) {
									Log.d("devuser Activity_Main_SlidingMenu arg0",
											arg0);
									WDWZ_RESULT info = gson.fromJson(arg0,
											WDWZ_RESULT.class);
									// With no reporter record, the user is sent to the screen for
									// filling in reporter details.
									if (info.isError() || info.getResult() == null) {
										// 没有详情信息
										intent = new Intent();
										intent.setClass(mContext,
												Activity_Person_setting_reporter.class);
										activity_Main.startActivity(intent);
									} else {
										JIZHE_News jizhe = info.getResult();
										// Status 2 sends the status and its description to the
										// result screen, status 1 sends the status and reporter
										// type, and status 0 sends only the status; any other
										// status opens nothing.
										if (2 == jizhe.getStatus()) {
											intent = new Intent();
											intent.putExtra(App.JZSTATUS,
													jizhe.getStatus());
											intent.putExtra(
													App.JZDESCRIPTION,
													jizhe.getStatusDescription());
											intent.setClass(mContext,
													Activity_JZapply_rusult.class);
											activity_Main
													.startActivity(intent);
										} else if (1 == jizhe.getStatus()) {
											intent = new Intent();
											intent.putExtra(App.JZSTATUS,
													jizhe.getStatus());
											intent.putExtra(
													App.JZTYPE,
													jizhe.getReporterType());
											intent.setClass(mContext,
													Activity_JZapply_rusult.class);
											activity_Main
													.startActivity(intent);
										} else if (jizhe.getStatus() == 0) {
											intent = new Intent();
											intent.putExtra(App.JZSTATUS,
													jizhe.getStatus());
											intent.setClass(mContext,
													Activity_JZapply_rusult.class);
											activity_Main
													.startActivity(intent);
										}
									}
									ProgressDialogUtil.Dismiss();
								}

								@Override
								public void onFail() {
									ProgressDialogUtil.Dismiss();
									ToastUtils.netError(mContext);
								}
							});
				}
			}, 200);

		} else {
			// 出问题了
			ProgressDialogUtil.Dismiss();
		}
	}

	/**
	 * Safe to call before init(); it is then a no-op because the view is still null.
	 */
	public static void setNickName(String nickName) {
		if (tv_user_name != null) {
			tv_user_name.setText(nickName);

		}
	}

	/**
	 * Loads the avatar through the shared ImageLoader with square display options and the person
	 * drawable as placeholder; before init() the view is null and nothing is loaded.
	 */
	public static void setUserPicture(String url) {
		if (iv_user_icon != null) {
			imageloader.displayImage(url, iv_user_icon, InitImageLoader
					.squareOptions(R.drawable.person));
		}
	}

}
