package com.caldara.sytania.model;

import java.util.List;

/**
 * Response envelope of the video categories.
 */
public class ST_Head_Result {

	private List<ST_Head_Content> result;
	private boolean error;

	public List<ST_Head_Content> getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

}
