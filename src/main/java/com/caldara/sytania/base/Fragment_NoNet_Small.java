/*
 * Smaller no-network page that works like Fragment_NoNet. newInstance stores the tab tag in the
 * arguments under the key held in TAG, and initMembersView reads it back. A tap on the image or
 * the text passes the tag to Constant.noNetRefreshCurrentPage.
 */
package com.caldara.sytania.base;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;

/**
 * 无网络Fragment
 */

public class Fragment_NoNet_Small extends BaseFragment {
    private static String TAG = "tag";
    private String mTag;

    public static Fragment_NoNet_Small newInstance(String tag) {
        Fragment_NoNet_Small tabFragment = new Fragment_NoNet_Small();
        Bundle bundle = new Bundle();
        bundle.putString(TAG, tag);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_no_network_small;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // There is no null check here, so the fragment must be created through newInstance or
        // otherwise given arguments. Without them getArguments returns null and this line throws.
        mTag = getArguments().getString(TAG);
    }

    @OnClick({R.id.iv_nonet, R.id.tv_nonet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nonet:
                Constant.noNetRefreshCurrentPage(mTag);
                break;
            case R.id.tv_nonet:
                Constant.noNetRefreshCurrentPage(mTag);
                break;
        }
    }

}
