/*
 * Plays a list of videos passed in the launching intent and shows the matching article under the
 * player. The article view is a list header with the title, counts, praise and ad, an HTML body in
 * a bridge web view, and a paged comment list from the base class. Startup reads an asset HTML
 * template on a background thread. Then, on the UI thread, it asks the presenter for the article
 * details and the collection state. The details callback fills the header, loads the web view and
 * requests comments. The player manager receives the lifecycle, key, configuration and back
 * events, while vid and idList drive previous/next and auto-advance, and isPORTRAIT decides
 * whether back leaves the screen.
 */
package com.caldara.sytania.vedio;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.ad.m.AdDataModel;
import com.caldara.sytania.base.BaseNewsDetailsCommentList;
import com.caldara.sytania.comment.Adatper_Comment_List;
import com.caldara.sytania.comment.i.IShowComments;
import com.caldara.sytania.comment.i.IShowCommentsPraise;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.comment.p.PerComments;
import com.caldara.sytania.discovery.news_material.list.Anim;
import com.caldara.sytania.home_page.information.i.IShow_Details;
import com.caldara.sytania.home_page.information.m.InfoDetails;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.my.collection.i.IShowPreCollection;
import com.caldara.sytania.my.collection.i.IShowPreIsCollection;
import com.caldara.sytania.my.collection.m.CollectEvent;
import com.caldara.sytania.my.collection.p.PreCollection;
import com.caldara.sytania.praise.p.PerCommentPraise;
import com.caldara.sytania.praise.p.PerPraise;
import com.caldara.sytania.utils.ArticleUtils;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ShareUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.utils.photoview.Activity_PicBrowse;
import com.caldara.sytania.vedio.p.PerVedioContent;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.greendao.model.AdItemsBean;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;
import com.youku.player.plugin.PluginSimplePlayer;
import com.youku.player.plugin.YoukuPlayerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the player plugin callbacks (controller visibility, previous, next), the details and
 * comment view callbacks, comment click routing and the collection callbacks, so the presenters
 * created in initMembersView report back into this activity.
 */
public class Activity_Vedio_Content extends BaseNewsDetailsCommentList implements PluginSimplePlayer.onCustomClickListener
        , IShow_Details, IShowComments, Adatper_Comment_List.OnCommentClickListener, IShowCommentsPraise, IShowPreCollection
