/*
 * Shows one article in a WebView, loaded from a base address plus the articleId from the starting
 * Intent, which also supplies the title, picture, summary and comment count. A JavaScript bridge
 * named WebViewFunc lets the page open comment screens, reporter profiles and a full-screen image
 * viewer, and praise comments. After each page load, a script wires every article image to that
 * bridge. Before comment screens open, saveAcrticleInfo copies the article's fields into SpUtil
 * storage. The title bar shares, goes back or toggles collection, and a long press on an image
 * offers to save it.
 */
package com.caldara.sytania.activity;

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
import com.caldara.sytania.model.JIZHE_News;
import com.caldara.sytania.model.PL_Item;
import com.caldara.sytania.model.WDWZ_RESULT;
import com.caldara.sytania.utils.ButtonOnclickTimeIntervalUtil;
import com.caldara.sytania.utils.CollectUtil;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.views.View_SavePic_popup;
import com.caldara.sytania.views.View_share_popup;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

public class Activity_ActivityContent extends BaseActivityRed {
	@ViewInject(R.id.progressBar)
	private ProgressBar progressBar;
	@ViewInject(R.id.webview)
	private WebView webview;
	@ViewInject(R.id.activity_main_title_bar)
	private View_TitleBar_Img title_bar;

	String url;
	int articleId;
	String title;
	String photo_url;
	int commentCount;
	private Context mContext;
	/**
	 * Shared by btnClick and the bridge's jsCallWebView() for the comment-screen Intent; each use
	 * builds a fresh one.
	 */
	private Intent intent;
	/**
	 * Holds the extras for the last reporter profile opened from the bridge.
	 */
	private Bundle bundle;
	private CollectUtil collectUtil;
	String zhaiyao;
	@ViewInject(R.id.news_content_tv_Comment)
	private TextView news_content_tv_Comment;
	@ViewInject(R.id.news_content_tv_see)
	private TextView news_content_tv_see;

	private View_share_popup share_popup;
	private View_SavePic_popup savePic_popup;

	@Override
	protected void onResume() {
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
		setContentView(R.layout.activity_activity_content);

		ViewUtils.inject(this);

		mContext = this;
		Intent intent = getIntent();
		// A missing extra yields 1, so the later -1 guards block only when the sender put -1
		// explicitly.
		articleId = intent.getIntExtra(App.ARTICLEID,1);
		url = UrlAddress.WZXQ + "?articleId=" + articleId;
		title = intent.getStringExtra(App.ARTICLETITLE);
		if (title == null) {
			title = App.APPNAME;
		}
		photo_url = intent.getStringExtra(App.ARTICLEPIC);

		zhaiyao = intent.getStringExtra(App.ARTICLESUMMARY);
		if (zhaiyao == null) {
			zhaiyao = App.APPINTRODUCTION;
		}

		// -1 when absent; any count not above zero, that one included, shows the placeholder label
		// instead of the count.
		commentCount = getIntent().getIntExtra(App.COMMENTCOUNT, -1);
		if (commentCount > 0) {
			news_content_tv_see.setText(commentCount + " 评");
		} else {
			news_content_tv_see.setText("抢沙发");
		}

		// CheckIsCollect runs once here, before any collect or delete from the title bar can use
		// collectUtil.
		collectUtil = new CollectUtil(mContext, articleId, title_bar);
		collectUtil.CheckIsCollect();

		webview = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);// 打开javascript支持
		webSettings.setAllowFileAccess(true);// 支持访问文件
		webSettings.setBuiltInZoomControls(true);// 显示放大缩小 controler
		// Maps the app text-size setting to a zoom percentage: 6 gives 80, 7 gives 100, and any
		// other value, such as 8, gives 135.
		if (App.TEXTSIZE == 6) {
			webSettings.setTextZoom(80);
		} else if (App.TEXTSIZE == 7) {
			webSettings.setTextZoom(100);
		} else {
			webSettings.setTextZoom(135);
		}

		// Registered under WebViewFunc before loadUrl so page scripts can reach it; the injected
		// image script calls window.WebViewFunc too, so the names must match.
		MJavascriptInterface mJavascriptInterface = new MJavascriptInterface(getApplicationContext());
		// 添加JS监听 这样html就能调用客户端
		webview.addJavascriptInterface(mJavascriptInterface, "WebViewFunc");

