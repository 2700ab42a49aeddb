/*
 * Downloads one image from a URL into a fixed folder on external storage and shows its progress on
 * a caller-supplied ProgressBar. downLoadPic first stores the resolved address in realUrl. It then
 * builds the folder and file name from realUrl and hands both to an OkHttpUtils FileCallBack. On
 * success, the file is announced to the media scanner through refreshGallery. On either outcome,
 * the bar is hidden.
 */
package com.caldara.sytania.utils.photoview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class Presenter_PicBrowse {
    private String realUrl;
    private Context mContext;

    /**
     * The context is kept only for sending the media-scanner broadcast in refreshGallery.
     */
    public Presenter_PicBrowse(Context mContext) {

        this.mContext = mContext;

    }

    public void downLoadPic(String url, final ProgressBar progressBar) {

        // Any URL that already contains a scheme is used unchanged; otherwise it is treated as a
        // server-relative path, so "/upload/a.jpg" becomes UrlAddress.IP + "/upload/a.jpg".
        boolean res = url.contains("http://") || url.contains("https://");
        if (res) {
            realUrl = url;
        } else {
            realUrl = UrlAddress.IP + url;
        }

        OkHttpUtils
                .get()
                .url(realUrl)
                .build()
                .execute(new FileCallBack(getFolder().getAbsolutePath(), getFileName()) {
                    @Override
                    public void inProgress(float progress, long total, int id) {

                        // The reported progress is multiplied by 100, so 0.42 sets the bar to 42.
                        progressBar.setProgress((int) (100 * progress));

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLong("下载失败");
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        ToastUtils.showLong("下载成功");
                        progressBar.setVisibility(View.GONE);
                        refreshGallery(file);
                        Lo.k("onResponse:" + file.getAbsolutePath());
                    }
                });

    }

    public void refreshGallery(File imageFile) {
        Uri localUri = Uri.fromFile(imageFile);
        // Broadcasting the scan request for this file is what lets gallery apps list the newly
        // saved image.
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
        mContext.sendBroadcast(localIntent);
    }


    private String getFileName() {
        String[] split = realUrl.split("/");
        String fileName;
        if (split.length > 0) {
            fileName = split[split.length - 1];
        } else {
            // The timestamp is used when the split yields no pieces, as for a URL consisting only
            // of slashes.
            fileName = "" + System.currentTimeMillis();
        }
        return fileName;
    }

    private File getFolder() {

        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The parent folder is created first; the mkdirs results are not checked.
        File file = new File(absolutePath + "/5w");
        if (!file.exists()) {
            file.mkdirs();
        }
        File dir = new File(absolutePath + "/5w/pic");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;

    }

}
