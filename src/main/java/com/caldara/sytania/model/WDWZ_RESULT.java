package com.caldara.sytania.model;

/**
 * Response envelope of one reporter by id: result holds the reporter.
 */
public class WDWZ_RESULT {

	private JIZHE_News result;
	private boolean error;

	public JIZHE_News getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

}
