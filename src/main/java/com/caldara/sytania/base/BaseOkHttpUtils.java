/*
 * Cancels every OkHttpUtils request tagged with the activity that a subclass returns from
 * getActivity. A NullPointerException during this is printed and swallowed.
 */
package com.caldara.sytania.base;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

public abstract class BaseOkHttpUtils {

    public abstract Activity getActivity();

    public void cancelConnect() {
        try {
            OkHttpUtils.getInstance().cancelTag(getActivity());
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

}
