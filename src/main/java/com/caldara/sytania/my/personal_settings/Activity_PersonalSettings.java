/*
 * Profile settings screen that shows the user's round avatar and alias, with entries for picking a
 * new picture and for renaming. When the user is logged in it fills the views from
 * Constant.getUserInfo and creates a UserUpdataInfoCallBack. A picked image arrives as an EventBus
 * event keyed Activity_GetPic.GetPicCALLBACK, and its first file is uploaded. An "UpdataUeserInfo"
 * event redraws the views from Constant. Leaving through back calls Constant.updataUeserInfo
 * before the screen closes.
 */
package com.caldara.sytania.my.personal_settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.personal_settings.p.UserUpdataInfoCallBack;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.utils.take_pic.Activity_GetPic;
import com.caldara.sytania.views.View_MyFunctionBar;
import com.greendao.model.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_PersonalSettings extends BaseAppCompatActivity {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.my_yhm)
    View_MyFunctionBar myYhm;
    @BindView(R.id.my_jj)
    View_MyFunctionBar myJj;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    /**
     * One Intent field is reused by every navigation branch in onClickView.
     */
    private Intent intent;
    private File imgFile;
    /**
     * Stays null when the user is not logged in, so picked images are then not uploaded.
     */
    private UserUpdataInfoCallBack userUpdataInfoCallBack;
    private boolean isUpdata = false;

    @Override
    public int[] setStatusBarPrams() {
        int color = ContextCompat.getColor(getContext(), R.color.base_red);
        int alpha = 20;
        return new int[]{color, alpha};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personalsettings;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        initTitle();
        // A logged-out user sees only the styled title; the avatar and alias keep their layout
        // defaults.
        if (Constant.isLogin()) {
            setUserInof();
            userUpdataInfoCallBack = new UserUpdataInfoCallBack();
        }
    }

    private void initTitle() {
        rlTilte.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_red));
        ibtnBack.setImageResource(R.mipmap.ic_arrow_left_white);
        tvTitle.setText("个人资料");
        tvTitle.setTextColor(getResources().getColor(R.color.baseBg));
    }

    @OnClick({R.id.ibtn_right, R.id.iv_icon, R.id.my_yhm, R.id.ibtn_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            // The ibtn_right and iv_icon views both open Activity_GetPic to choose a new picture.
            case R.id.ibtn_right:
                intent = new Intent(this, Activity_GetPic.class);
                startActivity(intent);
                break;
            case R.id.iv_icon:
                intent = new Intent(this, Activity_GetPic.class);
                startActivity(intent);
                break;
            case R.id.my_yhm:
                intent = new Intent(this, Activity_PersonalInformation.class);
                startActivity(intent);
                break;
            case R.id.ibtn_back:
                onBackPressed();
                break;
        }
    }


    /**
     * Delivered on the main thread because the refresh branch updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<File> stringEventBusModel) {
        if (Activity_GetPic.GetPicCALLBACK.equals(stringEventBusModel.getKey())) {
            List<File> listValue = stringEventBusModel.getListValue();
            // Only the first file is used; a null or empty list is ignored.
            if (listValue != null && listValue.size() > 0) {
                imgFile = listValue.get(0);
                Lo.k("imgPath+" + imgFile.getAbsolutePath());
                if (userUpdataInfoCallBack != null) {
                    userUpdataInfoCallBack.upLoadImg(imgFile);
                }
            }
        } else if ("UpdataUeserInfo".equals(stringEventBusModel.getKey())) {
            setUserInof();
            isUpdata = false;
        }

    }


    private void setUserInof() {
        UserInfo userInfo = Constant.getUserInfo();
        // The picture is loaded only when the user is non-null. The image URL is UrlAddress.IP
        // followed by the stored picture path.
        if (userInfo != null) {
            GlideUtils.LoadPhotoRound(ivIcon, UrlAddress.IP + userInfo.getUserPicture());
        }
        // A null user shows an empty alias instead of failing.
        myYhm.setMoreText(userInfo == null ? "" : userInfo.getUserAlias());
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed, so the update is triggered while this activity is still
        // active.
        Constant.updataUeserInfo();
        super.onBackPressed();
    }
}
