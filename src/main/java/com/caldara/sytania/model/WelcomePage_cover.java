package com.caldara.sytania.model;

/**
 * One cover image address of a welcome page entry (Gson target).
 */
public class WelcomePage_cover {

	private String url;

	public String getUrl() {
		return url;
	}

}
