package com.caldara.sytania.model;

/**
 * Answer of the password change: result is true when it was changed; subCode and errorMsg tell why not.
 */
public class PASSWORD_CHANGE {

	private boolean result;
	private boolean error;
	private String errorMsg;
	private String subCode;

	public boolean isResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getSubCode() {
		return subCode;
	}

}
