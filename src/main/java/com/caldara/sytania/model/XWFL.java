/*
 * Holds one page of news list entries as Gson fills it: entries, page count, page size and total,
 * with getters only.
 */
package com.caldara.sytania.model;

import java.util.List;

/**
 * One page of news list entries.
 */
public class XWFL {

	private List<XWFL_News> items;
	private int maxPage;
	private int pageSize;
	private int total;

	public List<XWFL_News> getItems() {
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
