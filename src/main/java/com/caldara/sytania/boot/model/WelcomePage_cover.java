/*
 * The Gson model of one cover image of a welcome page, holding only its url.
 */
package com.caldara.sytania.boot.model;

/**
 * 欢迎页封面图
 */
public class WelcomePage_cover {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "WelcomePage_cover{url='" + url + "'}";
    }
}
