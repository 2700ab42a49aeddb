/*
 * ButterKnife factory for Fragment_Xx: bind only creates a Fragment_Xx_ViewBinding, which does the
 * view lookups.
 */
package com.caldara.sytania.my.notification.xx;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Xx_ViewBinder
    implements ViewBinder<Fragment_Xx> {
  @Override public Unbinder bind(Finder finder, Fragment_Xx target, Object source) {
    return new Fragment_Xx_ViewBinding<>(target, finder, source);
  }
}
