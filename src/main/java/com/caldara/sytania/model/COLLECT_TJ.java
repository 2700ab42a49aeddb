package com.caldara.sytania.model;

/**
 * Answer of adding or deleting a collection: result is true when it was done.
 */
public class COLLECT_TJ {

	private boolean result;
	private boolean error;

	public boolean isResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

}
