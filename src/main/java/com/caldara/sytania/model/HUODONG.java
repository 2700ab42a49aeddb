package com.caldara.sytania.model;

import java.util.List;

/**
 * One page of activity articles (HUODONG_Result.result).
 */
public class HUODONG {

	private int maxPage;
	private int total;
	private List<HUODONG_News> items;

	public int getMaxPage() {
		return maxPage;
	}

	public int getTotal() {
		return total;
	}

	public List<HUODONG_News> getItems() {
		return items;
	}
}
