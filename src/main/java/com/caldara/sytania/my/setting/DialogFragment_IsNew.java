/*
 * Shows a small title-less dialog with a transparent window background, whose two buttons, qx and
 * confirm, both only dismiss it. onCreateView styles the dialog, inflates dialogfragment_is_new
 * and binds the click handler with ButterKnife. Activity_Setting opens it from its isNew callback.
 */
package com.caldara.sytania.my.setting;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.R;

public class DialogFragment_IsNew extends DialogFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // requestWindowFeature must run before the dialog's content is set, and that happens only
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_is_new, container);
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.qx, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both qx and confirm close the dialog.
            case R.id.qx:
            case R.id.confirm:
                dismiss();
                break;
        }
    }
}
