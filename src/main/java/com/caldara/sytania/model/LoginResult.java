package com.caldara.sytania.model;

/**
 * Answer of the log-in: result is true when account and password match.
 */
public class LoginResult {

	private boolean result;
	private boolean error;

	public boolean isResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

}
