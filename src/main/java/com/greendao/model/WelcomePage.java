/*
 * Holds a record with two ids, a start and an end time, raw image bytes and a link string as a
 * mutable bean, filled all at once by the six-argument constructor or field by field through
 * setters.
 */
package com.greendao.model;

/**
 * description：启动页
 */
public class WelcomePage {

    private long id;
    private long startimgId;
    private long startTime;
    private long endTime;
    /**
     * The constructor, getPic and setPic pass the array reference itself, so a caller that changes
     * the returned array changes this object's image data too.
     */
    private byte[] pic;
    private String adLink;

    public WelcomePage() {
    }

    public WelcomePage(long id, long startimgId, long startTime, long endTime, byte[] pic, String adLink) {
        this.id = id;
        this.startimgId = startimgId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pic = pic;
        this.adLink = adLink;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStartimgId() {
        return this.startimgId;
    }

    public void setStartimgId(long startimgId) {
        this.startimgId = startimgId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public byte[] getPic() {
        return this.pic;
    }

    public void setPic(byte[] pic) {
        this.pic = pic;
    }

    public String getAdLink() {
        return this.adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

}
