package com.caldara.sytania.model;

import java.util.List;

/**
 * Response envelope of the banner news: result holds the banner entries.
 */
public class HeadNews_Result {

	private List<Head_News> result;
	private boolean error;

	public List<Head_News> getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

}
