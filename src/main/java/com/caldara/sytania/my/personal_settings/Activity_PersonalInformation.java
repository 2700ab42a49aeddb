/*
 * Screen for renaming the user: a title bar with a back button and a confirm button, above one
 * Fragment_Name hosted in rl_content. On setup it styles the title bar and adds the fragment under
 * the tag "Fragment_Name". Confirm finds that fragment by its tag and reads the trimmed text of
 * its edt_name field. Names of two characters or fewer are rejected. Otherwise the activity is
 * stored in Constant.tempActivity and the text is passed to a new UserUpdataInfoCallBack.
 */
package com.caldara.sytania.my.personal_settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.my.personal_settings.p.UserUpdataInfoCallBack;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.ClearEditText;

public class Activity_PersonalInformation extends BaseAppCompatActivity {
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;

    /**
     * Used both when adding the fragment and when looking it up on confirm, so the two always
     * match.
     */
    private String FRAGMENT_NAME = "Fragment_Name";
    private Fragment_Name fragment_Name;
    private UserUpdataInfoCallBack userUpdataInfoCallBack;

    @Override
    public int[] setStatusBarPrams() {
        int color = ContextCompat.getColor(getContext(), R.color.base_red);
        int alpha = 20;
        return new int[]{color, alpha};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        initTitle();
        // Index 1 is the only case that does anything in setTabSelection.
        setTabSelection(1);
    }

    private void initTitle() {
        rlTilte.setBackgroundColor(getResources().getColor(R.color.base_red));
        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_white);
        btnRight.setText(getResources().getString(R.string.confirm));
        btnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.baseBg));
        tvTitle.setText("修改用户名");
        tvTitle.setTextColor(getResources().getColor(R.color.baseBg));
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index index
     */
    public void setTabSelection(int index) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 1:
                // The first call adds the fragment and later calls only show the same instance, so
                // it is never added twice.
                if (fragment_Name == null) {
                    // 如果fragment_Name为空，则创建一个并添加到界面上
                    fragment_Name = new Fragment_Name();
                    trans.add(R.id.rl_content, fragment_Name, FRAGMENT_NAME);
                } else {
                    // 如果fragment_Name不为空，则直接将它显示出来
                    trans.show(fragment_Name);
                }
                // commitAllowingStateLoss lets the change go through even after the activity state
                // is saved; the change may then be lost if the activity is restored.
                trans.commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ibtn_left, R.id.btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                onBackPressed();
                break;
            case R.id.btn_right:
                // Relies on setTabSelection(1) having added the fragment under FRAGMENT_NAME.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_NAME);
                ClearEditText edt = (ClearEditText) fragment.getView().findViewById(R.id.edt_name);
                String text = edt.getText().toString().trim();
                // For example, "ab" (length 2) is rejected and "abc" passes. Since the text is
                // trimmed first, "  ab  " is rejected too.
                if (text.length() <= 2) {
                    ToastUtils.showLong("长度2位以上");
                    break;
                } else if ("".equals(text)) {
                    ToastUtils.showLong("不能为空");
                    break;
                }
                // The activity is stored in the shared Constant.tempActivity before the name
                // update starts.
                Constant.tempActivity = this;
                userUpdataInfoCallBack = new UserUpdataInfoCallBack();
                userUpdataInfoCallBack.upDataUserName(text);
                break;
        }
    }
}
