/*
 * Callback reporting that an operation succeeded, or that it failed with a message.
 */
package com.caldara.sytania.listener;

/**
 * 简单的接口回调（成功和失败）
 */
public interface OnSimpleListener {

    void onSuccess();

    void onFails(String msg);

}
