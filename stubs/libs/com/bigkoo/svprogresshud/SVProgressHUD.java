// Stand-in for SVProgressHUD (not served): shows and dismisses a progress dialog per context.
package com.bigkoo.svprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class SVProgressHUD {
    public enum SVProgressHUDMaskType { Black, BlackCancel }

    private static final Map<Context, ProgressDialog> SHOWN = new WeakHashMap<>();

    public static void showWithStatus(Context context, String status, SVProgressHUDMaskType maskType) {
        dismiss(context);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(status);
        dialog.setCancelable(maskType == SVProgressHUDMaskType.BlackCancel);
        // BlackCancel here only lets the back key cancel. The library's cancel mask types also
        // dismiss the HUD when the mask is tapped.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        SHOWN.put(context, dialog);
    }

    public static boolean isShowing(Context context) {
        ProgressDialog dialog = SHOWN.get(context);
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss(Context context) {
        ProgressDialog dialog = SHOWN.remove(context);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
