/*
 * Collects a VIP application form (name, phone, company, job title, ID number, sex, an ID photo
 * and agreement consent), validates it, and submits it over the network in steps. Text-change
 * listeners set up in init keep one boolean flag per text box and colour invalid boxes red. The
 * submit click checks those flags in a fixed order, and commit then checks the agreement box and
 * the photo file. The photo comes back from a picker activity and is decoded, rotated and saved on
 * a worker thread into the shared file field. upLoadPic uploads that file, posts the form with the
 * returned URL and name, then refreshes the user and may open the result screen.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.Image_result;
import com.caldara.sytania.model.Object_Result;
import com.caldara.sytania.model.User;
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

public class Activity_Person_setting_vip extends BaseActivityRed {

    /**
     * Shared across clicks. The image click replaces it with the picker intent, and the agreement
     * click only changes its target class, so any extras already on it go along.
     */
    private Intent intent = new Intent();

    @ViewInject(R.id.vip_title_bar)
    View_TitleBar_Img vip_title_bar;

    @ViewInject(R.id.vip_IDcard_No)
    View_jzAndvipBox vip_IDcard_No;

    @ViewInject(R.id.vip_name)
    View_jzAndvipBox vip_name;

    @ViewInject(R.id.vip_phone)
    View_jzAndvipBox vip_phone;

    @ViewInject(R.id.vip_jobname)
    View_jzAndvipBox vip_jobname;

    @ViewInject(R.id.vip_company)
    View_jzAndvipBox vip_company;

    @ViewInject(R.id.vip_boy)
    TextView boy;

    @ViewInject(R.id.vip_girl)
    TextView girl;

    // 控制性别为男
    private String boyNo = "0";

    // 控制性别为女
    private String girlNo = "1";

    @ViewInject(R.id.tv_VipXieYi)
    TextView tv_XieYi;

    @ViewInject(R.id.cb_VipXieYi)
    CheckBox cb_XieYi;

    @ViewInject(R.id.vip_msg_get)
    Button vip_msg_get;

    @ViewInject(R.id.vip_ID_card_imgv)
    ImageView ID_card_imgv;

    /**
     * The bundle_ fields hold values read from the saved state in onCreate. onRestoreInstanceState
     * runs later and writes them back into the views.
     */
    private String bundle_name;

    /**
     * Stays false when no state was saved or the key is missing, which restores the girl option.
     */
    private boolean bundle_sex;
    private String bundle_phonenum;
    private String bundle_compangname;
    private String bundle_title;
    private String bundle_idnum;
    private boolean bundle_read;

    /**
     * Keys shared by the Bundle and by SpUtil. onSaveInstanceState writes both stores under these
     * names, and onCreate and onActivityResult read them back.
     */
    public final String NAME = "vipname";
    public final String SEX = "vipsex";
    public final String PHONENUM = "vipphonenum";
    public final String COMPANGNAME = "vipcompangname";
    public final String TITLE = "viptitle";
    public final String IDNUM = "vipidnum";
    public final String READ = "vipread";

    /**
     * Request code passed to startActivityForResult for the photo picker. onActivityResult does
     * not compare against it and acts on any RESULT_OK.
     */
    public static final int REQUEST_IMAGE = 1000;

    /**
     * Validity flags written only by the text-change listeners in init and read by the submit
     * branch of onClick. Each starts false, so a box that is never edited counts as invalid.
     */
    public Boolean phoneFlag = false;
    public Boolean checkboxFlag = false;

    /**
     * Same pattern for the other boxes: each box's listener sets its own flag, and onClick only
     * calls commit when all five flags are true.
     */
    public Boolean IDcardFlag = false;
    public Boolean nameFlag = false;
    public Boolean companyFlag = false;
    public Boolean jobnameFlag = false;

    /**
     * The saved photo. It is written on the worker thread in onActivityResult and read by commit,
     * and it stays null until a picked image decodes.
     */
    private File file;

    private User user;

    Context mContext;

    /**
     * Snapshot of the form taken when submit is pressed. upLoadPic's callbacks read these fields
     * later, so edits made after the click do not change what is sent.
     */
    private String userName;
    private String vipMobile;
    private String companyName;
    private String title;
    private String idCard;
    private String sex;

    public boolean isGetInfo;

    /**
     * Preview bitmap produced on the worker thread and shown on the main thread once decoding
     * ends.
     */
    Bitmap compressImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting_vip);
        user =   App.initUser();
        mContext = this;
        // Injection must follow setContentView so the @ViewInject fields find their views, and
        // must come before init, which uses them.
        ViewUtils.inject(this);
        init();
        //从savedInstanceState状态下还原存储的值（栈系统刷新造成的资源释放和重建时）
        if (savedInstanceState != null) {
            bundle_name = savedInstanceState.getString(NAME);
            bundle_sex = savedInstanceState.getBoolean(SEX);
            bundle_phonenum = savedInstanceState.getString(PHONENUM);
            bundle_compangname = savedInstanceState.getString(COMPANGNAME);
            bundle_title = savedInstanceState.getString(TITLE);
            bundle_idnum = savedInstanceState.getString(IDNUM);
            bundle_read = savedInstanceState.getBoolean(READ);
            Log.d("dev Activity_Person_setting_vip", savedInstanceState.toString() + bundle_name + bundle_sex + bundle_phonenum + bundle_compangname + bundle_title + bundle_idnum + bundle_read);
        }

    }

    // The boxes' fields share one id, so the views' own restore gives them all the last one's text;
    // the saved values are put back after it.
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (bundle_name != null) vip_name.setedt_entryText(bundle_name.trim());
        // Both views are set from one boolean, so exactly one sex shows as selected. With no saved
        // state, the default false selects girl.
        boy.setSelected(bundle_sex);
        girl.setSelected(!bundle_sex);
        if (bundle_phonenum != null) vip_phone.setedt_entryText(bundle_phonenum.trim());
        if (bundle_compangname != null) vip_company.setedt_entryText(bundle_compangname.trim());
        if (bundle_title != null) vip_jobname.setedt_entryText(bundle_title.trim());
        if (bundle_idnum != null) vip_IDcard_No.setedt_entryText(bundle_idnum.trim());
        cb_XieYi.setChecked(bundle_read);
    }

    private void init() {
        vip_title_bar.setRl_Background(R.drawable.person_setting_titlebg);

        vip_title_bar.setTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void tv_left() {
                // finish follows the back handling so the screen closes whatever the back handler
                // does.
                onBackPressed();
                finish();


            }

            @Override
            public void tv_right() {

            }

            @Override
            public void tv_right_collect() {

            }
        });
        vip_phone.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
                                                @Override
                                                public void edtTextChanged(String text) {
                                                    // Three outcomes. A valid number clears the border
                                                    // and sets the flag. Non-empty invalid text, such as
                                                    // a partial "138", shows the red border. Empty text
                                                    // clears the border but leaves the flag false, so an
                                                    // empty phone still blocks submit.
                                                    boolean mobileNOByRegex = CheckUtils.isMobileNO(text);
                                                    if (text.length() > 0 && !mobileNOByRegex) {
                                                        vip_phone.setRlBackgroundResource(R.drawable.shape_border_red);
                                                        phoneFlag = false;

                                                    } else if (mobileNOByRegex) {
                                                        vip_phone.setRlBackgroundResource(R.color.transparent);
                                                        phoneFlag = true;

                                                    } else {
                                                        vip_phone.setRlBackgroundResource(R.color.transparent);
                                                        phoneFlag = false;

                                                    }
                                                }
                                            }

        );

        vip_IDcard_No.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
                                                    @Override
                                                    public void edtTextChanged(String text) {
                                                        // IDCardValidate returns an empty string for an
                                                        // accepted number and any other string otherwise.
                                                        // The input is lower-cased first, so uppercase
                                                        // letters reach the validator in lower case.
                                                        String IdCardIsLegal = CheckUtils.IDCardValidate(text.toLowerCase());
                                                        if (!"".equals(IdCardIsLegal)) {
                                                            vip_IDcard_No.setRlBackgroundResource(R.drawable.shape_border_red);
                                                            IDcardFlag = false;

                                                        } else {
                                                            vip_IDcard_No.setRlBackgroundResource(R.color.transparent);
                                                            IDcardFlag = true;

                                                        }
                                                    }
                                                }

        );
        vip_name.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
                                               @Override
                                               public void edtTextChanged(String text) {
                                                   // Name, company and job title only need to be
                                                   // non-empty. Whitespace-only text counts as filled
                                                   // because it is not trimmed here.
                                                   if ("".equals(text)) {
                                                       vip_name.setRlBackgroundResource(R.drawable.shape_border_red);
                                                       nameFlag = false;

                                                   } else {
                                                       vip_name.setRlBackgroundResource(R.color.transparent);
                                                       nameFlag = true;

                                                   }
                                               }
                                           }

        );
        vip_company.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
                                                  @Override
                                                  public void edtTextChanged(String text) {
                                                      // Same non-empty rule as the name box.
                                                      if ("".equals(text)) {
                                                          vip_company.setRlBackgroundResource(R.drawable.shape_border_red);
                                                          companyFlag = false;

                                                      } else {
                                                          vip_company.setRlBackgroundResource(R.color.transparent);
                                                          companyFlag = true;

                                                      }
                                                  }
                                              }

        );
        vip_jobname.setEdtTextChangedListener(new View_jzAndvipBox.EdtTextChangedListener() {
                                                  @Override
                                                  public void edtTextChanged(String text) {
                                                      // Same non-empty rule as the name box.
                                                      if ("".equals(text)) {
                                                          vip_jobname.setRlBackgroundResource(R.drawable.shape_border_red);
                                                          jobnameFlag = false;

                                                      } else {
                                                          vip_jobname.setRlBackgroundResource(R.color.transparent);
                                                          jobnameFlag = true;

                                                      }

                                                  }
                                              }

        );

    }

    @OnClick({R.id.vip_boy, R.id.vip_girl, R.id.vip_ID_card_imgv, R.id.vip_msg_get, R.id.tv_VipXieYi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_boy:
                // Boy and girl act as a two-way toggle through the selected state, which the
                // submit branch and onSaveInstanceState read later.
                boy.setSelected(true);
                girl.setSelected(false);
                break;
            case R.id.vip_girl:
                girl.setSelected(true);
                boy.setSelected(false);
                break;
            case R.id.vip_ID_card_imgv:
                intent = new Intent(Activity_Person_setting_vip.this, MediaChoseActivity.class);
                // chose_mode 0 is passed to the picker. onActivityResult reads only the first path
                // from the list the picker returns.
                intent.putExtra("chose_mode", 0);
                startActivityForResult(intent, REQUEST_IMAGE);

                break;
            case R.id.vip_msg_get:
                // The form is read before validation so these fields hold the latest text when
                // commit starts the upload.
                userName = vip_name.getedt_entryText();
                vipMobile = vip_phone.getedt_entryText();
                companyName = vip_company.getedt_entryText();
                title = vip_jobname.getedt_entryText();
                idCard = vip_IDcard_No.getedt_entryText();
                // Maps the toggle to boyNo or girlNo. If neither view is selected, girlNo is sent.
                if (boy.isSelected()) {
                    sex = boyNo;
                } else {
                    sex = girlNo;
                }
                // Checks run in field order and stop at the first failure, so one toast appears
                // per click. For example, a valid name with an empty phone shows only the phone
                // message. The phone branch leaves the border as its listener set it.
                if (!nameFlag) {
                    Toast.makeText(getApplicationContext(), "请输入姓名", Toast.LENGTH_SHORT).show();
                    vip_name.setRlBackgroundResource(R.drawable.shape_border_red);
                } else if (!phoneFlag) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (!companyFlag) {
                    Toast.makeText(getApplicationContext(), "请输入公司名", Toast.LENGTH_SHORT).show();
                    vip_company.setRlBackgroundResource(R.drawable.shape_border_red);
                } else if (!jobnameFlag) {
                    Toast.makeText(getApplicationContext(), "请输入职称", Toast.LENGTH_SHORT).show();
                    vip_jobname.setRlBackgroundResource(R.drawable.shape_border_red);
                } else if (!IDcardFlag) {
                    Toast.makeText(getApplicationContext(), "输入正确的身份证号码", Toast.LENGTH_SHORT).show();
                    vip_IDcard_No.setRlBackgroundResource(R.drawable.shape_border_red);
                } else {
                    commit();
                }
                break;
            case R.id.tv_VipXieYi:
                intent.setClass(getApplicationContext(), Activity_Vipxieyi.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private void commit() {

        // Two preconditions beyond the field flags: the agreement box must be checked and a
        // non-empty photo file must exist. Either failure shows a toast and sends nothing.
        if (cb_XieYi.isChecked()) {
            // Exceptions from the file check or from starting the upload are printed and do not
            // reach onClick.
            try {
                //上传图片  路径
                if (file != null && file.length() > 0) {
                    upLoadPic(file);
                } else {
                    ToastUtils.showShort(mContext, "请选择或拍一张照片上传");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            ToastUtils.showShort(mContext, "请阅读并同意协议");
        }


    }

    private void upLoadPic(File file) {

        try {
            // The non-cancelable progress dialog opened here is dismissed on each callback path
            // that ends the request chain below.
            ProgressDialogUtil.Start(mContext, false);
            HttpClientRequest.uploadImageFile(UrlAddress.IMG, file,
                    new HttpClientRequest.RequestListener() {
                        @Override
                        public void onSuccess(String response, Gson gson, String cookieID) {
                            // Step one: the image upload's JSON is parsed into Image_result. Only
                            // a non-null result without the error flag supplies the URL and name
                            // used in step two.
                            Image_result img = gson.fromJson(response, Image_result.class);
                            if (img.getResult() != null && !img.isError()) {
                                String file_name = img.getResult().getFile_name();
                                String file_url = img.getResult().getFile_url();

                                // Step two posts the form with the photo as the single entry of
                                // idPhotoList, using the indexed keys idPhotoList[0].url,
                                // .fileName and .item.
                                final RequestParams params = new RequestParams();
                                params.put("userName", userName);
                                params.put("vipMobile", vipMobile);
                                params.put("companyName", companyName);
                                params.put("title", title);
                                params.put("idCard", idCard);
                                params.put("sex", sex);
                                params.put("idPhotoList[0].url", file_url);
                                params.put("idPhotoList[0].fileName", file_name);
                                params.put("idPhotoList[0].item", 0);

                                HttpClientRequest.uploadVIPFile(UrlAddress.VIP, params,
                                        new HttpClientRequest.Request2Listener() {
                                            @Override
                                            public void onSuccess(JSONObject jsonObject, Gson gson) {
                                                Object_Result result = gson.fromJson(jsonObject.toString(), Object_Result.class);
                                                // A response counts as failed when the error flag is
                                                // set or the result is null. The subcode picks a
                                                // message for a duplicate name or a duplicate mobile
                                                // number. Any other subcode, including null, gets
                                                // the generic failure toast, because equals is
                                                // called on the constant.
                                                if (result.isError() || result.getResult() == null) {
                                                    ProgressDialogUtil.Dismiss();
                                                    String subcode = result.getSubCode();
                                                    if ("NAME_IS_EXIST".equals(subcode)){
                                                        ToastUtils.showShort(mContext,"该名字已被使用，请输入新的名字。");
                                                    } else if("MOBILE_IS_EXIST".equals(subcode)){
                                                        ToastUtils.showShort(mContext,"该手机号码已被使用，请输入新的手机号码。");
                                                    } else {
                                                        ToastUtils.showShort(mContext, "提交申请失败,请稍后再试。");
                                                    }
                                                } else{
                                                    // Step three refreshes the user after the form was
                                                    // posted without error. Both outcomes dismiss the
                                                    // dialog, show the success toast and finish the
                                                    // screen.
                                                    HttpClientRequest.UserInfoGetRequest(new HttpClientRequest.Request6Listener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            App.initUser();
                                                            // A non-zero VIP status on App.loginUser opens the
                                                            // result screen with that status as an extra. Status
                                                            // 0 skips it and the screen just closes.
                                                            if (App.loginUser.getVipStatus()!=0){
                                                                Intent ent = new Intent();
                                                                ent.putExtra(App.VIPSTATUS,App.loginUser.getVipStatus());
                                                                ent.setClass(Activity_Person_setting_vip.this,Activity_VIPapply_result.class);
                                                                startActivity(ent);
                                                            }
                                                            ToastUtils.showShort(mContext, "恭喜您提交申请VIP申请信息成功！");
                                                            ProgressDialogUtil.Dismiss();
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onFail() {
                                                            ToastUtils.showShort(mContext, "恭喜您提交申请VIP申请信息成功！");
                                                            ProgressDialogUtil.Dismiss();
                                                            finish();
                                                        }
                                                    });

                                                }

                                            }

                                            @Override
                                            public void onFail() {
                                                ProgressDialogUtil.Dismiss();
                                                ToastUtils.netError(mContext);
                                            }
                                        });

                            } else {
                                // Reached when the image response has the error flag or no result;
                                // the form is not posted.
                                ProgressDialogUtil.Dismiss();
                                ToastUtils.showShort(mContext, R.string.internet_server_error);
                            }
                        }

                        @Override
                        public void onFail() {
                            ProgressDialogUtil.Dismiss();
                            ToastUtils.netError(mContext);
                        }
                    });
        } catch (Exception e) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result leaves the form and the photo untouched.
        if (resultCode == RESULT_OK) {
            //恢复之前保存的输入内容
            String name = SpUtil.getString(NAME);
            // The form is refilled from SpUtil, which onSaveInstanceState writes when this screen
            // is left for the picker. A null value leaves that box as it is.
            if (name != null) {
                vip_name.setedt_entryText(name.trim());
            }

            boolean sex = SpUtil.getBoolean(SEX);
            if (sex) {
                boy.setSelected(true);
                girl.setSelected(false);
            } else {
                girl.setSelected(true);
                boy.setSelected(false);
            }
            String phonenum = SpUtil.getString(PHONENUM);
            if (phonenum != null) {
                vip_phone.setedt_entryText(phonenum.trim());
            }

            String companangname = SpUtil.getString(COMPANGNAME);
            if (companangname != null) {
                vip_company.setedt_entryText(companangname.trim());
            }
            String title = SpUtil.getString(TITLE);
            if (title != null) {
                vip_jobname.setedt_entryText(title.trim());
            }
            String ID_number = SpUtil.getString(IDNUM);
            if (ID_number != null) {
                vip_IDcard_No.setedt_entryText(ID_number.trim());
            }

            boolean agree = SpUtil.getBoolean(READ);
            if (agree) {
                cb_XieYi.setChecked(true);
            } else {
                cb_XieYi.setChecked(false);
            }

            // Disabling the image view stops a second pick while the first is still decoding. It
            // is enabled again in the main-thread callback.
            ProgressDialogUtil.Start(mContext,false);
            ID_card_imgv.setEnabled(false);
            ThreadUtil.start(new ThreadUtil.DoInThread() {
                @Override
                public void onThread() {
                    // Runs on a worker thread; only the first path in the returned list is used.
                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("data");
                    if (stringArrayListExtra!=null&&stringArrayListExtra.size()>0){
                        String path = stringArrayListExtra.get(0);
                        // Decoded with the options BitmapUtil builds from 2. A file that cannot be
                        // decoded gives null and returns early, leaving file and compressImage
                        // unchanged.
                        Bitmap bitmap = BitmapFactory.decodeFile(path,
                                BitmapUtil.getBitmapOption(2));
                        if (bitmap == null) {
                            return;
                        }
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        // Rotation by the image's stored orientation applies only when both sides
                        // exceed 1000 pixels after decoding. For example, 1200x1600 is rotated and
                        // 800x1600 is not.
                        if (bitmapWidth > 1000 && bitmapHeight > 1000) {
                            int bitmapDegree = BitmapUtil.getBitmapDegree(path);
                            bitmap = BitmapUtil.rotateBitmapByDegree(bitmap, bitmapDegree);
                        }
                        // compressImage is the preview shown on screen. file is saved from the
                        // uncompressed, possibly rotated bitmap and is what upLoadPic sends.
                        compressImage = BitmapUtil.compressImage(bitmap, 300);
                        file = BitmapUtil.saveBitmap(bitmap);
                    }

                }
            }, new ThreadUtil.DoInMain() {
                @Override
                public void onMain() {
                    // Touches views, so it must run on the main thread. The preview set is
                    // whatever compressImage holds at this point.
                    ProgressDialogUtil.Dismiss();
                    ID_card_imgv.setEnabled(true);
                    ID_card_imgv.setImageBitmap(compressImage);
                }
            });

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each value is stored twice. The SpUtil copies are read back in onActivityResult when the
        // picker returns. The Bundle copies feed the bundle_ fields read in onCreate and applied
        // in onRestoreInstanceState.
        SpUtil.setString(NAME, vip_name.getedt_entryText());
        SpUtil.setBoolean(SEX, boy.isSelected());
        SpUtil.setString(PHONENUM, vip_phone.getedt_entryText());
        SpUtil.setString(COMPANGNAME, vip_company.getedt_entryText());
        SpUtil.setString(TITLE, vip_jobname.getedt_entryText());
        SpUtil.setString(IDNUM, vip_IDcard_No.getedt_entryText());
        SpUtil.setBoolean(READ, cb_XieYi.isChecked());
        outState.putString(NAME, vip_name.getedt_entryText());
        outState.putBoolean(SEX, boy.isSelected());
        outState.putString(PHONENUM, vip_phone.getedt_entryText());
        outState.putString(COMPANGNAME, vip_company.getedt_entryText());
        outState.putString(TITLE, vip_jobname.getedt_entryText());
        outState.putString(IDNUM, vip_IDcard_No.getedt_entryText());
        outState.putBoolean(READ, cb_XieYi.isChecked());

    }
}
