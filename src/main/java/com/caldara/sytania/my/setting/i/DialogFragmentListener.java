/*
 * Callbacks a dialog uses to request sign-out or cache clearing.
 */
package com.caldara.sytania.my.setting.i;

public interface DialogFragmentListener {
    //执行退出登陆操作
    void signOut();

    //执行清除缓存操作
    void cleanCacheCallBack();
}
