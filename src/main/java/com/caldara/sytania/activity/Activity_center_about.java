package com.caldara.sytania.activity;

import com.caldara.sytania.utils.UrlAddress;

/**
 * 关于我们: shows the about page (UrlAddress.GYWW) like the help centre shows its page.
 */
public class Activity_center_about extends Activity_Person_bzzx {

	@Override
	String pageTitle() {
		return "关于我们";
	}

	@Override
	String pageUrl() {
		return UrlAddress.GYWW;
	}
}
