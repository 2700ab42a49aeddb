package com.caldara.sytania.model;

import java.util.List;

/**
 * One video category (Gson target) and one row in App.db; markImg is its mark image list.
 */
public class ST_Head_Content {

	private int id;
	private int videoCategoryId;
	private String videoCategoryName;
	private String pic;
	private List<ST_Head_MarkImg> markImg;

	public int getVideoCategoryId() {
		return videoCategoryId;
	}

	public String getVideoCategoryName() {
		return videoCategoryName;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public List<ST_Head_MarkImg> getMarkImg() {
		return markImg;
	}

	@Override
	public String toString() {
		return "ST_Head_Content [videoCategoryId=" + videoCategoryId + ", videoCategoryName=" + videoCategoryName
				+ ", pic=" + pic + "]";
	}

}
