/*
 * Shows one of several layouts picked by the layout id saved in the arguments, and for the
 * phone-binding or email-binding layout sets up a pair of input boxes: a contact field and a code
 * field. Each box gets a text-change listener that recolors its border and updates one of the
 * public Boolean flags. The flags are the state this fragment exposes, and they change only as the
 * user types. ViewUtils.inject must fill the box fields before SJinit or YXinit touches them, so
 * onCreateView runs injection first and then the layout-specific setup.
 */
package com.caldara.sytania.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldara.sytania.R;
import com.caldara.sytania.utils.CheckUtils;
import com.caldara.sytania.views.View_UserInputBox;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 类描述：公用的一些类型界面（绑定手机、绑定邮箱）
 */
public class Fragment_PublicStyle extends Fragment {

    Context context;

    public static final String ID = "_id";

    String Findid;

    // 标志每个输入项是否有效
    public Boolean phoneFlag = false;
    /**
     * yzmFlag and YXyzmFlag are true only while their code box holds exactly 4 characters, and
     * phoneFlag and emailFlag only while CheckUtils accepts the current text; all four start
     * false.
     */
    public Boolean yzmFlag = false;
    public Boolean emailFlag = false;
    public Boolean YXyzmFlag = false;


    /**
     * ViewUtils.inject fills these fields from the inflated view. SJinit uses only the two phone
     * boxes and YXinit only the two email boxes, so each layout needs just its own pair.
     */
    @ViewInject(R.id.uib_BDphone_num)
    View_UserInputBox uib_BDphone_num;

    @ViewInject(R.id.uib_hqyzm)
    View_UserInputBox uib_hqyzm;

    @ViewInject(R.id.uib_BDemail)
    View_UserInputBox uib_BDemail;

    @ViewInject(R.id.uib_hqEMyzm)
    View_UserInputBox uib_hqEMyzm;

    /**
     * Reread from the arguments in onCreateView, so the value set by the constructor is not the
     * one the view is built from.
     */
    private int layout_ID;

    /**
     * layoutID decides the setup: only R.layout.selet_phone and R.layout.selet_sms get hints and
     * listeners; any other layout is inflated and returned untouched. It is kept in the arguments,
     * so a fragment that the framework makes again shows the same layout.
     */
    public Fragment_PublicStyle(int layoutID, Context context) {
        this.layout_ID = layoutID;
        this.context = context;
        Bundle arguments = new Bundle();
        arguments.putInt("layoutID", layoutID);
        setArguments(arguments);
    }

    public Fragment_PublicStyle() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout_ID = getArguments().getInt("layoutID");
        // Inflating with a null parent means the root view's layout_ attributes are not applied
        // until a container adds it.
        View view = inflater.inflate(layout_ID, null);
        // Must come before the switch, because SJinit and YXinit call methods on the injected
        // boxes.
        ViewUtils.inject(this, view);

        switch (layout_ID) {
            case R.layout.selet_phone:
                SJinit();
                break;

            case R.layout.selet_sms:
                YXinit();
                break;

            default:
                break;
        }

        return view;

    }

    /**
     * Sets up the phone number box and its code box. Only the code box gets side text with its own
     * background.
     */
    private void SJinit() {


        uib_BDphone_num.setIv_iconImgResource(R.drawable.ic_launcher);
        uib_BDphone_num.setEdt_entryHint(R.string.phonenum);
        uib_BDphone_num.setTv_otherText(R.string.empty);

        uib_hqyzm.setIv_iconImgResource(R.drawable.ic_launcher);
        uib_hqyzm.setEdt_entryHint(R.string.sryzm);
        uib_hqyzm.setTv_otherText(R.string.getyzm);
        uib_hqyzm.setTv_otherBackgroundResource(R.drawable.shape_tv_red);


        //手机号码

        uib_BDphone_num.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {

            @Override
            public void edtTextChanged(String pwdStr) {

                // Three outcomes: non-empty and rejected gives a red border and false; accepted
                // gives a clear border and true; empty gives a clear border and false, so an
                // untouched box is not shown as an error.
                boolean isMobile = CheckUtils.isMobileNO(pwdStr);
                if (pwdStr.length() > 0 && !isMobile) {
                    uib_BDphone_num.setRlBackgroundResource(R.drawable.shape_border_red);
                    phoneFlag = false;
                } else if (isMobile) {
                    uib_BDphone_num.setRlBackgroundResource(R.color.transparent);
                    phoneFlag = true;
                } else {
                    uib_BDphone_num.setRlBackgroundResource(R.color.transparent);
                    phoneFlag = false;
                }
            }
        });

        //验证码
        uib_hqyzm.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String pwdStr) {

                // Only an exact length of 4 counts. For example "12" gives a red border and false,
                // "1234" gives true, and "" clears the border with false.
                if (pwdStr.length() == 4) {
                    yzmFlag = true;
                    uib_hqyzm.setRlBackgroundResource(R.color.transparent);
                } else if (pwdStr.length() == 0) {
                    yzmFlag = false;
                    uib_hqyzm.setRlBackgroundResource(R.color.transparent);
                } else {
                    yzmFlag = false;
                    uib_hqyzm.setRlBackgroundResource(R.drawable.shape_border_red);
                }
            }
        });

    }

    /**
     * Same setup as SJinit, but for the email box and its code box, and it writes emailFlag and
     * YXyzmFlag instead.
     */
    private void YXinit() {

        uib_BDemail.setIv_iconImgResource(R.drawable.ic_launcher);
        uib_BDemail.setEdt_entryHint(R.string.email);
        uib_BDemail.setTv_otherText(R.string.empty);

        uib_hqEMyzm.setIv_iconImgResource(R.drawable.ic_launcher);
        uib_hqEMyzm.setEdt_entryHint(R.string.sryzm);
        uib_hqEMyzm.setTv_otherText(R.string.getyzm);
        uib_hqEMyzm.setTv_otherBackgroundResource(R.drawable.shape_tv_red);


        //邮箱
        uib_BDemail.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String pwdStr) {

                // Uses the same three-way rule as the phone box, but with CheckUtils.isEmail as
                // the test.
                boolean isEmail = CheckUtils.isEmail(pwdStr);

                if (pwdStr.length() > 0 && !isEmail) {
                    uib_BDemail.setRlBackgroundResource(R.drawable.shape_border_red);
                    emailFlag = false;
                } else if (isEmail) {
                    uib_BDemail.setRlBackgroundResource(R.color.transparent);
                    emailFlag = true;
                } else {
                    uib_BDemail.setRlBackgroundResource(R.color.transparent);
                    emailFlag = false;
                }
            }
        });

        //验证码
        uib_hqEMyzm.setEdtTextChangedListener(new View_UserInputBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String pwdStr) {

                // The same exact-4 rule as the phone code box, written to YXyzmFlag.
                if (pwdStr.length() == 4) {
                    YXyzmFlag = true;
                    uib_hqEMyzm.setRlBackgroundResource(R.color.transparent);
                } else if (pwdStr.length() == 0) {
                    YXyzmFlag = false;
                    uib_hqEMyzm.setRlBackgroundResource(R.color.transparent);
                } else {
                    YXyzmFlag = false;
                    uib_hqEMyzm.setRlBackgroundResource(R.drawable.shape_border_red);
                }
            }
        });

    }

}
