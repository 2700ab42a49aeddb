/*
 * Holds one VEDIO_CATEGORY_MINI row as a mutable bean; VedioCategoryMiniDao fills it through the
 * three-argument constructor when reading rows and reads it through the getters when binding.
 */
package com.greendao.model;

/**
 * description：视频分类
 */
public class VedioCategoryMini {

    /**
     * Stored in a NOT NULL UNIQUE column; as a primitive it is 0 until set, never null.
     */
    private int videoCategoryId;
    private String videoCategoryName;
    private String markImgUrl;

    public VedioCategoryMini() {
    }

    public VedioCategoryMini(int videoCategoryId, String videoCategoryName, String markImgUrl) {
        this.videoCategoryId = videoCategoryId;
        this.videoCategoryName = videoCategoryName;
        this.markImgUrl = markImgUrl;
    }

    public int getVideoCategoryId() {
        return this.videoCategoryId;
    }

    public void setVideoCategoryId(int videoCategoryId) {
        this.videoCategoryId = videoCategoryId;
    }

    public String getVideoCategoryName() {
        return this.videoCategoryName;
    }

    public void setVideoCategoryName(String videoCategoryName) {
        this.videoCategoryName = videoCategoryName;
    }

    public String getMarkImgUrl() {
        return this.markImgUrl;
    }

    public void setMarkImgUrl(String markImgUrl) {
        this.markImgUrl = markImgUrl;
    }

}
