/*
 * Confirmation screen shown after a successful password reset; its only action, the btn_submit
 * button, closes it with onBackPressed and returns to the screen beneath it.
 */
package com.caldara.sytania.my.reg_findpwd;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;

public class Activity_FindPwdSuccess extends BaseAppCompatActivity {
    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(getContext(),R.color.gery_h11), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reg_findpwd_success;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        onBackPressed();
    }
}
