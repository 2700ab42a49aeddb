/*
 * Holds the video category reply as Gson fills it: an error flag and a list of ResultBean entries,
 * each with an optional list of mark images. changeListType turns those entries into
 * VedioCategoryMini rows for storage and display. It takes the first mark image as a full URL and
 * puts a 推荐 entry with id 0 at the front. GetVedioCategory calls it after a successful parse.
 */
package com.caldara.sytania.vedio.m;

import com.caldara.sytania.UrlAddress;
import com.greendao.model.VedioCategoryMini;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频分类
 */

public class VedioCategory{

    /**
     * Set from the reply; GetVedioCategory treats true as a failed request.
     */
    private boolean                 error;
    private List<ResultBean> result;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Never returns null: a null or empty input gives an empty list, and in that case no 推荐 entry
     * is added either.
     */
    public static  List<VedioCategoryMini> changeListType(List<VedioCategory.ResultBean> list) {
        List<VedioCategoryMini> vedioCategoryMiniList=new ArrayList<>();
        if (list!=null&&list.size()>0){

            for (VedioCategory.ResultBean ResultBean:list
                 ) {
                VedioCategoryMini VedioCategoryMini=new VedioCategoryMini();
                // Only the id and name are copied, plus the image URL below; the other ResultBean
                // fields are not carried over.
                VedioCategoryMini.setVideoCategoryId(ResultBean.getVideoCategoryId());
                VedioCategoryMini.setVideoCategoryName(ResultBean.getVideoCategoryName());
                try {

                    // Only the first mark image is used, with its path prefixed by UrlAddress.IP;
                    // a null list, an empty list or a null first entry throws, and the exception
                    // is caught, leaving markImgUrl unset.
                    VedioCategoryMini.setMarkImgUrl(UrlAddress.IP+ResultBean.getMarkImg().get(0).getUrl());
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // 没有图片时不设置
                }

                // Output order follows the server's order.
                vedioCategoryMiniList.add(VedioCategoryMini);
            }

            //在最前面加上一个推荐分类

            if (vedioCategoryMiniList!=null&&vedioCategoryMiniList.size()>0&&!"推荐".equals(vedioCategoryMiniList.get(0).getVideoCategoryName())) {
                // Only the first entry's name is checked, so a list already starting with 推荐 is
                // left as it is; e.g. [A(5), B(7)] becomes [推荐(0), A(5), B(7)].
                VedioCategoryMini VedioCategoryMini = new VedioCategoryMini();
                VedioCategoryMini.setVideoCategoryId(0);
                VedioCategoryMini.setVideoCategoryName("推荐");
                vedioCategoryMiniList.add(0,VedioCategoryMini);
            }
        }
        return vedioCategoryMiniList;
    }

    /**
     * One category as sent by the server; Gson matches JSON keys to these field names, so renaming
     * a field breaks parsing.
     */
    public static class ResultBean {

        private int              videoCategoryId;
        private Object           videoCategoryParentId;
        private String           videoCategoryName;
        private int              sortBy;
        private int              createBy;
        private int              lastUpdateBy;
        private boolean          isEnabled;
        private Object           deleteImg;
        private List<MarkImgBean> markImg;

        public int getVideoCategoryId() {
            return videoCategoryId;
        }

        public void setVideoCategoryId(int videoCategoryId) {
            this.videoCategoryId = videoCategoryId;
        }

        public Object getVideoCategoryParentId() {
            return videoCategoryParentId;
        }

        public void setVideoCategoryParentId(Object videoCategoryParentId) {
            this.videoCategoryParentId = videoCategoryParentId;
        }

        public String getVideoCategoryName() {
            return videoCategoryName;
        }

        public void setVideoCategoryName(String videoCategoryName) {
            this.videoCategoryName = videoCategoryName;
        }

        public int getSortBy() {
            return sortBy;
        }

        public void setSortBy(int sortBy) {
            this.sortBy = sortBy;
        }

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public int getLastUpdateBy() {
            return lastUpdateBy;
        }

        public void setLastUpdateBy(int lastUpdateBy) {
            this.lastUpdateBy = lastUpdateBy;
        }

        public boolean isIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public Object getDeleteImg() {
            return deleteImg;
        }

        public void setDeleteImg(Object deleteImg) {
            this.deleteImg = deleteImg;
        }

        public List<MarkImgBean> getMarkImg() {
            return markImg;
        }

        public void setMarkImg(List<MarkImgBean> markImg) {
            this.markImg = markImg;
        }

        /**
         * One image attached to a category; changeListType reads only url, and only from the first
         * of these.
         */
        public static class MarkImgBean {

            private String url;
            private String item;
            private String fileName;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }
    }
}
