package com.caldara.sytania.model;

/**
 * One cover image address of a video category (its mark image) (Gson target).
 */
public class ST_Head_MarkImg {

	private String url;

	public String getUrl() {
		return url;
	}

}
