package com.caldara.sytania.model;

/**
 * One cover image address of a news list entry (Gson target).
 */
public class XWFL_Cover {

	private String url;

	public String getUrl() {
		return url;
	}

}
