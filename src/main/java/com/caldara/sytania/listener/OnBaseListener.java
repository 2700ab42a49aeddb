/*
 * Callback contract for showing a progress bar, optionally with an action to run on dismiss, and
 * for closing it.
 */
package com.caldara.sytania.listener;

import com.caldara.sytania.utils.DialogProgressBar;

/**
 * 通用接口
 */
public interface OnBaseListener {
    void showProgressBar();// 显示进度条

    void showProgressBar(DialogProgressBar.DismissDoSth dismisslistener);// 显示进度条

    void dismissProgressBar();// 关闭进度条
}
