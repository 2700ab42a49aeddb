/*
 * Shows a tips layout whose single button opens Activity_NewsMaterialRelease; there is nothing to
 * set up, and the click is wired by Fragment_tips_ViewBinding.
 */
package com.caldara.sytania.discovery.news_material.my;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.discovery.news_material.release.Activity_NewsMaterialRelease;

public class Fragment_tips extends BaseFragment {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_newsmaterial_tips;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
    }


    /**
     * Reached only through the debouncing listener installed by the view binding; it starts
     * Activity_NewsMaterialRelease from this fragment's context.
     */
    @OnClick(R.id.btn)
    public void onClick() {
        Intent intent = new Intent(getContext(), Activity_NewsMaterialRelease.class);
        startActivity(intent);
    }

}
