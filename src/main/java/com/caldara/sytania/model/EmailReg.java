/*
 * Carries one page of a paged listing: the current page number, the page size, the total and the
 * highest page, the first and last numbers of the visible page bar, a flag for showing a last-page
 * button, the request URL and the PL_Item rows. It only stores what its setters are given and
 * computes nothing, so any relation between pageNum, the bar bounds and maxPage is up to the
 * caller.
 */
package com.caldara.sytania.model;

import java.util.List;

public class EmailReg {
	private int maxPage;
	private int pageNum;
	private int firstPageBarNum;
	private int endPageBarNum;
	private int pageSize;
	private int total;
	private String requestUrl;
	private boolean showMaxPageBar;
	/**
	 * Stored by reference exactly as passed to setItems, and getItems returns that same list.
	 */
	private List<PL_Item> items;

	public EmailReg() {
	}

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

	public int getFirstPageBarNum() {
		return firstPageBarNum;
	}

	public void setFirstPageBarNum(int firstPageBarNum) {
		this.firstPageBarNum = firstPageBarNum;
	}

	public int getEndPageBarNum() {
		return endPageBarNum;
	}

	public void setEndPageBarNum(int endPageBarNum) {
		this.endPageBarNum = endPageBarNum;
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

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public boolean isShowMaxPageBar() {
		return showMaxPageBar;
	}

	public void setShowMaxPageBar(boolean showMaxPageBar) {
		this.showMaxPageBar = showMaxPageBar;
	}

	public List<PL_Item> getItems() {
		return items;
	}

	public void setItems(List<PL_Item> items) {
		this.items = items;
	}

	@Override
	public String toString() {
		// The printed form is labelled PL rather than EmailReg, and items appear through the
		// list's own toString.
		return "PL [maxPage=" + maxPage + ", pageNum=" + pageNum
				+ ", firstPageBarNum=" + firstPageBarNum + ", endPageBarNum="
				+ endPageBarNum + ", pageSize=" + pageSize + ", total="
				+ total + ", requestUrl=" + requestUrl + ", showMaxPageBar="
				+ showMaxPageBar + ", items=" + items + "]";
	}

}
