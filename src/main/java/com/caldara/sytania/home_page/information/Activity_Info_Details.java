/*
 * Shows one article's detail screen as a list whose header holds the title, metadata, a bridged
 * web view with the article body, praise and comment counts and an optional ad, with the comments
 * listed below it. initMembersView reads the article id from the intent and reads an HTML template
 * from assets on a background thread. Only after that does it ask, on the UI thread, for the
 * content and the collection state. getDetailsContent stores the result in markDatas, fills the
 * share and collect fields, updates the header, loads the web view and fetches the first comment
 * page. A non-null markDatas gates sharing, collecting, image browsing and the comment refresh on
 * resume. A praise tap only changes the screen; the praise request goes out in onBackPressed.
 */
package com.caldara.sytania.home_page.information;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.ad.m.AdDataModel;
import com.caldara.sytania.base.BaseNewsDetailsCommentList;
import com.caldara.sytania.comment.i.IShowComments;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.comment.p.PerComments;
import com.caldara.sytania.discovery.news_material.list.Anim;
import com.caldara.sytania.home_page.information.i.IShow_Details;
import com.caldara.sytania.home_page.information.m.InfoDetails;
import com.caldara.sytania.home_page.information.p.PerInfoDetalis;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.my.collection.i.IShowPreCollection;
import com.caldara.sytania.my.collection.i.IShowPreIsCollection;
import com.caldara.sytania.my.collection.m.CollectEvent;
import com.caldara.sytania.my.collection.p.PreCollection;
import com.caldara.sytania.praise.p.PerPraise;
import com.caldara.sytania.utils.ArticleUtils;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.ShareUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.utils.photoview.Activity_PicBrowse;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.greendao.model.AdItemsBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯详情页面
 */
