/*
 * Screen where a user applies to be a reporter. It shows a form, opens web pages for the agreement
 * and correspondent notes, and starts Activity_GetPic to pick a photo. The chosen picture comes
 * back through an EventBus event, whose first file is kept in imgFile and shown on the add button.
 * Submitting checks the name, phone, id card and agreement checkbox in that order, reads the two
 * radio groups, and hands an ApplyModel to ReporterApplyCallBack.upLoadImg.
 */
package com.caldara.sytania.reporter.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.reporter.apply.m.ApplyModel;
import com.caldara.sytania.reporter.apply.p.ReporterApplyCallBack;
import com.caldara.sytania.utils.CheckUtils;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.take_pic.Activity_GetPic;
import com.caldara.sytania.views.View_Input_Box;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_ReporterApply extends BaseAppCompatActivity {
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.ib_name)
    View_Input_Box ibName;
    @BindView(R.id.ib_tel)
    View_Input_Box ibTel;
    @BindView(R.id.ib_gsmc)
    View_Input_Box ibGsmc;
    @BindView(R.id.ib_zc)
    View_Input_Box ibZc;
    @BindView(R.id.ib_sfzhm)
    View_Input_Box ibSfzhm;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_sqlb)
    TextView tvSqlb;
    @BindView(R.id.rb_tyjz)
    RadioButton rbTyjz;
    @BindView(R.id.rb_zljz)
    RadioButton rbZljz;
    @BindView(R.id.rg_sqlb)
    RadioGroup rgSqlb;
    @BindView(R.id.ib_zlm)
    View_Input_Box ibZlm;
    @BindView(R.id.ibtn_addicon)
    ImageButton ibtnAddicon;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_mzsm)
    TextView tvMzsm;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_smstyjz)
    TextView tvSmstyjz;
    /**
     * Created in initMembersView and used only by the submit branch of onClick.
     */
    private ReporterApplyCallBack reporterApplyCallBack;

    /**
     * Reused by every click branch that launches another screen.
     */
    Intent intent;
    /**
     * Codes written into ApplyModel: "0" or "1" for sex, "SPECIAL" or "COLUMN" for the application
     * type; the selected values default to the first of each pair.
     */
    private String isBoy = "0";
    private String isGirl = "1";
    private String selectSex  = isBoy;
    private String isSpecial = "SPECIAL";
    private String isColumn = "COLUMN";
    private String selectReporter = isSpecial;

    /**
     * Record the result of the latest submit check for name, phone and id card.
     */
    private boolean isName = false;
    private boolean isTel = false;
    private boolean isIdCard = false;
    /**
     * Stays null until a picture event arrives and is passed to ApplyModel as is, so a submit
     * without a picture carries null.
     */
    private  File imgFile ;



    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_red),20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reporter_apply;
    }

    /**
     * Sets up the red title bar and creates the upload callback used on submit.
     */
    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        initTitle();

        reporterApplyCallBack = new ReporterApplyCallBack();
    }

    private void initTitle() {
        rlTilte.setBackgroundColor(getResources().getColor(R.color.base_red));
        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_white);
        tvTitle.setText("记者申请");
        tvTitle.setTextColor(getResources().getColor(R.color.baseBg));

    }

    /**
     * One handler serves five views: back closes the screen, the two text links open
     * Activity_WebView with a different "key" extra, the add icon opens the picture picker, and
     * submit runs the checks below.
     */
    @OnClick({R.id.tv_mzsm, R.id.btn_submit, R.id.ibtn_addicon, R.id.tv_smstyjz, R.id.ibtn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                onBackPressed();
                break;
            case R.id.tv_mzsm:
                intent = new Intent(getContext(), Activity_WebView.class);
                intent.putExtra("key", "ReporterAgreement");
                startActivity(intent);
                break;
            case R.id.tv_smstyjz:
                intent = new Intent(getContext(), Activity_WebView.class);
                intent.putExtra("key", "SpecialCorrespondent");
                startActivity(intent);
                break;

            case R.id.ibtn_addicon:
                intent = new Intent(this, Activity_GetPic.class);
                startActivity(intent);
                break;
            case R.id.btn_submit:
                String edt_name = ibName.getEdt_Text();

                // Accepts two or more characters, so a one-letter name fails; each failed check
                // shows a toast and returns, so the later checks are skipped.
                if ( !"".equals(edt_name)&& edt_name.length()>1 ){
                    isName = true;
                }else{
                    isName = false;
                    ToastUtils.showLong("不能为空,字数2位以上");
                    return;
                }

                String edt_tel = ibTel.getEdt_Text();
                boolean isMobile = CheckUtils.isMobileNum(edt_tel);
                if ( !"".equals(edt_tel)&& isMobile ){
                    isTel = true;
                }else{
                    isTel = false;
                    ToastUtils.showLong("手机号码不正确");
                    return;
                }

                String edt_IDCard = ibSfzhm.getEdt_Text();
                String idCard = CheckUtils.IDCardValidate(edt_IDCard);//身份证格式

                // An empty string returned by IDCardValidate counts as a valid number; any other
                // return is treated as an error.
                if ( "".equals(idCard)){
                        isIdCard = true;
                }else{
                    isIdCard = false;
                    ToastUtils.showLong("身份证输入不正确");
                    return;
                }


                String edt_gsmc = ibGsmc.getEdt_Text();
                String edt_zc = ibZc.getEdt_Text();
                String edt_zlm = ibZlm.getEdt_Text();
                String content = edtContent.getText().toString().trim();
                int sexId = rgSex.getCheckedRadioButtonId();
                // Any id other than the male button, including no selection, gives the "1" code.
                if (rbMan.getId() ==sexId){
                    selectSex = isBoy;
                }else{
                    selectSex  = isGirl;
                }

                int sqlbId = rgSqlb.getCheckedRadioButtonId();
                // Likewise, anything but the first type button gives "COLUMN".
                if (rbTyjz.getId() ==sqlbId){
                    selectReporter = isSpecial;
                }else{
                    selectReporter  = isColumn;
                }

                // The agreement box is checked after the field checks, so its toast appears only
                // once those pass.
                if (!cb.isChecked()){
                    ToastUtils.showLong("请先阅读并同意免责声明");
                    return;
                }

                // The raw id card text is stored, not the validator's return.
                ApplyModel applyModel = new ApplyModel();
                applyModel.setName(edt_name);
                applyModel.setTel(edt_tel);
                applyModel.setIdCard(edt_IDCard);
                applyModel.setGsmc(edt_gsmc);
                applyModel.setZc(edt_zc);
                applyModel.setZlm(edt_zlm);
                applyModel.setContent(content);
                applyModel.setImgFile(imgFile);
                applyModel.setSex(selectSex);

                applyModel.setSqlb(selectReporter);

                reporterApplyCallBack.upLoadImg(applyModel);

                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so the Glide load into the button happens on the UI thread; events
     * with another key are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<File> stringEventBusModel) {
        if (Activity_GetPic.GetPicCALLBACK.equals(stringEventBusModel.getKey())) {
            List<File> listValue = stringEventBusModel.getListValue();
            // Only the first file of the list is kept; a null or empty list leaves the previous
            // picture in place.
            if ( listValue != null && listValue.size() > 0 ){
                imgFile =  listValue.get(0);
                Lo.k("imgPath+"+imgFile.getAbsolutePath());

                String absolutePath = imgFile.getAbsolutePath();
                Glide.with(getContext()).load(absolutePath).centerCrop().placeholder(R.color.gery_h3)
                        .error(R.mipmap.ic_launcher).crossFade().into(ibtnAddicon);
            }
        }
    }
}