		webview.loadUrl(url);

		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true keeps the WebView on the article: tapped links don't navigate
				// anywhere.
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.GONE);
				// The image script needs the loaded DOM, so it runs only once the page has
				// finished; a reload runs it again.
				addImageClickListner();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Hides the progress bar on failure so it doesn't stay visible after onPageStarted
				// showed it.
				progressBar.setVisibility(View.GONE);
			}
		});

		webview.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Only hits on an image or an image link open the save popup; for those, getExtra
				// gives the image URL.
				WebView.HitTestResult result = ((WebView) v).getHitTestResult();
				String imgurl;
				if (null == result)
					return false;
				int type = result.getType();
				if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
					imgurl = result.getExtra();

					savePic_popup = new View_SavePic_popup(mContext, imgurl);
					savePic_popup.showAtLocation((View) findViewById(R.id.activity_main_title_bar), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					savePic_popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							savePic_popup.popupDismiss();
						}
					});

				}
				// Returning false leaves the long press to the WebView's default handling, even
				// after the popup is shown.
				return false;

			}
		});

		title_bar.setTitleBarClickListener(new TitleBarClickListener() {
			@Override
			public void tv_right() {
				// Without a picture URL the share uses the app logo drawable; with one it passes 0
				// as the drawable and shares the picture URL instead.
				if (photo_url == null) {
					share_popup = new View_share_popup(mContext, false, title, zhaiyao, R.drawable.logo, null, url);
				} else {
					share_popup = new View_share_popup(mContext, false, title, zhaiyao, 0, photo_url, url);
				}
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
				// Chooses delete or add from the shared App.isCollect flag.
				if (App.isCollect) {
					collectUtil.Collect_delete();
				} else {
					collectUtil.Collect_Logic();
				}
			}
		});

	}

	@OnClick({ R.id.news_content_tv_Comment, R.id.news_content_tv_see })
	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.news_content_tv_Comment:
			// Only the comment-writing button is debounced; it opens comments with the keyboard
			// requested open, while the count button asks for it closed.
			boolean isFast = ButtonOnclickTimeIntervalUtil.isFastDoubleClick(news_content_tv_Comment.getId());
			if (!isFast) {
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

	/**
	 * 供网页中的JS调用的接口
	 */
	public class MJavascriptInterface {

		private Context context;

		public MJavascriptInterface(Context context) {
			this.context = context;
		}

		/**
		 * Opens the comment list with the keyboard closed, like the count button, but without
		 * saving article info first.
		 */
		@JavascriptInterface
		public void jsCallWebView() {
			if (articleId != -1) {
				intent = new Intent(mContext, Activity_NewsComment.class);
				intent.putExtra("KEYBOARD", "unOpen");
				intent.putExtra(App.ARTICLEID, articleId);
				mContext.startActivity(intent);
			}
		}
		
		/**
		 * Looks up the reporter by id and opens a profile by reporter type: "0" goes to
		 * Activity_TeyueJizhe and "1" to Activity_ZhuanlanJizhe, which also gets column name and
		 * description. Any other type, an error result, a null result or a failed request opens
		 * nothing.
		 */
		@JavascriptInterface
		public void jsCallWebView(int reporterId) {
				HttpClientRequest.PostRequest(UrlAddress.ZJCX + "?reporterId=" + reporterId,
						new HttpClientRequest.RequestListener() {
							@Override
							public void onSuccess(String json, Gson gson, String cookieID) {
								WDWZ_RESULT resultInfo = gson.fromJson(json, WDWZ_RESULT.class);
								if (!resultInfo.isError()){		
									if(resultInfo.getResult()!=null){
										JIZHE_News info = resultInfo.getResult();
										String type = info.getReporterType();
										if("0".equals(type)){
											/* 特约记者 */
											bundle = new Bundle();
											bundle.putInt(Fragment_TeyueJizhe.intent_reporterId, info.getReporterId());
											bundle.putString(Fragment_TeyueJizhe.intent_name, info.getName());
											// Posting count and grade go into the bundle as
											// strings, by concatenation with an empty string.
											bundle.putString(Fragment_TeyueJizhe.intent_fatieshu, info.getPostingNumber() + "");
											bundle.putString(Fragment_TeyueJizhe.intent_level, info.getGrade() + "");
											bundle.putString(Fragment_TeyueJizhe.intent_companyname, info.getCompanyName());
											bundle.putString(Fragment_TeyueJizhe.intent_zhicheng, info.getTitle());
											String s = null;
											if (info.getUserPicture() != null) {
												s = info.getUserPicture();
											}
											// The picture path is appended to the UrlAddress.HTTP
											// prefix.
											bundle.putString(Fragment_TeyueJizhe.intent_photo_url, UrlAddress.HTTP + s);
											
											Intent intent = new Intent();
											intent.setClass(mContext, Activity_TeyueJizhe.class);
											intent.putExtras(bundle);
											startActivity(intent);
											
										}else if("1".equals(type)){
											/* 专栏记者 */
											bundle = new Bundle();
											bundle.putInt(Fragment_ZhuanlanJizhe.intent_reporterId, info.getReporterId());
											bundle.putString(Fragment_ZhuanlanJizhe.intent_name, info.getName());

											bundle.putString(Fragment_ZhuanlanJizhe.intent_fatieshu, info.getPostingNumber() + "");
											bundle.putString(Fragment_ZhuanlanJizhe.intent_level, info.getGrade() + "");
											bundle.putString(Fragment_ZhuanlanJizhe.intent_companyname, info.getCompanyName());
											bundle.putString(Fragment_ZhuanlanJizhe.intent_zhicheng, info.getTitle());
											String s = null;
											if (info.getUserPicture() != null) {
												s = info.getUserPicture();
											}
											bundle.putString(Fragment_ZhuanlanJizhe.intent_photo_url, UrlAddress.HTTP+ s);
											bundle.putString(Fragment_ZhuanlanJizhe.intent_lanmuming, info.getColumnName());
											bundle.putString(Fragment_ZhuanlanJizhe.intent_description, info.getDescription());
											Intent intent = new Intent();
											intent.setClass(mContext, Activity_ZhuanlanJizhe.class);
											intent.putExtras(bundle);
											startActivity(intent);
										}
									}
								}
							}
							@Override
							public void onFail() {
								/* DO NOTHING */
							}
						});
		}

		/**
		 * Called by the injected image script: arrary holds all image sources joined by commas and
		 * position is the tapped image's index, so with three images a tap on the second passes 1.
		 * img is not forwarded to the viewer.
		 */
		@JavascriptInterface
		public void openImage(String img, int position, String arrary) {
			Intent intent = new Intent();
			intent.putExtra("image_urls", arrary);
			intent.putExtra("position", position);
			intent.setClass(context, ShowWebImageActivity.class);
			startActivity(intent);
		}
		
		/**
		 * Fetches the comment by id; once it arrives, saves article info and opens the comment
		 * detail screen with the item as the pl_item extra. A failure does nothing.
		 */
		@JavascriptInterface
		public void jsFindCallWebView(int commentId) {
			HttpClientRequest.QueryCommentById(commentId, new HttpClientRequest.Request7Listener() {
				@Override
				public void onSuccess(PL_Item item) {
					saveAcrticleInfo();
					Intent intent = new Intent();
					intent.setClass(mContext, Activity_NewsComment_details.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("pl_item", item);
					intent.putExtras(bundle);
					mContext.startActivity(intent);		
				}		
				@Override
				public void onFail() {	
				}
			});
		}
		
		/**
		 * Negative ids are ignored. A praise already recorded in SpUtil under the comment id as a
		 * string, e.g. "42", only shows a toast; otherwise the praise request is sent.
		 */
		@JavascriptInterface
		public void jsPraiseCallWebView(int commentId) {
			if (commentId >= 0) {
				boolean isPraise = SpUtil.getBoolean(String.valueOf(commentId), false);
				if (isPraise) {
					ToastUtils.showShort(context, "您已赞过");
				} else {
					Activity_NewsComment_details.PraiseComment(commentId, new Activity_NewsComment_details.PraiseCommentRequestListener() {
						@Override
						public void onSuccess() {
							// The WebView must be touched on the UI thread, so the reload that
							// shows the new praise is posted to the main looper.
							Looper mainLooper = getMainLooper();
							Handler handler = new Handler(mainLooper);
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

	/**
	 * 用Javascript 对每个图片加上onclick方法 以便于跳转至展示大图的activity中
	 */
	private void addImageClickListner() {
		// The script collects the src of every img inside the element with id neirong and stores
		// each image's index on it. A click then calls openImage with that index and the
		// comma-joined list. If the page lacks that element, getElementById returns null, the
		// script throws, and no image gets a handler.
		webview.loadUrl("javascript:(function(){" + "var objs = document.getElementById(\"neirong\").getElementsByTagName(\"img\"); "
				+ "var array = new Array();" + "for (var j = 0; j < objs.length; j++) {" + "array[j] = objs[j].attributes['src'].value; " + "}"
				+ "for(var i=0;i<objs.length;i++)" + "{   objs[i].pos = i; " + "objs[i].onclick=function()" + "{   "
				+ "var pos = this.pos;      " + "window.WebViewFunc.openImage(this.src,pos,array.join(\",\")); " + "}  }" + "})()");
	}

	/* 保存文章的信息 */
	public void saveAcrticleInfo() {
		// Called before comment screens open, with article type 3. picurl stays null when
		// photo_url is null, and the title is written in both branches.
		String picurl = null;
		String zhaiyao_msg = zhaiyao;
		int count = commentCount;

		String s;
		if (photo_url == null) {
			s = title;
		} else {
			s = title;
			picurl = photo_url;
		}
		SpUtil.setString(App.ARTICLETITLE, s);
		SpUtil.setString(App.ARTICLEPIC, picurl);
		SpUtil.setString(App.ARTICLESUMMARY, zhaiyao_msg);
		SpUtil.setInt(App.ARTICLEID, articleId);
		SpUtil.setInt(App.COMMENTCOUNT, count);
		SpUtil.setInt(App.ARTICLETYPE,3);
	}

	@Override
	public void onBackPressed() {
		// The title bar's back button also lands here.
		finish();
		super.onBackPressed();
	}

	/*----------------分享授权回调------------------*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Share login flows return here. The result goes to the SSO handler that
		// View_share_popup's controller config gives for this requestCode, and is dropped if there
		// is none.
		UMSsoHandler ssoHandler = View_share_popup.mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

}
