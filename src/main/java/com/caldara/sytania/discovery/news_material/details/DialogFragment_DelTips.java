/*
 * Asks the user to confirm deleting the item. Cancel only dismisses. Confirm dismisses, then looks
 * up the detail fragment by Activity_NewsMaterialDetails.FRAGMENT_NEWSMATERIALDETAILS in the
 * dialog's fragment manager and calls delThisNewMaterial on it.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.graphics.Color;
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

public class DialogFragment_DelTips extends DialogFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window and missing title leave the inflated layout as the whole visible
        // dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_del_tips, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.qx, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qx:
                dismiss();
                break;
            case R.id.confirm:
                dismiss();
                // The lookup returns null when the detail fragment is not attached, for example
                // after the no-network view replaced it. In that case nothing is deleted.
                Fragment_NewMaterialDetails fragment = (Fragment_NewMaterialDetails) getFragmentManager().findFragmentByTag(Activity_NewsMaterialDetails.FRAGMENT_NEWSMATERIALDETAILS);
                if (fragment != null)
                    fragment.delThisNewMaterial();
                break;
        }
    }

}
