package com.caldara.sytania.model;

import java.util.List;

/**
 * Response envelope of the welcome pages.
 */
public class WelcomeRoot {

	private List<Welcome_result> result;
	private boolean error;

	public List<Welcome_result> getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

}
