package com.caldara.sytania.model;

import java.util.List;

/**
 * Response envelope of the news categories.
 */
public class ZX_Result {

	private List<ZX_Data> result;
	private boolean error;

	public List<ZX_Data> getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

}
