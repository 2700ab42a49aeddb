/*
 * Hands ButterKnife the bindings for an Activyt_Release by returning a new
 * Activyt_Release_ViewBinding built from the same target, finder and source.
 */
package com.caldara.sytania.reporter.write_article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activyt_Release_ViewBinder implements ViewBinder<Activyt_Release> {
  @Override
  public Unbinder bind(Finder finder, Activyt_Release target, Object source) {
    return new Activyt_Release_ViewBinding<>(target, finder, source);
  }
}
