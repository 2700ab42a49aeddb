/*
 * Shows one media article and its comments. The article id from the launching intent drives a
 * details request, and the returned model fills the title, author, time and image list of a header
 * view placed at the top of the inherited comment list. The presenter then builds the article body
 * on a background thread, and the body is loaded into the bridge web view on the main thread,
 * after which comments are fetched. Comment results fill the list and the two counters. Bottom bar
 * clicks open the comment editor, scroll to the comment area or toggle the saved state, and a save
 * change is broadcast over EventBus and applied back to this screen. The web view is destroyed
 * when the screen goes back or is destroyed.
 */
package com.caldara.sytania.home_page.media_library;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseNewsDetailsCommentList;
import com.caldara.sytania.comment.Adatper_Comment_List;
import com.caldara.sytania.comment.i.IShowComments;
import com.caldara.sytania.comment.i.IShowCommentsDelete;
import com.caldara.sytania.comment.i.IShowCommentsPraise;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.comment.p.PerComments;
import com.caldara.sytania.home_page.media_library.i.IShowMediaDetails;
import com.caldara.sytania.home_page.media_library.m.MediaDetailsModel;
import com.caldara.sytania.home_page.media_library.p.PerMediaDetails;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.my.collection.i.IShowPreCollection;
import com.caldara.sytania.my.collection.m.CollectEvent;
import com.caldara.sytania.my.collection.p.PreCollection;
import com.caldara.sytania.praise.p.PerCommentPraise;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.ShareUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.utils.photoview.Activity_PicBrowse;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Media_NewsDetails extends BaseNewsDetailsCommentList implements IShowMediaDetails, IShowComments, Adatper_Comment_List.OnCommentClickListener, OnStateClickListener, IShowCommentsDelete, IShowCommentsPraise, IShowPreCollection {

    /**
     * Read from the launching intent. When it is null, no presenter is created and no request is
     * ever sent.
     */
    private String articleId;
    private String articleTitle;
    private String articlePhoto;
    private String creationTime;
    private String managerName;
    /**
     * Starts non-null so changeViewContent still has a value to pass when getThing cannot read an
     * author image.
     */
    private String managerImg = "";
    private String articleUrl;
    private String articleTargetUrl;

    @BindView(R.id.title_bar)
    View_TitleBar_Img mTitleBar;
    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_red), 20};
    }
    @Override
    public int getContentViewId() {
        // A window feature has to be requested before the content view is set, so it is done here,
        // where the base class asks for the layout id.
        supportRequestWindowFeature(10);
        return R.layout.activity_media_news_details;
    }

    @BindView(R.id.rl_state)//状态页
            RelativeLayout mRlState;

    /**
     * Last details model received. It stays null until showMediaDetails gets content, and sharing,
     * image viewing, saving, the resume refresh and the state page all check it.
     */
    private MediaDetailsModel markDatas;
    private PerMediaDetails mPerMediaDetails;
    private PreCollection mPreCollection;

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // Order matters: initCustomXRV needs the list set up by initXRV, and its getHeadView call
        // creates the web view that initWebView then configures.
        initXRV(false,false,false,null);
        initCustomXRV();
        initViews();
        initWebView();
        // The id is read only after the views exist, so the presenters below are created last.
        getIntentDatas();
        if (articleId!=null){
            mPerMediaDetails= new PerMediaDetails(this,this);
            mPerMediaDetails.getNewsDetails(articleId);
            mPerComments=new PerComments(this,this);
            mPerCommentPraise=new PerCommentPraise();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        // Comments are requested again on every return to the screen, but only after the article
        // has arrived. The first load is started from showMediaDetailsStringContent instead.
        if (markDatas!=null){
            if (mPerComments!=null){
                mPerComments.getComments(articleId,0,null,8,false);
            }
        }
    }



    private void initViews() {
        // The left button goes back and the right text does nothing. The right image shares only
        // once details have loaded, using the title, articleUrl and the first content image.
        mTitleBar.setTitleBarClickListener(new View_TitleBar_Img.TitleBarClickListener() {
            @Override
            public void tv_left() {
                Activity_Media_NewsDetails.this.onBackPressed();
            }
            @Override
            public void tv_right() {

            }

            @Override
            public void ibtn_right() {
                if (markDatas != null) {
                    // The share text is the app name, a full-width colon, then the title, for
                    // example "AppName：Some title".
                    new ShareUtil(Activity_Media_NewsDetails.this).OpenShareView(articleTitle, "" + getString(R.string.app_name) + "：" + articleTitle, null, articleUrl, articlePhoto,0);
                }
            }
        });
    }

    private void initCustomXRV() {
        // The header is added before any data arrives and stays hidden until showMediaDetails
        // turns it on.
        xrv_content.addHeaderView(getHeadView());
        setHeadViewVisibility(false);
    }

    private void initWebView() {
        // Returning true for every request keeps link taps inside the article from navigating the
        // web view away.
        mWebView.setWebViewClient(new WebViewClient(){//拦截页面内的链接跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        // Runs before each draw, so the offset follows the web view's bottom as its content grows.
        // For example, a bottom of 1500px with 10dp at density 3 gives 1530. Returning true lets
        // the draw go ahead.
        mWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                //此处可以获得webView加载内容的高度
                try {
                    commentNumTopHeight=mWebView.getBottom()+ScreenUtil.dip2px(Activity_Media_NewsDetails.this,10);
                }catch(NullPointerException ex){
                    ex.printStackTrace();
                }
                return true;
            }
        });
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // The page calls imageClicked with JSON such as {"index":2}, and that index becomes the
        // start position in the image browser over photo_list. Nothing opens before details arrive
        // or when the article had no images. Bad JSON is only logged, and the callback is answered
        // in either case.
        mWebView.registerHandler("imageClicked", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int index=jsonObject.getInt("index");
                    if (markDatas!=null){
                        if (photo_list!=null&&photo_list.size()>0){
                            Intent intent=new Intent(Activity_Media_NewsDetails.this, Activity_PicBrowse.class);
                            intent.putStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST,photo_list);
                            intent.putExtra(Activity_PicBrowse.POSITION,index);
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

    /**
     * Prefixing "" turns a null field into the text "null" rather than throwing. 20 is the corner
     * value given to the round image loader.
     */
    private void changeViewContent() {
        mTvTitle.setText(""+articleTitle);
        GlideUtils.LoadPhotoRound(mIvHeadIcon,managerImg,20);
        mTvName.setText(""+managerName);
        mTvTime.setText(""+creationTime);
    }
    /**
     * Pixel offset for scrolling to the comment count. It is 0 until the first pre-draw pass sets
     * it.
     */
    private int commentNumTopHeight=0;
    /**
     * 获取传递的对象
     */
    private void getIntentDatas() {
        articleId=getIntent().getStringExtra(Constant.MEDIA_ARTOCLEID);
        if (articleId!=null){
            articleTargetUrl= UrlAddress.getShareUrl(articleId);
        }
    }

    /**
     * 加载头布局
     *
     * @return
     */
    private View getHeadView() {
        // The header is inflated once and cached, so the view fields are assigned only on the
        // first call. There is no parent because the list adds the header itself.
        if (mView == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.include_activity_media_newsdetails_content, null);
            mTvTitle = (TextView) ButterKnife.findById(mView, R.id.tv_title);//标题
            mIvHeadIcon = (ImageView) ButterKnife.findById(mView, R.id.iv_head_icon);//作者头像
            mTvName = (TextView) ButterKnife.findById(mView, R.id.tv_name);//作者姓名
            mTvTime = (TextView) ButterKnife.findById(mView, R.id.tv_time);//发布时间

            // mWebView lives inside the header, so it is null before this runs and again after
            // onBackPressed or onDestroy destroys it.
            mWebView = (BridgeWebView) ButterKnife.findById(mView, R.id.webView);//内容
            mViewLine = (View) ButterKnife.findById(mView, R.id.view_line);//横线
            mTvCommentNum = (TextView) ButterKnife.findById(mView, R.id.tv_comment_num);//评论数量
            tv_qsf = (TextView) ButterKnife.findById(mView, R.id.tv_qsf);//Q精选
        }
        return mView;
    }

    /**
     * These header views are filled in by getHeadView, not by the activity's view binding.
     */
    TextView tv_qsf;
    private View mView;
    TextView mTvTitle;
    ImageView mIvHeadIcon;
    TextView mTvName;
    TextView mTvTime;
    BridgeWebView mWebView;
    View mViewLine;
    TextView mTvCommentNum;

    /**
     * Requires getHeadView to have run already, since mView is used without a null check.
     */
    private void setHeadViewVisibility(boolean isShow) {
        if (isShow) {
            mView.setVisibility(View.VISIBLE);
        } else {
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * The divider and the comment count stay hidden until article content has been handed to the
     * web view.
     */
    private void setViewVISIBLE() {
        mViewLine.setVisibility(View.VISIBLE);
        mTvCommentNum.setVisibility(View.VISIBLE);
    }

    private void loadWebView(String content) {
        try {
            if (content != null && mWebView != null) {
                Lo.xf("content_end--" + content);
                // Using the asset page as base URL lets relative paths in the content resolve
                // against the app's assets.
                mWebView.loadDataWithBaseURL("file:///android_asset/newsdetails.html", content, "text/html; charset=utf-8", null, null);
                setViewVISIBLE();//加载成功显示图标
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 更改评论数量
     *
     * @param result
     */
    private void ChangeViewContent(CommentModel.ResultBean result) {
        if (result != null) {
            // The same total appears twice: formatted in the header and bare on the bottom bar
            // icon.
            mTvCommentNum.setText(String.format(getString(R.string.commnet_num), "" + result.getTotal()));
            tv_icon_comment_num.setText(""+result.getTotal());
        }
    }

    /**
     * 是否显示评论精选
     *
     * @param postion 为0时显示Q精选,隐藏阅读更多,否则相反
     */
    private void setQSFDisplay(int postion) {
        // Callers pass the adapter's item count, so 0 comments shows the Q-featured label and
        // hides read-more, and any other count does the reverse. Each view is changed only when it
        // is in the other state and is not null.
        if (postion == 0) {
            if (tv_qsf != null)
                if (View.GONE == tv_qsf.getVisibility()) {
                    tv_qsf.setVisibility(View.VISIBLE);
                }
            if (tv_read_more != null)
                if (tv_read_more.getVisibility() == View.VISIBLE) {
                    tv_read_more.setVisibility(View.GONE);
                }
        } else {
            if (tv_qsf != null)
                if (tv_qsf.getVisibility() == View.VISIBLE) {
                    tv_qsf.setVisibility(View.GONE);
                }
            if (tv_read_more != null)
                if (View.GONE == tv_read_more.getVisibility()) {
                    tv_read_more.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * Copies the article fields used by the header, sharing and image viewing. It must run before
     * changeViewContent.
     */
    private void getThing(MediaDetailsModel content) {//文章信息的视图更改
        articleTitle = "" + content.getResult().getArticle().getArticleTitle();
        creationTime = "" + content.getResult().getArticle().getCreationTime();

        try {
            // Takes the first author image URL and adds the PICIP prefix unless the value equals
            // PICIP itself, so "a/b.jpg" becomes PICIP + "a/b.jpg". If the list is missing or
            // empty, the error is logged and managerImg keeps its old value.
            managerImg = "" + content.getResult().getArticle().getManagerImg().get(0).getUrl();
            if (!managerImg.equals(UrlAddress.PICIP)) {
                managerImg = UrlAddress.PICIP + managerImg;
            }
        }catch (NullPointerException | IndexOutOfBoundsException ex){
            ex.printStackTrace();
        }
        managerName = "" + content.getResult().getArticle().getManagerName();//作者名字
        // The saved flag comes from the article itself and updates the save icon straight away.
        isCollect=content.getResult().getArticle().IsCollection();//是否收藏
        changeCollectView(isCollect);//改变收藏状态
        List<MediaDetailsModel.ResultBean.ArticleBean.ContentImgListBean> list = content.getResult().getArticle().getContentImgList();
        // The first image becomes the share picture, and every src is copied in list order for the
        // browser's position index. With no images, articlePhoto and photo_list keep their earlier
        // values.
        if (list != null&& list.size()>0) {
            articlePhoto = list.get(0).getSrc();
            photo_list =  new ArrayList<>();
            for (MediaDetailsModel.ResultBean.ArticleBean.ContentImgListBean bean:list){
                String pohotUrl=bean.getSrc();
                photo_list.add(pohotUrl);
            }
        }
        articleUrl = "" + content.getResult().getArticle().getArticleUrl();
    }

    @Override
    public void showMediaDetails(final MediaDetailsModel content) {
        if (content != null) {
            // Stored before getThing and the thread start because the background thread reads
            // markDatas, not the parameter.
            markDatas = content;
            getThing(markDatas);//显示文章信息的视图更改,同时获取文章信息
            setHeadViewVisibility(true);
            changeViewContent();//改变视图内容
            // The presenter's processing of the mixed text and images runs here, off the main
            // thread. showMediaDetailsStringContent below switches back to the main thread to
            // display its string.
            new Thread(new Runnable() {//分线程 处理图文混合信息
                @Override
                public void run() {
                    mPerMediaDetails.perNewsDetails(markDatas);
                }
            }).start();
        }
    }
    ArrayList<String> photo_list;

    @Override
    public void showMediaDetailsStringContent(final String content) {//在主线程处理显示
        // The web view may only be touched on the main thread. Comments are requested after the
        // body is loaded.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadWebView(content);//加载webview
                if (mPerComments!=null){
                    mPerComments.getComments(articleId,0,null,8,false);
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels any pending details request and destroys the web view. Nulling the field makes
        // the later onDestroy and onPause checks skip it.
        if (mPerMediaDetails != null) mPerMediaDetails.cancelNetwork();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, unless onBackPressed has already done
        // it.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

//评论区域开始-----------------------

    @Override
    public void gotoActivity_Comment_List() {
        gotoCommentList();//跳转评论列表
    }

    @Override
    public void gotoActivity_Comment_Details(CommentModel.ResultBean.ItemsBean data) {
        if (data != null) {
            // Passes the article and the chosen comment to the details screen, with counts and
            // flags turned into strings.
            ToActivityUtil.toCommentDetails(this,false,articleId,""+data.getCommentId(),articleTitle,articlePhoto,""+isCollect, Constant.MEDIA,""+data.getLikeCount(),""+data.IsPraise(),data.getCommenterPicture(),data.getCommenterName(),data.getCommentTime(),data.getContent());
        }
    }

    @Override
    public void onCommentSentClick() {
        // Only non-blank trimmed text is sent. When the user is not logged in, the login screen
        // opens and nothing is submitted.
        if (mPerComments!=null&&articleId!=null&&et_comment_write.getText().toString().trim()!=null&&et_comment_write.getText().toString().trim().length()>0){
            if (Constant.isLogin()){
                mPerComments.submitComment(articleId,et_comment_write.getText().toString().trim(),0);
            }else{
                ToActivityUtil.toLogin(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The web view is null after teardown, and that case is caught and only logged.
        if(android.os.Build.VERSION.SDK_INT >= 11){
            try{
                mWebView.onPause();
            }catch(NullPointerException ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void showCommentsDatas(CommentModel.ResultBean datas,boolean isUpOrDown) {
        // The items are first run through the praise presenter with the current mPraiseMark text,
        // and its returned list replaces them before the counters and list are updated.
        datas.setItems(mPerCommentPraise.getPraiseList(mPraiseMark.toString(),datas.getItems()));
        ChangeViewContent(datas);
        // True appends the items and ends a load-more. False passes them to addNewItem and ends a
        // refresh.
        if (isUpOrDown) {
            adatper_comment_list.addItems(datas.getItems());
            xrv_content.loadMoreComplete();
        } else {
            adatper_comment_list.addNewItem(datas.getItems());
            xrv_content.refreshComplete();
        }
        setQSFDisplay(adatper_comment_list.getItemCount());//显示Q精选或者不显示
    }

    @Override
    public void onSubmitCommentSuccess() {
        // After a successful post the editor popup closes, and read-more is shown because there is
        // now at least one comment. Comments are fetched again after 500 ms.
        if (mMallPopupWindow != null) {
            mMallPopupWindow.dismiss();
        }
        setQSFDisplay(1);//是否显示精选-全部
        new Handler().postDelayed(new Runnable() {//延迟0.5后刷新
            @Override
            public void run() {
                if (mPerComments!=null){
                    mPerComments.getComments(articleId,0,null,8,false);
                }
            }
        },500);
    }
//评论区域结束-----------------------
    @Override
    public void CommentsDeleteSuccess(int postion) {

    }

    private void gotoCommentList() {
        if (articleId!=null){
            // The praise marks are stored under COMMENTSPRAISE before leaving, then the article
            // data is passed to the comment list screen.
            SpUtil.setString(Constant.COMMENTSPRAISE, mPraiseMark.toString());
            ToActivityUtil.toCommentList(this,articleId,articleTitle,articlePhoto,Constant.MEDIA,""+isCollect);
        }
    }
    @BindView(R.id.tv_icon_comment_num)TextView tv_icon_comment_num;
    /**
     * Bound to the three views by the matching view binding class.
     */
    @OnClick({R.id.et_comment, R.id.tv_icon_comment_num, R.id.iv_collect})
    public void onTheClick(View view) {
        switch (view.getId()) {
            case R.id.et_comment:
                // Opens the comment editor, passing the title bar and an empty starting text.
                showCommentWrite(mTitleBar,"");
                break;
            case R.id.tv_icon_comment_num:
                if (xrv_content!=null){
                    // smoothScrollBy is relative to the current position, so the header's current
                    // top is added to the offset to land on the comment area.
                    xrv_content.smoothScrollBy(0,mView.getTop()+commentNumTopHeight);
                }
                break;
            case R.id.iv_collect:
                // Saving needs a loaded article and a login. The presenter is created on first
                // use, and isCollect decides between removing and adding. The success callbacks
                // below broadcast the outcome.
                if (markDatas != null) {
                    if (Constant.isLogin()) {
                        if (mPreCollection == null) {
                            mPreCollection = new PreCollection(this);
                        }
                        if (isCollect) {
                            mPreCollection.deleteCollection(articleId, 0);
                        } else {
                            mPreCollection.addCollection(articleId, 0);
                        }
                    } else {
                        ToActivityUtil.toLogin(this);
                    }
                }
                break;
        }
    }

    @Override
    public void dismissProgressBar() {
        super.dismissProgressBar();
        try{
            // The state page gets 0 when details or the article body are missing, otherwise 1. A
            // null anywhere in the getter chain counts as missing.
            if (markDatas==null||markDatas.getResult().getArticle().getContent()==null){
                setState(mRlState,0,this);
            }else{
                setState(mRlState,1,this);
            }
        }catch (NullPointerException ex){
            ex.printStackTrace();
            setState(mRlState,0,this);
        }
    }

    @Override
    public void onReloadClick() {
        // Repeats the details request. Its result comes back through showMediaDetails as on first
        // load.
        if (articleId!=null&&mPerMediaDetails!=null){
            mPerMediaDetails.getNewsDetails(articleId);
        }
    }

    /**
     * The change is broadcast before the base class handles the success. The article id is passed
     * in both id slots of the event.
     */
    @Override
    public void onDeleteCollectionSuccess() {
        //改变收藏状态通知
        EventBus.getDefault().post(new CollectEvent(articleId,articleId,false));
        super.onDeleteCollectionSuccess();
    }

    @Override
    public void onAddCollectionSuccess() {
        //改变收藏状态通知
        EventBus.getDefault().post(new CollectEvent(articleId,articleId,true));
        super.onAddCollectionSuccess();
    }


    /**
     * Called on the main thread for every saved-state event, including this screen's own
     * broadcasts. Only events with a non-empty id equal to this article's id change the save icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCollection(final CollectEvent data) {
        if (data !=null){
            if (data.getArticleId()!=null&&data.getArticleId().length()>0&& articleId.equals(data.getArticleId())){
                changeCollectView(data.isCollect());
            }
        }
    }



}
