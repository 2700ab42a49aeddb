/*
 * Shows the state of a reporter application: one text for in progress, one for rejection with a
 * retry button, and one of two success texts picked by reporter type. The status comes either from
 * intent extras or, when the JZTJ extra is true, from a POST of the logged-in user's reporterId to
 * UrlAddress.ZJCX. displayTextView maps 0 to in progress, 2 to rejected and 1 to success, and
 * leaves every view unchanged for any other value.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.JIZHE_News;
import com.caldara.sytania.model.User;
import com.caldara.sytania.model.WDWZ_RESULT;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.UrlAddress;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

/**
 * @Title 用户申请记者的结果
 * 
 */
public class Activity_JZapply_rusult extends BaseActivityRed {
	@ViewInject(R.id.JZ_apply_fail)
	TextView tv_jz_apply_fail;// 申请失败
	@ViewInject(R.id.JZ_apply_in)
	TextView tv_jz_apply_in;// 申请中
	@ViewInject(R.id.JZ_apply_succese)
	TextView tv_jz_apply_succese1;// 申请成功
	@ViewInject(R.id.JZ_apply_succese2)
	TextView tv_jz_apply_succese2;
	@ViewInject(R.id.JZapply_title_bar)
	private View_TitleBar_Img vi;
	@ViewInject(R.id.JZ_again)
	Button btn_jz_again;
	private Context mcontext;
	private String fail_info;
	private String faileDescripse;
	private int jzstatus;
	private String jztype;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__jzapply_rusult);
		mcontext = this;
		initView();

	}

	private void initView() {
		ViewUtils.inject(this);

		// 申请失败的描述
		faileDescripse = getIntent().getStringExtra(App.JZDESCRIPTION);

		if (faileDescripse == null) {
			faileDescripse = getResources().getString(R.string.JZ_apply_fail)
					.toString();
		} else {
			faileDescripse = "您的申请被驳回，原因是：\n" + faileDescripse;
		}
		tv_jz_apply_fail.setText(faileDescripse);

		vi.setRl_Background(R.drawable.person_setting_titlebg);
		vi.setTitleBarClickListener(new TitleBarClickListener() {

			@Override
			public void tv_right_collect() {

			}

			@Override
			public void tv_right() {

			}

			@Override
			public void tv_left() {
				Activity_JZapply_rusult.this.onBackPressed();

			}
		});

		boolean isJizheTijiao = getIntent().getBooleanExtra(App.JZTJ, false);
		if (isJizheTijiao) {
			// 检测用户是否登入，登入后查询申请状态
			User user = App.initUser();
			// A user who is not logged in gets status 2, so the rejected view with the retry
			// button appears without any request.
			if (user != null) {
				int reporterId = user.getReporterId();
				RequestParams rp = new RequestParams();
				rp.put("reporterId", reporterId);
				HttpClientRequest.PostRequest(UrlAddress.ZJCX, rp,
						new HttpClientRequest.RequestListener() {

							@Override
							public void onSuccess(String arg0, Gson gson,
									String cookie) {
								Log.d("dev_b Activity_JZapply_rusult arg0",
										arg0);

								WDWZ_RESULT info = gson.fromJson(arg0,
										WDWZ_RESULT.class);

								// An error flag, a missing result or a failed request all show the
								// in-progress view; a status outside 0 to 2 leaves jzstatus at its
								// earlier value.
								if (info.isError() || info.getResult() == null) {
									jzstatus = 0;
								} else {
									JIZHE_News jizhe = info.getResult();
									if (2 == jizhe.getStatus()) {
										jzstatus = jizhe.getStatus();
									} else if (1 == jizhe.getStatus()) {
										jzstatus = jizhe.getStatus();
										// The reporter type is read only on approval, where it
										// chooses between the two success texts.
										jztype = jizhe.getReporterType();
									} else if (jizhe.getStatus() == 0) {
										jzstatus = jizhe.getStatus();
									}

								}
								displayTextView(jzstatus, jztype);

							}

							@Override
							public void onFail() {
								jzstatus = 0;
								displayTextView(jzstatus, jztype);
							}
						});
			} else {
				// 当用户未登入操作时；
				jzstatus = 2;
			}
		} else {
			jzstatus = getIntent().getIntExtra(App.JZSTATUS, 0);
			jztype = getIntent().getStringExtra(App.JZTYPE);
		}
		// Runs before any server reply arrives, so while a request is pending jzstatus is still 0
		// and the in-progress view shows; the callbacks then call displayTextView again with the
		// answer.
		displayTextView(jzstatus, jztype);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();

	}

	@OnClick(R.id.JZ_again)
	public void onClick(View v) {
		// Retry opens Activity_Person_bzzx and closes this result screen.
		Intent intent = new Intent();
		intent.setClass(this, Activity_Person_bzzx.class);
		mcontext.startActivity(intent);
		finish();

	}

	private void displayTextView(int status, String jztype) {
		if (status == 0) {
			tv_jz_apply_fail.setVisibility(View.GONE);
			tv_jz_apply_in.setVisibility(View.VISIBLE);
			tv_jz_apply_succese1.setVisibility(View.GONE);
			tv_jz_apply_succese2.setVisibility(View.GONE);
			btn_jz_again.setVisibility(View.GONE);
		} else if (status == 2) {
			tv_jz_apply_fail.setVisibility(View.VISIBLE);
			tv_jz_apply_in.setVisibility(View.GONE);
			tv_jz_apply_succese1.setVisibility(View.GONE);
			tv_jz_apply_succese2.setVisibility(View.GONE);
			btn_jz_again.setVisibility(View.VISIBLE);

		} else if (status == 1) {
			tv_jz_apply_fail.setVisibility(View.GONE);
			tv_jz_apply_in.setVisibility(View.GONE);
			// A type other than "0" or "1" hides both success texts, so every view is hidden in
			// that case.
			if ("0".equals(jztype)) {
				tv_jz_apply_succese1.setVisibility(View.VISIBLE);
				tv_jz_apply_succese2.setVisibility(View.GONE);
			} else if ("1".equals(jztype)) {
				tv_jz_apply_succese1.setVisibility(View.GONE);
				tv_jz_apply_succese2.setVisibility(View.VISIBLE);
			} else {
				tv_jz_apply_succese1.setVisibility(View.GONE);
				tv_jz_apply_succese2.setVisibility(View.GONE);
			}
			btn_jz_again.setVisibility(View.GONE);
		}

	}
}
