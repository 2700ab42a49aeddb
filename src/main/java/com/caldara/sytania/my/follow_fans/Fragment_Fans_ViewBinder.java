/*
 * Gives ButterKnife the binder for Fragment_Fans; bind only creates a Fragment_Fans_ViewBinding,
 * which finds and later clears its views.
 */
package com.caldara.sytania.my.follow_fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Fans_ViewBinder implements ViewBinder<Fragment_Fans> {
  @Override public Unbinder bind(Finder finder, Fragment_Fans target, Object source) {
    return new Fragment_Fans_ViewBinding<>(target, finder, source);
  }
}
