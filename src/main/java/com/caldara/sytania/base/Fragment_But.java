/*
 * Fragment whose only setup is to supply R.layout.fragment_but as its content view.
 */
package com.caldara.sytania.base;

import android.os.Bundle;

import com.caldara.sytania.R;

public class Fragment_But extends BaseFragment {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_but;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {

    }
}
