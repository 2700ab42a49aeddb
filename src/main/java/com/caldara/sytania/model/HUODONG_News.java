package com.caldara.sytania.model;

import java.util.List;

/**
 * An activity article (HDFY); pic1-pic3 are filled from cover by the list screen.
 */
public class HUODONG_News {

	private int id;
	private int articleId;
	private String title;
	private String summary;
	private String commentCount;
	private String lastUpdateTime;
	private String pic1;
	private String pic2;
	private String pic3;
	private List<HUODONG_Cover> cover;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getArticleId() {
		return articleId;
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

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public String getPic1() {
		return pic1;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	public void setPic2(String pic2) {
		this.pic2 = pic2;
	}

	public void setPic3(String pic3) {
		this.pic3 = pic3;
	}

	public List<HUODONG_Cover> getCover() {
		return cover;
	}
}