, IShowPreIsCollection{
    /**
     * Looked up again with findViewById in initVedioView just before it is given the player
     * manager, so that method does not depend on when the annotation binding runs.
     */
    @BindView(R.id.full_holder)
    YoukuPlayerView mYoukuPlayerView;
    /**
     * Created in initVedioView during initMembersView; the lifecycle, key and back overrides call
     * it without a null check, so they rely on that setup having run.
     */
    private YoukuBasePlayerManager basePlayerManager;
    private PerVedioContent mPerVedioContent;
    private PreCollection mPreCollection;//收藏
    /**
     * When the intent carries no article id, no details, collection check or comment presenters
     * are started, and mPerComments stays null.
     */
    private String mArtilceID;
    private View headView;
    private TextView tv_title, tv_play_num, tv_time, tv_dianzan_num, tv_comment_num, tv_qsf;
    private PerPraise mPerPraise;
    private ImageView iv_up_down, iv_praise_icon;
    @BindDrawable(R.mipmap.vedio_down_icon)
    Drawable icon_down;
    @BindDrawable(R.mipmap.vedio_up_icon)
    Drawable icon_up;
    @BindView(R.id.rl_foot)
    RelativeLayout mRlFoot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Comes from the inflated header, not the activity layout; it is destroyed and set to null on
     * the portrait back path, which is why onResume and onBackPressed test it first.
     */
    private BridgeWebView webView;
    @BindView(R.id.et_comment)
    TextView et_comment;
    @BindView(R.id.tv_icon_comment_num)
    TextView tv_icon_comment_num;
    /**
     * Chosen in setId from the article's category name; while null the ad row is hidden and taps
     * on the ad image do nothing.
     */
    private AdItemsBean mAdItemsBean = null;
    RelativeLayout rl_ad;
    ImageView iv_pic_ad;
    /**
     * Set only when the player manager reports successful initialization; goPlay calls it
     * directly, so playback requests depend on that callback having arrived.
     */
    private YoukuPlayer youkuPlayer;
    /**
     * Id of the video now playing: idList's first entry, or an empty string when there is no list;
     * onPrevious, onNext and auto-advance move it, and its position is found with indexOf.
     */
    private String vid;
    /**
     * Last configuration seen by onConfigurationChanged; while it is still null, hideShowBackShare
     * treats the screen as portrait and shows back and share.
     */
    private Configuration newConfig;
    /**
     * Fixed-size list from Arrays.asList over the comma-split extra, e.g. "a,b,c" gives [a, b, c];
     * null when the extra is missing or empty.
     */
    private List<String> idList;
    /**
     * Asset template that loadWebView merges the article content into; it is assigned inside the
     * read callback before the details request is posted, so it is set by the time the details
     * arrive.
     */
    private String locationHtmlDatas = "";
    /**
     * Kept from getDetailsContent; a non-null value is what enables the comment refresh in
     * onResume, the collect button and the image browser.
     */
    private InfoDetails.ResultBean markDatas;
    private boolean isArticlePraise = false;//标记文章的点赞
    /**
     * Unlike isArticlePraise, which is also set from the server flag, this is true only after a
     * tap on this screen and decides whether this article's id is sent on leaving.
     */
    private boolean isArticlePraiseMark = false;
    /**
     * Comma-separated praised-id list read from SpUtil in ChangeViewContent; a non-empty value
     * alone is enough to trigger the praise upload on back.
     */
    private String ids;//点赞的文章
    private boolean isPORTRAIT = false;//当前的方向 竖向为true 横向为false
    private String articleTitle = "";//文章的标题
    private String articlePhoto = "";//文章photo
    private String articleTargetUrl = "";//文章分享的url
    /**
     * 点击评论跳转到评论列表的座标
     */
    private int commentNumTopHeight = 0;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        // A window feature has to be requested before content is added, which is why the request
        // is made here, alongside supplying the layout id.
        supportRequestWindowFeature(10);
        return R.layout.activity_vedio_content;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // Must run before initVedioView, which picks the first vid and the previous/next state
        // from idList.
        getIntentDatas();
        // Anything other than landscape counts as portrait, so an undefined orientation still lets
        // back leave the screen.
        isPORTRAIT = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        initVedioView();
        initXRV(false, false, false, null);
        // Adds the header to the list prepared by initXRV, so the base list has to exist first.
        initCustomXRV();

        // Created before the reading thread starts because the runnable posted from that thread
        // calls it.
        mPerVedioContent = new PerVedioContent(this, this);
        //收藏
        if (mPreCollection == null) {
            mPreCollection = new PreCollection(this);
        }
        if (mArtilceID != null) {
            //读取网页的数据
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ArticleUtils.readHTMLdatas(getAssets().open("newsdetails.html"), new ArticleUtils.ReadHtmlDatasListener() {
                            @Override
                            public void finish(String datas) {
                                locationHtmlDatas = datas;

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPerVedioContent.getDatas(mArtilceID);
                                        mPreCollection.checkIsCollect(mArtilceID, Activity_Vedio_Content.this);// 查询是否收藏
                                    }
                                });

                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();


            // Assigned on the main thread before initMembersView returns, while the runnable that
            // requests details is only queued to run after that, so getDetailsContent finds
            // mPerComments set.
            mPerComments = new PerComments(this, this);
            mPerCommentPraise = new PerCommentPraise();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player manager is resumed first; the web view may be null after the portrait back
        // path has destroyed it.
        basePlayerManager.onResume();
        if (webView != null) {
            webView.onResume();
        }
        // Refreshes the comments on every return once details are loaded, e.g. after a comment is
        // posted from the full list; the initial load in getDetailsContent passes 1 where this
        // passes 2.
        if (markDatas != null && mPerComments != null) {
            mPerComments.getComments(mArtilceID, 2, null, 8, false);//刷新相关评论
        }
    }

    private void getIntentDatas() {
        mArtilceID = getIntent().getStringExtra(Constant.VEDIOARTICLEID);
        String vidStringList = getIntent().getStringExtra(Constant.VEDIOIDLIST);
        // Only a non-empty extra yields a list; e.g. "x,y" gives idList [x, y] and the first video
        // played is x.
        if (vidStringList != null && vidStringList.length() > 0) {
            String[] idss = vidStringList.split(",");
            idList = Arrays.asList(idss);
        }
        Lo.xf("mArtilceID--" + mArtilceID + "--idList--" + idList);
    }

    private void initVedioView() {
        // Of the overridden hooks, only initialization success does any work: it registers this
        // activity's plugins, keeps the player and starts the current vid; the screen-size hooks
        // are left empty.
        basePlayerManager = new YoukuBasePlayerManager(this) {

            @Override
            public void setPadHorizontalLayout() {

            }

            @Override
            public void onSmallscreenListener() {
            }

            @Override
            public void onInitializationSuccess(YoukuPlayer player) {
                addPlugins(Activity_Vedio_Content.this);
                youkuPlayer = player;

                goPlay(vid);
            }

            @Override
            public void onFullscreenListener() {

            }
        };
        basePlayerManager.onCreate();
        // vid is set after the manager is created but before the player can report ready, so
        // goPlay in onInitializationSuccess uses this value.
        vid = idList == null ? "" : idList.get(0);
        // At position 0 previous is off and next is on only with more than one id; e.g. size 3
        // gives previous false, next true, and no list gives both false.
        PerIsDisPlayPreciousNext(idList == null ? 0 : idList.size(), 0);
        mYoukuPlayerView = (YoukuPlayerView) findViewById(R.id.full_holder);
        // In small screen the player fills the width and takes the height of its content; in full
        // screen it fills the parent in both directions.
        mYoukuPlayerView.setSmallScreenLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        mYoukuPlayerView.setFullScreenLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mYoukuPlayerView.initialize(basePlayerManager);
        basePlayerManager.setPlayerListener(new YoukuPlayerListener() {
            @Override
            public void onCompletion() {
                super.onCompletion();
                // Half a second after a video ends, the next id in idList is played if there is
                // one; otherwise the player goes back to small screen, e.g. with [a, b] and vid b,
                // indexOf gives 1, 2 is not below 2, so goSmall runs.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        int postion = 0;
                        if (idList != null && idList.size() > 0) {
                            postion = idList.indexOf(vid);
                            if (postion + 1 < idList.size()) {
                                vid = idList.get(postion + 1);
                                goPlay(vid);
                            } else {
                                basePlayerManager.goSmall();
                            }
                        } else {
                            basePlayerManager.goSmall();
                        }
                        Lo.x("postion---" + postion);
                    }
                }, 500);
            }

            @Override
            public void onStartBuffering() {
                super.onStartBuffering();
            }

        });
    }

    private void initCustomXRV() {
        // The header stays gone until details arrive, and the web view can only be configured
        // after the header that contains it has been inflated.
        xrv_content.addHeaderView(getHeadView());
        setHeadViewVisibility(false);
        initWebView();
    }

    private void setHeadViewVisibility(boolean isShow) {
        if (isShow) {
            headView.setVisibility(View.VISIBLE);
        } else {
            headView.setVisibility(View.GONE);
        }
    }

    private View getHeadView() {
        // Inflated once and reused; this is where the header's views are found and their click
        // listeners wired.
        if (headView == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.include_vedio_content_text, null);
            tv_title = ButterKnife.findById(headView, R.id.tv_title);
            tv_play_num = ButterKnife.findById(headView, R.id.tv_play_num);
            tv_time = ButterKnife.findById(headView, R.id.tv_time);
            webView = ButterKnife.findById(headView, R.id.webView);
            tv_dianzan_num = ButterKnife.findById(headView, R.id.tv_dianzan_num);
            iv_praise_icon = ButterKnife.findById(headView, R.id.iv_praise_icon);
            iv_praise_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A praise tap counts once per screen: the icon changes and the label goes up
                    // by one, e.g. 12 becomes 13, while the server call waits until onBackPressed.
                    if (!isArticlePraise) {
                        AnimatorSet set = Anim.getEnterAnimtor(iv_praise_icon);
                        iv_praise_icon.setImageResource(R.mipmap.ic_praise2);
                        set.start();
                        tv_dianzan_num.setText("" + (Integer.parseInt(tv_dianzan_num.getText().toString().trim()) + 1));
                        isArticlePraise = true;
                        isArticlePraiseMark = true;
                    }
                }
            });
            tv_comment_num = ButterKnife.findById(headView, R.id.tv_comment_num);
            iv_up_down = ButterKnife.findById(headView, R.id.iv_up_down);
            iv_up_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts as a toggle: a visible body is collapsed and the up icon shown, a
                    // hidden body is expanded and the down icon shown.
                    if (webView.getVisibility() == View.VISIBLE) {
                        displayUpDownIcon(true);
                    } else {
                        displayUpDownIcon(false);
                    }
                }
            });
            tv_qsf = ButterKnife.findById(headView, R.id.tv_qsf);
            rl_ad = ButterKnife.findById(headView, R.id.rl_ad);
            iv_pic_ad = ButterKnife.findById(headView, R.id.iv_pic_ad);
            iv_pic_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the ad's open data in Activity_WebView under the extra "key", and only
                    // when the ad has non-empty open data.
                    if (mAdItemsBean != null && mAdItemsBean.getOpenData() != null && mAdItemsBean.getOpenData().length() > 0) {
                        ToActivityUtil.toNextActivity(Activity_Vedio_Content.this, Activity_WebView.class, new String[][]{
                                {"key", mAdItemsBean.getOpenData()}});
                    }
                }
            });
        }

        return headView;
    }

    private void initWebView() {
        WebSettings ws = webView.getSettings();
        ws.setDefaultTextEncodingName("utf-8");
        // The page calls "imageClicked" with a JSON object holding an index; the handler opens the
        // picture browser on the full list of article content images at that index. The bridge
        // callback is answered after the try block, so it also runs when the JSON cannot be
        // parsed.
        webView.registerHandler("imageClicked", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Lo.xf("registerHandler--data--" + data);
                try {
                    JSONObject jsonData = new JSONObject(data);
                    int index = jsonData.getInt("index");
                    Lo.xf("registerHandler index" + index);
                    if (markDatas != null) {
                        List<InfoDetails.ResultBean.ArticleBean.ContentImgListBean> list = markDatas.getArticle().getContentImgList();
                        if (list != null && list.size() > 0) {
                            ArrayList<String> photo_list = new ArrayList<>();
                            for (InfoDetails.ResultBean.ArticleBean.ContentImgListBean bean : list) {
                                String pohotUrl = bean.getSrc();
                                // Sources that do not contain UrlAddress.PICIP get UrlAddress.IP
                                // put in front, e.g. "/img/a.jpg" becomes UrlAddress.IP +
                                // "/img/a.jpg"; the others are used unchanged.
                                if (!pohotUrl.contains(UrlAddress.PICIP)) {
                                    pohotUrl = UrlAddress.IP + pohotUrl;
                                }
                                photo_list.add(pohotUrl);
                            }
                            Lo.xf("registerHandler photo_list--" + photo_list.toString());
                            Intent intent = new Intent(Activity_Vedio_Content.this, Activity_PicBrowse.class);
                            intent.putStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST, photo_list);
                            intent.putExtra(Activity_PicBrowse.POSITION, index);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                function.onCallBack("submitFromWeb exe, response data from Java");
            }
        });
    }

    private void ChangeViewContent(CommentModel.ResultBean result) {
        Lo.xf("result---" + result.toString());
        if (result != null) {
            // Both the header label and the footer icon count are set from the comment result's
            // total.
            tv_comment_num.setText(String.format(getString(R.string.commnet_num), "" + result.getTotal()));
            tv_icon_comment_num.setText("" + result.getTotal());
        }
    }

    /**
     * Showing happens only in portrait, or before any configuration change has been seen; hiding
     * applies in any orientation.
     */
    private void hideShowBackShare(boolean isShow) {
        if (isShow) {
            if (newConfig != null) {
                if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (ivBack != null) {
                        ivBack.setVisibility(View.VISIBLE);
                    }
                    if (ivShare != null) {
                        ivShare.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                if (ivBack != null) {
                    ivBack.setVisibility(View.VISIBLE);
                }
                if (ivShare != null) {
                    ivShare.setVisibility(View.VISIBLE);
                }

            }
        } else {
            if (ivBack != null) {
                ivBack.setVisibility(View.GONE);
            }
            if (ivShare != null) {
                ivShare.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Visibility is changed only when it differs from the requested state.
     */
    private void hideShowFootView(boolean isShow) {
        if (isShow) {
            if (View.GONE == mRlFoot.getVisibility()) {
                mRlFoot.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRlFoot.getVisibility() == View.VISIBLE) {
                mRlFoot.setVisibility(View.GONE);
            }
        }
    }


    /**
     * true collapses the article body behind the up icon; false shows the body with the down icon.
     */
    private void displayUpDownIcon(boolean isShowUp) {
        if (isShowUp) {
            iv_up_down.setImageDrawable(icon_up);
            webView.setVisibility(View.GONE);
        } else {
            iv_up_down.setImageDrawable(icon_down);
            webView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.et_comment, R.id.tv_icon_comment_num, R.id.iv_collect})
    public void onTheClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // Shares the title, the app name plus the title, the share URL and the cover
                // photo; these come from setId and stay empty strings until details load.
                new ShareUtil(this).OpenShareView(articleTitle, getString(R.string.app_name) + "：" + articleTitle, null, articleTargetUrl, articlePhoto, 0);
                break;
            case R.id.et_comment:
                showCommentWrite(ivBack, "");
                break;
            case R.id.tv_icon_comment_num:
                if (xrv_content != null) {
                    // smoothScrollBy is relative to the current position, so the header's current
                    // top is added to the offset to land on the comment area.
                    xrv_content.smoothScrollBy(0, headView.getTop() + commentNumTopHeight);
                }
                break;
            case R.id.iv_collect:
                // Collecting needs loaded details and a login; isCollect, kept by the base class,
                // chooses between delete and add, and a logged-out user is sent to login instead.
                if (markDatas != null) {
                    if (Constant.isLogin()) {
                        if (isCollect) {
                            mPreCollection.deleteCollection(mArtilceID, 2);
                        } else {
                            mPreCollection.addCollection(mArtilceID, 2);
                        }
                    } else {
                        ToActivityUtil.toLogin(this);
                    }
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Saved for hideShowBackShare, which uses it to show back and share only in portrait.
        this.newConfig = newConfig;
        // The player manager gets the change before this activity adjusts its own views.
        basePlayerManager.onConfigurationChanged(newConfig);


        // Landscape hides back, share and footer; portrait restores them; any other orientation
        // leaves the views and isPORTRAIT as they were.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            hideShowBackShare(false);
            hideShowFootView(false);
            isPORTRAIT = false;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            hideShowBackShare(true);
            hideShowFootView(true);
            isPORTRAIT = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        basePlayerManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player manager handles the key first; only when it asks for the default handling
        // does super run, and super's result then replaces the manager's.
        boolean managerKeyDown = basePlayerManager.onKeyDown(keyCode, event);
        if (basePlayerManager.shouldCallSuperKeyDown()) {
            managerKeyDown = super.onKeyDown(keyCode, event);
        }
        return managerKeyDown;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        basePlayerManager.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        basePlayerManager.onPause();
        // webView is null once the portrait back path has destroyed it, and the catch absorbs that
        // case so the player pause above is unaffected.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                webView.onPause();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public boolean onSearchRequested() {
        return basePlayerManager.onSearchRequested();
    }

    @Override
    protected void onStart() {
        super.onStart();
        basePlayerManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        basePlayerManager.onStop();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replays the current vid; the new intent's extras are not read, so idList and the article
        // stay the same.
        goPlay(vid);
    }


    @Override
    public void onBackPressed() {
        basePlayerManager.onBackPressed();
        // super.onBackPressed only runs when isPORTRAIT is true. It is set from the starting
        // orientation and then by onConfigurationChanged. Otherwise back goes only to the player
        // manager. The pending praise upload and
        // the web view teardown happen only on this portrait path.
        if (isPORTRAIT) {
            super.onBackPressed();
            // The praise is sent on leaving, not on tap. It is sent if the user tapped praise on
            // this screen or if the stored praised-id list is non-empty; this video's id goes with
            // the stored ones only when praised here.
            if (isArticlePraiseMark || (ids != null && ids.length() > 0)) {
                if (mPerPraise == null) {
                    mPerPraise = new PerPraise();
                }
                if (mArtilceID != null) {
                    mPerPraise.getPraise(isArticlePraiseMark ? mArtilceID : null);
                }
            }
            // Destroyed after leaving; setting it to null makes the later onPause and onResume
            // checks treat it as gone.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        }
    }


    private void goPlay(String vvid) {
        // Plays the id and recomputes previous/next from its position; e.g. with [a, b, c] playing
        // c, index 2 gives previous true, next false.
        youkuPlayer.playVideo(vvid);
        int postion = 0;
        if (idList != null && idList.size() > 0) {
            postion = idList.indexOf(vvid);
        }
        PerIsDisPlayPreciousNext(idList == null ? 0 : idList.size(), postion);
    }

    /**
     * Enables previous when a video sits before postion and next when one sits after it; a size of
     * 0 disables both. An index of -1 gives previous false and next true, since 0 is below any
     * positive size.
     */
    private void PerIsDisPlayPreciousNext(int size, int postion) {
        boolean previous = false;
        boolean next = false;
        if (size > 0) {
            if (postion - 1 >= 0) {
                previous = true;
            }
            if (postion + 1 < size) {
                next = true;
            }
        }
        basePlayerManager.setDisplayPreviosNext(previous, next);
    }

    @Override
    public void IsDisplayController(boolean isDisplayController) {
        // The back and share icons are hidden while the player controller shows and shown when it
        // hides.
        hideShowBackShare(!isDisplayController);
    }

    @Override
    public void onPrevious() {
        // Moves one step back; at the first id nothing happens, there is no wrap-around.
        if (idList != null && idList.size() > 0) {
            int postion = idList.indexOf(vid);
            if (postion - 1 >= 0) {
                vid = idList.get(postion - 1);
                goPlay(vid);
            }
        }
    }

    @Override
    public void onNext() {
        // Moves one step forward; at the last id nothing happens, unlike auto-advance, which
        // returns the player to small screen.
        if (idList != null && idList.size() > 0) {
            int postion = idList.indexOf(vid);
            if (postion + 1 < idList.size()) {
                vid = idList.get(postion + 1);
                goPlay(vid);
            }
        }
    }

    /**
     * Fills the share fields and picks the ad; the share URL needs a non-empty article id, and the
     * photo is the first cover URL prefixed with UrlAddress.IP.
     */
    private void setId(InfoDetails.ResultBean result) {
        if (result != null) {
            if (mArtilceID != null && mArtilceID.length() > 0) {
                articleTargetUrl = UrlAddress.getShareUrl(mArtilceID);
            }
            if (result.getArticle() != null) {
                articleTitle = result.getArticle().getTitle();
            }
            if (result.getArticle() != null) {
                if (result.getArticle().getCover() != null) {
                    List<InfoDetails.ResultBean.ArticleBean.CoverBean> photoList = result.getArticle().getCover();
                    if (photoList != null && photoList.size() > 0) {
                        articlePhoto = UrlAddress.IP + photoList.get(0).getUrl();
                    }
                }
            }
            if (result.getArticle().getCategoryName() != null) {
                // The ad is chosen from the article's category name, and ChangeViewContent then
                // reads mAdItemsBean to show it.
                mAdItemsBean = AdDataModel.getAdInDetails(2, result.getArticle().getCategoryName());
            }

        }
    }

    /**
     * Fills the header from the details; praise counts as given when the server flag is set or
     * this article's id is in the stored comma-separated list.
     */
    private void ChangeViewContent(InfoDetails.ResultBean result) {
        if (result != null && result.getArticle() != null) {
            tv_title.setText("" + result.getArticle().getTitle());
            tv_time.setText("" + result.getArticle().getCreateTime());
            tv_play_num.setText(String.format(getString(R.string.vedio_play_num), "" + result.getArticle().getLookCount()));
            tv_comment_num.setText(String.format(getString(R.string.commnet_num), "" + result.getArticle().getCommentCount()));
            tv_icon_comment_num.setText("" + result.getArticle().getCommentCount());
            isArticlePraise = result.getArticle().isPraise();
            ids = SpUtil.getString(Constant.ARTICLEPRAISE);
            boolean isPraise = false;
            String[] idss = ids.split(",");
            if (idss != null && idss.length > 0) {
                for (String s : idss) {
                    if (s.equals(mArtilceID)) {
                        isPraise = true;
                    }
                }
            }
            tv_dianzan_num.setText("" + result.getArticle().getLikeCount());
            // When a praised article's displayed count is 0, it is shown as likeCount + 1, e.g. 0
            // becomes 1.
            if (isPraise || isArticlePraise) {
                iv_praise_icon.setImageResource(R.mipmap.ic_praise2);
                try {
                    if (Integer.parseInt(tv_dianzan_num.getText().toString().trim()) == 0) {
                        tv_dianzan_num.setText("" + (result.getArticle().getLikeCount() + 1));
                    }
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            } else {
                iv_praise_icon.setImageResource(R.mipmap.ic_praise1);
            }

        }
        if (mAdItemsBean != null) {
            String img = mAdItemsBean.getContentImg();
            if (img != null) {
                // Only the first of several comma-separated images is shown, e.g. "a.jpg,b.jpg"
                // uses "a.jpg", converted by UrlAddress.getPicUrl; with no image the ad row is
                // hidden.
                if (img.contains(",")) {
                    try {
                        img = img.split(",")[0];
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                }
                img = UrlAddress.getPicUrl(img);
                rl_ad.setVisibility(View.VISIBLE);
                GlideUtils.LoadPhotoWithColor(iv_pic_ad, img);
            } else {
                rl_ad.setVisibility(View.GONE);
            }
        } else {
            rl_ad.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDetailsContent(InfoDetails.ResultBean result) {
        if (result != null) {
            Lo.x("getDetailsContent--" + result.toString());
            mPerComments.getComments(mArtilceID, 1, null, 8, false);
            markDatas = result;
            setId(markDatas);
            setHeadViewVisibility(true);
            ChangeViewContent(result);
            loadWebView(result);
        }
    }

    @Override
    public void getDetailsContentFails(String s) {
        // Only a non-empty failure message is shown; an empty one fails silently.
        if (s != null && s.length() > 0) {
            ToastUtils.showLong(s);
        }
    }

    private void loadWebView(InfoDetails.ResultBean result) {
        // The article content and its image list are merged into the asset template read at
        // startup.
        String datas = ArticleUtils.perContentDatas("" + result.getArticle().getContent(), result.getArticle().getContentImgList(), locationHtmlDatas);
        Lo.xf("datas---" + datas);
        // The asset page is used as the base URL, so relative references in the merged HTML
        // resolve against the app's asset folder.
        webView.loadDataWithBaseURL("file:///android_asset/newsdetails.html", datas, "text/html; charset=utf-8", null, null);
        //获取到评论的座标位置
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tv_comment_num != null) {
                    // Re-read on every layout pass as the web view grows, so the comment-count
                    // scroll target follows the body's height.
                    commentNumTopHeight = tv_comment_num.getTop();
                }
            }
        });
    }

    /**
     * With no comments, the tv_qsf label shows and read-more hides; with any comments the reverse,
     * e.g. a count of 5 hides tv_qsf and shows read-more.
     */
    private void setQSFDisplay(int postion) {
        if (postion == 0) {
            if (tv_qsf != null && View.GONE == tv_qsf.getVisibility()) {
                tv_qsf.setVisibility(View.VISIBLE);
            }
            if (tv_read_more != null && tv_read_more.getVisibility() == View.VISIBLE) {
                tv_read_more.setVisibility(View.GONE);
            }
        } else {
            if (tv_qsf != null && tv_qsf.getVisibility() == View.VISIBLE) {
                tv_qsf.setVisibility(View.GONE);
            }
            if (tv_read_more != null && View.GONE == tv_read_more.getVisibility()) {
                tv_read_more.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void gotoActivity_Comment_List() {
        if (mArtilceID != null) {
            // The current comment praise marks are stored before the full comment list opens; the
            // collect state is passed as a string.
            SpUtil.setString(Constant.COMMENTSPRAISE, mPraiseMark.toString());
            ToActivityUtil.toCommentList(this, mArtilceID, articleTitle, articlePhoto,
                    Constant.VEDIO, "" + isCollect);
        }
    }

    @Override
    public void gotoActivity_Comment_Details(CommentModel.ResultBean.ItemsBean data) {
        if (data != null) {
            // The comment's id, like count, praise state, author and content are passed as strings
            // so the detail screen can show them without another lookup.
            ToActivityUtil.toCommentDetails(this, false, mArtilceID, "" + data.getCommentId(), articleTitle, articlePhoto,
                    "" + isCollect, Constant.VEDIO,
                    "" + data.getLikeCount(), "" + data.IsPraise(),
                    data.getCommenterPicture(), data.getCommenterName(), data.getCommentTime(), data.getContent());
        }
    }


    @Override
    public void onCommentSentClick() {
        // Only non-empty trimmed text is sent, and a logged-out user is sent to login instead.
        if (mPerComments != null && mArtilceID != null && et_comment_write.getText().toString().trim() != null
                && et_comment_write.getText().toString().trim().length() > 0) {
            if (Constant.isLogin()) {
                mPerComments.submitComment(mArtilceID, et_comment_write.getText().toString().trim()
                        , 2);
            } else {
                ToActivityUtil.toLogin(this);
            }
        }
    }

    @Override
    public void showCommentsDatas(CommentModel.ResultBean data, boolean isUpOrDown) {
        // Praise states kept in mPraiseMark are merged into the items before display. The first
        // result creates the adapter; later results are appended and end load-more when isUpOrDown
        // is true, or go through addNewItem and end the refresh when false.
        data.setItems(mPerCommentPraise.getPraiseList(mPraiseMark.toString(), data.getItems()));
        ChangeViewContent(data);
        if (adatper_comment_list == null) {
            adatper_comment_list = new Adatper_Comment_List(data.getItems());
            xrv_content.setAdapter(adatper_comment_list);
            adatper_comment_list.setOnCommentClickListener(this);
        } else {
            if (isUpOrDown) {
                adatper_comment_list.addItems(data.getItems());
                xrv_content.loadMoreComplete();
            } else {
                adatper_comment_list.addNewItem(data.getItems());
                xrv_content.refreshComplete();
            }
        }
        // The item count passed here decides between tv_qsf and read-more.
        setQSFDisplay(adatper_comment_list.getItemCount());
    }

    @Override
    public void onSubmitCommentSuccess() {
        if (mMallPopupWindow != null) {
            mMallPopupWindow.dismiss();
        }
        // The comment popup is dismissed, and the comments are reloaded half a second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPerComments != null) {
                    mPerComments.getComments(mArtilceID, 2, null, 8, false);
                }
            }
        }, 500);
    }

    @Override
    public void onDeleteCollectionSuccess() {
        // The event is posted before the base class updates its own state; this activity
        // subscribes too, so its own event reaches onEventCollection.
        EventBus.getDefault().post(new CollectEvent(mArtilceID, mArtilceID, false));
        super.onDeleteCollectionSuccess();
    }

    @Override
    public void onAddCollectionSuccess() {
        EventBus.getDefault().post(new CollectEvent(mArtilceID, mArtilceID, true));
        super.onAddCollectionSuccess();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)//将该事件放到主线程执行
    public void onEventCollection(CollectEvent data) {
        if (data != null && data.getArticleId() != null && data.getArticleId().length() > 0
                && mArtilceID.equals(data.getArticleId())) {
            changeCollectView(data.isCollect());
        }
    }

    @Override
    public void onIsArticleCollect(boolean isCollect) {
        // The collect view changes only when the reported state differs from the current
        // isCollect.
        if (this.isCollect != isCollect) {
            changeCollectView(isCollect);
        }
    }
}
