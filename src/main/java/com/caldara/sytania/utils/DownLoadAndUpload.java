/*
 * Moves pictures to and from the server. welcomePager downloads a welcome image and stores it,
 * together with its schedule, through WelcomePageDB. webPic passes a web picture on to the image
 * browser's saver. upLoadPic uploads a file and then records the uploaded address as the user's
 * picture.
 */
package com.caldara.sytania.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.model.Image_result;
import com.caldara.sytania.model.Object_Result;
import com.caldara.sytania.boot.model.WelcomePageDB;
import com.caldara.sytania.boot.model.Welcome_result;
import com.google.gson.Gson;
import com.greendao.model.WelcomePage;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.valratro.imagebrowser.util.DownLoad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class DownLoadAndUpload {


    public static void welcomePager(String picURL,Welcome_result result)
    {

        Lo.k("DownLoadWelcomePager"+"--"+picURL);
        ImageLoader instance = ImageLoader.getInstance();
        // The image address is UrlAddress.HTTP followed by picURL; only a completed load saves
        // anything, because the failed and cancelled callbacks are empty.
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

                // The row id is set to startimgId, the same value that goes into the startimgId
                // column.
                welcomePage.setId(result.getStartimgId());
                welcomePage.setStartimgId(result.getStartimgId());
                // Start and end times arrive as strings and are stored as the longs that
                // TimeUtil.str2long returns.
                welcomePage.setStartTime(TimeUtil.str2long(result.getStartTime()));
                welcomePage.setEndTime(TimeUtil.str2long(result.getEndTime()));
                welcomePage.setAdLink(result.getAdLink());


                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect; the whole encoded image
                // is stored in the row as bytes.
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

    /** Saves a picture of a web page to the phone; the image browser's DownLoad does it. */
    public static void webPic(Context context, String picURL, DownLoadPicListener listener) {
        DownLoad.webPic(context, picURL, listener);
    }

    /**
     * Lets callers name this class's type while DownLoad still receives the listener type it
     * expects.
     */
    public interface DownLoadPicListener extends DownLoad.DownLoadPicListener {
    }

    /**
     * The older generation's avatar change: uploads the picture, then makes the uploaded address
     * the user's picture, and hands that address to onSuccess.
     */
    public static void upLoadPic(File file, final UpLoadPicListener listener) {
        try {
            HttpClientRequest.uploadImageFile(UrlAddress.IMG, file, new HttpClientRequest.RequestListener() {
                @Override
                public void onSuccess(String response, Gson gson, String cookieID) {
                    Image_result img = gson.fromJson(response, Image_result.class);
                    // An error flag or a missing result ends in onFail, and no second request is
                    // sent.
                    if (img.isError() || img.getResult() == null) {
                        listener.onFail();
                        return;
                    }
                    // Kept final so that the second callback can pass the uploaded address to
                    // onSuccess.
                    final String url = img.getResult().getFile_url();
                    RequestParams params = new RequestParams();
                    params.put("userPicture", url);
                    HttpClientRequest.PostRequest(UrlAddress.IMGMSG, params, new HttpClientRequest.RequestListener() {
                        @Override
                        public void onSuccess(String response, Gson gson, String cookieID) {
                            // Only the error flag of the second response is checked; none of its
                            // other fields are read.
                            if (gson.fromJson(response, Object_Result.class).isError()) {
                                listener.onFail();
                            } else {
                                listener.onSuccess(url);
                            }
                        }

                        @Override
                        public void onFail() {
                            listener.onFail();
                        }
                    });
                }

                @Override
                public void onFail() {
                    listener.onFail();
                }
            });
        } catch (FileNotFoundException e) {
            // A file that cannot be opened fails here, before any request is sent.
            listener.onFail();
        }
    }

    /**
     * Every branch in upLoadPic ends in exactly one call, either to onSuccess or to onFail.
     */
    public interface UpLoadPicListener {
        void onSuccess(String resultPicUrl);

        void onFail();
    }
}
