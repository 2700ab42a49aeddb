/*
 * Keeps app settings in one private SharedPreferences file named by Constant.InformationSP. The
 * file is opened once and cached in sp for every method, though setString reopens it on each call.
 * Each setter writes through its own editor and commits synchronously, and each getter supplies
 * its own default for a missing key. The list methods store a PhotoInfo list as one JSON string
 * under a tag, using the shared Gson from Constant.
 */
package com.caldara.sytania.utils;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.caldara.sytania.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 描述：SharedPreferences工具类
 */
public class SpUtil {

    /**
     * Shared by every method and null until the first call, which opens the file through the
     * context from ContextUtil.
     */
    private static SharedPreferences sp;

    public static SharedPreferences getSP() {
        if (sp == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            sp = (ContextUtil.getContext().getSharedPreferences(Constant.InformationSP, 0));
        }
        return sp;
    }


    public static long getLong(String key) {
        // A missing key reads as -1.
        long oldTtime = getSP().getLong(key, -1);
        return oldTtime;
    }

    public static void setLong(String key) {
        SharedPreferences.Editor editor = getSP().edit();
        // Stores the current wall-clock time in milliseconds, so a later getLong returns when this
        // ran.
        long currentTimeMillis = System.currentTimeMillis();
        editor.putLong(key, currentTimeMillis);
        editor.commit();
    }

    public static void setLong(String key, Long time) {
        SharedPreferences.Editor editor = getSP().edit();

        // The Long is unboxed here, so a null time throws.
        editor.putLong(key, time);
        editor.commit();
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getSP().edit();
        editor.remove(key);
        editor.commit();
    }

    public static void setString(String key, String value) {
        sp = (ContextUtil.getContext().getSharedPreferences(Constant.InformationSP, 0));
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }


    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSP().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getString(String key) {
        String value = getSP().getString(key, "");
        return value;
    }

    public static boolean getBoolean(String key) {
        // Defaults to true for a missing key, unlike getBooleanF, which defaults to false.
        boolean value = getSP().getBoolean(key, true);
        return value;
    }

    public static boolean getBooleanF(String key) {
        boolean value = getSP().getBoolean(key, false);
        return value;
    }

    public static boolean getBoolean(String key, boolean devfalue) {
        boolean value = getSP().getBoolean(key, devfalue);
        return value;
    }


    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = getSP().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key) {
        // A missing key reads as -1.
        int value = getSP().getInt(key, -1);
        return value;
    }

    public static int getInt(String key, int value) {
        int values = getSP().getInt(key, value);
        return values;
    }

    /**
     * 存储
     *
     * @param tag
     * @param datalist
     */
    public static void setDataList(String tag, List<PhotoInfo> datalist) {
        // A null or empty list returns without writing, so this cannot clear a stored list.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = Constant.getGson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        setString(tag, strJson);

    }

    /**
     * 获取
     *
     * @param tag
     * @return
     */
    @Nullable
    public static List<PhotoInfo> getDataList(String tag) {
        // A missing tag reads back as an empty string; Gson parses empty input to null, which is
        // how this method returns null.
        String strJson = getString(tag);
        if (null == strJson) {
            return null;
        }
        Gson gson = Constant.getGson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PhotoInfo objects instead of maps.
        List<PhotoInfo> datalist = gson.fromJson(strJson, new TypeToken<List<PhotoInfo>>() {
        }.getType());
        return datalist;

    }

}
