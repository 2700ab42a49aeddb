package com.caldara.sytania.model;

/**
 * One cover image address of a collected article (Gson target).
 */
public class COLLECT_Cover {

	private String url;

	public String getUrl() {
		return url;
	}

}
