/*
 * The Gson model of one item in WelcomeRoot.result. Fields are filled by name from the reply, so
 * renaming a field stops it from being read. Start and end times stay strings and are not parsed
 * here.
 */
package com.caldara.sytania.boot.model;

import java.util.List;

/**
 * 一张欢迎页：起止时间（yyyy-MM-dd HH:mm:ss）、广告链接和封面图
 */
public class Welcome_result {
    private int startimgId;
    private String startTime;
    private String endTime;
    private String adLink;
    /**
     * A page may carry several covers, each a WelcomePage_cover with its url.
     */
    private List<WelcomePage_cover> cover;

    public int getStartimgId() {
        return startimgId;
    }

    public void setStartimgId(int startimgId) {
        this.startimgId = startimgId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public List<WelcomePage_cover> getCover() {
        return cover;
    }

    public void setCover(List<WelcomePage_cover> cover) {
        this.cover = cover;
    }

    @Override
    public String toString() {
        // cover prints through WelcomePage_cover.toString for each item.
        return "Welcome_result{startimgId=" + startimgId + ", startTime='" + startTime + "', endTime='" + endTime
                + "', adLink='" + adLink + "', cover=" + cover + "}";
    }
}
