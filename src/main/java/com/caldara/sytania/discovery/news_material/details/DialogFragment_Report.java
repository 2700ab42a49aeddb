/*
 * Lets the user report a disclosure item, either by picking one of five options or by typing a
 * reason, then sends it through GetNewsMaterialDeatils.postReport. getInstance stores the item id
 * in the arguments, and onCreateView reads it back and registers this dialog as the radio group's
 * listener. Checking an option records its label and hides the text box, except the last option,
 * which shows the box. On success the dialog posts "isReport" on the default EventBus, shows a
 * toast and dismisses itself.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.discovery.news_material.details.m.GetNewsMaterialDeatils;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DialogFragment_Report extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ibtn_close)
    ImageButton ibtnClose;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rb_ey)
    RadioButton rbEy;
    @BindView(R.id.rb_yws)
    RadioButton rbYws;
    @BindView(R.id.rb_hy)
    RadioButton rbHy;
    @BindView(R.id.rb_ywx)
    RadioButton rbYwx;
    @BindView(R.id.rb_qt)
    RadioButton rbQt;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.edt_report)
    EditText edtReport;
    /**
     * Reason sent with the report: the checked option's label, or the text box contents read at
     * submit time. It stays null until one of these sets it.
     */
    private String reportStr;
    private int discloseId;
    /**
     * Argument key shared by getInstance and onCreateView.
     */
    private static String DiscloseId = "DiscloseId";

    /**
     * Passing the id through the argument Bundle lets it survive the framework recreating the
     * fragment.
     */
    public static DialogFragment_Report getInstance(int discloseId) {
        DialogFragment_Report instance = new DialogFragment_Report();
        Bundle bundle = new Bundle();
        bundle.putInt(DiscloseId, discloseId);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_report, container);
        ButterKnife.bind(this, view);
        discloseId = getArguments().getInt(DiscloseId);
        radioGroup.setOnCheckedChangeListener(this);
        return view;
    }

    @OnClick({R.id.btn_submit, R.id.ibtn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // A visible text box overrides any label recorded earlier, so the trimmed typed
                // text is what gets sent after the last option is chosen.
                if (edtReport.getVisibility() == View.VISIBLE)
                    reportStr = edtReport.getText().toString().trim();

                GetNewsMaterialDeatils deatils = new GetNewsMaterialDeatils();
                // The callback arrives asynchronously. dismiss runs only on success, so after a
                // failed request the dialog stays open for another try.
                deatils.postReport(discloseId, reportStr, new AsyncClient.PostCallBackListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {

                        EventBus.getDefault().post("isReport");
                        ToastUtils.showLong("举报成功");
                        dismiss();
                    }

                    @Override
                    public void onFail(int i, String s) {
                        // Only two codes give feedback: 3 shows a fixed message and 1 shows the
                        // returned text s as is. Any other code shows nothing.
                        switch (i) {
                            case 3:
                                ToastUtils.showLong("网络请求失败");
                                break;
                            case 1:
                                ToastUtils.showLong(s);
                                break;
                        }
                    }
                });
                break;
            case R.id.ibtn_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == rbEy.getId()) {
            reportStr = rbEy.getText().toString();
            setGone();
        } else if (i == rbYws.getId()) {
            reportStr = rbYws.getText().toString();
            setGone();
        } else if (i == rbHy.getId()) {
            reportStr = rbHy.getText().toString();
            setGone();
        } else if (i == rbYwx.getId()) {
            reportStr = rbYwx.getText().toString();
            setGone();
        } else if (i == rbQt.getId())
            setVisible();

    }

    /**
     * The checks turn both helpers into no-ops when the box is already in the wanted state.
     * setVisible acts only from GONE, so a box left INVISIBLE would stay hidden.
     */
    public void setGone() {
        if (edtReport.getVisibility() == View.VISIBLE)
            edtReport.setVisibility(View.GONE);
    }

    public void setVisible() {
        if (View.GONE == edtReport.getVisibility())
            edtReport.setVisibility(View.VISIBLE);
    }
}
