/*
 * Supplies Butter Knife with a factory for Fragment_BaoLiao: each bind call creates a
 * Fragment_BaoLiao_ViewBinding that looks up the views and serves as the Unbinder.
 */
package com.caldara.sytania.my.user_info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_BaoLiao_ViewBinder implements ViewBinder<Fragment_BaoLiao> {
  @Override
  public Unbinder bind(Finder finder, Fragment_BaoLiao target, Object source) {
    return new Fragment_BaoLiao_ViewBinding<>(target, finder, source);
  }
}
