package com.caldara.sytania.model;

/**
 * One stored welcome picture, one row in App.db: the time window in milliseconds and the picture.
 */
public class WelcomePage {

	private int id;
	private int startimgId;
	private long startTime;
	private long endTime;
	private byte[] pic;

	public void setId(int id) {
		this.id = id;
	}

	public void setStartimgId(int startimgId) {
		this.startimgId = startimgId;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public byte[] getPic() {
		return pic;
	}

	public void setPic(byte[] pic) {
		this.pic = pic;
	}

}
