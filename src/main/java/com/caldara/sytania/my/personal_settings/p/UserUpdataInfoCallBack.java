/*
 * Changes the user's avatar and alias on the server and copies the result into the cached UserInfo
 * held by Constant. An avatar change is two requests chained through callbacks: upLoadImg copies
 * the chosen image to temp.jpg and uploads the copy, and its success callback passes the reply to
 * updataUserIcon, which posts the returned file_url as userPicture. upDataUserName posts the alias
 * alone. Every failure callback shows a toast only for failTag 1 (the server's message) or 3 (a
 * network-failure text) and stays silent for any other tag.
 */
package com.caldara.sytania.my.personal_settings.p;

import android.os.Environment;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.UserInfo;
import com.loopj.android.http.RequestParams;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdataInfoCallBack {


    /**
     * The path is fixed, so each call overwrites the same temp.jpg in the external storage root.
     */
    File fileOut = null;

    public void upLoadImg(File imgFile) {
        Lo.k("-----upLoadImg----");

        File fileIn = imgFile;
        try {
            // The file is created only when missing; if it already exists, the FileOutputStream
            // below truncates it.
            fileOut = new File(Environment.getExternalStorageDirectory().getPath() + "/temp.jpg");
            if (!fileOut.exists()) {
                fileOut.createNewFile();
            }
            FileInputStream fis = new FileInputStream(fileIn);
            FileOutputStream fos = new FileOutputStream(fileOut);

            BufferedInputStream bis = new BufferedInputStream(fis);
            BufferedOutputStream bos = new BufferedOutputStream(fos);

            // The buffer is sized to the whole source, e.g. 2048 bytes for a 2048-byte image, and
            // only the count that the single read returns is written; an empty source gives a
            // zero-length buffer and an empty copy.
            byte[] buffer = new byte[(int) fileIn.length()];
            int len = bis.read(buffer);
            if (len != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();

            fis.close();
            fos.close();

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        if (fileOut.exists()) {
            Lo.k("fileOut.length()+" + fileOut.length());
            Lo.k("fileOut.path+" + fileOut.getPath());
            Lo.k("fileOut.name+" + fileOut.getName());

            try {
                AsyncClient.uploadImgFile(fileOut, new AsyncClient.PostCallBackListener() {
                    @Override
                    public void onSuccess(JSONObject rootJsonObj) {

                        updataUserIcon(rootJsonObj);

                    }

                    @Override
                    public void onFail(int failTag, String msg) {
                        switch (failTag) {
                            case 1:
                                ToastUtils.showLong(msg);
                                break;
                            case 3:
                                ToastUtils.showLong("网络请求失败");
                                break;
                        }

                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Reads file_name and file_url from the upload reply and posts file_url to UrlAddress.IMGMSG.
     * The cached UserInfo gets the new picture only after that post succeeds. A reply missing
     * either key throws JSONException, which is caught and printed, so no second request is sent.
     */
    public void updataUserIcon(JSONObject rootJsonObj) {
        try {

            final String file_name = rootJsonObj.getString("file_name");
            final String file_url = rootJsonObj.getString("file_url");

            Lo.k("file_name+" + file_name);
            Lo.k("file_url+" + file_url);

            RequestParams params = new RequestParams();
            params.put("userPicture", file_url);

            AsyncClient.post(UrlAddress.IMGMSG, params, new AsyncClient.PostCallBackListener() {

                @Override
                public void onSuccess(JSONObject rootJsonObj) {

                    // file_url is the value captured from the upload reply, not anything read from
                    // this second reply.
                    UserInfo userInfo = Constant.getUserInfo();
                    userInfo.setUserPicture(file_url);

                    Constant.updataUserInfo(userInfo);
                    Constant.updataUeserInfo();
                }

                @Override
                public void onFail(int failTag, String msg) {
                    switch (failTag) {
                        case 1: {

                            ToastUtils.showLong(msg);
                            break;
                        }
                        case 3: {

                            ToastUtils.showLong("网络请求失败");

                            break;
                        }

                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts name as userAlias to UrlAddress.NICHENG. On success the cached alias is updated only
     * while Constant.tempActivity is set: that screen gets a back press and the reference is
     * cleared, so a later success with no tempActivity changes nothing.
     */
    public void upDataUserName(final String name) {
        RequestParams params = new RequestParams();
        params.put("userAlias", name);

        AsyncClient.post(UrlAddress.NICHENG, params, new AsyncClient.PostCallBackListener() {

            @Override
            public void onSuccess(JSONObject rootJsonObj) {

                if (Constant.tempActivity != null) {

                    Constant.tempActivity.onBackPressed();
                    Constant.tempActivity = null;

                    UserInfo userInfo = Constant.getUserInfo();
                    userInfo.setUserAlias(name);

                    Constant.updataUserInfo(userInfo);
                    Constant.updataUeserInfo();

                }

            }

            @Override
            public void onFail(int failTag, String msg) {

                switch (failTag) {
                    case 1: {

                        ToastUtils.showLong(msg);
                        break;
                    }

                    case 3: {

                        ToastUtils.showLong("网络请求失败");

                        break;
                    }

                }
            }


        });


    }


}
