/*
 * Shows an update prompt filled from a Pgyer AppBean. getInstance stores the release note and
 * download URL in the fragment arguments, and onCreateView reads them back after ButterKnife has
 * bound tvTips. Confirm starts the download through UpdateManagerListener and leaves the dialog
 * open, while qx dismisses it.
 */
package com.caldara.sytania.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.R;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.UpdateManagerListener;

public class DialogFragment_Pgy_UpdataTips extends DialogFragment {
    private static String TIPS = "TIPS";
    private static String URL = "URL";
    /**
     * This text is shown when the release note is null or empty.
     */
    private String tips = "修复bug,优化体验";
    private String url = "";

    /**
     * The values travel in the arguments Bundle rather than in fields, so they are still there
     * when the system recreates the fragment.
     */
    public static DialogFragment_Pgy_UpdataTips getInstance(AppBean mAppBean) {
        DialogFragment_Pgy_UpdataTips instance = new DialogFragment_Pgy_UpdataTips();
        Bundle args = new Bundle();
        args.putString(TIPS, mAppBean.getReleaseNote());
        args.putString(URL, mAppBean.getDownloadURL());
        instance.setArguments(args);
        return instance;
    }


    @BindView(R.id.tv_tips)
    TextView tvTips;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_pgy_updata_tips, container);
        ButterKnife.bind(this, view);

        url = getArguments().getString(URL);
        String mtip = getArguments().getString(TIPS);
        if (mtip != null  && !"".equals(mtip)) {
            tips = mtip;
        }
        tvTips.setText(tips);

        return view;
    }

    @OnClick({R.id.qx, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qx:
                dismiss();
                break;
            case R.id.confirm:
                // A null or empty URL makes confirm do nothing.
                if(url != null && !"".equals(url)){
                    UpdateManagerListener.startDownloadTask(getActivity(),url);
                }
                break;
        }
    }
}
