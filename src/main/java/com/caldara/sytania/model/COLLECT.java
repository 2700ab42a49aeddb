/*
 * Holds one page of collected articles as Gson fills it: the articles plus page count, page size
 * and total, all read-only.
 */
package com.caldara.sytania.model;

import java.util.List;

/**
 * One page of collected articles.
 */
public class COLLECT {

	private List<COLLECT_News> items;
	private int maxPage;
	private int pageSize;
	private int total;

	public List<COLLECT_News> getItems() {
		return items;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotal() {
		return total;
	}

}
