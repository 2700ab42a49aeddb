/*
 * A title-less dialog fragment with a transparent window background. Cancel only dismisses it,
 * while confirm calls the host activity back and then dismisses.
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
import com.caldara.sytania.my.setting.i.DialogFragmentListener;

/**
 * Asks before clearing the picture cache; confirm hands on to the hosting Activity_Setting.
 */
public class DialogFragment_CleanCache extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The transparent window background lets only the layout's own drawing show around the
        // dialog content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This must come before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_clean_cache, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.qx, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qx:
                dismiss();
                break;
            case R.id.confirm:
                // The host activity must implement DialogFragmentListener, or this cast throws
                // ClassCastException.
                DialogFragmentListener dialogFragmentListener = (DialogFragmentListener) getActivity();
                dialogFragmentListener.cleanCacheCallBack();
                dismiss();
                break;
        }
    }
}
