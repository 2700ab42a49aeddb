package com.caldara.sytania.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard and input length helpers.
 */
public class EditTextUtil {

    /** Shows the soft keyboard if hidden, hides it if shown. */
    public static void toggleInput() {
        InputMethodManager imm = (InputMethodManager) ContextUtil.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /** Limits the input to max characters (min is the length the caller checks itself). */
    public static void setTextLength(EditText editText, int min, int max) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    /** Whether the soft keyboard is open for this activity. */
    public static boolean isVisibility(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return activity.getCurrentFocus() != null && imm.isActive(activity.getCurrentFocus());
    }
}
