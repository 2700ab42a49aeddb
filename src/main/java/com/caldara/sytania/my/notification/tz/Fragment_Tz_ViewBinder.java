/*
 * Supplies the ButterKnife ViewBinder for Fragment_Tz. bind creates a Fragment_Tz_ViewBinding for
 * the given source and returns it as the Unbinder for those views.
 */
package com.caldara.sytania.my.notification.tz;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Tz_ViewBinder implements ViewBinder<Fragment_Tz> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Tz target, Object source) {
    return new Fragment_Tz_ViewBinding<>(target, finder, source);
  }
}
