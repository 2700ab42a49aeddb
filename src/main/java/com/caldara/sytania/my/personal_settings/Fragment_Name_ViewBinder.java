/*
 * Factory that hands Butter Knife a Fragment_Name_ViewBinding for a fragment and its view source;
 * the returned Unbinder later clears that binding.
 */
package com.caldara.sytania.my.personal_settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Name_ViewBinder implements ViewBinder<Fragment_Name> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Name target, Object source) {
    return new Fragment_Name_ViewBinding<>(target, finder, source);
  }
}
