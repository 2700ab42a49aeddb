/*
 * Base FragmentActivity that sets the layout from getContentViewId, binds ButterKnife views and
 * then calls initMembersView. It keeps EventBus registration paired between onCreate and
 * onDestroy. It also provides a runtime-permission helper: requestPermissions stores grant and
 * denied runnables, and onRequestPermissionsResult runs one of them when a PERMISSIONS_CODE result
 * arrives. Resume and pause are reported to UMengStatistics, and activity results are forwarded to
 * UMShareAPI.
 */
package com.caldara.sytania.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldara.sytania.utils.UMengStatistics;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivityFragment extends FragmentActivity {
    private Unbinder bind;
    public static final int PERMISSIONS_CODE = 1;//权限返回码，进行归纳

    /**
     * Each requestPermissions call overwrites both runnables, so only the most recent request's
     * actions can run.
     */
    private Runnable grant;//需要执行的runnable
    private Runnable denied;//获取权限失败执行的runnable
    private Context mContext;

    /**
     * 设置布局
     *
     * @return 布局文件的id
     */
    public abstract int getContentViewId();

    /**
     * 初始化参数
     *
     * @param savedInstanceState 参数
     */
    protected abstract void initMembersView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. initMembersView therefore runs with those fields already bound.
        setContentView(getContentViewId());
        bind = ButterKnife.bind(this);
        mContext = this;
        initMembersView(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In a FragmentActivity, super may only pop a fragment back-stack entry; finish() then
        // still closes the activity.
        finish();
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
        if (grantRunnable == null) {
            throw new IllegalArgumentException("grantRunnable == null");
        }
        grant = grantRunnable;

        if (deniedRunnable == null) {
            throw new IllegalArgumentException("deniedRunnable == null");
        }
        denied = deniedRunnable;

        // Below Android 6.0 permissions are granted at install, so grant runs at once. It also
        // runs synchronously when the permission is already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int ret = ContextCompat.checkSelfPermission(activity, permission);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                // The result goes to the given activity's onRequestPermissionsResult. The override
                // below acts on it only when code equals PERMISSIONS_CODE.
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
            // Only grantResults[0] decides. For {CAMERA, STORAGE} with results {GRANTED, DENIED},
            // grant runs; an empty array from an interrupted request runs denied.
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
}
