package com.caldara.sytania.model;

/**
 * One cover image address of a banner entry (Gson target).
 */
public class HeadNews_Cover {

	private String url;

	public String getUrl() {
		return url;
	}

}
