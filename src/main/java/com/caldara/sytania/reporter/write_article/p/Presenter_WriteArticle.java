/*
 * Compresses each picked image with Luban and hands the result back to Activity_Write_Acticle as a
 * Uri through receiveValue.
 */
package com.caldara.sytania.reporter.write_article.p;

import android.content.Context;
import android.net.Uri;

import com.caldara.sytania.reporter.write_article.Activity_Write_Acticle;
import com.caldara.sytania.utils.FileUtil;
import com.caldara.sytania.utils.Lo;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 压缩图片与传递图片 Uri 信息
 */
public class Presenter_WriteArticle {
    Activity_Write_Acticle activity_Write_Acticle;
    public Presenter_WriteArticle(Activity_Write_Acticle activity_Write_Acticle) {
        this.activity_Write_Acticle = activity_Write_Acticle;
    }

    public void compreImage(Context context,final Uri[] results) {
        // Each Uri is compressed on its own, so on success receiveValue gets a one-element array
        // per image.
        for (int i = 0; i < results.length; i++) {
            Uri result = results[i];
            // The Uri is resolved to a file path through FileUtil.getPath, and Luban then loads
            // that path as a File.
            String path = FileUtil.getPath(context, result);
            Lo.k("---+file+----" + FileUtil.getPath(context, result));

            // Every image uses Luban's THIRD_GEAR setting.
            Luban.get(context).load(new File(path)).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    // Only logs; no loading UI is shown here.
                    Lo.k("TODO 压缩开始前调用，可以在方法内启动 loading UI");
                }

                @Override
                public void onSuccess(File file) {
                    Lo.k("TODO 压缩成功后调用，返回压缩后的图片文件" + file.getPath());
                    // The compressed file is copied to a timestamp-named .png under the base path
                    // before its Uri is passed on; if the copy fails, the compressed file itself is.
                    String newPath = FileUtil.getBasePath() + System.currentTimeMillis() + ".png";
                    File file1 = FileUtil.copyFile(file.getPath(), newPath);
                    activity_Write_Acticle.receiveValue(new Uri[]{FileUtil.getUri(file1 != null ? file1 : file)});
                }

                @Override
                public void onError(Throwable e) {
                    Lo.k("TODO 当压缩过去出现问题时调用");
                    // On failure the activity receives every original Uri, not just the one that
                    // failed.
                    activity_Write_Acticle.receiveValue(results);
                }
            }).launch();

        }
    }

}
