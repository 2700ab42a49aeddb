/*
 * No-network page that remembers the tab tag given to getInstance. When its image or its text is
 * tapped, it passes that tag to Constant.noNetRefreshCurrentPage. The tag travels in the fragment
 * arguments under "TAG", so it survives re-creation, and initMembersView reads it back.
 */
package com.caldara.sytania.base;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;

/**
 * 无网络页面.需要传入标签
 */

public class Fragment_NoNet extends BaseFragment
{
    /**
     * Stays "" when the fragment has no arguments. If the arguments lack "TAG", getString returns
     * null and mTag becomes null.
     */
    private String mTag = "";

    /**
     * @param tag：当前tab页面标签
     */
    public static Fragment_NoNet getInstance(String tag)
    {
        Fragment_NoNet fragment = new Fragment_NoNet();
        Bundle bundle = new Bundle();
        bundle.putString("TAG", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId()
    {
        return R.layout.fragment_no_network;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState)
    {
        if (getArguments() != null)
            this.mTag = getArguments().getString("TAG");
    }

    @OnClick({R.id.iv_nonet, R.id.tv_nonet})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Both views trigger the same refresh, so either one is a retry target.
            case R.id.iv_nonet:
                Constant.noNetRefreshCurrentPage(mTag);
                break;
            case R.id.tv_nonet:
                Constant.noNetRefreshCurrentPage(mTag);
                break;
        }
    }

}
