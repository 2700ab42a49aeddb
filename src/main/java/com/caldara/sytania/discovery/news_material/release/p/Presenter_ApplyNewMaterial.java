/*
 * Uploads a list of image files one at a time, then submits a news-material form. upLoadImgFile
 * copies each file to a .png in external storage and starts the chain by messaging handler. Each
 * upload reports back through handler, which advances upLoadPostion and starts the next file until
 * the list is done. The results are then joined into the contentImg parameter, and postNewMaterial
 * sends the form and reports success or failure to the view. The fields hold the state of one run,
 * and each call to upLoadImgFile resets them.
 */
package com.caldara.sytania.discovery.news_material.release.p;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.discovery.news_material.release.i.IShowApplyNewMaterial;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.FileUtil;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Presenter_ApplyNewMaterial {
    private IShowApplyNewMaterial mIShowApplyNewMaterial;
    private Context mContext;

    public Presenter_ApplyNewMaterial(IShowApplyNewMaterial mIShowApplyNewMaterial, Context mContext) {
        this.mIShowApplyNewMaterial = mIShowApplyNewMaterial;
        this.mContext = mContext;
    }

    /**
     * Temporary .png copies made by upLoadImgFile. They are uploaded in list order and deleted
     * once every upload has finished.
     */
    List<File> newImgFiles = null;
    /**
     * Result strings from successful uploads, in upload order. This stays null until the first
     * non-null result arrives.
     */
    List<String> callBacknewImgFiles = null;
    /**
     * Index into newImgFiles of the file now being uploaded.
     */
    int upLoadPostion = 0;
    RequestParams params;

    /**
     * The current upload call. It is cancelled together with the context's other requests when the
     * progress dialog is dismissed.
     */
    private RequestCall call;

    /**
     * The progress dialog is shown first, so dismissing it during copying or uploading cancels the
     * pending requests.
     */
    public void upLoadImgFile(List<File> newFiles, RequestParams params) {

        mIShowApplyNewMaterial.showProgressBar(new DialogProgressBar.DismissDoSth() {
            @Override
            public void doSth() {
                AsyncClient.okhttpCancelRequest(call);
                AsyncClient.cancelRequest(mContext);
            }
        });
        // Per-run state is reset so that results from an earlier call are not mixed in.
        newImgFiles = new ArrayList<>();
        upLoadPostion = 0;
        callBacknewImgFiles = null;
        this.params = params;
        for (File file : newFiles) {

            Lo.k("file+" + file.getPath());
            Lo.k("file+in+size+" + file.length());
            File fileIn = file;
            // Each copy goes to the root of external storage under the source's base name with a
            // .png extension, so two inputs with the same base name map to the same output file.
            File fileOut = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), FileUtil.getFileNameNoEx(fileIn.getName()) + ".png");
            FileUtil.copyFile(file, fileOut);
            Lo.k("file+Out+" + fileOut.getAbsolutePath());
            Lo.k("file+out+size+" + fileOut.length());
            Lo.k("-----file--------------------------");
            newImgFiles.add(fileOut);
        }


        // upLoadPostion was just reset to 0, so the choice depends only on whether any files were
        // given. With none, arg1 0 posts the form without images.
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
     * This Handler is built without a Looper, so it binds to the thread that constructs the
     * presenter. That thread must have a Looper, and every message in the upload chain is handled
     * on it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    postNewMaterial(params);
                    break;
                //开始上传
                case 1:

                    try {
                        // The handler is passed along so the outcome of the upload comes back to
                        // this switch.
                        call = AsyncClient.uploadImgFile(newImgFiles.get(0), handler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //上传完成
                case 2:


                    Lo.k("upLoadPostion+" + upLoadPostion + "+newImgFiles+" + newImgFiles);
                    String getResult = (String) msg.obj;

                    if (getResult != null) {

                        if (callBacknewImgFiles == null) {
                            callBacknewImgFiles = new ArrayList<>();
                        }

                        callBacknewImgFiles.add(getResult);


                    }


                    // The first clause is covered by the second, so the chain continues while
                    // files remain after upLoadPostion. With 3 files, the results at positions 0
                    // and 1 start uploads 1 and 2, and the result at 2 ends the chain.
                    if ((newImgFiles.size() > 1 && upLoadPostion == 0) || newImgFiles.size() > upLoadPostion + 1) {
                        upLoadPostion += 1;
                        Lo.k("upLoadPostion+" + upLoadPostion + "+newImgFiles.get(upLoadPostion)+" + newImgFiles.get(upLoadPostion));

                        try {
                            call = AsyncClient.uploadImgFile(newImgFiles.get(upLoadPostion), handler);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Lo.kk("图片上传完成+" + callBacknewImgFiles.size());

                        //删除
                        if (newImgFiles != null && newImgFiles.size() > 0) {
                            // The temporary copies are deleted before posting. The source files
                            // passed in are not touched here.
                            for (File file : newImgFiles) {

                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }

                        StringBuilder sb = new StringBuilder();
                        // Results are joined with commas and no trailing separator, so the results
                        // a, b and c give "a,b,c".
                        for (int i = 0; i < callBacknewImgFiles.size(); i++) {

                            String picPath = callBacknewImgFiles.get(i);
                            if (i == 0) {

                                sb.append(picPath);

                            } else {
                                sb.append("," + picPath);
                            }

                        }

                        String picPaths = sb.toString();


                        // The params object passed to upLoadImgFile receives the joined list just
                        // before the form is sent.
                        params.put("contentImg", picPaths);
                        postNewMaterial(params);

                    }
                    break;

                case 3:

                    //上传失败
                    mIShowApplyNewMaterial.dismissProgressBar();
                    // The failure text arrives as a String in msg.obj and decides which toast is
                    // shown.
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


    //==============新闻素材发布==============
    public void postNewMaterial(RequestParams params) {
        // Sends the form to UrlAddress.BaoLiao. On success the view is told before the dialog is
        // dismissed.
        AsyncClient.post(UrlAddress.BaoLiao, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Lo.k("response+" + response);
                mIShowApplyNewMaterial.showUpLoadSuccess();
                mIShowApplyNewMaterial.dismissProgressBar();


            }


            @Override
            public void onFail(int code, String msg) {
                mIShowApplyNewMaterial.dismissProgressBar();
                // Code 3 shows a generic network-failure toast and code 1 shows the returned
                // message. Any other code only dismisses the dialog.
                switch (code) {

                    case 3:

                        ToastUtils.showLong("网络请求失败");

                        break;

                    case 1:


                        ToastUtils.showLong(msg);

                        break;

                }
            }
        });
    }
}
