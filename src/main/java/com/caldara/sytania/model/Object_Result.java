package com.caldara.sytania.model;

/**
 * Answer whose result is not read as a model (a flag or an object); subCode and errorMsg tell why a call failed.
 */
public class Object_Result {

	private Object result;
	private boolean error;
	private String errorMsg;
	private String subCode;

	public Object getResult() {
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
