package com.caldara.sytania.model;

/**
 * Response envelope of the is-collected query.
 */
public class COLLECT_Result_iscollect {

	private COLLECT_iscollect result;
	private boolean error;

	public COLLECT_iscollect getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

}
