package com.caldara.sytania.model;

/**
 * Response envelope of the news lists: result holds the XWFL page, error flags a failed call.
 */
public class XWFL_Result {

	private XWFL result;
	private boolean error;
	private String errorMsg;

	public XWFL getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

}
