/*
 * Holds one collected article as Gson fills it, with its ids and type as numbers and counts and
 * times as text. Only id and pic1-3 have setters, so they are the only fields code can change
 * after parsing. Every other field keeps the parsed value.
 */
package com.caldara.sytania.model;

import java.util.List;

/**
 * One collected article (Gson target of the collection list); pic1-3 are filled from cover.
 */
public class COLLECT_News {

	private int id;
	private int articleId;
	private int articleType;
	private int collectionId;
	private String title;
	private String summary;
	private String lastUpdateTime;
	/**
	 * Both counts arrive as text, so code doing arithmetic on them must parse them first.
	 */
	private String lookCount;
	private String commentCount;
	private String pic1;
	private String pic2;
	private String pic3;
	/**
	 * Gson leaves a missing cover key as null, so check for null before reading image addresses.
	 */
	private List<COLLECT_Cover> cover;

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

	public List<COLLECT_Cover> getCover() {
		return cover;
	}

}
