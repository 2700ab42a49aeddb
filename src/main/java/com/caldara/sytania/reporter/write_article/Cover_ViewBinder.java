/*
 * Hands ButterKnife the bindings for a Cover by returning a new Cover_ViewBinding built from the
 * same target, finder and source.
 */
package com.caldara.sytania.reporter.write_article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Cover_ViewBinder implements ViewBinder<Cover> {
  @Override
  public Unbinder bind(Finder finder, Cover target, Object source) {
    return new Cover_ViewBinding<>(target, finder, source);
  }
}
