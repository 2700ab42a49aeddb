/*
 * Progress-dialog contract: show it with or without a dismiss callback, and dismiss it.
 */
package com.caldara.sytania.base;

import com.caldara.sytania.utils.DialogProgressBar;

/**
 * Describe: 基于Fragment以及Activity的进度条方法
 */
public interface BaseInterface {
    void showProgressBar(DialogProgressBar.DismissDoSth dismiss);

    void showProgressBar();

    void dismissProgressBar();
}
