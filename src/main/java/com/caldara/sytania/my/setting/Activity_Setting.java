/*
 * Drives the settings screen. On start it fills the red title bar, shows the app version, shows
 * the log-out button only when logged in, and displays the size of the Glide photo cache. Clicks
 * open the clean-cache or sign-out dialog, start a version check through Presenter_Setting, or
 * open Activity_WebView. Dialogs and the presenter call back into the activity through
 * cleanCacheCallBack, signOut, updataTips and isNew to refresh the screen or show the next dialog.
 * EventBus events on the main thread start or cancel the download service through the presenter.
 * presenter_setting is created only at the end of initMembersView, so clicks and events depend on
 * that having run.
 */
package com.caldara.sytania.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.my.setting.i.DialogFragmentListener;
import com.caldara.sytania.my.setting.i.IShowView;
import com.caldara.sytania.my.setting.p.Presenter_Setting;
import com.caldara.sytania.utils.DataCleanManager;
import com.caldara.sytania.utils.VersionUtil;
import com.caldara.sytania.views.CustomDialog;
import com.caldara.sytania.views.View_MyFunctionBar;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_Setting extends BaseAppCompatActivity implements IShowView, DialogFragmentListener {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.cb_right)
    CheckBox cbRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.my_qchc)
    View_MyFunctionBar myQchc;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.my_jcxbb)
    View_MyFunctionBar myJcxbb;
    @BindView(R.id.my_bzzx)
    View_MyFunctionBar myBzzx;
    /**
     * Set by checkPicCache and reused by cleanCacheCallBack to know which directory to clear.
     */
    private File photoCacheDir;
    private Presenter_Setting presenter_setting;


    @Override
    public int[] setStatusBarPrams() {
        int[] ary = new int[2];
        ary[0] = ContextCompat.getColor(getContext(), R.color.base_red);
        ary[1] = 20;
        return ary;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        rlTilte.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_red));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white_h));
        tvTitle.setText("设置");
        // Shows the version string from VersionUtil as the right-hand text of the check-for-update
        // row.
        myJcxbb.setMoreText(VersionUtil.getVersion(getContext()));
        isShowExitBtn();
        checkPicCache();
        // Created last, after the views are set up; onClickView and onEventMainThread both call
        // it, so neither may run before this.
        presenter_setting = new Presenter_Setting(this);

    }

    @OnClick({R.id.ibtn_back, R.id.my_qchc, R.id.my_jcxbb, R.id.my_bzzx, R.id.tv_exit})
    public void onClickView(View v) {

        switch (v.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;

            case R.id.my_qchc://清除缓存

                DialogFragment_CleanCache dialogFragment_cleanCache = new DialogFragment_CleanCache();
                // Shown with the platform fragment manager because these dialogs extend
                // android.app.DialogFragment; the same holds for the sign-out and is-new dialogs.
                dialogFragment_cleanCache.show(getFragmentManager(), "DialogFragment_CleanCache");

                break;
            case R.id.my_jcxbb://检查新版本
                presenter_setting.getVersionData(getContext(), true);
                break;
            case R.id.my_bzzx://帮助中心

                Intent intent = new Intent(getContext(), Activity_WebView.class);
                intent.putExtra("key", "Bzzx");
                startActivity(intent);

                break;
            case R.id.tv_exit://退出登录
                DialogFragment_SignOut dialogFragment_signOut = new DialogFragment_SignOut();
                dialogFragment_signOut.show(getFragmentManager(), "DialogFragment_SignOut");

                break;
        }
    }


    /**
     * Also called from signOut, so the button hides right after logging out without reopening the
     * screen.
     */
    public void isShowExitBtn() {
        if (Constant.isLogin()) {
            tvExit.setVisibility(View.VISIBLE);
        } else {
            tvExit.setVisibility(View.GONE);
        }
    }

    private void checkPicCache() {
        try {
            photoCacheDir = Glide.getPhotoCacheDir(this);
            String picSize = DataCleanManager.getCacheSize(photoCacheDir);
            // DataCleanManager reports an empty cache as the text 0.0Byte, which is swapped for 0
            // M; any other size text is shown unchanged.
            if ("0.0Byte".equals(picSize)) {
                myQchc.setMoreText("0 M");
            } else {
                myQchc.setMoreText(picSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void cleanCacheCallBack() {
        // Clears the directory found by checkPicCache, then recomputes the size so the row shows
        // the new value.
        DataCleanManager.cleanCustomCache(photoCacheDir.getPath().toString());
        checkPicCache();
    }


    @Override
    public void signOut() {
        // The login state is cleared first, so isShowExitBtn sees Constant.isLogin() as it stands
        // after logging out.
        Constant.ExitLogin();

        isShowExitBtn();

    }

    /**
     * The update dialog's "确定" (CallStartUpdata, with the download url) starts the download
     * service; the cancel dialog of its notification (StopUpdataServer) stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> ebm) {
        if (Constant.CallStartUpdata.equals(ebm.getKey())) {
            presenter_setting.startService(this, ebm.getValue());
        } else if (Constant.StopUpdataServer.equals(ebm.getKey())) {
            presenter_setting.cancelDown(this);
        }
    }

    @Override
    public void updataTips(String message, String url) {
        // TipsDiaog's result is turned into a CustomDialog by create(), carrying the message and
        // the download url, and is then shown.
        CustomDialog dialog = presenter_setting.TipsDiaog(this, message, url).create();
        dialog.show();
    }

    @Override
    public void isNew() {
        DialogFragment_IsNew dialogFragment_isNew = new DialogFragment_IsNew();
        dialogFragment_isNew.show(getFragmentManager(), "DialogFragment_IsNew");
    }
}
