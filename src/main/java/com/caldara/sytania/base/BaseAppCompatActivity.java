/*
 * Base AppCompatActivity that sets the layout, binds ButterKnife, calls initMembersView, colors
 * the status bar from setStatusBarPrams, and registers EventBus and PgyCrashManager. Each
 * registration is undone in onDestroy. setState swaps a single lazily inflated empty-state view
 * into a caller's RelativeLayout, depending on data count and network availability. The
 * empty-state view has a reload button wired to OnStateClickListener. Other helpers wrap
 * DialogProgressBar, run a runtime-permission flow through stored grant and denied runnables, and
 * make the status bar translucent. When translucent, a spacer bar is sized to the status bar
 * height, which is read by reflection. Resume and pause go to UMengStatistics, and activity
 * results go to UMShareAPI.
 */
package com.caldara.sytania.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldara.sytania.R;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.NetworkUtils;
import com.caldara.sytania.utils.UMengStatistics;
import com.jaeger.library.StatusBarUtil;
import com.pgyersdk.crash.PgyCrashManager;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//使用fragment显示界面状态
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * onRequestPermissionsResult acts only on this code. A requestPermissions caller that wants
     * grant or denied to run must pass it.
     */
    public static final int PERMISSIONS_CODE = 1;//权限返回码，进行归纳
    private Unbinder bind;
    /**
     * Each requestPermissions call overwrites both runnables, so a result always runs the latest
     * request's actions.
     */
    private Runnable grant;//需要执行的runnable
    private Runnable denied;//获取权限失败执行的runnable
    private Context mContext;

    /**
     * 设置布局
     *
     * @return 布局文件id
     */
    public abstract int getContentViewId();

    /**
     * 初始化声明的属性
     */
    protected abstract void initMembersView(Bundle savedInstanceState);

    /**
     * 设置状态栏的参数
     */
    public abstract int[] setStatusBarPrams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(getContentViewId());
        //绑定注解
        bind = ButterKnife.bind(this);
        // mContext is null until onCreate. getContext and the state-view inflation in getStateView
        // therefore work only after it.
        mContext = this;
        // Runs after binding, so bound views exist. It also runs before setStatusBar, so
        // setStatusBarPrams may read fields set here.
        initMembersView(savedInstanceState);
        //将状态栏设置为传入的颜色
        setStatusBar(setStatusBarPrams());
        //注册事件组件
        EventBus.getDefault().register(this);
        //注册蒲公英崩溃收集
        PgyCrashManager.register(this);
    }

    /**
     * 事件总线的接收（传递的是intent类型）
     *
     * @param intent 接收到的参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Intent intent) {

    }

    /**
     * 设置状态栏（用颜色的形式）
     *
     * @param prams 颜色，第一个为状态栏颜色
     */
    public void setStatusBar(int[] prams) {
        // An empty array leaves the status bar as it is. Only the first element is used, as the
        // color, and 0 is passed as the last argument to StatusBarUtil.setColor.
        if (prams.length > 0) {
            StatusBarUtil.setColor(this, prams[0], 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册事件总线组件
        EventBus.getDefault().unregister(this);
        //取消蒲公英崩溃收集
        PgyCrashManager.unregister();
        //取消绑定注解
        if (bind != null) {
            bind.unbind();
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super may only pop a fragment back-stack entry; this finish() still closes the activity.
        finish();
    }

    //数据传递的接口，statusView的按下监听

    /**
     * 设置状态的view，界面最外部用一个relativelayout包裹，给此布局添加一个relativelayout然后就可以了
     *
     * @param rl                  外部的relativelayout
     * @param dataSize            数据数量
     * @param onStateClickListener 状态栏的监听
     */
    public void setState(@Nullable RelativeLayout rl, int dataSize, @Nullable OnStateClickListener onStateClickListener) {
        //别忘了判断
        if (rl != null) {
            //有数据
            if (dataSize > 0) {
                //是否有子布局
                if (rl.getChildCount() > 0) {
                    //删除子布局
                    rl.removeAllViews();
                    //不可视
                    rl.setVisibility(View.GONE);
                }
            } else {
                //如果没有子布局
                if (rl.getChildCount() == 0) {
                    //则生成view
                    rl.addView(getStateView(onStateClickListener), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    //可视
                    rl.setVisibility(View.VISIBLE);
                }
                //判断网络
                if (NetworkUtils.isNetworkAvailable()) {
                    //有网络
                    if (tv_reload.getVisibility() == View.VISIBLE) {
                        // tv_state and tv_reload are assigned only in getStateView. These lines
                        // rely on the state view having been inflated, which does not happen when
                        // rl already held other children. Example: dataSize 0 with an empty rl
                        // adds the state view full size and shows it; a later call with dataSize 5
                        // removes all of rl's children and hides rl.
                        tv_reload.setVisibility(View.GONE);
                    }
                    //设置文字
                    tv_state.setText(getString(R.string.state_nodatas));
                    //图片
                    Drawable drawable = getResources().getDrawable(R.mipmap.state_nodatas);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its minimum size first. Passing it in the second slot places the
                    // icon above the text.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(null, drawable, null, null);
                } else {
                    if (View.GONE == tv_reload.getVisibility()) {
                        // Without a network the reload button is made visible, so a tap can reach
                        // onReloadClick.
                        tv_reload.setVisibility(View.VISIBLE);
                    }
                    //设置文字
                    tv_state.setText(getString(R.string.state_nonetwork));
                    //图片
                    Drawable drawable = getResources().getDrawable(R.mipmap.state_nonetwork);
                    // Same bounds step as above, here for the no-network icon.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(null, drawable, null, null);
                }
            }
        }
    }


    //显示界面状态的view
    private TextView tv_state;//显示状态的text
    private TextView tv_reload;//重新加载
    /**
     * Inflated once and then reused for every setState call, whichever RelativeLayout is passed.
     */
    private View mStateView;//生成布局

    /**
     * The click listener is attached only when the view is first inflated. The listener from that
     * first call stays wired, and later ones are ignored. Inflating with a null root drops the XML
     * root's layout params, which is why setState adds the view with MATCH_PARENT params.
     */
    private View getStateView(@Nullable final OnStateClickListener onStateClickListener) {
        //判断界面是否为空
        if (mStateView == null) {
            //创建
            mStateView = LayoutInflater.from(mContext).inflate(R.layout.view_content_state, null);
            tv_state = (TextView) (mStateView.findViewById(R.id.tv_state));
            tv_reload = (TextView) (mStateView.findViewById(R.id.tv_reload));
            //因为布局为新创建，所以监听器也重新设置
            tv_reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onStateClickListener != null) {
                        onStateClickListener.onReloadClick();
                    }
                }
            });
        }
        return mStateView;
    }

    //显示进度条
    public void showProgressBar(DialogProgressBar.DismissDoSth dismiss) {
        // Shows the dialog with the boolean true, then hands the dismiss callback to
        // DialogProgressBar through a second newInstance() call.
        DialogProgressBar.newInstance().show(this, true);
        DialogProgressBar.newInstance().dialogDismiss(dismiss);
    }

    public void showProgressBar() {
        DialogProgressBar.newInstance().show(this, true);
    }

    //影藏进度条
    public void dismissProgressBar() {
        DialogProgressBar.newInstance().dismiss();
    }


    /**
     * 使用Android统一的检测动态权限的代码，避免了适配的问题
     *
     * @param activity         上下文
     * @param permission       权限
     * @param permissions      权限组
     * @param code             静态权限返回码
     * @param grantRunnable    用戶允許使用权限的操作
     * @param deniedRunnable   用户拒绝使用权限的操作
     */
    public void requestPermissions(Activity activity, String permission,
                                   String[] permissions, int code, Runnable grantRunnable, Runnable deniedRunnable) {
        // The runnables are checked here because onRequestPermissionsResult runs them without a
        // null check.
        if (grantRunnable == null) {
            throw new IllegalArgumentException("grantRunnable == null");
        }
        grant = grantRunnable;

        if (deniedRunnable == null) {
            throw new IllegalArgumentException("deniedRunnable == null");
        }
        denied = deniedRunnable;

        // Below Android 6.0 permissions come with installation, so grant runs immediately. It also
        // runs synchronously when the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int ret = ContextCompat.checkSelfPermission(activity, permission);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                // The system asks the user and later calls onRequestPermissionsResult on that
                // activity. Here it is acted on only if code is PERMISSIONS_CODE.
                ActivityCompat.requestPermissions(activity, permissions, code);
            } else {
                grant.run();
            }
        } else {
            grant.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands a fragment's request on to that fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_CODE) {
            // Only the first result decides. Results {DENIED, GRANTED} run denied, and an empty
            // array from a cancelled request also runs denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                grant.run();
            } else {
                denied.run();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new UMengStatistics().UseInonResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new UMengStatistics().UseInonPause(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //设置透明状态栏
    public void initState() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so on older versions the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    public void initState(LinearLayout linear_bar) {
        //透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // With a translucent status bar the content is drawn beneath it. linear_bar is shown
            // and given the status bar's height to act as a spacer.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //显示statusBar
            linear_bar.setVisibility(View.VISIBLE);
            //获取到状态栏高度
            int statusHeight = getStatusBarHeight();
            Log.d("norroto", "statusHeight+" + statusHeight);
            //动态的设置linear_bar的高度为状态栏的高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linear_bar.getLayoutParams();
            // The cast above requires linear_bar's parent to be a RelativeLayout; any other parent
            // type makes it throw ClassCastException.
            params.height = statusHeight;
            linear_bar.setLayoutParams(params);
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        try {
            // Reads the field from the platform's internal dimen class by reflection. Its value is
            // a resource id, which getDimensionPixelSize turns into pixels. Any exception leaves
            // result at 0, which would collapse linear_bar to zero height.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    //声明所用的Fragment,分别是底部菜单或者返回菜单的供网络错误和登录提示
    protected final int NONET = 2;
    /**
     * NONET, LOGINTIPS and BUT each sit beside a tag string and a fragment field of their own;
     * nothing in this class reads or assigns them.
     */
    protected String FRAGMENT_NONET = "Fragment_NoNet";
    protected Fragment_NoNet fragment_NoNet;

    protected final int LOGINTIPS = 3;
    protected String FRAGMENT_LOGINTIPS = "Fragment_LoginTips";
    protected Fragment_LoginTips fragment_LoginTips;

    protected final int BUT = 4;
    protected String FRAGMENT_BUT = "Fragment_But";
    protected Fragment_But fragment_but;

}
