/*
 * Wraps Toast.makeText for plain text and string resources in long and short durations, with
 * netError as a fixed short no-network message. The overloads that take no Context only forward to
 * the ones that do.
 */
package com.caldara.sytania.utils;

import android.content.Context;
import android.widget.Toast;

import com.caldara.sytania.R;

/**
 * Toasts; the calls without a Context use the application context.
 */
public class ToastUtils {

    public static void showLong(String msg) {
        showLong(ContextUtil.getContext(), msg);
    }

    public static void showLong(int resId) {
        showLong(ContextUtil.getContext(), resId);
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the same message as netError(Context), but through the application context.
     */
    public static void netError() {
        netError(ContextUtil.getContext());
    }

    public static void netError(Context context) {
        // Uses the short duration, unlike the context-free showLong overloads above.
        showShort(context, R.string.state_nonetwork);
    }
}
