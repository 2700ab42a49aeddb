/*
 * Wraps one JIZHE payload with an error flag and an error message, so a parsed response can report
 * a result or a failure. The fields are independent, and nothing here keeps error and result
 * exclusive.
 */
package com.caldara.sytania.model;

public class JIZHE_Result {

	private JIZHE result;
	private boolean error;
	private String errorMsg;


	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public JIZHE getResult() {
		return result;
	}

	public void setResult(JIZHE result) {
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
		return "JIZHE_Result [result=" + result + ", error=" + error + ", errorMsg="
				+ errorMsg + "]";
	}
	
}
