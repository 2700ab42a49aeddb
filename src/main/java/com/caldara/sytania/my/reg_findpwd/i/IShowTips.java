/*
 * Tip callbacks: GetCallBack calls showTips with messages and startToCount after a code is sent.
 */
package com.caldara.sytania.my.reg_findpwd.i;

public interface IShowTips {

    void showTips(String text);

    void startToCount();

    void hideTips();
}
