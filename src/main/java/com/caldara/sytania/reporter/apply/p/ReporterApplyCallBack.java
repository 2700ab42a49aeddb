/*
 * Copies the image chosen in an ApplyModel to a temporary file, uploads that copy, and then posts
 * the application form. upLoadImg runs first. Its upload success callback passes the server's JSON
 * to upLoadReporterApply, which reads file_name and file_url from it and sends them with the form
 * fields. The file_out field is shared state that each upLoadImg call resets and then points at
 * that call's temporary copy. The copy is deleted on each path that follows a successful copy, and
 * also on a failed copy.
 */
package com.caldara.sytania.reporter.apply.p;

import android.os.Environment;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.reporter.apply.m.ApplyModel;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.loopj.android.http.RequestParams;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ReporterApplyCallBack {



    /**
     * Holds the temporary copy for the latest upLoadImg call; it is reset to null first, so if
     * createTempFile throws, the cleanup check sees null and deletes nothing.
     */
    File file_out=null;
    public void upLoadImg(final ApplyModel applyModel){
        Lo.k("-----upLoadImg----");
        file_out = null;
        // Set to true only after the bytes are flushed, so it decides whether anything is uploaded
        // at all.
        boolean copied = false;
        FileInputStream dataInput = null;
        FileOutputStream dataOutput = null;
        try {
             File file_in = applyModel.getImgFile();
             // Every call writes to a new private temporary file, removed once the upload ends.
             file_out = File.createTempFile("apply", ".jpg");
            if(!file_out.exists()){
                file_out.createNewFile();
            }

            dataInput = new FileInputStream(file_in);
            dataOutput = new FileOutputStream(file_out);
            BufferedInputStream bufferedInput = new BufferedInputStream(dataInput);
            BufferedOutputStream bufferedOutput = new BufferedOutputStream(dataOutput);
            // The buffer is sized to the whole source length, so a 2048-byte image gets a
            // 2048-byte array; temp is the count actually read, and -1 (end of stream) writes
            // nothing.
            byte[] datas = new byte[(int) file_in.length()];
            int temp = bufferedInput.read(datas);
            if (temp != -1) {
                bufferedOutput.write(datas, 0, temp);
            }
            // The finally block closes only the underlying file streams, not the buffered
            // wrappers, so this flush is what moves buffered bytes into the file.
            bufferedOutput.flush();
            copied = true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases both handles whether the copy succeeded or threw;
            // closeQuietly skips a stream that was never opened.
            closeQuietly(dataInput);
            closeQuietly(dataOutput);
        }

        // Only a complete copy is uploaded; a failed copy is removed and nothing is submitted.
        if(!copied){
            if(file_out != null){
                file_out.delete();
            }
            return;
        }
        if(file_out.exists()){
            // A final local is needed inside the anonymous callback, and it keeps pointing at this
            // call's copy even if a later call replaces file_out.
            final File uploaded = file_out;
            Lo.k("file.length()+"+file_out.length());
            Lo.k("file.path+"+file_out.getPath()+".jpg" );
            Lo.k("file.name+"+file_out.getName());
            //调用上传图片接口
            try {
                // The upload is asynchronous, so the callbacks below run after upLoadImg has
                // returned.
                AsyncClient.uploadImgFile(file_out, new AsyncClient.PostCallBackListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The application is posted only after the image upload succeeds. A failed
                        // upload is reported to the user.
                        uploaded.delete();
                        upLoadReporterApply(jsonObject,applyModel);
                    }

                    @Override
                    public void onFail(int i, String s) {
                        uploaded.delete();
                        ToastUtils.showLong(i == 1 ? s : "网络请求失败");
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                uploaded.delete();
            }

        }
    }

    //上传成功的回调_调用上传申请接口
    public void upLoadReporterApply(JSONObject jsonObject,ApplyModel applyModel){
        // A response missing file_name or file_url throws JSONException, which is caught below,
        // and then no application is posted.
        try {
            String file_name = jsonObject.getString("file_name");
            String file_url = jsonObject.getString("file_url");
            Lo.k("file_name+"+file_name);
            Lo.k("file_url+"+file_url);
            // The photo goes in as the single indexed entry idPhotoList[0], with its url, fileName
            // and item 0, next to the applicant fields from the model.
            RequestParams requestParams = new RequestParams();
            requestParams.put("name",applyModel.getName());
            requestParams.put("mobile",applyModel.getTel());
            requestParams.put("companyName",applyModel.getGsmc());
            requestParams.put("title",applyModel.getZc());
            requestParams.put("idCard",applyModel.getIdCard());
            requestParams.put("sex",applyModel.getSex());
            requestParams.put("reporterTypeName",applyModel.getSqlb());
            requestParams.put("idPhotoList[0].url",file_url);
            requestParams.put("idPhotoList[0].fileName",file_name);
            requestParams.put("idPhotoList[0].item",0);
            requestParams.put("description",applyModel.getContent());
            requestParams.put("columnName",applyModel.getZlm());
            AsyncClient.post(UrlAddress.REPORTER, requestParams, new AsyncClient.PostCallBackListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    ToastUtils.showLong("提交成功");
                }
                @Override
                public void onFail(int i, String s) {
                    // Code 1 carries the server's message; the others are failed requests.
                    ToastUtils.showLong(i == 1 ? s : "网络请求失败");
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Null-safe close that prints an IOException instead of rethrowing it, so a failure closing
     * the input stream does not stop the output stream from being closed.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }




}
