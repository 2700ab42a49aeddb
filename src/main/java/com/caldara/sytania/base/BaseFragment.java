/*
 * Base support Fragment that inflates getContentViewId into mRootView and binds ButterKnife to it.
 * It then calls the setStatusBar hook and initMembersView, and stays registered with EventBus from
 * onCreate to onDestroy. setUserVisibleHint and onHiddenChanged are folded into one isVisible flag
 * with onVisible and onHide hooks, so paging and show or hide transactions look the same to
 * subclasses. setState places a cached empty-state view into a caller's RelativeLayout, based on
 * data count and network availability. Progress dialogs, permission requests and the status-bar
 * spacer all go through the host activity stored in onAttach. Permissions are requested through
 * the fragment itself, so results come back here.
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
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

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//使用fragment显示界面状态
public abstract class BaseFragment extends Fragment {
    private Unbinder bind;
    public static final int PERMISSIONS_CODE = 1;//权限返回码，进行归纳

    private Runnable grant;//需要执行的runnable
    private Runnable denied;//获取权限失败执行的runnable
    protected Context context;

    //获取注册的fragment
    public Fragment_NoNet getFragment_NoNet() {
        // Returns null until a subclass assigns fragment_NoNet.
        return fragment_NoNet;
    }

    //声明所用的Fragment,分别是底部菜单或者返回菜单的供网络错误和登录提示
    protected final int NONET = 2;
    /**
     * This tag is static and final, while the other two tags are mutable instance fields.
     */
    protected static final String FRAGMENT_NONET = "Fragment_NoNet";
    protected Fragment_NoNet fragment_NoNet;

    protected final int LOGINTIPS = 3;
    protected String FRAGMENT_LOGINTIPS = "Fragment_LoginTips";
    protected Fragment_LoginTips fragment_LoginTips;

    protected final int BUT = 4;
    protected String FRAGMENT_BUT = "Fragment_But";
    protected Fragment_But fragment_but;

    /**
     * 设置布局的方法
     *
     * @return 布局文件的Id
     */
    public abstract int getContentViewId();

    /**
     * 初始化参数,在onCreateView中调用
     *
     * @param savedInstanceState 需要初始化的参数
     */
    protected abstract void initMembersView(Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration is tied to the fragment, not its view, so events can arrive while the view
        // is destroyed. The empty onEventMainThread below gives EventBus the @Subscribe method it
        // requires before it will register.
        super.onCreate(savedInstanceState);
        //注册事件总线组件
        EventBus.getDefault().register(this);
    }


    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获取布局文件的id，并装载成view
        mRootView = inflater.inflate(getContentViewId(), container, false);
        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself. Binding targets mRootView because a fragment has no content view of its own.
        bind = ButterKnife.bind(this, mRootView);
        // setStatusBar is empty here and runs before initMembersView, so an override cannot rely
        // on anything initMembersView sets.
        setStatusBar();
        initMembersView(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
            // Clearing bind lets a recreated view be bound again in onCreateView. It also makes
            // the null check in onDestroy skip a second unbind.
            bind = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册事件总线组件
        EventBus.getDefault().unregister(this);
        //解绑注释
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 事件总线的接收（传递的是intent类型）
     *
     * @param intent 接收到的参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Intent intent) {

    }

    //获取Activity的方法
    protected Activity mActivity;

    protected Activity getHoldingActivity() {
        // Set in onAttach and never cleared in this class, so it is null only before the first
        // attach.
        return mActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host context is not a FragmentActivity.
        mActivity = ((FragmentActivity) context);
    }

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint returns the value super has just stored. This call can come before
        // onCreateView, so onVisible may run while mRootView is still null.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onHide();
        }
    }

    protected void onVisible() {

    }

    protected void onHide() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden false means shown. Example: hide() followed by show() on this fragment gives
        // onHide and then onVisible, and isVisible ends true.
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onHide();
        }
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
                    View stateView = getStateView(onStateClickListener);
                    // A view can have only one parent, and addView throws IllegalStateException
                    // otherwise. Because mStateView is reused across layouts, it is first removed
                    // from whichever layout held it.
                    if (stateView.getParent() != null) {
                        ((ViewGroup) stateView.getParent()).removeView(stateView);
                    }
                    rl.addView(stateView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    //可视
                    rl.setVisibility(View.VISIBLE);
                }
                //判断网络
                if (NetworkUtils.isNetworkAvailable()) {
                    //有网络
                    if (tv_reload.getVisibility() == View.VISIBLE) {
                        // tv_state and tv_reload are set only inside getStateView. This branch
                        // therefore depends on the state view having been created, which is
                        // skipped when rl already had other children.
                        tv_reload.setVisibility(View.GONE);
                    }
                    //设置文字
                    tv_state.setText(getString(R.string.state_nodatas));
                    //图片
                    Drawable drawable = getResources().getDrawable(R.mipmap.state_nodatas);
                    // Without bounds setCompoundDrawables draws nothing, so they are set to the
                    // minimum size first. The second slot puts the icon above the text.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(null, drawable, null, null);
                } else {
                    if (View.GONE == tv_reload.getVisibility()) {
                        // No network: the reload button is made visible, so a tap can reach
                        // onReloadClick.
                        tv_reload.setVisibility(View.VISIBLE);
                    }
                    //设置文字
                    tv_state.setText(getString(R.string.state_nonetwork));
                    //图片
                    Drawable drawable = getResources().getDrawable(R.mipmap.state_nonetwork);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(null, drawable, null, null);
                }
            }
        }
    }


    //显示界面状态的view
    private TextView tv_state;//显示状态的text
    private TextView tv_reload;//重新加载
    private View mStateView;//生成布局

    private View getStateView(@Nullable final OnStateClickListener onStateClickListener) {
        //判断界面是否为空
        if (mStateView == null) {
            //创建
            mStateView = LayoutInflater.from(mActivity).inflate(R.layout.view_content_state, null);
            tv_state = (TextView) (mStateView.findViewById(R.id.tv_state));
            tv_reload = (TextView) (mStateView.findViewById(R.id.tv_reload));
            //因为布局为新创建，所以监听器也重新设置
            tv_reload.setOnClickListener(new View.OnClickListener() {
                // Wired only at first inflation. The listener captured here stays in effect, and
                // later listeners passed to setState are ignored.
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
        // Uses mActivity, so the dialog can be shown only after onAttach. The dismiss callback is
        // handed over through a second newInstance() call.
        DialogProgressBar.newInstance().show(mActivity, true);
        DialogProgressBar.newInstance().dialogDismiss(dismiss);
    }

    public void showProgressBar() {
        DialogProgressBar.newInstance().show(mActivity, true);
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
        // Checked up front because onRequestPermissionsResult runs these runnables without a null
        // check.
        if (grantRunnable == null) {
            throw new IllegalArgumentException("grantRunnable == null");
        }
        grant = grantRunnable;

        if (deniedRunnable == null) {
            throw new IllegalArgumentException("deniedRunnable == null");
        }
        denied = deniedRunnable;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission is checked against the passed activity, while the request itself is
            // made through the fragment.
            int ret = ContextCompat.checkSelfPermission(activity, permission);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                // Asked through this fragment, so the result comes back to the override below,
                // which acts only on PERMISSIONS_CODE.
                requestPermissions(permissions, code);
            } else {
                grant.run();
            }
        } else {
            grant.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only PERMISSIONS_CODE is acted on, and only grantResults[0] decides. Results {DENIED,
        // GRANTED} run denied, and an empty array also runs denied.
        if (requestCode == PERMISSIONS_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                grant.run();
            } else {
                denied.run();
            }
        }
    }

    //供子类设置状态栏，在onCreateView中调用
    public void setStatusBar() {

    }

    /**
     * 初始化状态栏
     */
    public void initState(LinearLayout linear_bar) {
        //透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // getHoldingActivity must be non-null, so this works only after onAttach. The flag
            // applies to the whole host window, not just this fragment.
            getHoldingActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //显示statusBar
            linear_bar.setVisibility(View.VISIBLE);
            //获取到状态栏高度
            int statusHeight = getStatusBarHeight();
            Log.d("norroto", "statusHeight+" + statusHeight);
            //动态的设置linear_bar的高度为状态栏的高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linear_bar.getLayoutParams();
            // Requires linear_bar's parent to be a RelativeLayout, or the cast above throws
            // ClassCastException.
            params.height = statusHeight;
            linear_bar.setLayoutParams(params);
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        try {
            // The value is read by reflection from the platform's internal dimen class as a
            // resource id, then converted to pixels. Any exception leaves 0, which gives the
            // spacer zero height.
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
}
