package com.caldara.sytania.model;

/**
 * The reader's region channel, one row in App.db: province and city with their ids, and the
 * category (lb) picked within the region.
 */
public class DQ_Channel {

	private int id;
	private String province;
	private String provinceId;
	private String city;
	private String cityID;
	private String lb;
	private int lbID;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityID() {
		return cityID;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public String getLb() {
		return lb;
	}

	public void setLb(String lb) {
		this.lb = lb;
	}

	public int getLbID() {
		return lbID;
	}

	public void setLbID(int lbID) {
		this.lbID = lbID;
	}

}
