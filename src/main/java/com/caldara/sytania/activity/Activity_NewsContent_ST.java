/*
 * Shows one news article, chosen by the articleId intent extra, in an X5 WebView, with a title bar
 * for sharing and collecting and a footer that opens the comment screens. onCreate reads the
 * article extras and sets up the title bar. It then either waits for X5 pre-initialisation or
 * calls initWebView at once, which loads the article and registers the "WebViewFunc" JavaScript
 * bridge. After each page load, injected script routes image taps to MJavascriptInterface, whose
 * methods also open comments, reporter pages and praise requests. Fullscreen video is tracked
 * through xCustomView, and orientation changes hide or show the header and footer. The back key
 * first closes fullscreen video, then leaves landscape, then steps back in web history, and only
 * then finishes.
 */
package com.caldara.sytania.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.caldara.sytania.views.SystemBarTintManager;
import com.caldara.sytania.views.View_SavePic_popup;
import com.caldara.sytania.views.View_share_popup;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.Log;

//新闻详情页,横屏时隐藏头部和底部
public class Activity_NewsContent_ST extends Activity implements
		SensorEventListener {

	/**
	 * Filled by ViewUtils.inject in onCreate and null before that; its right button shares the
	 * article and its collect button toggles the collected state.
	 */
	@ViewInject(R.id.activity_main_title_bar)
	private View_TitleBar_Img title_bar;

	/**
	 * True means portrait. onConfigurationChanged sets it, and onKeyDown reads it to decide
	 * whether the back key first rotates back to portrait.
	 */
	private Boolean islandport = true;// 横竖屏判断

	@ViewInject(R.id.rl_st)
	private RelativeLayout mRLayout;

	/**
	 * Holds the player view handed to onShowCustomView while a video plays fullscreen.
	 */
	@ViewInject(R.id.video_view)
	private FrameLayout video_fullView;// 全屏时视频加载view
	/**
	 * Non-null only while a fullscreen video view is attached; inCustomView reads it and
	 * onShowCustomView turns away a second request while it is set.
	 */
	private View xCustomView;
	/**
	 * Saved so onHideCustomView can tell the player its fullscreen view was removed.
	 */
	private IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
	/**
	 * Kept so the back key can call onHideCustomView directly through hideCustomView; it is
	 * assigned only in initWebView.
	 */
	private VideoWebChromeClient xwebchromeclient;

	@ViewInject(R.id.video_webview)
	private WebView videowebview;

	private String url = "http://v.youku.com/v_show/id_XMTMyOTIwODE1Ng==_ev_1.html?from=1-1&x";

	/**
	 * Registered in onResume and unregistered in onPause and onDestroy.
	 */
	private SensorManager sensorManager;// 重力感应器

	@ViewInject(R.id.progressBar)
	private ProgressBar progressBar;//页面加载系统菊花

	/**
	 * Shows the comment count or a prompt; tapping it or the comment button opens the comment
	 * screen.
	 */
	@ViewInject(R.id.news_content_tv_see)
	private TextView news_content_tv_see;
	@ViewInject(R.id.news_content_tv_Comment)
	private TextView news_content_tv_Comment;

	@ViewInject(R.id.ll_foot_st)
	private LinearLayout ll_foot;

	/**
	 * A new popup is built on every share tap.
	 */
	private View_share_popup share_popup;// 分享
	/**
	 * A new popup is built on every qualifying long press.
	 */
	private View_SavePic_popup savePic_popup;// 长按图片保存到本地
	private Intent intent;
	/**
	 * Rebuilt on each reporter lookup in jsCallWebView(int).
	 */
	private Bundle bundle; // 记者页面传值

	private Context mContext;
	/**
	 * -1 when the extra is missing; the comment buttons and jsCallWebView() then open nothing, but
	 * the page is still requested with articleId=-1.
	 */
	private int articleId;
	private String title;
	private String summary;
	private String photopic;
	/**
	 * -1 when the extra is missing; onCreate shows "N 评" only for counts above 0, so 12 shows "12
	 * 评" while 0 and -1 both show the prompt.
	 */
	private int commentCount; // 评论数
	/**
	 * Not used for display; saveAcrticleInfo stores it so other screens can read it.
	 */
	private int collectionId;// 是否收藏需要的参数

	CollectUtil collectUtil;

	boolean isSensorUse = true;// 是否感应横竖屏
	
	/**
	 * Created only on API 19 and above, so isHideHeadAndFoot checks it for null.
	 */
	SystemBarTintManager tintManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        //  设置视频窗口的格式,使视频支持半透明效果 
        getWindow().setFormat(PixelFormat.TRANSLUCENT); 
		// The layout must be set before ViewUtils.inject so the annotated fields can find their
		// views.
		setContentView(R.layout.activity_news_content_st);
		//注解布局,代替 findvieyId
		ViewUtils.inject(this);
		
		// On API 19 and above the status and navigation bars are made translucent, and the status
		// bar area is tinted red through SystemBarTintManager.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setTintColor(getResources().getColor(R.color.red));
		}

		mContext = this;
		this.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// The audio manager and the maximum music volume are read once here and used by the volume
		// key handling in onKeyDown.
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// 收藏判断所需要的参数
		articleId = getIntent().getIntExtra(App.ARTICLEID, -1);
		collectionId = getIntent().getIntExtra(App.COLLECTIONID, -1);

		// Missing title and summary fall back to app-wide text so sharing and saveAcrticleInfo
		// never receive null for them.
		title = getIntent().getStringExtra(App.ARTICLETITLE);
		if (title == null) {
			title = App.APPNAME;
		}
		summary = getIntent().getStringExtra(App.ARTICLESUMMARY);
		if (summary == null) {
			summary = App.APPINTRODUCTION;
		}
		// May stay null; tv_right uses it to choose between sharing the article link with its
		// picture and sharing the app logo with a fixed link.
		photopic = getIntent().getStringExtra(App.ARTICLEPIC);
		commentCount = getIntent().getIntExtra(App.COMMENTCOUNT, -1);

		if (commentCount > 0) {
			news_content_tv_see.setText(commentCount + " 评");
		} else {
			news_content_tv_see.setText("抢沙发");
		}

		// CollectUtil receives the article id and the title bar; the collected state it checks is
		// later read from App.isCollect.
		collectUtil = new CollectUtil(mContext, articleId, title_bar);
		collectUtil.CheckIsCollect();

		title_bar.setTitleBarClickListener(new TitleBarClickListener() {

			// Builds a share popup. With a picture it shares the article page URL, the same one
			// the WebView loads; without a picture it uses the logo drawable and the
			// share_wwzx_url string resource.
			@Override
			public void tv_right() {
				if (title == null) {
					title = App.APPNAME;
				}
				if (summary == null) {
					summary = App.APPINTRODUCTION;
				}
				if (photopic != null) {
					share_popup = new View_share_popup(mContext, true, title,
							summary, 0, photopic,
							UrlAddress.WZXQ + "?articleId=" + articleId);
				} else {
					share_popup = new View_share_popup(mContext, true, title,
							summary, R.drawable.logo, null, getResources()
									.getString(R.string.share_wwzx_url));

				}
				// Anchored to the title bar view but placed at the bottom centre of the window.
				share_popup
						.showAtLocation(
								(View) findViewById(R.id.activity_main_title_bar),
								Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

				share_popup
						.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
				// The global App.isCollect flag decides whether the tap removes the article from
				// the collection or adds it.
				if (App.isCollect) {
					collectUtil.Collect_delete();
				} else {
					collectUtil.Collect_Logic();
				}
			}

		});

		// X5内核未初始化时先预初始化,完成后再加载网页
		QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

			@Override
			public void onViewInitFinished() {
				Log.i("jordanmills", "x5初始化使用了");
				initWebView();
			}

			@Override
			public void onCoreInitFinished() {
				Log.i("jordanmills", "onCoreInitFinished");
			}
		};

		// When the X5 core is not ready, preInit is started and initWebView runs later from
		// onViewInitFinished; otherwise the page is set up at once, so initWebView runs on only
		// one of these paths.
		if (!QbSdk.isTbsCoreInited()) {
			QbSdk.preInit(this, cb);
			Log.i("jordanmills", "false");
		} else {
			initWebView();
			Log.i("jordanmills", "true");
		}
	}

	/**
	 * Configures the WebView, attaches the JavaScript bridge and both clients, loads the article
	 * and installs the long-press handler. xwebchromeclient exists only after this runs.
	 */
	private void initWebView() {
		WebSettings ws = videowebview.getSettings();
		// 支持缩放
		ws.setBuiltInZoomControls(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		// 设置字体
		if (App.TEXTSIZE == 6) {
			ws.setTextZoom(80);
		} else if (App.TEXTSIZE == 7) {
			ws.setTextZoom(100);
		} else {
			ws.setTextZoom(135);
		}

		ws.setLoadWithOverviewMode(true);

		ws.setSavePassword(true);
		ws.setSaveFormData(true);
		ws.setJavaScriptEnabled(true);

		// enable navigator.geolocation
		ws.setGeolocationEnabled(true);

		// 开启本地DOM存储
		ws.setDomStorageEnabled(true);
		ws.setSupportMultipleWindows(true);
		// 设置可以访问文件
		ws.setAllowFileAccess(true);

		ws.setAppCacheEnabled(true);

		ws.setDatabaseEnabled(true);

		// The app cache limit is set to Long.MAX_VALUE, and the cache and database paths point
		// into directories the app creates with getDir.
		ws.setAppCacheMaxSize(Long.MAX_VALUE);
		ws.setAppCachePath(this.getDir("appcache", 0).getPath());
		ws.setDatabasePath(this.getDir("databases", 0).getPath());
		ws.setGeolocationDatabasePath(this.getDir("databases", 0).getPath());

		ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
		ws.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// createInstance has to come before getInstance, which needs an existing instance.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().sync();

		// The bridge receives the application context, which openImage uses when it builds its
		// intent.
		MJavascriptInterface mJavascriptInterface = new MJavascriptInterface(
				getApplicationContext());
		// The name "WebViewFunc" must match the object the injected script in addImageClickListner
		// and the page call as window.WebViewFunc.
		videowebview.addJavascriptInterface(mJavascriptInterface,
				"WebViewFunc");

		xwebchromeclient = new VideoWebChromeClient();
		videowebview.setWebChromeClient(xwebchromeclient);

		// 设置客户端

		videowebview.setWebViewClient(new myWebViewClient());

		// For article 42 this loads WZXQ + "?articleId=42", the same address tv_right shares when
		// a picture exists.
		videowebview.loadUrl(UrlAddress.WZXQ + "?articleId=" + articleId);

		// 长按图片弹出保存图片窗口
		videowebview.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				WebView.HitTestResult result = videowebview.getHitTestResult();
				// With no hit-test result the press is left unhandled.
				if (null == result)
					return false;
				int type = result.getType();
				// 5: 图片, 8: 带链接的图片
				if (type == 5 || type == 8) {
					String imgurl = result.getExtra();
					savePic_popup = new View_SavePic_popup(mContext, imgurl);
					savePic_popup.showAtLocation(
							(View) findViewById(R.id.activity_main_title_bar),
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					savePic_popup
							.setOnDismissListener(new PopupWindow.OnDismissListener() {
								@Override
								public void onDismiss() {
									savePic_popup.popupDismiss();
								}
							});
				}

				// Returns false even after showing the popup, so the WebView's own long-press
				// handling still runs.
				return false;
			}

		});

	}

	/**
	 * Shows the spinner when a page starts, hides it when the page finishes or fails, and after
	 * each finished load wires the article images to the image viewer.
	 */
	public class myWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			progressBar.setVisibility(View.VISIBLE);
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * Returning true means links tapped in the page are not loaded, so the WebView stays on
		 * the article.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 拦截页面内的跳转
			return true;
		}

		// 页面加载完成
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
			// Runs after every finished load, because a new page replaces the DOM that holds the
			// earlier click handlers.
			addImageClickListner();// 调用点击图片的方法
		}

		// 加载出错时隐藏进度条
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Hands fullscreen video to video_fullView and back, and supplies the loading view shown while
	 * a video buffers.
	 */
	public class VideoWebChromeClient extends WebChromeClient {

		private View xprogressvideo;

		// 播放网络视频时全屏会被调用的方法
		@Override
		public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
			android.util.Log.d("taylorreed Activity_NewsContent_ST", "onShowCustomView");
			// Rotation and hiding happen before the duplicate check, so a refused second request
			// still leaves the screen in landscape with the page hidden.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 设置横屏
			videowebview.setVisibility(View.INVISIBLE);
			title_bar.setVisibility(View.INVISIBLE);
			// 如果已有全屏视图,直接结束本次请求
			if (xCustomView != null) {
				// The new request is ended at once by reporting its view as hidden.
				callback.onCustomViewHidden();
				return;
			}
			video_fullView.addView(view);
			xCustomView = view;
			xCustomViewCallback = callback;
			video_fullView.setVisibility(View.VISIBLE);
		}

		// 视频播放退出全屏会被调用的
		@Override
		public void onHideCustomView() {
			android.util.Log.d("taylorreed Activity_NewsContent_ST", "onHideCustomView");
			// Returns early when no fullscreen view is attached, so hideCustomView can call it in
			// any state.
			if (xCustomView == null) {
				return;// 不是全屏播放状态
			}
			// Hide the custom view.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			xCustomView.setVisibility(View.GONE);
			// Remove the custom view from its container.
			video_fullView.removeView(xCustomView);
			xCustomView = null;
			video_fullView.setVisibility(View.GONE);
			xCustomViewCallback.onCustomViewHidden();
			// Show the content view.
			videowebview.setVisibility(View.VISIBLE);
			title_bar.setVisibility(View.INVISIBLE);
		}

		// 视频加载时进程loading
		@Override
		public View getVideoLoadingProgressView() {
			// Inflated on first use and the same view is returned on every later call.
			if (xprogressvideo == null) {
				LayoutInflater inflater = LayoutInflater.from(Activity_NewsContent_ST.this);
				xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
			}
			return xprogressvideo;
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public boolean inCustomView() {
		return (xCustomView != null);
	}

	/**
	 * Closes fullscreen video through the chrome client and requests portrait; onKeyDown calls it
	 * only when inCustomView is true.
	 */
	public void hideCustomView() {
		xwebchromeclient.onHideCustomView();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 切换成手机上下布局
	}

	/**
	 * Stops sensor updates, pauses the page and its timers, and reports the pause to the analytics
	 * agent before calling super.
	 */
	@Override
	protected void onPause() {
		sensorManager.unregisterListener(this);
		videowebview.onPause();
		videowebview.pauseTimers();
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		android.util.Log.d("taylorreed Activity_NewsContent_ST", "onResume");
		// Asks for accelerometer events at the fastest rate; they arrive in onSensorChanged.
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_FASTEST);
		videowebview.onResume();
		videowebview.resumeTimers();
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the sensor, clears the fullscreen container, blanks and stops the page,
		// detaches both clients and destroys the WebView. The field is null afterwards, so nothing
		// may touch it after onDestroy.
		sensorManager.unregisterListener(this);
		video_fullView.removeAllViews();
		videowebview.loadUrl("about:blank");
		videowebview.stopLoading();
		videowebview.setWebChromeClient(null);
		videowebview.setWebViewClient(null);
		videowebview.destroy();
		videowebview = null;
		super.onDestroy();
	}

	/**
	 * 是否隐藏头
	 * @param ishide
	 */
	public void isHideHeadAndFoot(boolean ishide) {
		// True hides the footer and title bar, adds FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS and
		// turns off the status bar tint; false undoes each of these. onConfigurationChanged
		// chooses the value from the new orientation.
		if (ishide) {
			ll_foot.setVisibility(View.GONE);
			title_bar.setVisibility(View.GONE);
			mRLayout.setSystemUiVisibility(View.INVISIBLE);
			WindowManager.LayoutParams params = this.getWindow().getAttributes();    
			params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;    
			getWindow().setAttributes(params);    
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			if (tintManager != null) {
				tintManager.setStatusBarTintEnabled(false);
			}
		} else {
			ll_foot.setVisibility(View.VISIBLE);
			title_bar.setVisibility(View.VISIBLE);
			mRLayout.setSystemUiVisibility(View.VISIBLE);
			WindowManager.LayoutParams params = this.getWindow().getAttributes();    
			params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);    
			getWindow().setAttributes(params);    
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			if (tintManager != null) {
				tintManager.setStatusBarTintEnabled(true);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
		super.onConfigurationChanged(newConfig);
		// Orientations other than landscape and portrait leave the layout and islandport
		// unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.i("taylorreed", "   现在是横屏1");
			isHideHeadAndFoot(true);
			islandport = false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.i("taylorreed", "   现在是竖屏1");
			isHideHeadAndFoot(false);
			islandport = true;
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// 只读取传感器数值,不做处理
		event.sensor.getType();
		float[] values = event.values;
		float X_lateral = values[0];
		float Y_longitudinal = values[1];
		float Z_vertical = values[2];
		Math.abs(X_lateral);
		Math.abs(Y_longitudinal);
		Math.abs(Z_vertical);
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled in a fixed order: close fullscreen video, then return from landscape,
		// then go back in web history, then finish.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {// 确定按键退出本程序
			if (inCustomView()) {
				hideCustomView();
				return true;
			}
			// In landscape, back only requests portrait and clears isSensorUse; a Handler on the
			// main thread sets it true again 3000 ms later.
			if (!islandport) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 切换成手机上下布局
				isSensorUse = false;
				new Handler().postDelayed(new Runnable() {
					public void run() {
						//3秒之后开启重力提供仪功能
						isSensorUse = true;
					}
				}, 3000);
				return true;
			} else {//手机竖屏
				// 处理网页的返回事件
				if (videowebview.canGoBack()) {
					videowebview.goBack();
					return true;
				} else {
					// 退出本次访问
					videowebview.loadUrl("about:blank");
					finish();
					return false;
				}
			}
		}

		// 通过AudioManager类来控制各种音频参数
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// 当现有音量大于0时，降低音量
			currentVolume = mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (currentVolume > 0) {
				currentVolume--;
				// 直接使用AudioManager.setStreamVolume()调节音量，还可以选择要不要将音量调节的百分比或是指示通知显示给用户
				// 使用AudioManager.adjustStreamVolume()调节带有音量百分比的通知给用户
				mAudioManager
						.adjustStreamVolume(AudioManager.STREAM_MUSIC,
								AudioManager.ADJUST_LOWER,
								AudioManager.FLAG_SHOW_UI);
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						currentVolume, 0);
			}
		}

		// 当增加音量时，增加音量为当前音量的上一级
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Volume up reads the current music volume, raises it with the system volume UI shown,
			// then sets it explicitly to that value plus one.
			currentVolume = mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (currentVolume <= maxVolume) {
				currentVolume++;
				mAudioManager
						.adjustStreamVolume(AudioManager.STREAM_MUSIC,
								AudioManager.ADJUST_RAISE,
								AudioManager.FLAG_SHOW_UI);
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						currentVolume, 0);
			}
		}
		// Both volume keys are reported as consumed so the system does not change the volume
		// again; all other keys go to super.
		return keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| super.onKeyDown(keyCode, event);
	}

	// 获取最大音量和当前音量大小，类AudioManager
	int maxVolume, currentVolume;
	AudioManager mAudioManager;

	/**
	 * Both footer views open Activity_NewsComment for a known article, after storing the article
	 * details with saveAcrticleInfo. The comment button asks for the keyboard ("open") and ignores
	 * fast double taps; the count view asks for no keyboard ("unOpen") and has no tap guard.
	 */
	@OnClick({ R.id.news_content_tv_Comment,  R.id.news_content_tv_see })
	
	public void btnClick(View view) {
		boolean isFastDoubleClick = false;
		switch (view.getId()) {
		case R.id.news_content_tv_Comment:
			isFastDoubleClick = ButtonOnclickTimeIntervalUtil
					.isFastDoubleClick(news_content_tv_Comment.getId());
			if (isFastDoubleClick) {
				return;
			}
			if (articleId != -1) {
				saveAcrticleInfo();
				intent = new Intent(mContext, Activity_NewsComment.class);
				intent.putExtra("KEYBOARD", "open");
				intent.putExtra(App.ARTICLEID, articleId);
				mContext.startActivity(intent);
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
	 * Page script calls these methods through the "WebViewFunc" name. Each method opens a screen
	 * or sends a request for the article or for an id passed in from the page.
	 */
	public class MJavascriptInterface {

		private Context context;

		public MJavascriptInterface(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void jsCallWebView() {
			if (articleId != -1) {
				intent = new Intent(mContext, Activity_NewsComment.class);
				intent.putExtra("KEYBOARD", "unOpen");
				intent.putExtra(App.ARTICLEID, articleId);
				mContext.startActivity(intent);
			}
		}

		@JavascriptInterface
		public void jsCallWebView(final int id) {
			String url = UrlAddress.ZJCX + "?reporterId=" + id;
			/** 普通方式请求服务器数据:统一封装 **/
			HttpClientRequest.PostRequest(url,
					new HttpClientRequest.RequestListener() {

						@Override
						public void onSuccess(String response, Gson gson,
								String cookieID) {
							WDWZ_RESULT info = gson.fromJson(response,
									WDWZ_RESULT.class);
							if (info.isError() || info.getResult() == null) {
								return;
							}
							JIZHE_News result = info.getResult();
							String reporterType = result.getReporterType();
							if ("0".equals(reporterType)) {
								bundle = new Bundle();
								bundle.putInt(Fragment_TeyueJizhe.intent_reporterId,
										result.getReporterId());
								bundle.putString(Fragment_TeyueJizhe.intent_name,
										result.getName());
								bundle.putString(
										Fragment_TeyueJizhe.intent_fatieshu,
										String.valueOf(result.getPostingNumber()));
								bundle.putString(Fragment_TeyueJizhe.intent_level,
										String.valueOf(result.getGrade()));
								bundle.putString(
										Fragment_TeyueJizhe.intent_companyname,
										result.getCompanyName());
								bundle.putString(Fragment_TeyueJizhe.intent_zhicheng,
										result.getTitle());
								// A picture path is prefixed with UrlAddress.HTTP, so "/a.jpg"
								// becomes HTTP + "/a.jpg"; with no picture the extra is null.
								String url = null;
								if (result.getUserPicture() != null) {
									url = result.getUserPicture();
								}
								bundle.putString(
										Fragment_TeyueJizhe.intent_photo_url,
										url == null ? null : UrlAddress.HTTP + url);
								
								Intent intent = new Intent();
								intent.setClass(mContext, Activity_TeyueJizhe.class);
								intent.putExtras(bundle);
								startActivity(intent);
							} else if ("1".equals(reporterType)) {
								bundle = new Bundle();
								bundle.putInt(Fragment_ZhuanlanJizhe.intent_reporterId,
										result.getReporterId());
								bundle.putString(Fragment_ZhuanlanJizhe.intent_name,
										result.getName());
								bundle.putString(
										Fragment_ZhuanlanJizhe.intent_fatieshu,
										String.valueOf(result.getPostingNumber()));
								bundle.putString(Fragment_ZhuanlanJizhe.intent_level,
										String.valueOf(result.getGrade()));
								bundle.putString(
										Fragment_ZhuanlanJizhe.intent_companyname,
										result.getCompanyName());
								bundle.putString(
										Fragment_ZhuanlanJizhe.intent_zhicheng,
										result.getTitle());
								String url = null;
								if (result.getUserPicture() != null) {
									url = result.getUserPicture();
								}
								bundle.putString(
										Fragment_ZhuanlanJizhe.intent_photo_url,
										url == null ? null : UrlAddress.HTTP + url);
								bundle.putString(
										Fragment_ZhuanlanJizhe.intent_lanmuming,
										result.getColumnName());
								bundle.putString(
										Fragment_ZhuanlanJizhe.intent_description,
										result.getDescription());

								Intent intent = new Intent();
								intent.setClass(mContext,
										Activity_ZhuanlanJizhe.class);
								intent.putExtras(bundle);
								startActivity(intent);
							}

						}

						@Override
						public void onFail() {
						}
					});
		}

		// 用于js 反射调用原生 查看大图
		@JavascriptInterface
		public void openImage(String img, int index, String object) {
			Intent intent = new Intent();
			intent.putExtra("image_urls", object);
			intent.putExtra("position", index);
			intent.setClass(this.context, ShowWebImageActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void jsFindCallWebView(int id) {
			HttpClientRequest.QueryCommentById(id,
					new HttpClientRequest.Request7Listener() {
						@Override
						public void onSuccess(PL_Item pl) {
							saveAcrticleInfo();
							Intent intent = new Intent();
							intent.setClass(mContext,
									Activity_NewsComment_details.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("pl_item", pl);
							intent.putExtras(bundle);
							mContext.startActivity(intent);
						}

						@Override
						public void onFail() {

						}
					});
		}

		@JavascriptInterface
		public void jsPraiseCallWebView(int id) {
			// Negative ids are ignored. A true SpUtil flag keyed by the id as text means the
			// comment was already praised, so only a toast is shown.
			if (id < 0) {
				return;
			}
			boolean b = SpUtil.getBoolean(String.valueOf(id), false);
			if (b == true) {
				
				ToastUtils.showShort(context, "您已赞过");
			} else {
				Activity_NewsComment_details.PraiseComment(id,
						new Activity_NewsComment_details.PraiseCommentRequestListener() {
							@Override
							public void onSuccess() {
								// The reload is posted to the main looper so it runs on the UI
								// thread whichever thread delivers onSuccess.
								Looper looper = getMainLooper();
								Handler handler = new Handler(looper);
								handler.post(new Runnable() {
									@Override
									public void run() {
										videowebview.reload();
									}
								});
							}
						});
			}

		}
	}

	/**
	 * Only img tags inside the element with id "neirong" get handlers; without that element
	 * getElementById returns null and the script stops. With three images a, b and c, tapping b
	 * calls openImage(b, 1, "a,b,c").
	 */
	private void addImageClickListner() {
		// 这段js函数的功能就是：遍历所有的img节点，并添加onclick函数，在点击的时候调用本地接口传递url过去
		videowebview
				.loadUrl("javascript:(function(){"
						+ "var objs = document.getElementById(\"neirong\").getElementsByTagName(\"img\"); "
						+ "var array = new Array();"
						+ "for (var j = 0; j < objs.length; j++) {"
						+ "array[j] = objs[j].attributes['src'].value; }"
						+ "for(var i=0;i<objs.length;i++){" + "  "
						+ " objs[i].pos = i; " + "objs[i].onclick=function(){  "
						+ " var pos = this.pos;" + "   "
						+ "   window.WebViewFunc.openImage(this.src,pos,array.join(\",\")); }  }"
						+ "})()");
	}

	/**
	 * Writes the current article's title, picture, summary, id, comment count and collection id to
	 * SpUtil under the same App keys used for the intent extras, with a fixed type of 2. It runs
	 * before the comment screens open.
	 */
	public void saveAcrticleInfo() {
		String articleTitle;
		String articlePic;
		String articleSummary;
		int articlecommentCount;
		int articlecollectionId;
		int articleType;

		articleType = 2;
		articleTitle = title;
		articlePic = null;
		if (photopic != null) {
			articlePic = photopic;
		}
		articleSummary = summary;

		articlecommentCount = commentCount;
		articlecollectionId = collectionId;

		SpUtil.setString(App.ARTICLETITLE, articleTitle);
		SpUtil.setString(App.ARTICLEPIC, articlePic);
		SpUtil.setString(App.ARTICLESUMMARY, articleSummary);
		SpUtil.setInt(App.ARTICLEID, articleId);
		SpUtil.setInt(App.COMMENTCOUNT, articlecommentCount);
		SpUtil.setInt(App.COLLECTIONID, articlecollectionId);
		SpUtil.setInt(App.ARTICLETYPE, articleType);
	}
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {    
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = View_share_popup.mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
}
