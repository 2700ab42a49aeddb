/*
 * Collects a reporter application form, checks each field as it is typed, and submits it with an
 * ID-card photo. Text-change listeners on the inputs keep one boolean flag per field, and the
 * submit click reads those flags in a fixed order before calling commit. Picking a photo goes
 * through MediaChoseActivity; onActivityResult refills the form from SpUtil keys that
 * onSaveInstanceState wrote, then decodes, may rotate and saves the image on a worker thread into
 * the file field. commit requires the agreement box and that file, then upLoadPic posts the image
 * first and the form second, using the returned image URL and name. TJ_logic separately asks the
 * server for the application status and opens the result screen for it.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.Image_result;
import com.caldara.sytania.model.JIZHE_News;
import com.caldara.sytania.model.Object_Result;
import com.caldara.sytania.model.User;
import com.caldara.sytania.model.WDWZ_RESULT;
import com.caldara.sytania.utils.BitmapUtil;
import com.caldara.sytania.utils.CheckUtils;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ThreadUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.views.View_jzAndvipBox;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.wq.photo.MediaChoseActivity;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 *  申请记者界面
 */
public class Activity_Person_setting_reporter extends BaseActivityRed {

    @ViewInject(R.id.reporter_title_bar)
    View_TitleBar_Img reporter_title_bar;//导航

    // 输入控件
    @ViewInject(R.id.reporter_name)
    View_jzAndvipBox reporter_name;        // 姓名
    @ViewInject(R.id.reporter_phone)
    View_jzAndvipBox reporter_phone;        // 电话
    @ViewInject(R.id.reporter_company)
    View_jzAndvipBox reporter_company;        // 单位名称
    @ViewInject(R.id.reporter_jobname)
    View_jzAndvipBox reporter_jobname;        // 职称
    @ViewInject(R.id.reporter_IDcard_No)
    View_jzAndvipBox reporter_IDcard_No;  // 身份证号
    @ViewInject(R.id.columnName)
    View_jzAndvipBox columnName;  //专栏名称

    @ViewInject(R.id.reporter_msg_get)
    Button reporter_msg_get;
    // 选择性别，选择记者类型
    @ViewInject(R.id.boy)
    TextView boy;
    @ViewInject(R.id.girl)
    TextView girl;
    @ViewInject(R.id.tyjz) //特约记者
    TextView tyjz;
    @ViewInject(R.id.zljz) //专栏记者
    TextView zljz;
    /**
     * Tapping it opens the picker; after a pick it shows the compressed preview built on the
     * worker thread.
     */
    @ViewInject(R.id.reporter_ID_card_imgv)
    ImageView ID_card_imgv;
    @ViewInject(R.id.edt_introduce)
    EditText edt_introduce;        // 输入自我介绍


    /**
     * Form values copied from the inputs on each submit click and read later inside the upload
     * callbacks, so they must be filled before upLoadPic runs.
     */
    private String name;
    private String mobile;
    private String companyName;
    private String title;
    private String idCard;
    /**
     * Saved ID-card image, written by the worker thread in onActivityResult and read on the main
     * thread by commit; it stays null until a pick produces a decodable image.
     */
    private File file;
    private String sex;
    private String reporterIntroduce;
    private String reporterTypeName;
    private String zhuanlan;

    /**
     * Shared intent used by the agreement link, the picker and the result screens; several paths
     * replace it with a new Intent before use.
     */
    private Intent intent = new Intent();

    /**
     * Values sent as the sex parameter; submit uses girlNo whenever boy is not selected, including
     * when neither view was tapped.
     */
    private String boyNo = "0";
    private String girlNo = "1";

    /**
     * Values sent as reporterTypeName; anything other than tyjz being selected yields COLUMN.
     */
    private String SPECIAL = "SPECIAL"; //特约记者
    private String COLUMN = "COLUMN";   //专栏记者

    /**
     * Reduced preview bitmap produced on the worker thread and shown in ID_card_imgv; the uploaded
     * file is saved from the uncompressed bitmap instead.
     */
    Bitmap compressImage;

    public Context mContext;
    //输入校验标识
    public Boolean phoneFlag = false;
    public Boolean checkboxFlag = false;
    public Boolean IDcardFlag = false;
    public Boolean nameFlag = false;
    public Boolean companyFlag = false;
    public Boolean jobnameFlag = false;

    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    /**
     * Request code for the photo picker started from the ID-card image click.
     */
    public static final int REQUEST_IMAGE = 1000;
    public static final String IMAGE_UNSPECIFIED = "image/*";

