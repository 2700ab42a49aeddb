package com.caldara.sytania.model;

import java.util.List;

/**
 * One page of reporters (JIZHE_Result.result).
 */
public class JIZHE {

	private int maxPage;
	private int pageSize;
	private int total;
	private List<JIZHE_News> items;

	public int getMaxPage() {
		return maxPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotal() {
		return total;
	}

	public List<JIZHE_News> getItems() {
		return items;
	}
}
