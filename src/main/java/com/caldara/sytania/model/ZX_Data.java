package com.caldara.sytania.model;

/**
 * One news category (Gson target of the category list and a row in App.db).
 */
public class ZX_Data {

	private int categoryId;
	private String categoryName;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	@Override
	public String toString() {
		return "ZX_Data [categoryId=" + categoryId + ", categoryName=" + categoryName + "]";
	}
}
