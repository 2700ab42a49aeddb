/*
 * Holds one page of events as Gson fills it: the events, page count and total.
 */
package com.caldara.sytania.model;

import java.util.List;

/**
 * One page of events.
 */
public class HUODONG {

	private List<HUODONG_News> items;
	private int maxPage;
	private int total;

	public List<HUODONG_News> getItems() {
		return items;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public int getTotal() {
		return total;
	}

}
