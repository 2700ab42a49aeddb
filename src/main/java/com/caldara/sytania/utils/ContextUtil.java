package com.caldara.sytania.utils;

import android.content.Context;

import com.caldara.sytania.App;

/**
 * The application context for helpers that have none of their own (set up by App.onCreate).
 */
public class ContextUtil {

    public static Context getContext() {
        return App.context;
    }
}