public class Activity_Info_Details extends BaseNewsDetailsCommentList implements
        IShow_Details,
        IShowComments,
        OnStateClickListener,
        IShowPreCollection, IShowPreIsCollection {
    /**
     * Comma-separated article ids read from the ARTICLEPRAISE preference in ChangeViewContent. If
     * it is non-empty, onBackPressed sends them again; this article's id goes with them only when praised.
     */
    private String ids;//记录点赞的id
    //正文头View
    private View headView = null;
    /**
     * Clicking this field opens the comment input popup through onTheClick.
     */
    @BindView(R.id.et_comment)
    TextView et_comment;
    TextView tv_title, tv_type, tv_time, tv_read_num, tv_comment_num, tv_qsf, mTvDianzanNum;
    @BindView(R.id.tv_icon_comment_num)
    TextView tv_icon_comment_num;
    @BindView(R.id.title_bar)
    View_TitleBar_Img titleBar;
    /**
     * Assigned in getHeadView and set back to null after destroy in onBackPressed, which is why
     * onResume checks for null and onPause catches NullPointerException.
     */
    BridgeWebView webview;
    View view_line;
    LinearLayout ll_comment, ll_praise_right;
    ImageView iv_praise_icon;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;

    /**
     * 广告位 在底部
     */
    RelativeLayout rl_ad;
    ImageView iv_pic_ad;
    /**
     * Chosen in setId from the article's category; ChangeViewContent reads its image and the ad
     * tap reads its open data.
     */
    private AdItemsBean mAdItemsBean = null;
    /**
     * collectionId comes from the loaded article and is sent with every CollectEvent this screen
     * posts.
     */
    private String articleId = null, collectionId = null;
    //html页面模板
    private String locationHtmlDatas = "";
    //点赞情况
    private boolean isArticlePraise = false;//正文当前是否被点赞
    /**
     * Set only by a tap on the header praise icon, so it is true only when the praise happened on
     * this screen.
     */
    private boolean isArticlePraiseMark = false;//onback()网络请求点赞动作标志

    @BindView(R.id.rl_state)
    RelativeLayout mRlState;

    //网络请求Bean
    private InfoDetails.ResultBean markDatas;

    private PerInfoDetalis mPerInfoDetalis;
    private PreCollection mPreCollection;

    private PerPraise mPerPraise;


    @Override
    public int[] setStatusBarPrams() {
        // The first element is the base red colour used for the status bar.
        return new int[]{getResources().getColor(R.color.base_red), 0};
    }

    @Override
    public int getContentViewId() {
        supportRequestWindowFeature(10);
        return R.layout.activity_activity_info_details;
    }

    @Override
    public void initMembersView(Bundle savedInstanceState) {
        initTitleBar();
        initXRV(false, false, false, null);
        initCustomXRV();
        getIntentDatas();
        // Without an article id no presenter is created, so comment submission, resume refresh,
        // reload and collecting all stay inactive.
        if (articleId != null) {
            initWebView();
            mPerInfoDetalis = new PerInfoDetalis(this, this);
            if (mPreCollection == null) {
                mPreCollection = new PreCollection(this);
            }
            //网络请求正文、评论相关信息
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ArticleUtils.readHTMLdatas(getAssets().open("newsdetails.html"), new ArticleUtils.ReadHtmlDatasListener() {
                            @Override
                            public void finish(String datas) {
                                locationHtmlDatas = datas;
                                // finish runs on the reading thread, so both presenter calls are
                                // posted back to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPerInfoDetalis.getContent(articleId);
                                        mPreCollection.checkIsCollect(articleId, Activity_Info_Details.this);
                                    }
                                });
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // getDetailsContent calls this presenter without a null check, relying on it being
            // created here before any content result can arrive.
            mPerComments = new PerComments(this, this);
        }
    }

    @Override
    public void onCommentSentClick() {
        // Only text that is not blank after trimming is submitted; a user who is not logged in is
        // sent to login instead.
        if (mPerComments != null && articleId != null && et_comment_write.getText().toString().trim() != null
                && et_comment_write.getText().toString().trim().length() > 0) {
            if (Constant.isLogin()) {
                mPerComments.submitComment(articleId, et_comment_write.getText().toString().trim(), 1);
            } else {
                ToActivityUtil.toLogin(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView.onResume exists from API 11, and webview may already have been destroyed after a
        // back press.
        if (Build.VERSION.SDK_INT >= 11 && webview != null) {
            webview.onResume();
        }
        // Re-fetches the first comment page (8 items) on every resume once content is loaded, so
        // counts and comments changed on other screens show up here.
        if (markDatas != null && mPerComments != null) {
            mPerComments.getComments(articleId, 1, null, 8, false);
        }
    }

    private void initTitleBar() {
        titleBar.setTitleBarClickListener(new View_TitleBar_Img.TitleBarClickListener() {
            @Override
            public void tv_left() {
                onBackPressed();
            }

            @Override
            public void tv_right() {//无
            }

            @Override
            public void ibtn_right() {
                // Sharing waits for the content because title, target URL and photo are only
                // filled by setId.
                if (markDatas != null) {
                    new ShareUtil(Activity_Info_Details.this).OpenShareView(articleTitle,
                            getString(R.string.app_name) + "：" + articleTitle,
                            null,
                            articleTargetUrl,
                            articlePhoto, 0);
                }
            }
        });

    }

    /**
     * 初始化XRV，添加头布局
     */
    private void initCustomXRV() {
        // The header is added to the list once and hidden; loadWebView shows it only after the
        // body is loaded into the web view.
        xrv_content.addHeaderView(getHeadView());
        setHeadViewVisibility(false);
    }

    /**
     * 获取头布局View
     */
    private View getHeadView() {
        // The header and its child views are inflated only once; later calls return the cached
        // view.
        if (headView == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.include_activity_info_details_content, null);
            tv_title = (TextView) ButterKnife.findById(headView, R.id.tv_title);
            tv_type = (TextView) ButterKnife.findById(headView, R.id.tv_type);
            tv_time = (TextView) ButterKnife.findById(headView, R.id.tv_time);
            tv_read_num = (TextView) ButterKnife.findById(headView, R.id.tv_read_num);
            webview = (BridgeWebView) ButterKnife.findById(headView, R.id.webview);
            view_line = ButterKnife.findById(headView, R.id.view_line);
            ll_comment = (LinearLayout) ButterKnife.findById(headView, R.id.ll_comment);
            tv_comment_num = (TextView) ButterKnife.findById(headView, R.id.tv_comment_num);
            tv_qsf = (TextView) ButterKnife.findById(headView, R.id.tv_qsf);
            mTvDianzanNum = (TextView) ButterKnife.findById(headView, R.id.tv_dianzan_num);
            iv_praise_icon = (ImageView) ButterKnife.findById(headView, R.id.iv_praise_icon);
            ll_praise_right = (LinearLayout) ButterKnife.findById(headView, R.id.ll_praise_right);
            iv_praise_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is only counted while the article is not praised, so repeated taps on
                    // this screen add one at most.
                    if (!isArticlePraise) {
                        AnimatorSet set = Anim.getEnterAnimtor(iv_praise_icon);
                        iv_praise_icon.setImageResource(R.mipmap.ic_praise2);
                        set.start();
                        // The shown count is increased locally, for example "12" becomes "13"; no
                        // request is sent until onBackPressed.
                        mTvDianzanNum.setText((Integer.parseInt(mTvDianzanNum.getText().toString().trim()) + 1) + "");
                        isArticlePraise = true;
                        isArticlePraiseMark = true;
                    }
                }
            });
            rl_ad = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_ad);
            iv_pic_ad = (ImageView) ButterKnife.findById(headView, R.id.iv_pic_ad);
            iv_pic_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the ad's open data in the in-app web view under the "key" extra, and
                    // only when it is a non-empty string.
                    if (mAdItemsBean != null && mAdItemsBean.getOpenData() != null && mAdItemsBean.getOpenData().length() > 0) {
                        ToActivityUtil.toNextActivity(Activity_Info_Details.this, Activity_WebView.class,
                                new String[][]{{"key", mAdItemsBean.getOpenData()},});
                    }
                }
            });
        }
        return headView;
    }

    /**
     * 设置头布局显示
     */
    private void setHeadViewVisibility(boolean isShow) {
        if (isShow) {
            headView.setVisibility(View.VISIBLE);
        } else {
            headView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置点赞、评论VISIBLE
     */
    private void setViewVISIBLE() {
        // Praise and comment sections stay hidden until the article body is loaded.
        ll_praise_right.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        ll_comment.setVisibility(View.VISIBLE);
    }

    /**
     * 获取intent数据
     */
    private void getIntentDatas() {
        // A missing extra leaves articleId null, which stops initMembersView from loading
        // anything.
        articleId = getIntent().getStringExtra(Constant.ARTICLEID);
        Lo.xf("articleId---" + articleId);
    }

    @Override
    public void gotoActivity_Comment_List() {
        if (articleId != null) {
            // 点赞情况
            SpUtil.setString(Constant.COMMENTSPRAISE, mPraiseMark.toString());
            ToActivityUtil.toCommentList(this, articleId, articleTitle, articlePhoto, Constant.ARTICLE, isCollect + "");
        }
    }

    @Override
    public void gotoActivity_Comment_Details(CommentModel.ResultBean.ItemsBean data) {
        if (data != null) {
            // Counts, ids and the praise flag are passed to the comment details screen as strings.
            ToActivityUtil.toCommentDetails(this, false, articleId, data.getCommentId() + "", articleTitle, articlePhoto, isCollect + "", Constant.ARTICLE,
                    data.getLikeCount() + "", data.IsPraise() + "", data.getCommenterPicture(), data.getCommenterName(), data.getCommentTime(), data.getContent());
        }
    }

    @Override
    public void showCommentsDatas(CommentModel.ResultBean datas, boolean isUpOrDown) {
        Lo.xf("--" + mPraiseMark.toString());
        // Merges the locally recorded praise marks into the fetched comments before they are
        // shown.
        datas.setItems(mPerCommentPraise.getPraiseList(mPraiseMark.toString(), datas.getItems()));

        // This overload only updates the comment count texts from the total.
        ChangeViewContent(datas);
        // A true flag appends the page and ends load-more; false replaces the list with the first
        // page and ends the refresh.
        if (isUpOrDown) {
            adatper_comment_list.addItems(datas.getItems());
            xrv_content.loadMoreComplete();
        } else {
            adatper_comment_list.addNewItem(datas.getItems());
            // An exception from refreshComplete is caught and logged, so a failed refresh end does
            // not crash the screen.
            try {
                xrv_content.refreshComplete();
            } catch (Exception e) {
                Lo.kk("java.lang.NullPointerException: Attempt to invoke virtual method 'void com.jcodecraeer.xrecyclerview.XRecyclerView.refreshComplete()' on a null object reference\n");
            }
        }
        // Uses the adapter's item count after the update, so an empty list shows the sofa text and
        // hides read-more.
        setQSFDisplay(adatper_comment_list.getItemCount());
    }

    @Override
    public void onSubmitCommentSuccess() {
        //关闭底部提交评论弹框
        if (mMallPopupWindow != null) {
            mMallPopupWindow.dismiss();
        }
        // 刷新评论 列表数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPerComments != null) {
                    mPerComments.getComments(articleId, 1, null, 8, false);
                }
            }
        }, 500);

    }

    /**
     * 设置沙发显示
     */
    private void setQSFDisplay(int postion) {
        // Each view changes only when its visibility differs from the target state; missing views
        // are skipped.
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

    /**
     * webview和H5绑定跳转页面
     */
    private void initWebView() {
        // Recomputed on every pre-draw as the web view's bottom plus 60 dp, so the scroll target
        // follows the body's rendered height; returning true lets the draw continue.
        webview.getViewTreeObserver().addOnPreDrawListener(new android.view.ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                try {
                    commentNumTopHeight = webview.getBottom() + ScreenUtil.dip2px(Activity_Info_Details.this, 60);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // The page sends JSON with an image index; all content images are collected in order and
        // the picture browser opens at that index, for example index 2 opens the third image.
        webview.registerHandler("imageClicked", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Lo.xf("registerHandler--data--" + data);
                try {
                    JSONObject jsonobj = new JSONObject(data);
                    // 图片下标
                    int index = jsonobj.getInt("index");
                    Lo.xf("registerHandler index" + index);
                    if (markDatas != null) {
                        List<InfoDetails.ResultBean.ArticleBean.ContentImgListBean> list =
                                markDatas.getArticle().getContentImgList();
                        if (list != null && list.size() > 0) {
                            // 处理图片路径
                            ArrayList<String> photo_list = new ArrayList<>();
                            for (InfoDetails.ResultBean.ArticleBean.ContentImgListBean bean : list) {
                                String pohotUrl = bean.getSrc();
                                // Source paths without the picture host are treated as relative
                                // and prefixed with the base address.
                                if (!pohotUrl.contains(UrlAddress.PICIP)) {
                                    pohotUrl = UrlAddress.IP + pohotUrl;
                                }
                                photo_list.add(pohotUrl);
                            }
                            Lo.xf("registerHandler photo_list--" + photo_list.toString());
                            Intent intent = new Intent(Activity_Info_Details.this, Activity_PicBrowse.class);
                            intent.putStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST, photo_list);
                            intent.putExtra(Activity_PicBrowse.POSITION, index);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The reply is always sent, also when the JSON fails to parse or no images exist.
                function.onCallBack("submitFromWeb exe, response data from Java");
            }
        });

    }

    /**
     * These stay empty strings until setId fills them from the loaded article.
     */
    private String articleTitle = "", articlePhoto = "", articleTargetUrl = "";
    /**
     * Stays 0 until the first pre-draw, so an early tap on the comment count scrolls only by the
     * header's top.
     */
    private int commentNumTopHeight = 0;

    /**
     * 给收藏、分享、评论绑定id等信息
     */
    private void setId(InfoDetails.ResultBean result) {
        // A null result leaves every share, collect and ad field unchanged.
        if (result != null) {
            if (articleId != null && articleId.length() > 0) {
                articleTargetUrl = UrlAddress.getShareUrl(articleId);
            }
            if (result.getArticle() != null) {
                articleTitle = result.getArticle().getTitle();
                collectionId = result.getArticle().getCollectionId();
                if (result.getArticle().getCover() != null) {
                    List<InfoDetails.ResultBean.ArticleBean.CoverBean> photoList = result.getArticle().getCover();
                    if (photoList != null && photoList.size() > 0) {
                        // Only the first cover image is used as the share photo, prefixed with the
                        // base address.
                        articlePhoto = UrlAddress.IP + photoList.get(0).getUrl();
                    }
                }
            }
            // 获取广告位图片
            if (result.getArticle() != null && result.getArticle().getCategoryName() != null) {
                // The ad depends on the category name and is chosen before ChangeViewContent reads
                // it in getDetailsContent.
                mAdItemsBean = AdDataModel.getAdInDetails(1, result.getArticle().getCategoryName());
            }
        }
    }

    @Override
    public void getDetailsContent(InfoDetails.ResultBean result) {
        // A null result is ignored, so the state view and header keep whatever they showed before.
        if (result != null) {
            // 评论数据
            mPerComments.getComments(articleId, 1, null, 8, false);
            // 处理全局数据开始
            markDatas = result;
            // markDatas and the share fields must be set before ChangeViewContent, which reads
            // mAdItemsBean chosen in setId.
            setId(markDatas);
            // 处理全局数据结束
            ChangeViewContent(result);
            loadWebView(result);
            setState(mRlState, 1, this);
        }
    }

    @Override
    public void getDetailsContentFails(String s) {
        // Shows the message unless it is empty or the literal text "null".
        if (s != null && s.length() > 0 && !"null".equals(s)) {
            ToastUtils.showLong(s);
        }
        // The error state is shown only when nothing was ever loaded.
        if (markDatas == null) {
            setState(mRlState, 0, this);
        }
    }

    /**
     * 数据改变时界面对应的View改变
     */
    private void ChangeViewContent(InfoDetails.ResultBean result) {
        // Each value is turned into text by string concatenation, so a null field shows as "null".
        if (result != null && result.getArticle() != null) {
            tv_title.setText(result.getArticle().getTitle() + "");
            tv_type.setText(result.getArticle().getCategoryName() + "");
            tv_time.setText(result.getArticle().getCreateTime() + "");
            tv_read_num.setText(result.getArticle().getLookCount() + "");
            tv_comment_num.setText(String.format(getString(R.string.commnet_num), result.getArticle().getCommentCount() + ""));
            tv_icon_comment_num.setText(result.getArticle().getCommentCount() + "");
            //判断是否被点过赞
            isArticlePraise = result.getArticle().isPraise();
            // The preference holds comma-separated ids; for example "5,9" marks article "9" as
            // praised even when the server says it is not.
            ids = SpUtil.getString(Constant.ARTICLEPRAISE);
            boolean isPraise = false;
            String[] idss = ids.split(",");
            if (idss != null && idss.length > 0) {
                for (String s : idss) {
                    if (s.equals(articleId)) {
                        isPraise = true;
                    }
                }
            }
            mTvDianzanNum.setText(result.getArticle().getLikeCount() + "");
            // A praised article whose count shows 0 displays likeCount plus one, so 0 becomes 1.
            if (isPraise || isArticlePraise) {
                iv_praise_icon.setImageResource(R.mipmap.ic_praise2);
                //已点赞但显示为0时，显示数加一
                try {
                    if (Integer.parseInt(mTvDianzanNum.getText().toString().trim()) == 0) {
                        mTvDianzanNum.setText((result.getArticle().getLikeCount() + 1) + "");
                    }
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            } else {
                iv_praise_icon.setImageResource(R.mipmap.ic_praise1);
            }
        }
        //广告位图片为空不展示
        if (mAdItemsBean != null) {
            String img = mAdItemsBean.getContentImg();
            if (img != null) {
                //切割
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

    /**
     * 评论数据变化时数据刷新
     */
    private void ChangeViewContent(CommentModel.ResultBean result) {

        if (result != null) {
            try {
                // Uses the total from the comment response, so the header count follows the latest
                // comment fetch.
                tv_comment_num.setText(String.format(getString(R.string.commnet_num), result.getTotal() + ""));
                tv_icon_comment_num.setText(result.getTotal() + "");
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 加载页面
     */
    private void loadWebView(InfoDetails.ResultBean result) {
        try {
            // Merges the body text and its image list into the asset template read in
            // initMembersView.
            String datas = ArticleUtils.perContentDatas(result.getArticle().getContent() + "",
                    result.getArticle().getContentImgList(), locationHtmlDatas);
            Lo.xf("datas---" + datas);
            // The asset file is the base URL, so relative references in the template resolve
            // against the app's assets.
            webview.loadDataWithBaseURL("file:///android_asset/newsdetails.html", datas, "text/html; charset=utf-8", null, null);
            setHeadViewVisibility(true);
            setViewVISIBLE();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @OnClick({R.id.et_comment, R.id.tv_icon_comment_num, R.id.iv_collect})
    public void onTheClick(View view) {
        switch (view.getId()) {
            case R.id.et_comment://输入评论
                showCommentWrite(titleBar, "");
                break;
            case R.id.tv_icon_comment_num://查看评论
                // smoothScrollBy is relative to the current position, so adding the header's
                // current top lands on the comment area.
                if (xrv_content != null) {
                    // smoothScrollBy is relative to the current position, so the header's current
                    // top is added to the offset to land on the comment area.
                    xrv_content.smoothScrollBy(0, headView.getTop() + commentNumTopHeight);
                }
                break;
            case R.id.iv_collect:
                // Collecting needs loaded content and a login; the chosen action follows the
                // current isCollect, and the result comes back through the success callbacks.
                if (markDatas != null) {
                    if (Constant.isLogin()) {
                        if (isCollect) {
                            mPreCollection.deleteCollection(articleId, 1);
                        } else {
                            mPreCollection.addCollection(articleId, 1);
                        }
                    } else {
                        ToActivityUtil.toLogin(this);
                    }
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Runs the base back handling first, then cancels comment loading, sends the praise,
        // destroys the web view and finishes.
        super.onBackPressed();
        // 结束数据请求
        if (mPerComments != null) {
            mPerComments.cancelGet();
        }
        if (isArticlePraiseMark || (ids != null && ids.length() > 0)) {
            // The praise presenter is created only here, when a praise must be sent.
            if (mPerPraise == null) {
                mPerPraise = new PerPraise();
            }
            if (articleId != null) {
                mPerPraise.getPraise(isArticlePraiseMark ? articleId : null);
            }
        }
        // Destroying and nulling the web view lets onPause and onResume skip it safely.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // After onBackPressed the web view is null, so the exception from onPause is caught.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                webview.onPause();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void onReloadClick() {
        // Only the content is re-requested; comments follow from getDetailsContent when it
        // succeeds.
        if (articleId != null && mPerInfoDetalis != null && mPerComments != null) {
            mPerInfoDetalis.getContent(articleId);
        }
    }

    @Override
    public void onDeleteCollectionSuccess() {
        // Posts the removed state with both ids before the base class handles the success.
        EventBus.getDefault().post(new CollectEvent(articleId, collectionId, false));
        super.onDeleteCollectionSuccess();
    }

    @Override
    public void onAddCollectionSuccess() {
        // Posts the added state with both ids before the base class handles the success.
        EventBus.getDefault().post(new CollectEvent(articleId, collectionId, true));
        super.onAddCollectionSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCollection(CollectEvent data) {
        // Events without an article id or for another article are ignored.
        if (data != null && data.getArticleId() != null && data.getArticleId().length() > 0) {
            if (articleId.equals(data.getArticleId())) {
                changeCollectView(data.isCollect());
            }
        }
    }

    @Override
    public void onIsArticleCollect(boolean isCollect) {
        // The collect view changes only when the server state differs from the current one.
        if (this.isCollect != isCollect) {
            changeCollectView(isCollect);
        }
    }
}
