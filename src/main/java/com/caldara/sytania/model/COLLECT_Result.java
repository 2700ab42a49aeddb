package com.caldara.sytania.model;

/**
 * Response envelope of the collection list: result holds the COLLECT page.
 */
public class COLLECT_Result {

	private COLLECT result;
	private boolean error;
	private String errorMsg;

	public COLLECT getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

}
