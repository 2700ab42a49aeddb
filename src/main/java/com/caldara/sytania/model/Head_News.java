package com.caldara.sytania.model;

import java.util.List;

/**
 * One banner news entry (Gson target) and one row in App.db: id is the articleId, pic1 is the
 * first cover; isDefault marks the banners of the recommended channel.
 */
public class Head_News {

	private int id;
	private int articleId;
	private int articleType;
	private int categoryId;
	private String regionId;
	private boolean isDefault;
	private int collectionId;
	private String title;
	private String summary;
	private String lastUpdateTime;
	private String commentCount;
	private String pic1;
	private List<HeadNews_Cover> cover;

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

	public String getCommentCount() {
		return commentCount;
	}

	public String getPic1() {
		return pic1;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	public List<HeadNews_Cover> getCover() {
		return cover;
	}

}
