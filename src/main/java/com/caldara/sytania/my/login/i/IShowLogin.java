/*
 * View contract for the login screen: show a message tip, or hide it.
 */
package com.caldara.sytania.my.login.i;

import com.caldara.sytania.base.BaseInterface;

public interface IShowLogin extends BaseInterface{

    void showTips(String msg);

    void hideTips();
}
