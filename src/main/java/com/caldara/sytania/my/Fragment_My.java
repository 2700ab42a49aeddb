/*
 * Profile tab. When the user is logged in it shows the avatar, name and follow and fan counts
 * through Presenter_My; when logged out it shows a login prompt with zero counts. Taps on its
 * entries open other screens, and several of them first require login, showing a tips dialog
 * otherwise. State is read from Constant statics. EventBus messages on the main thread re-run
 * setUserInfo, refresh the unread dot, reload through the presenter, or patch the cached follow
 * and fan counts. showUserInfo and showUserInfoError render results and are not called within this
 * class.
 */
package com.caldara.sytania.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.collection.Activity_My_Collect;
import com.caldara.sytania.my.follow_fans.Activity_follow_fans;
import com.caldara.sytania.my.login.Activity_UserLogin;
import com.caldara.sytania.my.notification.Activity_Notification;
import com.caldara.sytania.my.p.Presenter_My;
import com.caldara.sytania.my.setting.Activity_Setting;
import com.caldara.sytania.my.subscribe.Activity_My_Subscribe;
import com.caldara.sytania.reporter.list.Activity_ReporterList;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.views.DialogFragment_LoginTips;
import com.caldara.sytania.views.PullScrollView;
import com.caldara.sytania.views.View_MyFunctionBar;
import com.greendao.model.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_My extends BaseFragment implements PullScrollView.OnTurnListener{
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_fs)
    TextView tvFs;
    @BindView(R.id.fb_wdxx)
    View_MyFunctionBar fbWdxx;
      @BindView(R.id.fb_gywm)
    View_MyFunctionBar fbGywm;
    @BindView(R.id.fb_setting)
    View_MyFunctionBar fbSetting;
    @BindView(R.id.rl)
    LinearLayout rl;
      @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
     @BindView(R.id.view_islogin)
    View view_islogin;

    @BindView(R.id.scrollview)
    PullScrollView scrollview;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private Intent intent;
    /**
     * Shared by both count labels; setFollow and setFans recreate it if null, so they work even
     * when called before initMembersView.
     */
    private ForegroundColorSpan redSpan;
    /**
     * The label and its space take the first three characters, so the count starts at index 3.
     */
    private String textGz="关注 0";
    private String textFs="粉丝 0";
    /**
     * Created in initMembersView and recreated on demand in onEventMainThread if still null.
     */
    private Presenter_My presenter_my;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
          redSpan = new ForegroundColorSpan(Color.RED);
          scrollview.setHeader(ivBg);
          scrollview.setOnTurnListener(this);
        // Must come before setUserInfo, which calls the presenter when the user is logged in.
        presenter_my=new Presenter_My(this);
        setUserInfo();
        setPustState();
    }

    @OnClick({R.id.view_islogin,R.id.tv_gz, R.id.tv_fs, R.id.fb_wdxx, R.id.fb_wdsc, R.id.fb_wddy, R.id.fb_tyjz, R.id.fb_gywm,R.id.fb_setting})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.view_islogin:
                // Three outcomes. Full login data opens the profile. Logged in with no Uuser
                // triggers ExitLogin. Anything else opens the login screen; this includes logged
                // in with a Uuser but no UserInfo, which fails both tests and lands in the else
                // branch.
                if(Constant.isLogin()&&Constant.getUuser()!=null&&Constant.getUserInfo()!=null){
            ToActivityUtil.toUserInfo(getHoldingActivity(), 0, 1, Constant.getUserInfo().getReporterId(), Constant.getUserInfo().getUserPicture(), Constant.getUserInfo().getUserAlias(),
                    Constant.getUserInfo().getCompanyName(), Constant.getUserInfo().getAttentionCount(), Constant.getUserInfo().getFansCount(), Constant.getUserId(),false,9999,-1 );
        }    else if(Constant.isLogin()&&Constant.getUuser()==null){
                    Constant.ExitLogin();
        } else {
            intent = new Intent(getHoldingActivity(), Activity_UserLogin.class);
            startActivity(intent);
        }
                break;
            case R.id.tv_gz:
                if (Constant.isLogin()){
                intent = new Intent(getHoldingActivity(), Activity_follow_fans.class);
                // Activity_follow_fans reads this extra; "isFans" is used for the fan list.
                intent.putExtra("key", "isFollow");
                startActivity(intent);
                }else {
                    // Logged-out users get the login tips dialog instead of the screen.
                    DialogFragment_LoginTips dialogFragment_loginTips=new DialogFragment_LoginTips();
                    dialogFragment_loginTips.show(getFragmentManager(),"DialogFragment_LoginTips");
                }
                break;
            case R.id.tv_fs:
                if (Constant.isLogin()){
                intent = new Intent(getHoldingActivity(), Activity_follow_fans.class);
                intent.putExtra("key", "isFans");
                startActivity(intent);
                }else {
                    DialogFragment_LoginTips dialogFragment_loginTips=new DialogFragment_LoginTips();
                    dialogFragment_loginTips.show(getFragmentManager(),"DialogFragment_LoginTips");
                }
                break;
            case R.id.fb_wdxx:
                // Messages open without a login check.
                ToActivityUtil.toNextActivity(mActivity,Activity_Notification.class);
                break;
            case R.id.fb_wdsc:
                if (Constant.isLogin()){
                    ToActivityUtil.toNextActivity(mActivity,Activity_My_Collect.class);
                } else {
                    DialogFragment_LoginTips dialogFragment_loginTips=new DialogFragment_LoginTips();
                    dialogFragment_loginTips.show(getFragmentManager(),"DialogFragment_LoginTips");
                }
                break;
            case R.id.fb_wddy:
                if (Constant.isLogin()){
                    ToActivityUtil.toNextActivity(mActivity,Activity_My_Subscribe.class);
                } else {
                    DialogFragment_LoginTips dialogFragment_loginTips=new DialogFragment_LoginTips();
                    dialogFragment_loginTips.show(getFragmentManager(),"DialogFragment_LoginTips");
                }
                break;
            case R.id.fb_tyjz:
                intent = new Intent(getHoldingActivity(), Activity_ReporterList.class);
                startActivity(intent);
                break;
            case R.id.fb_gywm:
                intent = new Intent(getContext(), Activity_WebView.class);
                // Matches Activity_WebView.About, so the bundled about page is shown.
                intent.putExtra("key", "about");
                startActivity(intent);
                break;
            case R.id.fb_setting:
                intent = new Intent(getHoldingActivity(), Activity_Setting.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread because every branch may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> ebm) {
        Lo.kk("Fragment_My+"+ebm.getKey());
        if (Constant.UserLogin.equals(ebm.getKey())) {
            // Clearing the flag first makes setUserInfo take the no-argument getMyModel path.
            Constant.isUpdataUser=false;
            setUserInfo();
        }else if ("SignOut".equals(ebm.getKey())) {
            setUserInfo();
        }else if ("PushStateUpdata".equals(ebm.getKey())) {
            setPustState();
        }else if ("UpdataUeserInfo".equals(ebm.getKey())) {
            // The presenter may still be null if this event arrives before initMembersView.
            if (presenter_my==null){
                presenter_my=new Presenter_My(this);
            }
            // The event value picks the presenter call; any value except the update marker does a
            // plain reload.
            if("Ask_Activity_UserInfo_Update".equals(ebm.getValue())){
                presenter_my.getMyModel_Ask_Activity_UserInfo_Update(getContext());
            }else{
                presenter_my.getMyModel(getContext());
            }

        }else if ("ComeNews".equals(ebm.getKey())) {

            // fbWdxx is null before binding and after unbind, and setPustState dereferences it.
            if (fbWdxx!=null)
            setPustState();
        }else if("FollowChange".equals(ebm.getKey())){
            // A total of -1 is ignored by all three branches.
            int total=ebm.getIntValue();
            if("UpdataFollow".equals(ebm.getValue())&&total!=-1){
                if (presenter_my==null){
                    presenter_my=new Presenter_My(this);
                }
                presenter_my.getMyModel(getContext());

            }
            else if("follow".equals(ebm.getValue())&&total!=-1&&Constant.getUserInfo()!=null) {
                // Writes and redraws only on change, and updates the cached UserInfo so later
                // events compare against the new number. With a stored count of 5 and an event
                // total of 6, the count becomes 6 and the label reads "关注 6".
                if (total != Constant.getUserInfo().getAttentionCount()) {
                    Constant.getUserInfo().setAttentionCount(total);
                    setFollow(total);
                }
            }else if ("fans".equals(ebm.getValue())&&total!=-1&&Constant.getUserInfo()!=null){
                if (total != Constant.getUserInfo().getFansCount()) {
                    Constant.getUserInfo().setFansCount(total);
                    setFans(total);
                }
            }

        }

    }
    /**
     * Shows the dot on the messages entry when Constant reports unread items; callers must ensure
     * fbWdxx is bound.
     */
    public void setPustState(){
        if (Constant.isHasUnRead()){
            fbWdxx.setDotVisible();
        }else {
            fbWdxx.setDotGone();
        }
    }
    /**
     * When logged in, isUpdataUser is a one-shot flag: it selects the context-taking getMyModel
     * and is cleared. When logged out, the counts are zeroed and the default avatar and prompt
     * string are shown.
     */
    private void setUserInfo(){
        if (Constant.isLogin()){
            Lo.kk("Fragment_My+已登录");
            if (Constant.isUpdataUser){
                Constant.isUpdataUser=false;
               presenter_my.getMyModel(getContext());
            }else {
                presenter_my.getMyModel();
            }

        }else {
            Lo.kk("Fragment_My+提示登录");
            setFollow(0);
                setFans(0);
            GlideUtils.LoadPhotoRound(ivIcon,R.mipmap.ic_default);
            tvName.setText(getResources().getString(R.string.djdl));
        }

    }

    public void showUserInfoError() {
        // An empty path is passed rather than the default image resource.
        GlideUtils.LoadPhotoRound(ivIcon,"");
        tvName.setText("用户信息获取失败,请重新登录");    }

    public void showUserInfo(UserInfo userInfo) {
        Lo.kk("userInfo+"+userInfo.toString());
        // The stored picture path is appended to UrlAddress.IP.
        GlideUtils.LoadPhotoRound(ivIcon, UrlAddress.IP+userInfo.getUserPicture());
        Lo.kk("头像+"+UrlAddress.IP+userInfo.getUserPicture());
        tvName.setText(userInfo.getUserAlias());
        setFollow(userInfo.getAttentionCount());
        setFans(userInfo.getFansCount());
    }
    /**
     * For follow = 12, textGz is "关注 12" with length 5, so the span covers [3,5) and colours "12"
     * red. The length test always holds here, because the number adds at least one character.
     */
    public void setFollow(int follow){
        textGz="关注 "+follow;
        if (redSpan == null)
            redSpan = new ForegroundColorSpan(Color.RED);
        SpannableStringBuilder builderGz = new SpannableStringBuilder(textGz);
        if (textGz.length() > 3)
            builderGz.setSpan(redSpan, 3, textGz.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGz.setText(builderGz);
    }
    /**
     * Same layout as setFollow, using the fan label.
     */
    public void setFans(int fans){
        textFs="粉丝 "+fans;
        if (redSpan == null)
            redSpan = new ForegroundColorSpan(Color.RED);
        SpannableStringBuilder builderFs = new SpannableStringBuilder(textFs);
        if (textFs.length() > 3)
            builderFs.setSpan(redSpan, 3, textFs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFs.setText(builderFs);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the dot on each return to the tab, guarded because the view may be unbound.
        if (fbWdxx!=null)
        setPustState();
    }

    @Override
    public void onPull(float scrollBottom) {

    }

    @Override
    public void onUp(float scrollBottom) {

    }

    /**
     * There is nothing to reload, so the pull-refresh is ended at once.
     */
    @Override
    public void onRefresh() {
        scrollview.stopRefresh();
    }
}
