/*
 * Shows and hides a progress dialog through one shared object. Each show overload builds a new
 * Dialog from the dialog_progressbar layout and overwrites dialog, so dismiss closes only the most
 * recent one.
 */
package com.caldara.sytania.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.caldara.sytania.R;

public class DialogProgressBar {
    /**
     * Public and static; newInstance creates it on the first call and returns the same object each
     * time after that.
     */
    public static DialogProgressBar mDialogProgressBar;
    public Dialog dialog;
    DismissDoSth dismissDoSth;
    private TextView tv_tips;

    public static DialogProgressBar newInstance() {
        if (mDialogProgressBar == null) {
            mDialogProgressBar = new DialogProgressBar();
        }
        return mDialogProgressBar;
    }

    public void show(Context mContext) {
        dialog = new Dialog(mContext, R.style.DailogTransparent);
        dialog.setContentView(R.layout.dialog_progressbar);
        tv_tips = (TextView) dialog.findViewById(R.id.tips);
        // Neither the back key nor an outside touch closes this dialog.
        dialog.setCancelable(false);
        dialog.show();
    }
    public void show(Context mContext,String tips) {
        dialog = new Dialog(mContext, R.style.DailogTransparent);
        dialog.setContentView(R.layout.dialog_progressbar);
        tv_tips = (TextView) dialog.findViewById(R.id.tips);
        tv_tips.setText(tips);
        dialog.setCancelable(false);
        dialog.show();
    }
    public void show(Context mContext, boolean cancelable) {
        dialog = new Dialog(mContext, R.style.DailogTransparent);
        dialog.setContentView(R.layout.dialog_progressbar);
        tv_tips = (TextView) dialog.findViewById(R.id.tips);
        // This overload lets the back key cancel the dialog but not an outside touch, and
        // cancelling runs the action set through dialogDismiss.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The action is read when the cancel happens, so dialogDismiss may be called
                // either before or after show.
                if (dismissDoSth != null) {
                    dismissDoSth.doSth();
                }
            }
        });
    }

    public void dismiss() {
        // Does nothing when no dialog has been shown or the dialog is already closed.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void dialogDismiss(DismissDoSth d) {
        dismissDoSth = d;
    }

    public interface DismissDoSth {
        void doSth();
    }
}
