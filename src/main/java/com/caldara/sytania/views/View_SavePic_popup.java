/*
 * Full-screen popup offering to save a web image or cancel; choosing save closes it, shows a
 * progress dialog and downloads the picture at the given URL, reporting success or failure with a
 * toast. Its views and click handler are bound by xUtils injection after the layout is inflated,
 * and a tap above the button area closes it.
 */
package com.caldara.sytania.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.utils.DownLoadAndUpload;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class View_SavePic_popup extends PopupWindow {
	
	public boolean isCanCollect;

	@ViewInject(R.id.tv_save_pic)
	private TextView tv_save_pic;
	@ViewInject(R.id.tv_cancel)
	private TextView tv_cancel;
	public View mMenuView;
	private Context mContext;
	private String picURL;

	private Activity activity;

	public static UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	public View_SavePic_popup(Context context,String picURL) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The context must be an Activity, otherwise this cast throws ClassCastException.
		activity = (Activity) context;
		mContext=context;
		this.picURL=picURL;

		mMenuView = inflater.inflate(R.layout.popup_webview_save_pic, null);
		// Injection must run after inflation, since it looks up the annotated fields and the
		// btnClick handler in mMenuView.
		ViewUtils.inject(View_SavePic_popup.this,mMenuView);
		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.FILL_PARENT); // 设置弹出窗体的宽
		this.setHeight(LayoutParams.FILL_PARENT); // 设置弹出窗体的高
		this.setFocusable(true); // 设置弹出窗体可点击
		this.setAnimationStyle(R.style.mypopwindow_anim_style); // 设置弹出窗体动画效果

		// Semi-transparent dark fill that dims the screen behind the sheet.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);

		// 点击内容区域以上的空白处时关闭弹窗
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Touches are compared with the top of share_ll in mMenuView's coordinates; a
				// finger lifted at y 300 with a top of 800 closes the popup, one lifted at 900
				// does not.
				int height = mMenuView.findViewById(R.id.share_ll).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						popupDismiss();
					}
				}
				// Returning true consumes each touch that reaches the backdrop, so nothing behind
				// it reacts.
				return true;
			}
		});

	}

	@OnClick({ R.id.tv_save_pic, R.id.tv_cancel })
	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.tv_save_pic:
			// The popup closes before the download starts; the progress dialog then stays until
			// one of the callbacks below dismisses it.
			popupDismiss();
			ProgressDialogUtil.Start(mContext);
			//调用保存网络图片方法
			DownLoadAndUpload.webPic(mContext, picURL, new DownLoadAndUpload.DownLoadPicListener() {
				@Override
				public void onSuccess() {
					ToastUtils.showLong(mContext, "保存成功");
					ProgressDialogUtil.Dismiss();
				}
				@Override
				public void onFail() {
					ToastUtils.showLong(mContext, "保存失败");
					ProgressDialogUtil.Dismiss();
				}
			});
			break;
		case R.id.tv_cancel:
			popupDismiss();
			break;
		default:
			break;
		}
	}

	public void popupDismiss() {
		// 隐藏窗口，如果设置了渐入动画，则动画後自动消失
		this.dismiss();
	}

	@Override
	public void setOnDismissListener(OnDismissListener onDismissListener) {
		super.setOnDismissListener(onDismissListener);
	}

}
