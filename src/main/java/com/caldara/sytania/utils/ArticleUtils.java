/*
 * Builds article HTML for display. readHTMLdatas reads a template from a stream into a string.
 * perContentDatas or perContentDatas1 then put an article's content into that template at a fixed
 * marker and turn numbered image markers into img tags that call onImageClick with the image's
 * index.
 */
package com.caldara.sytania.utils;

import android.support.annotation.NonNull;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.home_page.information.m.InfoDetails;
import com.caldara.sytania.home_page.media_library.m.MediaDetailsModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ArticleUtils {
    /**
     * Runs on the caller's thread and calls finish with the text, or with an empty string after an
     * IOException.
     */
    public static void readHTMLdatas(@NonNull InputStream in, @NonNull ReadHtmlDatasListener readHtmlDatasListener) {

        try {
            InputStreamReader ir = new InputStreamReader(in, "utf-8");

            BufferedReader br = new BufferedReader(ir);
            StringBuffer sbffer = new StringBuffer();
            String line;

            sbffer.append("");
            // readLine drops line endings, so each line is followed by exactly one "\n" and CRLF
            // endings become LF.
            while ((line = br.readLine()) != null) {
                sbffer.append(line);
                sbffer.append("\n");
            }

            // Closing the reader also closes in.
            br.close();
            readHtmlDatasListener.finish(sbffer.toString());

        } catch (IOException e) {
            e.printStackTrace();
            try {
                in.close();
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
            readHtmlDatasListener.finish("");
        }

    }

    public static String perContentDatas(String content, List<InfoDetails.ResultBean.ArticleBean.ContentImgListBean> imgList, String locationHtmlDatas) {

        // Only these exact lowercase tags are removed, so a tag carrying attributes stays;
        // removing them lets a full document sit inside the template's own page.
        content = content.replace("<html>", "");
        content = content.replace("</html>", "");
        content = content.replace("<body>", "");
        content = content.replace("</body>", "");
        content = content.replace("<head>", "");
        content = content.replace("</head>", "");
        // Every occurrence of the marker text in locationHtmlDatas becomes content; if the
        // template lacks the marker, the content does not appear at all.
        content = locationHtmlDatas.replace("五维商城", content);


        if (imgList != null && imgList.size() > 0) {
            for (int x = 0; x < imgList.size(); x++) {
                String photoUrl = imgList.get(x).getSrc();
                // A src that already contains PICIP is used as it is; any other src is prefixed
                // with IP.
                if (!photoUrl.contains(UrlAddress.PICIP)) {
                    photoUrl = UrlAddress.IP + imgList.get(x).getSrc();
                }
                // Each image replaces the marker with its own index: for x = 2, "<!--IMG#2-->"
                // becomes an img tag calling onImageClick(2), and the closing "-->" keeps
                // "<!--IMG#1-->" from matching inside "<!--IMG#12-->".
                content = content.replace("<!--IMG#" + x + "-->",
                        "<img src='" + photoUrl + "' width='100%' onClick=\"javascript:onImageClick("
                                + x + ")\"/>");
            }
        }
        return content;

    }

    public static String perContentDatas1(boolean isNeedPICIP,
                                          String content, List<MediaDetailsModel.ResultBean.ArticleBean.ContentImgListBean> imgList,
                                          String locationHtmlDatas) {

        // Unlike perContentDatas, the content goes in without removing html, head or body tags,
        // and IP is prefixed only when isNeedPICIP is true.
        content = locationHtmlDatas.replace("五维商城", content);

        if (imgList != null && imgList.size() > 0) {
            for (int x = 0; x < imgList.size(); x++) {
                String photoUrl = imgList.get(x).getSrc();
                if (isNeedPICIP && !photoUrl.contains(UrlAddress.PICIP)) {
                    photoUrl = UrlAddress.IP + imgList.get(x).getSrc();
                }
                content = content.replace("<!--IMG#" + x + "-->",
                        "<img src='" + photoUrl + "' width='100%' onClick=\"javascript:onImageClick("
                                + x + ")\"/>");
            }
        }
        return content;

    }


    public interface ReadHtmlDatasListener {
        void finish(String s);
    }
}
