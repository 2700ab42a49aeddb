/*
 * Shows the logged-in user's profile settings and sends taps to the avatar picker, nickname, VIP,
 * password and logout flows. The user record is loaded from App in onCreate to fill the screen
 * once. User info is then requested again on every onResume, which can turn on VIP and reporter
 * badges and update the VIP status label and the avatar. A picked avatar is decoded, rotated when
 * large, cropped to a 200-pixel square, saved, uploaded and then stored on the local user. Static
 * fields expose the current instance and its name and photo views, so other screens can finish it
 * or update it.
 */
package com.caldara.sytania.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.User;
import com.caldara.sytania.utils.BitmapUtil;
import com.caldara.sytania.utils.Dialog;
import com.caldara.sytania.utils.DownLoadAndUpload;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.InitImageLoader;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.views.MarqueeTextView;
import com.caldara.sytania.views.View_SettingBtn;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.wq.photo.MediaChoseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人设置界面。
 */
public class Activity_Person_setting extends BaseActivityRed {
    /**
     * Set to the most recent instance in onCreate. The password change screen calls finish on it
     * after a successful change.
     */
    public static Activity activity;
    private Context mContext;
    /**
     * Request code for the media picker. onActivityResult handles any RESULT_OK result without
     * comparing it to this code.
     */
    public static final int REQUEST_IMAGE = 1000;
    private File pictureFileDir;
    public static ImageLoader loader = ImageLoader.getInstance();

    /**
     * Static so that setNickName can reach it from other screens. It holds the view of the most
     * recently created instance.
     */
    @ViewInject(R.id.person_setting_Myname)
    static TextView person_setting_Myname;// 个人昵称
    /**
     * Static for the same reason; setUserPicture uses it.
     */
    @ViewInject(R.id.person_setting_Myphoto)
    public static ImageView photoImgBtn;// 个人照片
    @ViewInject(R.id.person_setting_phone)
    View_SettingBtn person_setting_phone;// 手机
    @ViewInject(R.id.person_setting_email)
    View_SettingBtn person_setting_email;// 邮箱
    @ViewInject(R.id.setting_title_bar)
    View_TitleBar_Img setting_title_bar;// 头部操作
    @ViewInject(R.id.person_setting_changepassword)
    View_SettingBtn person_setting_changepassword;// 密码修改
    @ViewInject(R.id.person_setting_Exit)
    View_SettingBtn person_setting_Exit;// 退出登录
    @ViewInject(R.id.person_setting_vip)
    View_SettingBtn person_setting_vip;// VIP认证
    @ViewInject(R.id.person_top_reporter)
    ImageView tv_person_top_reporter;
    @ViewInject(R.id.person_top_vip)
    ImageView tv_person_top_vip;
    @ViewInject(R.id.person_top_vip_info)
    MarqueeTextView tv_person_top_vip_info;
    private User user;

