/*
 * Welcome screen that does database housekeeping on every launch, then either shows a three-page
 * intro pager (when no "shownum" key is stored) or a single splash that may display a stored
 * WelcomePage image, and finally opens Activity_Main. Serviec_WelcomePager is started in onCreate
 * and stopped in onDestroy. On the intro path, reaching the last page starts a background wait on
 * the static ready flag, set through setReady, and then records "shownum" as 1. Both paths go
 * through skipActivity, where the openTag guard lets only the first delayed run open the main
 * screen.
 */
package com.caldara.sytania.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_WecommPager;
import com.caldara.sytania.model.Head_News;
import com.caldara.sytania.model.WelcomePage;
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.service.Serviec_WelcomePager;
import com.caldara.sytania.utils.ChannelManage;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.SpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页面.根据值进 判断显示
 * 
 */
public class Activity_Welcome extends Activity {
	private int[] ids = { R.drawable.app_open0, R.drawable.app_open1,
			R.drawable.app_open2 };

	private SharedPreferences share;
	private List<View> listview = new ArrayList<View>();
	private Context context;
	private SharedPreferences.Editor editor;
	/**
	 * Static and volatile, so a write made through setReady on another thread is seen by the
	 * polling loop in checkReady.
	 */
	public static volatile boolean ready=false;
	/**
	 * Page index the dot currently sits on; moveCursorTo animates from this index, so it must
	 * still hold the old page when the animation is built.
	 */
	private int curPos=0;
	/**
	 * Width of the dot in pixels; each page step moves the dot by one width.
	 */
	private int offset;
	/**
	 * Set by the first delayed skipActivity run so later runs do not open the main screen again.
	 */
	private boolean openTag=false;
	private boolean startToRun=true;
	@ViewInject(R.id.cur_dot)
	private ImageView curDot;
	@ViewInject(R.id.iv_open)
	private ImageView iv_open;
	@ViewInject(R.id.iv_in)
	private ImageView iv_in;
	@ViewInject(R.id.vpager)
	private ViewPager vpager;
	@ViewInject(R.id.iv_welcomepage)
	private ImageView iv_welcomepage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Translucent status and navigation flags exist from API 19 on.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		context = this;
		share = getSharedPreferences("showWelcomm", MODE_PRIVATE);
		editor = share.edit();
		//         没有记录过版本号时，清理数据库
		long vesion = SpUtil.getLong(App.VESION);
		// -1 is treated as "no version stamp stored": the whole database is dropped and the
		// current time is stored as the stamp.
		if (-1 ==  vesion) {
			try {
				LogPrint.norroto("安装新版本"+vesion+"清数据库");
				App.db.dropDb();
				SpUtil.setLong(App.VESION,System.currentTimeMillis());
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		startService(new Intent(context, Serviec_WelcomePager.class));
//      判断是否到期.新闻数据库删除
		long oldTiem = SpUtil.getLong("db");
		if (-1 == oldTiem) {
			LogPrint.norroto("第一次打开.数据库空------------");
			SpUtil.setLong("db", System.currentTimeMillis());
		}else {
			// Example: with a stamp T, the first launch after T + App.twoDay clears both news
			// tables and resets the stamp to now; earlier launches leave them as they are.
			if (System.currentTimeMillis() > oldTiem + App.twoDay) {
				SpUtil.setLong("db", System.currentTimeMillis());
				LogPrint.norroto("2天时间.清空数据库------------");
				try {
					App.db.deleteAll(XWFL_News.class);
					App.db.deleteAll(Head_News.class);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
		// The key only exists once the intro has finished, so its presence selects the short
		// splash path.
		if (share.contains("shownum")) {
			setContentView(R.layout.activity_welcome_second);
			ViewUtils.inject(this);
			int num = share.getInt("shownum", 0);
			// Pre-increment stores the stored count plus one, e.g. 3 becomes 4.
			editor.putInt("shownum",++num);
			editor.commit();
			try {
				long currentTimeMillis = System.currentTimeMillis();
				// First WelcomePage whose start time has already passed; which row counts as first
				// depends on the database's order.
				WelcomePage wp = App.db.findFirst(Selector.from(WelcomePage.class).where(
						"startTime", "<",currentTimeMillis));
				LogPrint.norroto("检查是否有欢迎图+"+wp);
				if (wp!=null) {
					// Shown only while the current time is before its end time; otherwise the row
					// is deleted and the next started entry is tried.
					if (wp.getEndTime()>currentTimeMillis) {
						byte[] pic = wp.getPic();
						Bitmap bt = BitmapFactory.decodeByteArray(pic, 0, pic.length);
						iv_welcomepage.setImageBitmap(bt);
					}else {
//				过期的删除
						App.db.delete(wp);
//						查询是否下一个就绪
						WelcomePage another = App.db.findFirst(Selector.from(WelcomePage.class).where(
								"startTime", "<",currentTimeMillis));
						if (another!=null) {
							byte[] pic = another.getPic();
							Bitmap bt = BitmapFactory.decodeByteArray(pic, 0, pic.length);
							iv_welcomepage.setImageBitmap(bt);
						}
					}
				}
			} catch (DbException e) {
				e.printStackTrace();
			}

			// Leaves the splash after 2 seconds.
			skipActivity(2);
		}else {
			setContentView(R.layout.activity_welcome_first);
			ViewUtils.inject(this);
			initView();
		}
		ChannelManage.getManage().getUserChannel();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the startService call in onCreate.
		stopService(new Intent(context, Serviec_WelcomePager.class));
		super.onDestroy();
	}

	private void initView() {
		for (int i = 0; i < ids.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setImageResource(ids[i]);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			iv.setLayoutParams(params);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			listview.add(iv);
		}
		curDot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Re-read before every draw, because the width is zero until layout; returning
				// true lets the draw go on.
				offset=curDot.getWidth();
				return true;
			}
		});
		vpager.setAdapter(new Adapter_WecommPager(listview));
		vpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				moveCursorTo(position);
				// Reaching the last page starts the wait for readiness and shows iv_in; each
				// arrival there starts a new task.
				if (position==ids.length-1) {
					checkReady();
					iv_in.setVisibility(View.VISIBLE);
				}
				// Updated after moveCursorTo, which needs the previous page. Example: with offset
				// 20, moving from page 0 to 2 animates x from 0 to 40.
				curPos=position;
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}


	private void moveCursorTo(int position) {
		TranslateAnimation ani = new TranslateAnimation(offset * curPos,
				offset * position, 0, 0);
		ani.setDuration(300);
		// The animation does not move the view itself, so fillAfter keeps the dot drawn at its end
		// position.
		ani.setFillAfter(true);
		curDot.startAnimation(ani);
	}
	public static void setReady(){
		ready=true;
	}

	/**
	 * 等待就绪后跳转主页面
	 */
	private void checkReady() {
		new AsyncTask<Void, Integer, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// Spins without sleeping until ready becomes true, then exits the loop.
				while (startToRun) {
					if (ready) {
						startToRun=false;
					}
				}
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				// Storing 1 sends the next launch down the splash path.
				editor.putInt("shownum", 1);
				editor.commit();
				skipActivity(1);
			}
		}.execute();
	}
	/**
	 * 跳转页面.
	 */
	private void skipActivity(int min) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!openTag) {
					openTag=true;
					openMain();
				}
			}
		}, min * 1000);
	}
	private void openMain(){
		Intent in = new Intent(this, Activity_Main.class);
		startActivity(in);
		// Finishing removes the welcome screen, so Back from the main screen does not return to
		// it.
		finish();
	}

}
