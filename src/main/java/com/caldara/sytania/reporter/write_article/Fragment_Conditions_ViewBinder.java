/*
 * Hands ButterKnife the bindings for a Fragment_Conditions by returning a new
 * Fragment_Conditions_ViewBinding built from the same target, finder and source.
 */
package com.caldara.sytania.reporter.write_article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Conditions_ViewBinder implements ViewBinder<Fragment_Conditions> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Conditions target, Object source) {
    return new Fragment_Conditions_ViewBinding<>(target, finder, source);
  }
}
