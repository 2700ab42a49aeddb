/*
 * Sets up the title bar and loads pageUrl into a WebView. pageTitle and pageUrl are
 * package-private hooks, and Activity_center_about overrides them to reuse this screen for another
 * page.
 */
package com.caldara.sytania.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldara.sytania.R;
import com.caldara.sytania.utils.UrlAddress;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;

/**
 * 帮助中心: shows the help page (UrlAddress.BZXX).
 */
public class Activity_Person_bzzx extends BaseActivityRed {
	@ViewInject(R.id.title_bar)
	View_TitleBar_Img title_bar;
	@ViewInject(R.id.webview)
	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_web);
		// Injection has to come before init, which dereferences title_bar and webview.
		ViewUtils.inject(this);
		init();
	}

	/**
	 * Read only in init, so a subclass that overrides it changes the title without touching
	 * onCreate.
	 */
	String pageTitle() {
		return "帮助中心";
	}

	String pageUrl() {
		return UrlAddress.BZXX;
	}

	/**
	 * The left title button goes back; the page's links open in the same view.
	 */
	private void init() {
		title_bar.setTitleText(pageTitle());
		title_bar.setRl_Background(R.drawable.person_setting_titlebg);
		title_bar.setTitleBarClickListener(new TitleBarClickListener() {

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
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(pageUrl());
	}
}
