/*
 * Gives ButterKnife the binder for Fragment_Follow; bind only creates a
 * Fragment_Follow_ViewBinding, which finds and later clears its views.
 */
package com.caldara.sytania.my.follow_fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Follow_ViewBinder implements ViewBinder<Fragment_Follow> {
  @Override public Unbinder bind(Finder finder, Fragment_Follow target, Object source) {
    return new Fragment_Follow_ViewBinding<>(target, finder, source);
  }
}
