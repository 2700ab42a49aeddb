/*
 * Shows a full-screen popup of share buttons and posts preset content to WeChat friends, WeChat
 * Moments, QQ, QZone or Sina Weibo through the Umeng social SDK. The constructor inflates the
 * layout, binds the buttons with xUtils injection, registers the platform handlers, and then fills
 * per-platform share content on the controller. A button click calls performShare, which posts the
 * stored content for that platform, closes the popup, and later shows a toast with the result.
 * Because the controller is static, every instance shares it, so the content set by the most
 * recently built popup is what gets posted.
 */
package com.caldara.sytania.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class View_share_popup extends PopupWindow {
    private Activity activity;
    public boolean isCanCollect;

    /**
     * Root of the inflated layout. It becomes the popup's content and is the view whose touches
     * decide whether a tap falls outside the share panel.
     */
    public View mMenuView;
    private Context context;
	@ViewInject(R.id.btn_cancel)private Button tv_cancel;
	@ViewInject(R.id.tbtn_qqfriend)private View_TextButton_share tbtn_qqfriend;//qq
	@ViewInject(R.id.tbtn_pengyouquan)private View_TextButton_share tbtn_pengyouquan;//微信朋友圈
	@ViewInject(R.id.tbtn_sina)private View_TextButton_share tbtn_sina;//新浪微博
	@ViewInject(R.id.tbtn_qqqzone)private View_TextButton_share tbtn_qqqzone;//QQ空间
	@ViewInject(R.id.tbtn_weixin)private View_TextButton_share tbtn_weixin;//微信好友
	
	
    /**
     * Created once with the class and shared by all instances. Each constructor registers the
     * platforms again and overwrites the share content.
     */
    public static UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	
	/**
	 * The context must be an Activity, because it is cast to one. drawable is a resource id where
	 * 0 means none, and drawableLink is a path that gets appended to UrlAddress.HTTP. A null or
	 * blank title or content, and a null targetUrl, fall back to defaults in setShareContent.
	 */
	public View_share_popup(Context context, boolean isCanCollect, String title,
			String content, int drawable, String drawableLink, String targetUrl) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
			
		activity = (Activity) context;
		this.context = context;

			
		this.isCanCollect = isCanCollect;


			mMenuView = inflater.inflate(R.layout.activity_share_popup_whitout_collect, null);

		
		
		 // Fills the @ViewInject fields from mMenuView. It must run before initshareUI, which
		 // dereferences those fields and would otherwise hit null buttons.
		 ViewUtils.inject(this, mMenuView);

		initshareUI();
		// The platforms are registered here, before setShareContent runs at the end of the
		// constructor.
		configPlatforms();
		this.setContentView(mMenuView);
		this.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);// 高
		// Focusable so that the popup, not the window below it, receives touch and key input.
		this.setFocusable(true);// 设置弹出窗体可点击

			this.setAnimationStyle(R.style.mypopwindow_anim_style);
		

		// A translucent black ARGB colour covers the full-screen popup behind the share panel and
		// dims the screen.
		ColorDrawable dw = new ColorDrawable(0xb0000000);

		this.setBackgroundDrawable(dw);

		// 点击分享栏上方的区域时关闭弹窗
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// This is the top edge of the share panel in mMenuView's coordinates; a release
				// above it counts as outside. Example: with the top at 800, a release at y 300
				// dismisses the popup, while a release at y 900 does not.
				int height =mMenuView.findViewById(R.id.share_ll).getTop();
				int y = (int) event.getY();

				if (event.getAction() == MotionEvent.ACTION_UP && y < height) {

					popupDismiss();

				}
				// Returns true for every event, so the touch is consumed whether or not the popup
				// closes.
				return true;

			}

		});

		// 给底部分享内容赋值
		setShareContent(title, content, drawable, drawableLink, targetUrl);

	}

	private void initshareUI() {
		tbtn_weixin.setText(R.string.share_weixin);
		tbtn_weixin.setImgResource(R.drawable.share_weixin);
		tbtn_pengyouquan.setText(R.string.share_pengyouquan);
		tbtn_pengyouquan.setImgResource(R.drawable.share_pengyouquan);
		tbtn_qqfriend.setText(R.string.share_qqfriend);
		tbtn_qqfriend.setImgResource(R.drawable.share_qq);
		tbtn_qqqzone.setText(R.string.share_qqqzone);
		tbtn_qqqzone.setImgResource(R.drawable.share_qzone);
		tbtn_sina.setText(R.string.share_sina);
		tbtn_sina.setImgResource(R.drawable.share_sina);
	}

	
	/**
	 * xUtils binds this handler to the listed view ids. The switch below acts on the five share
	 * buttons and on cancel, and ignores any other id.
	 */
	@OnClick({ 2131362036, 2131362037, 2131362038, 2131362039, 2131362040,
		2131362041, 2131362042 })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tbtn_weixin:// 微信好友分享
		{
			performShare(SHARE_MEDIA.WEIXIN);
		}
			break;
		case R.id.tbtn_pengyouquan: {
			performShare(SHARE_MEDIA.WEIXIN_CIRCLE);

		}
			break;
		case R.id.tbtn_qqfriend: {
			performShare(SHARE_MEDIA.QQ);

		}
			break;
		case R.id.tbtn_qqqzone: {
			performShare(SHARE_MEDIA.QZONE);

		}
			break;
		case R.id.tbtn_sina: {
			performShare(SHARE_MEDIA.SINA);

		}
			break;
		case R.id.btn_cancel:
			popupDismiss();
			break;

		default:
			break;
		}

	}

	/**
	 * popupwindow退出
	 */
	public void popupDismiss() {
		dismiss();
	}

	/**
	 * Posts the controller's content for the chosen platform and dismisses the popup right away
	 * without waiting. onComplete runs later and shows its toast through the stored context.
	 */
	private void performShare(SHARE_MEDIA platform) {
		mController.postShare(context, platform, new SocializeListeners.SnsPostListener() {

			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				// Maps the platform's string form to a display label. A name that matches none of
				// the cases is shown as is.
				String showText = platform.toString();
				if ("qq".equals(showText))
					showText = "QQ";
				if ("qzone".equals(showText))
					showText = "QQ空间";
				if ("sina".equals(showText))
					showText = "新浪微博";
				if ("weixin".equals(showText))
					showText = "微信好友";
				if ("weixin_circle".equals(showText))
					showText = "微信朋友圈";

				// Only code 200 counts as success; any other code shows the failure text.
				if (eCode == 200) {
					showText += "分享成功";
				} else {
					showText += "分享失败";
				}
				ToastUtils.showLong(context, showText);
			}
		});
		popupDismiss();
	}




	/**
	 * 配置分享平台参数</br>
	 */
	private void configPlatforms() {

		// Sina uses single sign-on, and the QQ, QZone and both WeChat handlers are added next.
		mController.getConfig().setSsoHandler(new SinaSsoHandler());

		addQQQZonePlatform();

		addWXPlatform();

		// Turns off the SDK's own toasts, which leaves the result toast in performShare as the
		// only feedback.
		mController.getConfig().closeToast();

	}

	/**
	 * Builds one content object per platform from the same title, text, image and link, and stores
	 * each one on the shared controller.
	 */
	private void setShareContent(String title, String content, int drawable,
			String drawableLink, String targetUrl) {
		mController.setShareContent("来自五维资讯的分享");

		UMImage localImage;
		// The image is chosen as follows: a nonzero resource id wins; otherwise a null or empty
		// link uses the app logo; otherwise the link is prefixed with UrlAddress.HTTP. For
		// example, a link of "img/a.png" becomes UrlAddress.HTTP + "img/a.png".
		if (drawable == 0) {
			if (drawableLink == null || drawableLink.length() == 0)
				localImage = new UMImage(context, R.drawable.logo);
			else {
				drawableLink = UrlAddress.HTTP + drawableLink;
				localImage = new UMImage(context, drawableLink);
			}
		} else
			localImage = new UMImage(context, drawable);

		// A null or whitespace-only title falls back to the app name, so no platform receives an
		// empty title.
		if (title != null) {
			title = title.trim();
			if (title.length() == 0) {
				title = activity.getResources().getString(R.string.app_name);
			}

		} else {
			title = activity.getResources().getString(R.string.app_name);

		}
		if (content != null) {
			content = content.trim();
			if (content.length() == 0)
				content = App.APPNAMEINTRODUCTION;
		} else
			content = App.APPNAMEINTRODUCTION;

		// A given URL has "&shareType=true" appended, so "page?id=5" becomes
		// "page?id=5&shareType=true". A null URL uses the share_wwzx_url string resource
		// unchanged.
		if (targetUrl == null) {
			targetUrl =activity.getResources().getString(R.string.share_wwzx_url);

		} else
			targetUrl = targetUrl + "&shareType=true";

		Log.d("demo share", "title:" + title + "\ncontent:" + content
				+ "\ndrawable:" + drawable + "\ndrawableLink:" + drawableLink
				+ "\ntargetUrl:" + targetUrl);

		// 配置微信好友分享内容

		WeiXinShareContent weixinContent;
		weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);

		weixinContent.setTitle(title);

		weixinContent.setTargetUrl(targetUrl);

		weixinContent.setShareMedia(localImage);

		mController.setShareMedia(weixinContent);

		// 配置微信朋友圈分享内容
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		circleMedia.setTitle(title);

		circleMedia.setShareMedia(localImage);

		circleMedia.setTargetUrl(targetUrl);
		mController.setShareMedia(circleMedia);

		// 配置QQ空间分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);
		qzone.setTargetUrl(targetUrl);
		qzone.setTitle(title);
		qzone.setShareImage(localImage);
		mController.setShareMedia(qzone);

		// 配置QQ分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(localImage);
		qqShareContent.setTargetUrl(targetUrl);
		mController.setShareMedia(qqShareContent);

		// 配置新浪微博分享内容
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setTitle(content);
		sinaContent.setShareContent(title + "\n" + "(详情请点击)" + targetUrl + "\n");

		mController.setShareMedia(sinaContent);

	}

	/**
	 * 添加QQ及QQ空间平台支持
	 */
	private void addQQQZonePlatform() {
		// The QQ and QZone handlers share one app id and key, both read from string resources.
		String appId = context.getString(R.string.share_qq_appid);
		String appKey = context.getString(R.string.share_qq_appkey);
		// 添加QQ支持
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, appId, appKey);
		qqSsoHandler.addToSocialSDK();

		// 添加QZone平台
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, appId,
				appKey);
		qZoneSsoHandler.addToSocialSDK();
	}

	/**
	 * @功能描述 : 添加微信平台分享
	 */
	private void addWXPlatform() {
		String appId = context.getString(R.string.share_weixin_appid);
		String appSecret = context.getString(R.string.share_weixin_appsecret);
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(activity, appId, appSecret);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(activity, appId,
				appSecret);
		// Uses the same credentials as the friends handler; the circle flag makes this second
		// handler post to Moments.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	@Override
	public void setOnDismissListener(
			android.widget.PopupWindow.OnDismissListener onDismissListener) {
		super.setOnDismissListener(onDismissListener);
	}
}
