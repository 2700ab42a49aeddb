/*
 * Shows one news article in a WebView, loaded from the article URL built from the article ID
 * passed in the launching intent, and wires the page and the title bar to sharing, favourites,
 * comments, reporter profiles and an image viewer. onCreate reads the intent extras, looks up the
 * stored headline or category record for the article, and then calls initWebView. That record
 * drives both the share popup and saveAcrticleInfo. The inner JavaScript bridge lets page scripts
 * open comment screens, reporter pages, the image viewer or a like request. Before most comment
 * screens are opened, saveAcrticleInfo copies the current article details into shared preferences.
 */
package com.caldara.sytania.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valratro.imagebrowser.ShowWebImageActivity;
import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.fragment.Fragment_TeyueJizhe;
import com.caldara.sytania.fragment.Fragment_ZhuanlanJizhe;
import com.caldara.sytania.model.Head_News;
import com.caldara.sytania.model.JIZHE_News;
import com.caldara.sytania.model.PL_Item;
import com.caldara.sytania.model.WDWZ_RESULT;
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.utils.ButtonOnclickTimeIntervalUtil;
import com.caldara.sytania.utils.CollectUtil;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.views.View_SavePic_popup;
import com.caldara.sytania.views.View_share_popup;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.Log;

public class Activity_NewsContent extends BaseActivityRed {
    /**
     * Injected by ViewUtils.inject in onCreate, then assigned again from findViewById at the start
     * of initWebView.
     */
    @ViewInject(R.id.webview)
    private WebView webview;

    private Context mContext;
    /**
     * -1 when the intent carries no ID; the comment buttons and the no-argument jsCallWebView skip
     * their action for -1, but the database lookup and CollectUtil still receive it.
     */
    private int articleId;

    private View_share_popup share_popup; //分享
    private View_SavePic_popup savePic_popup;//长按保存
    @ViewInject(R.id.progressBar)
    private ProgressBar progressBar;

    @ViewInject(R.id.activity_main_title_bar)
    private View_TitleBar_Img title_bar;

    /**
     * Read from the intent with a default of -1 and only passed on through saveAcrticleInfo.
     */
    private int collectionId;
    private CollectUtil collectUtil;

    @ViewInject(R.id.news_content_tv_Comment)
    private TextView news_content_tv_Comment;
    @ViewInject(R.id.news_content_tv_see)
    private TextView news_content_tv_see;

    /**
     * Read from the intent, -1 if absent, so a missing extra shows the same placeholder label as
     * zero comments.
     */
    private int commentCount;
    /**
     * Shared by btnClick and the no-argument jsCallWebView, which both overwrite it before
     * starting the comment screen.
     */
    private Intent intent;

    /**
     * Chooses which table onCreate queries, which record fills the share popup and
     * saveAcrticleInfo, and is saved to preferences as well.
     */
    boolean isheadarticle = false;
    /**
     * At most one of head_news and newItems is loaded, depending on isheadarticle; both stay null
     * if the lookup throws or finds nothing.
     */
    Head_News head_news;
    XWFL_News newItems;
    private Bundle bundle;

    @Override
    protected void onResume() {
        // Reports the screen to the analytics library's session tracking; onPause pairs with it.
        MobclickAgent.onResume(this);

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_content);

        // Fills the @ViewInject fields and binds the @OnClick method, so it must run after
        // setContentView and before any of those views are used.
        ViewUtils.inject(this);
        mContext = this;
        articleId = getIntent().getIntExtra(App.ARTICLEID, -1);//文章ID
        collectionId = getIntent().getIntExtra(App.COLLECTIONID, -1);
        commentCount = getIntent().getIntExtra(App.COMMENTCOUNT, -1);
        LogPrint.norroto("commentCount" + commentCount);
        // For example, 12 becomes the label "12 评"; 0 and the -1 default both show the fixed
        // placeholder text instead.
        if (commentCount > 0) {
            news_content_tv_see.setText(new StringBuilder(String.valueOf(commentCount)).append(" 评").toString());
        } else {
            news_content_tv_see.setText("抢沙发");
        }
        isheadarticle = getIntent().getBooleanExtra(App.ARTICLEISHEADARTICLE, false);

