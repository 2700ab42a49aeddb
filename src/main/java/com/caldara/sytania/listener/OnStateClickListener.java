/*
 * Callback fired when the reload control of a state view is clicked.
 */
package com.caldara.sytania.listener;

/**
 * stateview 重新加载点击事件
 */
public interface OnStateClickListener {
    void onReloadClick();
}
