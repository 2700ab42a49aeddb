package com.caldara.sytania.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of a cache folder. An empty folder reads "0.0Byte".
 */
public class DataCleanManager {

    /** Total size of the files under file, e.g. "0.0Byte", "12.5KB", "3.21MB". */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    /** Deletes every file under the folder at path; the folders themselves stay. */
    public static void cleanCustomCache(String path) {
        deleteFiles(new File(path));
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    private static void deleteFiles(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) deleteFiles(f);
        }
    }

    private static String getFormatSize(double size) {
        if (size < 1024) return size + "Byte";
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = -1;
        do {
            size /= 1024;
            i++;
        } while (size >= 1024 && i < units.length - 1);
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
