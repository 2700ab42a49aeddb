/*
 * Plain mutable bean holding an id, province and city names with their ids, and the lb and lbID
 * fields. The no-argument constructor leaves strings null and numbers 0. The seven-argument
 * constructor sets every field in declaration order, and the accessors neither check nor convert
 * values.
 */
package com.greendao.model;

/**
 * description：地区频道
 */
public class DQ_Channel {

    private long id;
    private String province;
    private String provinceId;
    private String city;
    /**
     * provinceId and cityID are Strings while lbID is an int, so ids of these kinds cannot be
     * compared without a conversion.
     */
    private String cityID;
    private String lb;
    private int lbID;

    public DQ_Channel() {
    }

    public DQ_Channel(long id, String province, String provinceId, String city, String cityID, String lb, int lbID) {
        this.id = id;
        this.province = province;
        this.provinceId = provinceId;
        this.city = city;
        this.cityID = cityID;
        this.lb = lb;
        this.lbID = lbID;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return this.provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityID() {
        return this.cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getLb() {
        return this.lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public int getLbID() {
        return this.lbID;
    }

    public void setLbID(int lbID) {
        this.lbID = lbID;
    }

}
