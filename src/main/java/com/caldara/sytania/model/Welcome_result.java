package com.caldara.sytania.model;

import java.util.List;

/**
 * One welcome page entry: its id, the time window (yyyy-MM-dd HH:mm:ss) and its cover pictures.
 */
public class Welcome_result {

	private int startimgId;
	private String startTime;
	private String endTime;
	private List<WelcomePage_cover> cover;

	public int getStartimgId() {
		return startimgId;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public List<WelcomePage_cover> getCover() {
		return cover;
	}

}
