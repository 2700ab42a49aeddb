/*
 * Asks for sign-out confirmation in a title-less dialog with a transparent background, laid out
 * from dialogfragment_signout. qx only dismisses it. confirm calls signOut on the host activity
 * and then dismisses, so the host updates its login state while the dialog is still attached.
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

public class DialogFragment_SignOut extends DialogFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_signout, container);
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

                // The host activity must implement DialogFragmentListener, as Activity_Setting
                // does, or this cast throws ClassCastException.
                DialogFragmentListener dialogFragmentListener = (DialogFragmentListener) getActivity();

                dialogFragmentListener.signOut();

                dismiss();
                break;
        }
    }
}
