package com.caldara.sytania.model;

import java.util.List;

/**
 * One page of activity articles (HUODONG_Result.result).
 */
public class HUODONG {

	private int maxPage;
	private int pageNum;
	private int pageSize;
	private int total;
	private List<HUODONG_News> items;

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

	public List<HUODONG_News> getItems() {
		return items;
	}

	public void setItems(List<HUODONG_News> items) {
		this.items = items;
	}

}