        // Built before the title bar listener is set, so the favourite button can use it straight
        // away.
        collectUtil = new CollectUtil(mContext, articleId, title_bar);
        collectUtil.CheckIsCollect();


        //查询资讯数据库
        try {
            // A DbException is only printed, which leaves the record null; the share popup and
            // saveAcrticleInfo then fall back to the app name and introduction.
            if (isheadarticle) {
                head_news = App.db.findFirst(Selector.from(Head_News.class).where("articleId", "==", articleId));
            } else {
                newItems = App.db.findFirst(Selector.from(XWFL_News.class).where("articleId", "==", articleId));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (newItems != null) {
            Log.d("xiaofu Activity_NewsContent intent", newItems.toString());
        }
        if (head_news != null) {
            Log.d("xiaofu Activity_NewsContent intent", head_news.toString());
        }


        initWebView();

        title_bar.setTitleBarClickListener(new TitleBarClickListener() {

            @Override
            public void tv_right() {
                // A known article record gives the share popup its title, summary, first picture
                // and the same article URL the WebView loads; otherwise the app's own name, logo
                // and share link are used.
                if (isheadarticle) {
                    if (head_news != null) {
                        share_popup = new View_share_popup(mContext,
                                true,
                                head_news.getTitle(),
                                head_news.getSummary(),
                                0,
                                head_news.getPic1(),
                                new StringBuilder(String.valueOf(UrlAddress.WZXQ)).append("?articleId=").append(articleId).toString()
                        );

                    } else {
                        share_popup = new View_share_popup(mContext, true, App.APPNAME, App.APPINTRODUCTION, R.drawable.logo, null, getResources().getString(R.string.share_wwzx_url));
                    }
                } else {
                    if (newItems != null) {
                        share_popup = new View_share_popup(mContext,
                                true,
                                newItems.getTitle(),
                                newItems.getSummary(),
                                0,
                                newItems.getPic1(),
                                new StringBuilder(String.valueOf(UrlAddress.WZXQ)).append("?articleId=").append(articleId).toString()
                        );
                    } else {
                        share_popup = new View_share_popup(mContext, true, App.APPNAME, App.APPINTRODUCTION, R.drawable.logo, null, getResources().getString(R.string.share_wwzx_url));
                    }
                }
                // A new popup is built on every tap and anchored at the bottom of the screen via
                // the title bar view.
                share_popup.showAtLocation((View) findViewById(R.id.activity_main_title_bar), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                share_popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        share_popup.popupDismiss();
                    }
                });


            }

            @Override
            public void tv_left() {
                onBackPressed();
            }

            @Override
            public void tv_right_collect() {
                //点击收藏按钮
                if (App.isCollect) {
                    //删除收藏
                    collectUtil.Collect_delete();
                } else {
                    //添加收藏
                    collectUtil.Collect_Logic();
                }

            }
        });


    }


    /**
     * 初始化 WebView
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        webview = (WebView) findViewById(R.id.webview);


        WebSettings webSettings = webview.getSettings();
        // Enables JavaScript, DOM storage and file access, and fits wide content and images to the
        // screen width.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setAllowFileAccess(true);// 允许访问文件
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // For articleId 42 the URL is UrlAddress.WZXQ followed by "?articleId=42".
        webview.loadUrl(new StringBuilder(String.valueOf(UrlAddress.WZXQ)).append("?articleId=").append(articleId).toString());
        LogPrint.norroto(new StringBuilder(String.valueOf(UrlAddress.WZXQ)).append("?articleId=").append(articleId).toString());
        MJavascriptInterface mJavascriptInterface = new MJavascriptInterface(getApplicationContext());
        // Page scripts reach the bridge methods as window.WebViewFunc, which the injected image
        // script in addImageClickListner depends on.
        webview.addJavascriptInterface(mJavascriptInterface, "WebViewFunc");
        // App.TEXTSIZE 6 maps to 80% text zoom, 7 to 100%, and any other value to 135%.
        if (App.TEXTSIZE == 6) {
            webSettings.setTextZoom(80);
        } else if (App.TEXTSIZE == 7) {
            webSettings.setTextZoom(100);
        } else {
            webSettings.setTextZoom(135);
        }

        webview.setWebViewClient(new WebViewClient() {

            /** * 拦截 url 跳转 */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true makes the WebView ignore every navigation the page starts, so it
                // stays on the article and link taps do nothing.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is hidden again in onPageFinished or onReceivedError, whichever happens
                // first.
                progressBar.setVisibility(View.VISIBLE);//显示进度条
                super.onPageStarted(view, url, favicon);
            }

            /**
             * * 用js方式在网页加载之后给图片添加点击事件----onPageFinished方法
             * * */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Click handlers can only be attached once the img elements exist, which is why
                // this waits for the page to finish.
                addImageClickListner();//添加图片的点击事件
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                progressBar.setVisibility(View.GONE);

            }
        });

        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image hits (a plain image, or an image inside a link) open the save-picture
                // popup; getExtra then holds the image URL.
                WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();

                if (hitTestResult != null) {
                    int hitType = hitTestResult.getType();
                    if (hitType == WebView.HitTestResult.IMAGE_TYPE || hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                        String imgurl = hitTestResult.getExtra();
                        LogPrint.norroto("SaveImgurl:" + imgurl);
                        savePic_popup = new View_SavePic_popup(mContext, imgurl);
                        savePic_popup.showAtLocation((View) findViewById(R.id.activity_main_title_bar), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        savePic_popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                savePic_popup.popupDismiss();
                            }
                        });
                        // Returning false on both paths leaves the long press unconsumed, so the
                        // WebView's default long-press handling still runs.
                        return false;
                    }
                }
                return false;
            }
        });
    }

    @OnClick({R.id.news_content_tv_Comment, R.id.news_content_tv_see})
    public void btnClick(View v) {
        switch (v.getId()) {
            // The write-comment button is debounced by ButtonOnclickTimeIntervalUtil and opens the
            // comment screen with KEYBOARD "open"; the view-comments button has no debounce and
            // passes "unOpen".
            case R.id.news_content_tv_Comment:
                //我要评论
                boolean fastDoubleClick = ButtonOnclickTimeIntervalUtil.isFastDoubleClick(news_content_tv_Comment.getId());
                if (!fastDoubleClick) {
                    if (articleId != -1) {
                        saveAcrticleInfo();

                        intent = new Intent(mContext, Activity_NewsComment.class);
                        intent.putExtra("KEYBOARD", "open");
                        intent.putExtra(App.ARTICLEID, articleId);
                        mContext.startActivity(intent);
                    }
                }

                break;
            case R.id.news_content_tv_see:
                //查看评论
                if (articleId != -1) {
                    saveAcrticleInfo();

                    intent = new Intent(mContext, Activity_NewsComment.class);
                    intent.putExtra("KEYBOARD", "unOpen");
                    intent.putExtra(App.ARTICLEID, articleId);
                    mContext.startActivity(intent);
                }
                break;
        }

    }

    //    JavaScript交互
    public class MJavascriptInterface {
        /**
         * Application context, used for the toast and the image viewer intent.
         */
        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        //注意这里不要少了@JavascriptInterface
        @JavascriptInterface
        public void jsCallWebView() {
            //点击发表

            if (articleId != -1) {
                // Unlike btnClick, this path does not call saveAcrticleInfo before opening the
                // comment screen.
                intent = new Intent(mContext, Activity_NewsComment.class);
                intent.putExtra("KEYBOARD", "unOpen");
                intent.putExtra(App.ARTICLEID, articleId);
                mContext.startActivity(intent);
            }
        }


        //跳转个人详情页
        @JavascriptInterface
        public void jsCallWebView(int id) {
            LogPrint.norroto("js-------" + id);
            HttpClientRequest.PostRequest(new StringBuilder(String.valueOf(UrlAddress.ZJCX)).append("?reporterId=").append(id).toString(), new HttpClientRequest.RequestListener() {
                @Override
                public void onSuccess(String json, Gson gson, String cookieID) {
                    WDWZ_RESULT info = gson.fromJson(json, WDWZ_RESULT.class);
                    // An error response or a missing result does nothing; onFail is empty as well,
                    // so the tap has no visible effect.
                    if (!info.isError() && info.getResult() != null) {
                        JIZHE_News result = info.getResult();
                        String reporterType = result.getReporterType();
                        // reporterType "0" opens Activity_TeyueJizhe and "1" opens
                        // Activity_ZhuanlanJizhe, and any other value is ignored. The second case
                        // also passes the column name and description.
                        if ("0".equals(reporterType)) {
                            bundle = new Bundle();
                            bundle.putInt(Fragment_TeyueJizhe.intent_reporterId, result.getReporterId());
                            bundle.putString(Fragment_TeyueJizhe.intent_name, result.getName());
                            bundle.putString(Fragment_TeyueJizhe.intent_fatieshu, String.valueOf(result.getPostingNumber()));
                            bundle.putString(Fragment_TeyueJizhe.intent_level, String.valueOf(result.getGrade()));
                            bundle.putString(Fragment_TeyueJizhe.intent_companyname, result.getCompanyName());
                            bundle.putString(Fragment_TeyueJizhe.intent_zhicheng, result.getTitle());

                            String url = null;
                            if (result.getUserPicture() != null) {
                                url = result.getUserPicture();
                            }
                            // A relative picture path is turned into a full URL by prefixing
                            // UrlAddress.HTTP; with no picture the extra is stored as null.
                            bundle.putString(Fragment_TeyueJizhe.intent_photo_url, url == null ? null : new StringBuilder(String.valueOf(UrlAddress.HTTP)).append(url).toString());

                            Intent intent = new Intent();
                            intent.setClass(mContext, Activity_TeyueJizhe.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if ("1".equals(reporterType)) {
                            bundle = new Bundle();
                            bundle.putInt(Fragment_ZhuanlanJizhe.intent_reporterId, result.getReporterId());
                            bundle.putString(Fragment_ZhuanlanJizhe.intent_name, result.getName());
                            bundle.putString(Fragment_ZhuanlanJizhe.intent_fatieshu, String.valueOf(result.getPostingNumber()));
                            bundle.putString(Fragment_ZhuanlanJizhe.intent_level, String.valueOf(result.getGrade()));
                            bundle.putString(Fragment_ZhuanlanJizhe.intent_companyname, result.getCompanyName());
                            bundle.putString(Fragment_ZhuanlanJizhe.intent_zhicheng, result.getTitle());
                            String url = null;
                            if (result.getUserPicture() != null) {
                                url = result.getUserPicture();
                            }
                            bundle.putString(Fragment_ZhuanlanJizhe.intent_photo_url, url == null ? null : new StringBuilder(String.valueOf(UrlAddress.HTTP)).append(url).toString());

                            bundle.putString(Fragment_ZhuanlanJizhe.intent_lanmuming, result.getColumnName());
                            bundle.putString(Fragment_ZhuanlanJizhe.intent_description, result.getDescription());

                            Intent intent = new Intent();
                            intent.setClass(mContext, Activity_ZhuanlanJizhe.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                }

                @Override
                public void onFail() {

                }
            });

        }

        @JavascriptInterface
        public void openImage(String img, int position, String object) {
            // object is the comma-joined list of every image src in the article, so it throws if
            // the page passes null.
            LogPrint.norroto(new StringBuilder(String.valueOf(position)).append(":").append(object.toString()).toString());
            Intent intent = new Intent();
            // The viewer receives the whole list plus the tapped index; for images a, b and c,
            // tapping b sends "a,b,c" and position 1.
            intent.putExtra("image_urls", object);
            intent.putExtra("position", position);
            intent.setClass(context, ShowWebImageActivity.class);
            Activity_NewsContent.this.startActivity(intent);
        }

        //js交互事件，查找某条评论内容，跳转到评论详情界面
        @JavascriptInterface
        public void jsFindCallWebView(int id) {

            // Fetches a single comment by ID and opens its detail screen with the comment passed
            // as a Serializable; failures are ignored.
            HttpClientRequest.QueryCommentById(id, new HttpClientRequest.Request7Listener() {
                @Override
                public void onSuccess(PL_Item pl_item) {
                    // Saves the article details before the detail screen opens, as the comment
                    // buttons do.
                    saveAcrticleInfo();

                    Intent intent = new Intent();
                    intent.setClass(mContext, Activity_NewsComment_details.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pl_item", pl_item);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }

                @Override
                public void onFail() {

                }
            });
        }

        //html点赞事件
        @JavascriptInterface
        public void jsPraiseCallWebView(int id) {
            // Negative IDs are ignored. A comment is treated as already liked when preferences
            // hold true under its ID as a string key, for example key "17" for comment 17.
            if (id >= 0) {
                boolean isPraise = SpUtil.getBoolean(String.valueOf(id), false);
                if (isPraise) {
                    ToastUtils.showShort(context, "您已赞过");
                } else {
                    Activity_NewsComment_details.PraiseComment(id, new Activity_NewsComment_details.PraiseCommentRequestListener() {
                        @Override
                        public void onSuccess() {
                            // 回到主线程刷新页面
                            Looper looper = Activity_NewsContent.this.getMainLooper();
                            Handler handler = new Handler(looper);

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    webview.reload();
                                }
                            });
                        }

                    });
                }

            }

        }
    }


    //JS图片点击事件
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        webview.loadUrl("javascript:(function(){"
                + "var objs = document.getElementById(\"neirong\").getElementsByTagName(\"img\"); "
                + "var array = new Array();"
                + "for (var j = 0; j < objs.length; j++) {"
                + "array[j] = objs[j].attributes['src'].value; "
                + "}"
                + "for(var i=0;i<objs.length;i++){"
                + "   objs[i].pos = i; objs[i].onclick=function(){"
                + "   var pos = this.pos;"
                + "      "
                + "window.WebViewFunc.openImage(this.src,pos,array.join(\",\")); "
                + "}"
                + "  }"
                + "})()");
    }

    /**
     * Stores the current article's title, picture, summary, ID, comment count, collection ID, type
     * and headline flag in shared preferences.
     */
    public void saveAcrticleInfo() {
        // articlePic and articleType keep null and 0 when no record was loaded, while the title
        // and summary fall back to the app name and introduction.
        String articleTitle, articlePic = null, articleSummary;
        int articlecommentCount = commentCount;
        int articlecollectionId = collectionId;
        int articleType = 0;
        boolean articleIsheadarticle = isheadarticle;
        if (isheadarticle) {
            if (head_news != null) {
                articleTitle = head_news.getTitle();
                articlePic = head_news.getPic1();
                articleSummary = head_news.getSummary();
                articleType = head_news.getArticleType();
            } else {
                articleTitle = App.APPNAME;
                articleSummary = App.APPINTRODUCTION;
            }
        } else {
            if (newItems != null) {
                articleTitle = newItems.getTitle();
                articlePic = newItems.getPic1();
                articleSummary = newItems.getSummary();
                articleType = newItems.getArticleType();
            } else {
                articleTitle = App.APPNAME;
                articleSummary = App.APPINTRODUCTION;
            }
        }
        //本地保存文章信息
        SpUtil.setString(App.ARTICLETITLE, articleTitle);
        SpUtil.setString(App.ARTICLEPIC, articlePic);
        SpUtil.setString(App.ARTICLESUMMARY, articleSummary);
        SpUtil.setInt(App.ARTICLEID, articleId);
        SpUtil.setInt(App.COMMENTCOUNT, articlecommentCount);
        SpUtil.setInt(App.COLLECTIONID, articlecollectionId);
        SpUtil.setInt(App.ARTICLETYPE, articleType);
        SpUtil.setBoolean(App.ARTICLEISHEADARTICLE, articleIsheadarticle);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        UMSsoHandler ssoHandler = View_share_popup.mController.getConfig()
                .getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
