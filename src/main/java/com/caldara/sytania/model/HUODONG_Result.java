/*
 * Wraps one HUODONG payload with an error flag and an error message, so a parsed response can
 * report either a result or a failure. The three fields are independent, and nothing here stops
 * error and result from both being set.
 */
package com.caldara.sytania.model;

public class HUODONG_Result {

	private HUODONG result;
	private boolean error;
	private String errorMsg;


	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public HUODONG getResult() {
		return result;
	}

	public void setResult(HUODONG result) {
		this.result = result;
	}

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	@Override
	public String toString() {
		return "HUODONG_Result [result=" + result + ", error=" + error + ", errorMsg="
				+ errorMsg + "]";
	}
	
}
