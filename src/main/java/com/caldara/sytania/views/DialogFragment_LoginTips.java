/*
 * Shows a dialog asking the user to log in, built from R.layout.dialogfragment_login_tips with a
 * transparent window and no title. Its two buttons are bound by ButterKnife. qx just closes the
 * dialog, and confirm opens Activity_UserLogin and then closes it.
 */
package com.caldara.sytania.views;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.my.login.Activity_UserLogin;

public class DialogFragment_LoginTips extends DialogFragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is set up before inflating, so the title bar is removed and the layout's own
        // background shows through the transparent window.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_login_tips, container);
        ButterKnife.bind(this,view);
        return view;
    }
    @OnClick({R.id.qx, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qx:
                dismiss();
                break;
            case R.id.confirm:
                Intent mIntent = new Intent(getActivity(), Activity_UserLogin.class);
                startActivity(mIntent);
                dismiss();
                break;
        }
    }
}
