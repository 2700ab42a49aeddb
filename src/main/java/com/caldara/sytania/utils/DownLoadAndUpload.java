package com.caldara.sytania.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.boot.model.WelcomePageDB;
import com.caldara.sytania.boot.model.Welcome_result;
import com.greendao.model.WelcomePage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;

public class DownLoadAndUpload {


    /**
     * Downloads the welcome image and stores it with its schedule. If loading fails or is
     * cancelled, nothing is stored.
     */
    public static void welcomePager(String picURL,Welcome_result result)
    {

        Lo.k("DownLoadWelcomePager"+"--"+picURL);
        ImageLoader instance = ImageLoader.getInstance();
        // picURL is expected without the scheme part, which UrlAddress.HTTP supplies.
        instance.loadImage(UrlAddress.HTTP+picURL, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                Lo.k("DownLoadWelcomePager+Complete111"+result.toString());
                WelcomePage welcomePage=new WelcomePage();

                // The row id reuses the start image id, so the same start image always maps to the
                // same id.
                welcomePage.setId(result.getStartimgId());
                welcomePage.setStartimgId(result.getStartimgId());
                welcomePage.setStartTime(TimeUtil.str2long(result.getStartTime()));
                welcomePage.setEndTime(TimeUtil.str2long(result.getEndTime()));
                welcomePage.setAdLink(result.getAdLink());


                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG,100,os);
                byte[] byteArray = os.toByteArray();
                welcomePage.setPic(byteArray);
                WelcomePageDB.getInstance().insert(welcomePage);

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });


    }
}
