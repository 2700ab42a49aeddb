package com.caldara.sytania.model;

/**
 * Response envelope of the comment lists and replies: result holds the PL page.
 */
public class PL_Result {

	private PL result;
	private boolean error;

	public PL getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

}
