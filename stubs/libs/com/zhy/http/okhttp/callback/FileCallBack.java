// Stand-in for okhttputils (com.zhy:okhttputils, not served): saves the response body to a file, reporting progress on the main thread.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir, destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException {
        final long total = response.body().contentLength();
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        byte[] buf = new byte[8192];
        long sum = 0;
        int lastPercent = -1;
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                sum += n;
                final float progress = total > 0 ? sum * 1f / total : 0;
                // This stub posts progress only when its whole percent changes, while okhttputils
                // posts it after every chunk it reads.
                if ((int) (progress * 100) != lastPercent) {
                    lastPercent = (int) (progress * 100);
                    OkHttpUtils.getInstance().getDelivery().post(() -> inProgress(progress, total, id));
                }
            }
        }
        return file;
    }
}
