/*
 * Creates a Fragment_LoginTips_ViewBinding for the target; that constructor is where the btn_login
 * click listener gets attached.
 */
package com.caldara.sytania.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_LoginTips_ViewBinder implements ViewBinder<Fragment_LoginTips> {
    @Override
    public Unbinder bind(Finder finder, Fragment_LoginTips target, Object source) {
        return new Fragment_LoginTips_ViewBinding<>(target, finder, source);
    }
}
