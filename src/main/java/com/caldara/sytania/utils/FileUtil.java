package com.caldara.sytania.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具: the app's working folder and plain file copies.
 */
public class FileUtil {

    /**
     * The app's folder on external storage, created if missing; it ends with a separator, so it
     * serves both as a parent (new File(base, name)) and as a prefix (base + name).
     */
    public static String getBasePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "5w");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * "a.jpg" gives "a"; a name without an extension is returned as it is.
     */
    public static String getFileNameNoEx(String filename) {
        if (filename != null) {
            int dot = filename.lastIndexOf('.');
            if (dot > 0) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    public static void copyFile(File fileIn, File fileOut) {
        copyFileChecked(fileIn, fileOut);
    }

    private static boolean copyFileChecked(File fileIn, File fileOut) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(fileIn);
            out = new FileOutputStream(fileOut);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    public static File copyFile(String pathIn, String pathOut) {
        File fileOut = new File(pathOut);
        return copyFileChecked(new File(pathIn), fileOut) ? fileOut : null;
    }

    /**
     * Writes the text as UTF-8, replacing the file.
     */
    public static void saveFile(String content, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write((content == null ? "" : content).getBytes("utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The file path of a file:// or content:// (media store) Uri, or null.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    public static Uri getUri(File file) {
        return Uri.fromFile(file);
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