    private User user;

    /**
     * SpUtil keys: onSaveInstanceState writes the form under them and onActivityResult reads them
     * back.
     */
    public final String NAME = "reportername";
    public final String SEX = "reportersex";
    public final String PHONENUM = "reporterphonenum";
    public final String COMPANGNAME = "reportercompangname";
    public final String TITLE = "reportertitle";
    public final String TYPE = "reportertype";
    public final String IDNUM = "reporteridnum";
    public final String COLUMNNAME = "reportercolumnname";
    public final String INTRODUCE = "reporterintroduce";
    public final String READ = "reporterread";
    /**
     * Must be ticked for commit to send anything; its state is saved under READ.
     */
    @ViewInject(R.id.cb_JzXieYi)
    CheckBox cb_XieYi;        // 协议勾选框
    @ViewInject(R.id.tv_JzXieYi)
    TextView tv_XieYi;        // 协议跳转

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting_reporter);
        // Loads the current user when the screen opens; TJ_logic reloads it on its own before
        // querying.
        user = App.initUser();
        mContext = this;
        // ViewUtils.inject fills the @ViewInject fields and binds @OnClick, so init must run after
        // it or every view field would still be null.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        // Lets the introduction wrap across several lines instead of scrolling sideways.
        edt_introduce.setHorizontallyScrolling(false);
        edt_introduce.setSingleLine(false);

        reporter_title_bar.setRl_Background(R.drawable.person_setting_titlebg);
        reporter_title_bar.setTitleBarClickListener(new TitleBarClickListener() {

            @Override
            public void tv_right_collect() {

            }

            @Override
            public void tv_right() {
            }

            @Override
            public void tv_left() {
                // The left title-bar button behaves like the back key.
                onBackPressed();
            }
        });

        reporter_phone.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String str) {

                // Three outcomes: non-empty text that is not a valid mobile number gets the red
                // border; a valid number clears it and sets the flag; empty text clears the border
                // but leaves the flag false, so an empty field is not marked red while typing yet
                // still fails on submit.
                boolean flag = CheckUtils.isMobileNO(str);

                if (str.length() > 0 && !flag) {

                    reporter_phone.setRlBackgroundResource(R.drawable.shape_border_red);
                    phoneFlag = false;
                    return;
                } else if (flag) {
                    reporter_phone.setRlBackgroundResource(R.color.transparent);
                    phoneFlag = true;
                    return;
                } else {
                    reporter_phone.setRlBackgroundResource(R.color.transparent);
                    phoneFlag = false;
                    return;
                }
            }
        });


        if (cb_XieYi.isChecked()) {
            checkboxFlag = false;
        }

        reporter_IDcard_No.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String str) {

                // Treats an empty-string result from IDCardValidate on the lowercased text as
                // valid and clears the border; any other result marks the field red and clears the
                // flag.
                boolean flag = "".equals(CheckUtils.IDCardValidate((str.toLowerCase())));
                if (flag) {
                    reporter_IDcard_No.setRlBackgroundResource(R.color.transparent);
                    IDcardFlag = true;
                    return;
                } else {
                    reporter_IDcard_No.setRlBackgroundResource(R.drawable.shape_border_red);
                    IDcardFlag = false;
                    return;
                }
            }
        });

        reporter_name.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String str) {
                // Name, company and job title share one rule: exactly empty text is invalid and
                // red; any other text, even a single space, sets the flag.
                boolean flag = "".equals(str);
                if (flag) {
                    reporter_name.setRlBackgroundResource(R.drawable.shape_border_red);
                    nameFlag = false;
                    return;
                } else {
                    reporter_name.setRlBackgroundResource(R.color.transparent);
                    nameFlag = true;
                    return;
                }

            }
        });
        reporter_company.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String str) {
                boolean flag = "".equals(str);
                if (flag) {
                    reporter_company.setRlBackgroundResource(R.drawable.shape_border_red);
                    companyFlag = false;
                    return;
                } else {
                    reporter_company.setRlBackgroundResource(R.color.transparent);
                    companyFlag = true;
                    return;
                }

            }
        });
        reporter_jobname.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
            @Override
            public void edtTextChanged(String str) {
                boolean flag = "".equals(str);
                if (flag) {
                    reporter_jobname.setRlBackgroundResource(R.drawable.shape_border_red);
                    jobnameFlag = false;
                    return;
                } else {
                    reporter_jobname.setRlBackgroundResource(R.color.transparent);
                    jobnameFlag = true;
                    return;
                }

            }
        });
    }

    /**
     * Single handler for every bound click; the gender and type pairs act like radio buttons by
     * selecting one view and deselecting its partner.
     */
    @OnClick({R.id.boy, R.id.girl, R.id.zljz, R.id.tyjz, R.id.reporter_msg_get, R.id.reporter_ID_card_imgv, R.id.tv_JzXieYi})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.girl: // 性别女
                girl.setSelected(true);
                boy.setSelected(false);

                break;

            case R.id.boy: // 性别男
                boy.setSelected(true);
                girl.setSelected(false);

                break;


            case R.id.tyjz:  //特约记者
                tyjz.setSelected(true);
                zljz.setSelected(false);
                break;

            case R.id.zljz: //专栏记者
                zljz.setSelected(true);
                tyjz.setSelected(false);
                break;

            case R.id.reporter_ID_card_imgv:  //上传身份证照片
                // Starts the picker with chose_mode 0; the chosen paths come back in
                // onActivityResult under the data extra.
                intent = new Intent(this, MediaChoseActivity.class);
                intent.putExtra("chose_mode", 0);
                startActivityForResult(intent, REQUEST_IMAGE);

                break;
            case R.id.reporter_msg_get:  //提交

                // Copies every input into fields first, because the upload callbacks read those
                // fields after this method has returned.
                name = reporter_name.getedt_entryText();
                mobile = reporter_phone.getedt_entryText();
                companyName = reporter_company.getedt_entryText();
                title = reporter_jobname.getedt_entryText();
                idCard = reporter_IDcard_No.getedt_entryText();
                reporterIntroduce = edt_introduce.getText().toString().trim();
                zhuanlan = columnName.getedt_entryText();
                // Example: with neither gender tapped, boy is not selected and sex becomes girlNo,
                // "1".
                if (boy.isSelected()) {
                    sex = boyNo;
                } else {
                    sex = girlNo;
                }

                if (tyjz.isSelected()) {
                    reporterTypeName = SPECIAL;
                } else {
                    reporterTypeName = COLUMN;
                }

                // Checks run in a fixed order and stop at the first failure with a toast; name,
                // company, job title and ID also turn red, while a bad phone only shows the toast.
                if (!nameFlag) {
                    Toast.makeText(getApplicationContext(), "请输入姓名", Toast.LENGTH_SHORT).show();
                    reporter_name.setRlBackgroundResource(R.drawable.shape_border_red);
                    return;
                }
                if (!phoneFlag) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!companyFlag) {
                    Toast.makeText(getApplicationContext(), "请输入公司名", Toast.LENGTH_SHORT).show();
                    reporter_company.setRlBackgroundResource(R.drawable.shape_border_red);
                    return;
                }
                if (!jobnameFlag) {
                    Toast.makeText(getApplicationContext(), "请输入职称", Toast.LENGTH_SHORT).show();
                    reporter_jobname.setRlBackgroundResource(R.drawable.shape_border_red);
                    return;
                }


                if (!IDcardFlag) {
                    Toast.makeText(getApplicationContext(), "输入正确的身份证号码", Toast.LENGTH_SHORT).show();
                    reporter_IDcard_No.setRlBackgroundResource(R.drawable.shape_border_red);
                    return;
                }

                // The introduction is required only when zljz is selected; with neither type
                // tapped the request goes out as COLUMN without this check.
                if (zljz.isSelected() && reporterIntroduce.equals("")) {
                    Toast.makeText(getApplicationContext(), "输入自我介绍", Toast.LENGTH_SHORT).show();
                    edt_introduce.setBackgroundResource(R.drawable.shape_border_red);
                    return;
                }

                // commit still checks the agreement box and the photo before anything is sent.
                commit();
                break;

            case R.id.tv_JzXieYi: // 跳转到记者协议界面
                // Reuses the shared intent field, changing only its target class.
                intent.setClass(getApplicationContext(), Activity_Jzxieyi.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * The agreement is checked before the photo, so an unticked box gives its toast even with no
     * photo chosen; a missing or zero-length file stops with a toast asking for a photo.
     */
    private void commit() {

        if (cb_XieYi.isChecked()) {

            try {
                if(file != null && file.length() >0 ) {
                    upLoadPic(file);
                }else {
                    Toast.makeText(getApplicationContext(), "请选择或拍一张照片上传", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), "请阅读并同意协议", Toast.LENGTH_SHORT).show();
            return;
        }

    }

    /**
     * Two chained requests: the image is uploaded to UrlAddress.IMG, and only when that succeeds
     * is the form posted to UrlAddress.REPORTER with the returned image URL and name. The progress
     * dialog opened here is dismissed on every exit path of both requests, including after the
     * final user refresh.
     */
    private void upLoadPic(File f) {

        try {
            ProgressDialogUtil.Start(mContext, false);
            HttpClientRequest.uploadImageFile(UrlAddress.IMG, f, new HttpClientRequest.RequestListener() {
                @Override
                public void onSuccess(String str, Gson gson, String cookieID) {
                    Image_result img = gson.fromJson(str, Image_result.class);
                    // A response flagged as error or carrying no result counts as a server error
                    // and ends the flow here without posting the form.
                    if (img.isError() || img.getResult() == null) {
                        //  服务器错误
                        ProgressDialogUtil.Dismiss();
                        ToastUtils.showShort(mContext,  R.string.internet_server_error );
                    } else {

                        String file_name = img.getResult().getFile_name();
                        String file_url = img.getResult().getFile_url();
                        RequestParams params = new RequestParams();

                        params.put("name", name);
                        params.put("mobile", mobile);
                        params.put("companyName", companyName);
                        params.put("title", title);
                        params.put("idCard", idCard);

                        params.put("sex", sex);
                        params.put("reporterTypeName", reporterTypeName);

                        // The photo goes in as the first element of idPhotoList through indexed
                        // parameter names, with url, fileName and item 0.
                        params.put("idPhotoList[0].url", file_url);
                        params.put("idPhotoList[0].fileName", file_name);
                        params.put("idPhotoList[0].item", 0);
                        params.put("description", reporterIntroduce);
                        params.put("columnName", zhuanlan);
                        HttpClientRequest.ReporteruploadFile(UrlAddress.REPORTER, params, new HttpClientRequest.Request2Listener() {
                            @Override
                            public void onSuccess(JSONObject json, Gson gson) {
                                Object_Result objson = gson.fromJson(json.toString(), Object_Result.class);
                                // On failure the subCode picks the toast: NAME_IS_EXIST,
                                // NICKNAME_IS_EXIST and MOBILE_IS_EXIST each get their own
                                // message, and any other code, including null, gets a generic one.
                                if (objson.isError() || objson.getResult() == null) {
                                    //  服务器错误
                                    ProgressDialogUtil.Dismiss();
                                    String subcoke = objson.getSubCode();
                                    if("NAME_IS_EXIST".equals(subcoke)){
                                        ToastUtils.showShort(mContext, "该名字已被使用，请输入新的名字。");
                                    }else if("NICKNAME_IS_EXIST".equals(subcoke)){
                                        ToastUtils.showShort(mContext, "该昵称已被使用，请输入新的昵称。");
                                    }else if("MOBILE_IS_EXIST".equals(subcoke)){
                                        ToastUtils.showShort(mContext, "该手机号码已被使用，请输入新的手机号码。");
                                    }else {
                                        ToastUtils.showShort(mContext, "提交申请失败,请稍后再试。");
                                    }
                                } else {
                                    // 服务器成功 
                                    ToastUtils.showShort(mContext,  "恭喜您提交申请记者信息成功。");
                                    //更新用户状态 ->  跳转到申请结果界面
                                  HttpClientRequest.UserInfoGetRequest(new HttpClientRequest.Request6Listener() {
                                            @Override
                                            public void onSuccess() {
                                                // Both outcomes of the user refresh open
                                                // Activity_JZapply_rusult with App.JZTJ set true and
                                                // close this screen, so a failed refresh does not
                                                // stop navigation.
                                                Log.d("xiaofu reporter uplaodpic","onSuccess");
                                                intent = new Intent();
                                                intent.putExtra(App.JZTJ, true);
                                                intent.setClass(mContext, Activity_JZapply_rusult.class);
                                                mContext.startActivity(intent);
                                                ProgressDialogUtil.Dismiss();
                                                // Closing this form after the result screen opens
                                                // means back does not return to the submitted form.
                                                finish();
                                            }

                                            @Override
                                            public void onFail() {
                                                Log.d("xiaofu reporter uplaodpic","onFail");
                                                intent = new Intent();
                                                intent.putExtra(App.JZTJ, true);
                                                intent.setClass(mContext, Activity_JZapply_rusult.class);
                                                mContext.startActivity(intent);
                                                ProgressDialogUtil.Dismiss();
                                                finish();
                                            }
                                        });

                                }
                            }

                            @Override
                            public void onFail() {
                                // 访问服务器失败
                                ProgressDialogUtil.Dismiss();
                                // Network failure of the form post; by this point the image has
                                // already been uploaded.
                                ToastUtils.netError(mContext);
                            }
                        });

                    }
                }

                @Override
                public void onFail() {
                    // 访问服务器失败
                    ProgressDialogUtil.Dismiss();
                    ToastUtils.netError(mContext);

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so this block runs for any request code whose activity
        // returned OK, not only the picker.
        if (resultCode == -1) {

            // Refills the form from the SpUtil keys written in onSaveInstanceState, so inputs come
            // back if this activity was recreated while the picker was open; a null value leaves
            // that input as it is.
            String name = SpUtil.getString(NAME);
            if (name != null) {
                reporter_name.setedt_entryText(name);
            }

            String puonenum = SpUtil.getString(PHONENUM);
            if (puonenum != null) {
                reporter_phone.setedt_entryText(puonenum);
            }

            String compangname = SpUtil.getString(COMPANGNAME);
            if (compangname != null) {
                reporter_company.setedt_entryText(compangname);
            }

            String title = SpUtil.getString(TITLE);
            if (title != null) {
                reporter_jobname.setedt_entryText(title);
            }

            String idnum = SpUtil.getString(IDNUM);
            if (idnum != null) {
                reporter_IDcard_No.setedt_entryText(idnum);
            }

            String introduce = SpUtil.getString(INTRODUCE);
            if (introduce != null) {
                edt_introduce.setText(introduce);
            }

            String columnname = SpUtil.getString(COLUMNNAME);
            if (columnname != null) {
                columnName.setedt_entryText(columnname);
            }

            // The stored booleans restore the pairs: true selects boy or tyjz, false selects the
            // partner, so a form saved with neither selected comes back with girl or zljz
            // selected.
            if (SpUtil.getBoolean(SEX)) {
                boy.setSelected(true);
                girl.setSelected(false);
            } else {
                girl.setSelected(true);
                boy.setSelected(false);
            }

            if (SpUtil.getBoolean(TYPE)) {
                tyjz.setSelected(true);
                zljz.setSelected(false);
            } else {
                zljz.setSelected(true);
                tyjz.setSelected(false);
            }


            if (SpUtil.getBoolean(READ)) {
                cb_XieYi.setChecked(true);
            } else {
                cb_XieYi.setChecked(false);
            }

            // The dialog and the disabled image view keep another pick from starting while this
            // photo is processed; onMain undoes both.
            ProgressDialogUtil.Start(mContext,false);
            // 开启子线程  在子线程中 图片压缩并保存
            ID_card_imgv.setEnabled(false);
            ThreadUtil.start(new ThreadUtil.DoInThread() {
                @Override
                public void onThread() {
                    // Only the first returned path is used; no paths or an undecodable file leaves
                    // file and compressImage as they were.
                    ArrayList<String> paths = data.getStringArrayListExtra("data");
                    if (paths != null && paths.size() > 0) {
                        String path = paths.get(0);
                        Bitmap bitmap = BitmapFactory.decodeFile(path, BitmapUtil.getBitmapOption(2));
                        if (bitmap == null) {
                            return;
                        }
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        Bitmap matrix;
                        // Rotation by the degree BitmapUtil.getBitmapDegree reads for the path is
                        // applied only when both decoded sides exceed 1000 pixels; example: a 1200
                        // by 800 bitmap is used as decoded.
                        if(w > 1000 && h >1000) {
                            int degree = BitmapUtil.getBitmapDegree(path);
                            matrix = BitmapUtil.rotateBitmapByDegree(bitmap, degree);
                        }else {
                            matrix =  bitmap;
                        }

                        // compressImage feeds only the preview; file is saved from matrix, the
                        // uncompressed bitmap.
                        compressImage =BitmapUtil.compressImage(matrix, 300);
                        file = BitmapUtil.saveBitmap(matrix);
                      
                    }
                }
            }, new ThreadUtil.DoInMain() {
                @Override
                public void onMain() {
                    ProgressDialogUtil.Dismiss();
                    ID_card_imgv.setEnabled(true);
                    // Runs on the main thread, where views may be touched; compressImage may be
                    // null or an earlier preview if this pick produced none.
                    ID_card_imgv.setImageBitmap(compressImage);
                }
            });
           
        }
    }

    //    查询记者申请状态
    public void TJ_logic() {

        // Reloads the user so reporterId reflects the latest login; with no user nothing is
        // requested.
        user = App.initUser();

        if (user != null) {

            int reporterId = user.getReporterId();
            RequestParams rp = new RequestParams();
            rp.put("reporterId", reporterId);
            Log.d("xiaofu Activity_Main_SlidingMenu reporterId", "reporterId:" + reporterId);
            // Posts reporterId to UrlAddress.ZJCX and parses the reply as WDWZ_RESULT.
            HttpClientRequest.PostRequest(UrlAddress.ZJCX, rp, new HttpClientRequest.RequestListener() {
                @Override
                public void onSuccess(String arg0, Gson arg1, String cookieID) {
                    Log.d("xiaofu Activity_Main_SlidingMenu arg0", arg0);
                    WDWZ_RESULT info = arg1.fromJson(arg0, WDWZ_RESULT.class);
                    if (info.isError() || info.getResult() == null) {
                        //  服务器错误
                    } else {
                        // 服务器成功 

                        JIZHE_News jizhe = info.getResult();
                        // Statuses 0, 1 and 2 each open Activity_JZapply_rusult with App.JZSTATUS;
                        // only status 1 also passes App.JZTYPE with the reporter type, and any
                        // other status opens nothing.
                        if (2 == jizhe.getStatus()) {
                            intent = new Intent();
                            intent.putExtra(App.JZSTATUS, jizhe.getStatus());
                            intent.setClass(mContext, Activity_JZapply_rusult.class);
                            mContext.startActivity(intent);
                        } else if (1 == jizhe.getStatus()) {
                            intent = new Intent();
                            intent.putExtra(App.JZSTATUS, jizhe.getStatus());
                            //记者类型
                            intent.putExtra(App.JZTYPE, jizhe.getReporterType());
                            intent.setClass(mContext, Activity_JZapply_rusult.class);
                            mContext.startActivity(intent);

                        } else if (jizhe.getStatus() == 0) {
                            intent = new Intent();
                            intent.putExtra(App.JZSTATUS, jizhe.getStatus());
                            intent.setClass(mContext, Activity_JZapply_rusult.class);
                            mContext.startActivity(intent);
                        }
                    }
                    // Runs after every successful response, including a server error or an
                    // unlisted status, so this screen closes even when no result screen was
                    // opened.
                    finish();

                }

                // A network failure leaves this screen open and shows nothing.
                @Override
                public void onFail() {
                    // 访问服务器失败
                }
            });
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the form to SpUtil rather than outState, so onActivityResult can read it back
        // after the picker returns.
        super.onSaveInstanceState(outState);

        SpUtil.setString(NAME, reporter_name.getedt_entryText());
        SpUtil.setString(PHONENUM, reporter_phone.getedt_entryText());
        SpUtil.setString(COMPANGNAME, reporter_company.getedt_entryText());
        SpUtil.setString(TITLE, reporter_jobname.getedt_entryText());
        SpUtil.setString(IDNUM, reporter_IDcard_No.getedt_entryText());
        SpUtil.setString(INTRODUCE, edt_introduce.getText().toString().trim());
        SpUtil.setString(COLUMNNAME, columnName.getedt_entryText());
        // Only boy, tyjz and the agreement box are stored as booleans; their partners are derived
        // from them on restore.
        SpUtil.setBoolean(SEX, boy.isSelected());
        SpUtil.setBoolean(TYPE, tyjz.isSelected());
        SpUtil.setBoolean(READ, cb_XieYi.isChecked());
    }
}