    /**
     * One Intent is reused by several click branches. setClass changes only the target, so extras
     * added earlier stay on it for later launches, such as the VIP status or the picker's crop
     * sizes after an avatar tap.
     */
    private Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);
        mContext = this;
        activity = this;
        pictureFileDir = new File(Environment.getExternalStorageDirectory(),
                "/5wei");
        ViewUtils.inject(this);
        // init calls methods on this user directly, so App.initUser() is expected to return a
        // record here.
        user = App.initUser();
        init();
    }

    @OnClick({R.id.person_setting_Myphoto, R.id.person_setting_Myname,
            R.id.person_setting_vip, R.id.person_setting_changepassword,
            R.id.person_setting_Exit, R.id.person_setting_email,
            R.id.person_setting_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_setting_Myphoto://头像
                // A fresh Intent replaces the shared one here and asks the picker for a 320 by 320
                // crop. The picked path comes back through onActivityResult.
                intent = new Intent(this, MediaChoseActivity.class);
                intent.putExtra("crop", true);
                intent.putExtra("crop_image_w", 320);
                intent.putExtra("crop_image_h", 320);
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.person_setting_Myname://昵称
                intent.setClass(this, Activity_nicheng_change.class);
                startActivity(intent);
                break;
            case R.id.person_setting_vip://VIP
                // Reloads the stored user so the branch reflects the status last fetched in
                // onResume. Status 0 opens the application form; any other value opens the result
                // screen with the status and its description.
                user = App.initUser();
                int status = user.getVipStatus();
                String vipstatusdescripse = user.getStatusDescription();
                if (status != 0) {
                    intent.putExtra(App.VIPSTATUS, status);
                    intent.putExtra(App.VIPDESCRIPTION,vipstatusdescripse);
                    intent.setClass(this, Activity_VIPapply_result.class);
                    startActivity(intent);
                }else {
                    intent.setClass(this, Activity_Person_setting_vip.class);
                    startActivity(intent);
                }
                break;
            case R.id.person_setting_changepassword://密码修改
                intent.setClass(this, Activity_Password_Change.class);
                startActivity(intent);
                break;

            case R.id.person_setting_Exit:
                BackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * 更换头像
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path in the "data" list is used, and a missing or empty list does
        // nothing.
        if (resultCode == RESULT_OK) {
            ArrayList<String> imgPathList = data
                    .getStringArrayListExtra("data");
            if (imgPathList != null && imgPathList.size() > 0) {
                String imgPath = imgPathList.get(0);
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath,
                        BitmapUtil.getBitmapOption(2));// 获取拍照或者相册的照片的原图
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), "请选择或拍一张照片上传",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                int bWidth = bitmap.getWidth();
                int bHeight = bitmap.getHeight();
                LogPrint.norroto("头像.图片分辨率:" + bHeight + "*" + bWidth);
                // Rotation by the file's recorded degree happens only when both sides exceed 1000
                // pixels. For example, a 1200 by 900 image is cropped without being rotated.
                if (bWidth > 1000 && bHeight > 1000) {
                    // 旋转
                    int degree = BitmapUtil.getBitmapDegree(imgPath);
                    bitmap = BitmapUtil.rotateBitmapByDegree(bitmap, degree);
                }
                // 缩放，裁剪到200*200
                Bitmap newBitmap = BitmapUtil.centerSquareScaleBitmap(bitmap,
                        200);
                // 保存到本地
                File newImg = BitmapUtil.saveBitmap(newBitmap);
                LogPrint.norroto("头像.本地存放路径+file:" + newImg + newBitmap);
                // An empty or unsaved file is treated like no picture and shows the same toast as
                // a failed decode.
                if (newImg != null && newImg.length() > 0L) {
                    DownLoadAndUpload.upLoadPic(newImg,
                            new DownLoadAndUpload.UpLoadPicListener() {

                                @Override
                                public void onSuccess(String resultpicurl) {
                                    // The returned path gets UrlAddress.HTTP prefixed, as in init
                                    // and onResume. A failed upload leaves the current avatar
                                    // shown. The stored user keeps the new picture, and a
                                    // broadcast carries it under "userPicture" for the side menu.
                                    loader.displayImage(UrlAddress.HTTP
                                                    + resultpicurl, photoImgBtn,
                                            InitImageLoader
                                                    .squareOptions(R.drawable.person));
                                    User mUser = App.initUser();
                                    mUser.setUserPicture(resultpicurl);
                                    try {
                                        App.db.update(mUser);
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                    }
                                    Intent intent = new Intent("com.wuwei.five_news.userpicture");
                                    intent.putExtra("userPicture", resultpicurl);
                                    App.context.sendBroadcast(intent);
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                } else {
                    Toast.makeText(getApplicationContext(), "请选择或拍一张照片上传",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    // 退出登录
    public void BackPressed() {
        // The left button confirms. The logout then follows the same steps as a successful
        // password change: the logout request, the stored user marked "unlogin", App.EXIT set and
        // loginUser cleared. After that this screen finishes.
        Dialog.SimpleDialog(mContext, "确认退出登录吗？", "确定", "返回",
                new Dialog.LeftTipsOnclickListener() {

                    @Override
                    public void leftTipsOnclick() {
                        HttpClientRequest.exit(UrlAddress.LOGOUT);
                        try {
                            User loginUser = App.initUser();
                            loginUser.setLogin("unlogin");
                            App.db.update(loginUser);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        App.EXIT = true;
                        App.loginUser = null;
                        finish();
                    }
                });
    }

    private void init() {
        // A null alias shows a prompt to change the nickname instead of an empty name.
        if(user.getUserAlias()==null){
            setNickName("请修改昵称");
        }else {
            setNickName(user.getUserAlias());
        }

        // The phone and email rows are display-only. Their ids are bound to onClick, but no branch
        // acts on them.
        person_setting_phone.setFocusable(false);
        person_setting_phone.setEnabled(false);
        person_setting_email.setFocusable(false);
        person_setting_email.setEnabled(false);
        // VIP users never see the application row. onResume also hides it once a refresh reports
        // VIP.
        if (user.isVip()) {//如果是vip用户，就隐藏掉
            person_setting_vip.setVisibility(View.GONE);
        }
        setting_title_bar.setRl_Background(R.drawable.person_setting_titlebg);
        setting_title_bar.setTitleBarClickListener(new TitleBarClickListener() {

            @Override
            public void tv_right() {

            }

            @Override
            public void tv_left() {
                onBackPressed();
            }

            @Override
            public void tv_right_collect() {

            }
        });

        if (user != null) {//初始化邮箱、头像和手机
            person_setting_email.setTV_content(user.getEmail());
            loader.displayImage(
                    (UrlAddress.HTTP + user.getUserPicture()), photoImgBtn,
                    InitImageLoader.squareOptions(R.drawable.person));
            person_setting_phone.setTV_content(user.getUserMobile());
        }
        // There are four badge cases. Reporter and VIP shows all three marks; reporter alone shows
        // only the reporter mark; VIP alone shows the VIP mark and its info line; neither hides
        // all three. The info line joins company, title and user name with spaces.
        if (user.IsReporter() && user.isVip()) {//如果是记者和vip
            tv_person_top_reporter.setVisibility(View.VISIBLE);
            tv_person_top_vip.setVisibility(View.VISIBLE);
            tv_person_top_vip_info.setVisibility(View.VISIBLE);
            tv_person_top_vip_info.setText("经官方验证此用户为："
                    + user.getCompanyName() + " " + user.getTitle()
                    + " " + user.getUserName());
        } else if (user.IsReporter()) {//如果是记者
            tv_person_top_reporter.setVisibility(View.VISIBLE);
            tv_person_top_vip.setVisibility(View.GONE);
            tv_person_top_vip_info.setVisibility(View.GONE);
        } else if (user.isVip()) {//如果是vip
            tv_person_top_reporter.setVisibility(View.GONE);
            tv_person_top_vip.setVisibility(View.VISIBLE);
            tv_person_top_vip_info.setVisibility(View.VISIBLE);
            tv_person_top_vip_info.setText("经官方验证此用户为："
                    + user.getCompanyName() + " " + user.getTitle()
                    + " " + user.getUserName());
        } else {
            tv_person_top_reporter.setVisibility(View.GONE);
            tv_person_top_vip.setVisibility(View.GONE);
            tv_person_top_vip_info.setVisibility(View.GONE);
        }
        // A non-empty mobile number takes priority: the phone row is shown and the email row
        // hidden. Otherwise a non-empty email shows only the email row. With neither, both rows
        // keep their layout visibility.
        if (user.getUserMobile() != null && user.getUserMobile().length() > 0
                && user.getUserMobile() != "") {
            person_setting_email.setVisibility(View.GONE);
            person_setting_phone.setVisibility(View.VISIBLE);
        } else if (user.getEmail() != null && user.getEmail().length() > 0
                && user.getEmail() != "") {
            person_setting_email.setVisibility(View.VISIBLE);
            person_setting_phone.setVisibility(View.GONE);
        }

    }

    /**
     * Null-checked so it does nothing when no instance has injected its views.
     */
    public static void setNickName(String nickname) {//设置昵称
        if (person_setting_Myname != null)
            person_setting_Myname.setText(nickname);
    }

    /**
     * Displays the path exactly as given, without the UrlAddress.HTTP prefix that init and
     * onResume add. The guard checks the loader, not the view.
     */
    public static void setUserPicture(String path) {//设置头像
        if (loader != null)
            loader.displayImage(path, photoImgBtn,
                    InitImageLoader.squareOptions(R.drawable.person));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 请求个人信息
        HttpClientRequest.UserInfoGetRequest(new HttpClientRequest.Request6Listener() {
            @Override
            public void onSuccess() {
                App.initUser();
                user = App.initUser();
                if (user != null) {
                    String status = null;
                    int vipStatus = user.getVipStatus();
                    // Statuses 0 to 3 map to the not-applied, applying, rejected and approved
                    // labels. Any other value leaves the label null.
                    if (vipStatus == 0)
                        status = "（未申请）";
                    else if (vipStatus == 1)
                        status = "（申请中）";
                    else if (vipStatus == 2)
                        status = "（申请未通过）";
                    else if (vipStatus == 3)
                        status = "（通过VIP申请）";
                    if (person_setting_vip != null)
                        person_setting_vip.setTV_content(status);

                    if (user.isVip()) {//设置vip修饰
                        tv_person_top_vip.setVisibility(View.VISIBLE);//显示是V
                        tv_person_top_vip_info.setVisibility(View.VISIBLE);//显示是V用户
                        tv_person_top_vip_info.setText("经官方验证此用户为："
                                + user.getCompanyName() + " " + user.getTitle()
                                + " " + user.getUserName());//设置vip用户信息
                        person_setting_vip.setVisibility(View.GONE);//隐藏vip申请
                    }
                    if (user.IsReporter()) {
                        tv_person_top_reporter.setVisibility(View.VISIBLE);
                    }
                    if (photoImgBtn != null)
                        loader.displayImage((UrlAddress.HTTP + user
                                        .getUserPicture()), photoImgBtn,
                                InitImageLoader.squareOptions(R.drawable.person));
                }
            }

            @Override
            public void onFail() {
            }
        });
        //使用友盟统计页面使用用时情况，需要在每个需要统计时使用方法
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the analytics call in onResume so that time on the page is measured for each
        // visit.
        MobclickAgent.onPause(this);
    }

}
