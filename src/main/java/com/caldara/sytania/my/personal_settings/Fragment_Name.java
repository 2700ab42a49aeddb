/*
 * Fragment whose only state is the bound ClearEditText edtName from the fragment_name layout;
 * initMembersView does no setup of its own.
 */
package com.caldara.sytania.my.personal_settings;

import android.os.Bundle;

import butterknife.BindView;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.views.ClearEditText;

public class Fragment_Name extends BaseFragment {

    /**
     * Package-private so the binding class in this package can assign the field directly.
     */
    @BindView(R.id.edt_name)
    ClearEditText edtName;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_name;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {

    }
}
