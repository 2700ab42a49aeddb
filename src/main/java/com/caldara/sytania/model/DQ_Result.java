package com.caldara.sytania.model;

import java.util.ArrayList;

/**
 * Response envelope of the region list.
 */
public class DQ_Result {

	private ArrayList<DQ_Data> result;
	private boolean error;

	public ArrayList<DQ_Data> getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

}
