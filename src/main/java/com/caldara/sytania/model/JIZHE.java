package com.caldara.sytania.model;

import java.util.List;

/**
 * One page of reporters (JIZHE_Result.result).
 */
public class JIZHE {

	private int maxPage;
	private int pageNum;
	private int pageSize;
	private int total;
	private List<JIZHE_News> items;

	public int getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<JIZHE_News> getItems() {
		return items;
	}

	public void setItems(List<JIZHE_News> items) {
		this.items = items;
	}

}
