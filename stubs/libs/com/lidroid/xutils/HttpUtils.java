// Stand-in for xUtils 2 (not served): HttpUtils.download fetches a URL into a file on a worker thread; callbacks run on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // autoResume continues a partial file with a Range request; the file keeps the target name
    // whatever autoRename says.
    public void download(final String url, final String target, final boolean autoResume, boolean autoRename,
                         final RequestCallBack<File> callBack) {
        callBack.onStart();
        // Each call runs on a new thread of its own and download returns nothing, unlike xUtils,
        // whose download returns an HttpHandler through which the request can be cancelled.
        new Thread(() -> {
            File file = new File(target);
            HttpURLConnection conn = null;
            try {
                long have = autoResume && file.isFile() ? file.length() : 0;
                conn = (HttpURLConnection) new URL(url).openConnection();
                if (have > 0) conn.setRequestProperty("Range", "bytes=" + have + "-");
                int code = conn.getResponseCode();
                if (code == 416 && have > 0) {
                    MAIN.post(() -> callBack.onSuccess(new ResponseInfo<>(file)));
                    return;
                }
                if (code >= 300) throw new HttpException(code + " " + conn.getResponseMessage());
                if (code != 206) have = 0;
                long length = conn.getContentLengthLong();
                final long total = length < 0 ? 0 : length + have;
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                long current = have;
                long shown = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, have > 0)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        current += n;
                        // Progress goes out at most about every 200 ms, a fixed interval here; in
                        // xUtils the interval comes from the callback's rate.
                        if (System.currentTimeMillis() - shown > 200) {
                            shown = System.currentTimeMillis();
                            final long now = current;
                            MAIN.post(() -> callBack.onLoading(total, now, false));
                        }
                    }
                }
                final long done = current;
                MAIN.post(() -> {
                    callBack.onLoading(total, done, false);
                    callBack.onSuccess(new ResponseInfo<>(file));
                });
            } catch (Exception e) {
                final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
                MAIN.post(() -> callBack.onFailure(error, e.getMessage()));
            } finally {
                if (conn != null) conn.disconnect();
            }
        }).start();
    }
}
