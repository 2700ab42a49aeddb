package com.caldara.sytania.model;

/**
 * One search word, one row in App.db.
 */
public class SearchHistory {

	private int id;
	private String history;

	public String getHistory() {
		return history;
	}

	public void setHistory(String history) {
		this.history = history;
	}

}
