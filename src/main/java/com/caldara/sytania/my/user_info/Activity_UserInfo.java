/*
 * Shows one user's profile: a header with avatar, name, organization and follow and fan counts, a
 * scroll-driven collapsing header, and a two-tab pager of fragments. All launch data comes from
 * Intent extras read in initMembersView, which then builds the header, follow button and fades in
 * initViews, and the pager and its tab indicator in initDatas. Follow-button taps go to
 * Presenter_Attention, which is given this activity as its IShowView; showView stores the returned
 * state in the shared isAttention flag and redraws the button. An EventBus event refreshes name
 * and avatar when the profile is the viewer's own.
 */
package com.caldara.sytania.my.user_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.p.DBUserInfo;
import com.caldara.sytania.my.personal_settings.Activity_PersonalSettings;
import com.caldara.sytania.my.user_info.i.IShowView;
import com.caldara.sytania.my.user_info.p.Presenter_Attention;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.views.DialogFragment_LoginTips;
import com.caldara.sytania.views.StickyNavLayout;
import com.greendao.model.UserInfo;
import com.nineoldandroids.view.ViewPropertyAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.SimpleViewPagerDelegate;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_UserInfo extends BaseAppCompatActivity implements IShowView {

    Presenter_Attention presenter_Attention;
    /**
     * Two tab titles; their count sizes mFragments and the pager's page count, so each title needs
     * a matching fragment assigned in initDatas.
     */
    private String[] mTitles = {"爆料", "发文"};


    /**
     * Page-type codes; the follow handler compares type with the literal 4, the same value as
     * Reporter.
     */
    public static final int My = 1;
    public static final int Follow = 2;
    public static final int Fans = 3;
    public static final int Reporter = 4;
    public static final int Icon = 5;

    //启动页面类型
    public static final String OpenPage = "OpenPage";
    /**
     * Intent extra keys read in initMembersView; a caller must put values under these exact
     * strings or the defaults apply.
     */
    public static final String UserID = "userID";
    public static final String UserPicture = "userPicture";
    public static final String UserName = "userName";
    public static final String CompanyName = "companyName";
    public static final String Type = "Type";
    public static final String AttentionCount = "AttentionCount";
    public static final String FansCount = "FansCount";
    //记者id，用于获取数据
    public static final String AttentionUserId = "AttentionUserId";
    //关注状态
    public static final String IsAttention = "IsAttention";
    //关注id
    public static final String AttentionId = "AttentionId";
    //关注位置
    public static final String Postion = "Postion";

    /**
     * Not annotation-bound: initViews takes it from stickynavlayout.getImageButton(), so it stays
     * null until initViews runs.
     */
    CircleImageView ivUserIcon;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.id_stickynavlayout_topview)
    RelativeLayout idStickynavlayoutTopview;
    @BindView(R.id.id_tab_indicator)
    MagicIndicator idTabIndicator;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    @BindView(R.id.stickynavlayout)
    StickyNavLayout stickynavlayout;
    /**
     * Top bar background, sized in setStatusBar and faded in by scroll progress in initViews.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.id_ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.rl_topBar)
    RelativeLayout rlTopBar;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;

    /**
     * Fixed-size list backed by mTitles, used for page titles and indicator tabs.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * Filled by index in initDatas; the pager adapter hands out these same instances rather than
     * creating new ones.
     */
    private Fragment[] mFragments = new Fragment[mTitles.length];
    /**
     * Tab shown first, from the OpenPage extra, 0 when absent.
     */
    private int openPageIndex=0;
    private FragmentPagerAdapter mAdapter;


    private int userID;
    private String userPicture;
    private String userName;
    private String companyName;
    private int type;
    private int attentionCount;
    private int fansCount;
    /**
     * Passed to the first tab and compared with the logged-in id to decide whether this is the
     * viewer's own profile; -1 when absent.
     */
    private int attentionUserId;
    /**
     * Sent as a string to every follow or unfollow presenter call; -1 when absent.
     */
    private int attentionId;
    private boolean isAttention;
    /**
     * Passed unchanged to Constant.followChange together with each new follow state; -1 when
     * absent.
     */
    private int postion;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(getContext(), R.color.base_red), 0};
    }

    @Override
    public void setStatusBar(int[] statusBarView) {
        // Sizes rlBar to exactly the status-bar height and view to 50dp plus that height, so the
        // bar background spans both; with a 24px status bar and density 3, view gets 150 + 24 =
        // 174px.
        initState();
        int statusBarHeight = getStatusBarHeight();
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rlBar.getLayoutParams();
        rlParams.height = statusBarHeight;
        rlBar.setLayoutParams(rlParams);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = ScreenUtil.dip2px(getContext(), 50) + statusBarHeight;
        view.setLayoutParams(params);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // Defaults when an extra is missing: 0 for userID and the counts, -1 for type and the ids
        // and position, false for isAttention; the strings may be null.
        Intent intent = getIntent();
        openPageIndex = intent.getIntExtra(OpenPage, 0);
        userID = intent.getIntExtra(UserID, 0);
        userPicture = intent.getStringExtra(UserPicture);
        userName = intent.getStringExtra(UserName);
        companyName = intent.getStringExtra(CompanyName);
        type = intent.getIntExtra(Type, -1);
        attentionCount = intent.getIntExtra(AttentionCount, 0);
        fansCount = intent.getIntExtra(FansCount, 0);
        attentionUserId = intent.getIntExtra(AttentionUserId, -1);
        isAttention = intent.getBooleanExtra(IsAttention, false);
        attentionId = intent.getIntExtra(AttentionId, -1);
        postion = intent.getIntExtra(Postion, -1);

        // Must exist before any follow click reaches onClick.
        presenter_Attention = new Presenter_Attention(this);

        Lo.k("attentionId+" + attentionId);
        initViews();
        initDatas();
    }

    private void initViews() {
        // One-shot pre-draw hook: by the first draw stickynavlayout has been measured, so the
        // background image is given its height; the listener removes itself first so this runs
        // once.
        stickynavlayout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        stickynavlayout.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        ViewGroup.LayoutParams params = ivBg.getLayoutParams();
                        params.height = stickynavlayout.getViewHeight();
                        ivBg.setLayoutParams(params);
                        Lo.kk(stickynavlayout.getViewHeight() + "");
                        // Returning true lets the current frame draw rather than being cancelled.
                        return true;
                    }
                });


        // Top bar and title start fully transparent; duration 0 applies alpha immediately.
        ViewPropertyAnimator.animate(view).setDuration(0).alpha(0);
        ViewPropertyAnimator.animate(tvTopName).setDuration(0).alpha(0);
        stickynavlayout.getShowViewPercentListenter(new StickyNavLayout.ShowViewPercentListenter() {
            @Override
            public void getPercent(int percent) {
                // Header fades out as the top bar and title fade in: with percent 30 the header
                // gets alpha 0.7 and the bar and title 0.3.
                ViewPropertyAnimator.animate(idStickynavlayoutTopview).setDuration(0).alpha((float) ((100 - percent) * 0.01));

                ViewPropertyAnimator.animate(view).setDuration(0).alpha((float) (percent * 0.01));
                ViewPropertyAnimator.animate(tvTopName).setDuration(0).alpha((float) (percent * 0.01));

            }
        });

        // The avatar view belongs to stickynavlayout and must be fetched here, before its click
        // listener and image load below use it.
        ivUserIcon = stickynavlayout.getImageButton();

        boolean isLogin = Constant.isLogin();
        int loginID = Constant.getUserId();
        // Own profile means logged in, a non-zero login id, and that id equal to attentionUserId;
        // only then does the avatar open personal settings.
        if (isLogin && loginID!= 0 && attentionUserId == loginID) {
            ivUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), Activity_PersonalSettings.class);
                    startActivity(intent);
                }
            });
        }
        //是否显示关注按钮
        if (isLogin && loginID != 0 && attentionUserId == loginID) {
            btnFollow.setVisibility(View.GONE);
        }else{
            btnFollow.setVisibility(View.VISIBLE);
            setAttention();
        }

        tvUserName.setText(userName);
        tvTopName.setText(userName);
        //动态机构状态
        if (companyName != null && !"".equals(companyName)) {
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(companyName);
        } else {
            tvCompany.setVisibility(View.GONE);
        }
        //隐藏个人简介
        tvIntroduction.setVisibility(View.GONE);
        // Avatar address is UrlAddress.IP followed by the picture path from the launch extras.
        GlideUtils.LoadPhotoRound(ivUserIcon, UrlAddress.IP + userPicture);
        // Counts shown are the launch values; the follow flow shown here does not change them.
        tvFollow.setText("关注 " + attentionCount);
        tvFans.setText("粉丝 " + fansCount);
    }

    private void initDatas() {
        Lo.k("getReporterId+1" + attentionUserId);
        // The two tabs load by different ids: the first by attentionUserId, the second by userID.
        mFragments[0] = FragmentBaoLiaoBase.newInstance(attentionUserId);
        mFragments[1] = FragmentFWBase.newInstance(userID);

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Modulo keeps the title index inside the list for any position.
                return mDataList.get(position % mDataList.size());
            }

        };
        // A limit of 2 covers both pages, so neither fragment's view is torn down when switching
        // tabs.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        idStickynavlayoutViewpager.setAdapter(mAdapter);
        idStickynavlayoutViewpager.setCurrentItem(openPageIndex);

        // Built after the adapter is set, since the delegate below binds indicator and pager
        // together.
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a color-transition title wrapped in a badge container; its color
                // moves between black_h1 and base_red with the scroll, and tapping it selects that
                // page.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.black_h1));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.base_red));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.base_red));
                return indicator;
            }
        });
        idTabIndicator.setNavigator(commonNavigator);
        // The starting page was set on the pager before the delegate was attached, so the
        // indicator is told about it directly.
        idTabIndicator.onPageSelected(openPageIndex);
        // From here pager scroll and selection events drive the indicator.
        SimpleViewPagerDelegate.with(idTabIndicator, idStickynavlayoutViewpager).delegate();
    }

    /**
     * On key "UpdataActivityUserInfo", reloads the name and avatar from the first stored user row
     * when this screen shows the viewer's own profile.
     * It runs on the main thread because it touches views, and does nothing when no user row is
     * stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> ebm) {
        Lo.kk("Fragment_My+" + ebm.getKey());
        if ("UpdataActivityUserInfo".equals(ebm.getKey())) {
            List<UserInfo> userInfos = DBUserInfo.getInstance().queryAllUser();
            int loginID = Constant.getUserId();
            if (Constant.isLogin() && loginID != 0 && attentionUserId == loginID
                    && userInfos != null && userInfos.size() > 0) {
                UserInfo userInfo = userInfos.get(0);
                tvUserName.setText(userInfo.getUserAlias());
                tvTopName.setText(userInfo.getUserAlias());
                GlideUtils.LoadPhotoRound(ivUserIcon, UrlAddress.IP + userInfo.getUserPicture());
            }
        }
    }

    @OnClick({R.id.btn_follow,R.id.id_ibtn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_ibtn_back:
                onBackPressed();
                break;
            case R.id.btn_follow://关注按钮
                // Without a login only the login-tips dialog opens and no follow request is made.
                if (!Constant.isLogin()) {
                    DialogFragment_LoginTips dialogFragment_loginTips = new DialogFragment_LoginTips();
                    dialogFragment_loginTips.show(getSupportFragmentManager(),"DialogFragment_LoginTips");
                    return;
                }
                //记者
                if (type == 4) {
                    if (isAttention) {
                        presenter_Attention.setRepoterCancel(getContext(), attentionId + "");
                    } else {
                        presenter_Attention.setRepoterFollow(getContext(), attentionId + "");
                    }
                } else {
                    if (isAttention) {
                        presenter_Attention.setFansCancelFollow(getContext(), attentionId + "");
                    } else {
                        presenter_Attention.setFansFollow(getContext(), attentionId + "");
                    }
                }

                break;
        }
    }

    @Override
    public void showView(boolean isAttention) {
        Constant.followChange("UserInfoSendMsg", postion, isAttention);
        this.isAttention = isAttention;
        setAttention();
    }

    /**
     * Button selected state and text follow isAttention, using the isfollow or follow string;
     * called at setup and after each follow change.
     */
    public void setAttention() {
        if (isAttention) {
            btnFollow.setSelected(true);
            btnFollow.setText(getContext().getResources().getString(R.string.isfollow));
        } else {
            btnFollow.setSelected(false);
            btnFollow.setText(getContext().getResources().getString(R.string.follow));
        }
    }


}
