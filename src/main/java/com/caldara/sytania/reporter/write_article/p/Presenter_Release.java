/*
 * Publishes the article being written. The chosen images are copied to .png files under the base
 * path, uploaded one after another, and their results joined into the cover before the article is
 * posted. upLoadImgFile shows a progress dialog, makes the copies and sends the first message to
 * handler. handler then drives each step by msg.arg1: 1 starts the upload, 2 handles each image
 * result, 3 handles an error, and 0 posts without images. postNewMaterial sends the shared model
 * from Constant together with html.txt and reports success to IShowRelease.
 */
package com.caldara.sytania.reporter.write_article.p;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.reporter.write_article.i.IShowRelease;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.FileUtil;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.WriteActicleModel;
import com.loopj.android.http.RequestParams;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Presenter_Release {

    private Context mContext;
    private IShowRelease mIShowRelease;

    public Presenter_Release(IShowRelease iShowRelease, Context context) {
        mIShowRelease = iShowRelease;
        mContext = context;
    }


    /**
     * Upload state, reset by each upLoadImgFile call. newImgFiles holds the temporary copies,
     * callBacknewImgFiles the server results in upload order, and upLoadPostion the index being
     * uploaded.
     */
    List<File> newImgFiles = null;
    List<String> callBacknewImgFiles = null;
    int upLoadPostion = 0;
    /**
     * Holds the current request and is replaced by each image upload, so dismissing the dialog
     * cancels the one in flight.
     */
    private RequestCall call;

    public void upLoadImgFile(List<String> filePaths) {
        // Dismissing the progress dialog cancels the current okhttp call and any AsyncClient
        // requests tied to mContext.
        mIShowRelease.showProgressBar(new DialogProgressBar.DismissDoSth() {
            @Override
            public void doSth() {
                AsyncClient.okhttpCancelRequest(call);
                AsyncClient.cancelRequest(mContext);
            }
        });
        newImgFiles = new ArrayList<>();
        upLoadPostion = 0;
        callBacknewImgFiles = null;
        for (String filePath : filePaths) {
            Lo.k("file+" + filePath);
            File file = new File(filePath);
            // One missing source stops the whole upload: a toast is shown, the dialog is dismissed
            // and no message is sent to handler.
            if (!file.exists()) {
                ToastUtils.showLong("图片文件不存在");
                mIShowRelease.dismissProgressBar();
                return;
            }
            // The copy takes the source name without its extension plus .png, so photo.jpg in any
            // folder becomes photo.png under the base path.
            File fileOut = new File(FileUtil.getBasePath(), FileUtil.getFileNameNoEx(file.getName()) + ".png");
            FileUtil.copyFile(file, fileOut);

            Lo.k("file+Out+" + fileOut.getAbsolutePath());
            Lo.k("file+out+size+" + fileOut.length());
            Lo.k("-----file--------------------------");

            newImgFiles.add(fileOut);
        }

        // arg1 1 starts with the first file. An empty list skips images and posts straight away.
        if (newImgFiles != null && newImgFiles.size() > 0 && upLoadPostion == 0) {
            Message msgMessage = new Message();
            msgMessage.arg1 = 1;
            handler.sendMessage(msgMessage);
        } else {
            Message msgMessage = new Message();
            msgMessage.arg1 = 0;
            handler.sendMessage(msgMessage);
        }
    }

    /**
     * Built with the no-argument constructor, so its messages run on the looper of the thread that
     * created the presenter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    postNewMaterial();
                    break;

                case 1:
                    try {
                        // Uploads index 0 while upLoadPostion stays 0; case 2 advances from there.
                        call = AsyncClient.uploadImgFile(newImgFiles.get(0), handler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    Lo.k("upLoadPostion+" + upLoadPostion + "+newImgFiles+" + newImgFiles);
                    String getResult = (String) msg.obj;
                    // A null result is not recorded, so the joined cover can list fewer paths than
                    // there were images.
                    if (getResult != null) {
                        if (callBacknewImgFiles == null) {
                            callBacknewImgFiles = new ArrayList<>();
                        }
                        callBacknewImgFiles.add(getResult);
                    }
                    // && binds tighter than ||, and the second test covers the first, so the next
                    // image is sent while upLoadPostion + 1 is below the count. With three images:
                    // after index 0, 3 > 1 moves to 1; after 1, 3 > 2 moves to 2; after 2, 3 > 3
                    // fails and the upload finishes.
                    if (newImgFiles.size() > 1 && upLoadPostion == 0 || newImgFiles.size() > upLoadPostion + 1) {
                        upLoadPostion = upLoadPostion + 1;
                        Lo.k("upLoadPostion+" + upLoadPostion + "+newImgFiles.get(upLoadPostion)+" + newImgFiles.get(upLoadPostion));
                        try {
                            call = AsyncClient.uploadImgFile(newImgFiles.get(upLoadPostion), handler);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Lo.kk("图片上传完成+" + callBacknewImgFiles.size());
                        // The temporary .png copies are deleted once the last image is answered;
                        // the source files are left alone.
                        if (newImgFiles != null && newImgFiles.size() > 0) {
                            for (File file : newImgFiles) {
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                        // Results are joined with commas in upload order, so a.png and b.png give
                        // a.png,b.png. The joined string is stored as the cover of the shared
                        // model that postNewMaterial sends.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < callBacknewImgFiles.size(); i++) {
                            String picPath = callBacknewImgFiles.get(i);
                            if (i == 0) {
                                sb.append(picPath);
                            } else {
                                sb.append("," + picPath);
                            }
                        }
                        String picPaths = sb.toString();
                        Constant.getWriteActicle().setCover(picPaths);
                        postNewMaterial();
                    }
                    break;
                case 3:
                    // Any error ends the upload: the dialog is dismissed and the text in msg.obj
                    // decides the toast.
                    mIShowRelease.dismissProgressBar();
                    String errorResult = (String) msg.obj;
                    if ("onError".equals(errorResult)) {
                        ToastUtils.showLong("网络请求失败");
                    }
                    if ("没有上传图片".equals(errorResult)) {
                        ToastUtils.showLong("没有上传图片");
                    } else {
                        ToastUtils.showLong(errorResult);
                    }
                    break;
            }
        }

    };


    /**
     * 上传数据到服务器
     */
    public void postNewMaterial() {
        try {
            // The article body is taken from html.txt under the base path. Without that file only
            // a toast is shown and no request is made.
            File file = new File(FileUtil.getBasePath(), "html.txt");
            if (!file.exists()) {
                ToastUtils.showLong("上传文件不存在");
            } else {
                WriteActicleModel writeActicle = Constant.getWriteActicle();
                Lo.kk(writeActicle.toString());

                RequestParams params = new RequestParams();
                params.put("title", writeActicle.getTitle());
                // newsSource, summary, articleTypeName, batchName and batchId are fixed values;
                // the other fields come from the shared model and the logged-in user.
                params.put("newsSource", "示例媒体");
                params.put("summary", "APP简介");
                params.put("articleTypeName", "APPNEWS");
                params.put("batchName", "15092801");
                params.put("batchId", "1");
                params.put("videoCategoryId", writeActicle.getVideoCategoryId());
                params.put("categoryId", writeActicle.getCategoryId());
                params.put("categoryName", writeActicle.getCategoryName());
                // Region ids are parsed as double and truncated toward zero, so "12.0" is sent as
                // 12. A string that is not a number throws NumberFormatException.
                params.put("regionId", (int) Double.parseDouble(writeActicle.getRegionId()));
                params.put("regionParentId", (int) Double.parseDouble(writeActicle.getRegionParentId()));
                params.put("reporterId", Constant.getUserInfo().getReporterId());
                params.put("reporterName", Constant.getUserInfo().getUserAlias());
                params.put("cover", writeActicle.getCover());
                // Adding the File can throw FileNotFoundException, which is caught below and only
                // printed.
                params.put("file", file);

                AsyncClient.post(UrlAddress.FAWEN, params, new AsyncClient.PostCallBackListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        Lo.k("response+" + response);
                        mIShowRelease.showUpLoadSuccess();
                        mIShowRelease.dismissProgressBar();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mIShowRelease.dismissProgressBar();
                        // Code 1 shows the server's message and code 3 a network failure toast;
                        // any other code only dismisses the dialog.
                        switch (code) {
                            case 1:
                                ToastUtils.showLong(msg);
                                break;
                            case 3:
                                ToastUtils.showLong("网络请求失败");
                                break;
                        }
                    }
                });
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

}
