package com.caldara.sytania.model;

import java.util.List;

/**
 * One news list entry (Gson target of the news lists) and one row in App.db: id is the
 * articleId, pic1-3 are filled from cover before the row is saved (cover itself is not stored).
 */
public class XWFL_News {

	private int id;
	private int articleId;
	private int articleType;
	private int categoryId;
	private String regionId;
	private int collectionId;
	private String title;
	private String summary;
	private String createTime;
	private String lastUpdateTime;
	private String lookCount;
	private String commentCount;
	private String pic1;
	private String pic2;
	private String pic3;
	private List<XWFL_Cover> cover;

	public void setId(int id) {
		this.id = id;
	}

	public int getArticleId() {
		return articleId;
	}

	public int getArticleType() {
		return articleType;
	}

	public int getCollectionId() {
		return collectionId;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public String getLookCount() {
		return lookCount;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getPic1() {
		return pic1;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	public String getPic2() {
		return pic2;
	}

	public void setPic2(String pic2) {
		this.pic2 = pic2;
	}

	public String getPic3() {
		return pic3;
	}

	public void setPic3(String pic3) {
		this.pic3 = pic3;
	}

	public List<XWFL_Cover> getCover() {
		return cover;
	}

}
