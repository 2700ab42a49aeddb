/*
 * Hands ButterKnife the bindings for a Fragment_Release by returning a new
 * Fragment_Release_ViewBinding built from the same target, finder and source.
 */
package com.caldara.sytania.reporter.write_article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Release_ViewBinder implements ViewBinder<Fragment_Release> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Release target, Object source) {
    return new Fragment_Release_ViewBinding<>(target, finder, source);
  }
}
