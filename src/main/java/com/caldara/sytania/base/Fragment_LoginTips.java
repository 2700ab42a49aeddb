/*
 * Shows the fragment_login_tips layout. When btn_login is clicked, it starts Activity_UserLogin
 * from the holding activity. The click reaches onClick through the @OnClick binding, so
 * initMembersView has nothing to do.
 */
package com.caldara.sytania.base;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.my.login.Activity_UserLogin;

/**
 * [用户登录]提示页面
 */

public class Fragment_LoginTips extends BaseFragment {
    @Override
    public int getContentViewId()
    {
        return R.layout.fragment_login_tips;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState)
    {

    }

    @OnClick(R.id.btn_login)
    public void onClick() {
        Intent i = new Intent(getHoldingActivity(), Activity_UserLogin.class);
        startActivity(i);
    }

}
