/*
 * Butter Knife binder that creates a Fragment_ReporterList_ViewBinding for the given fragment and
 * view source and returns it as the Unbinder.
 */
package com.caldara.sytania.reporter.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_ReporterList_ViewBinder implements ViewBinder<Fragment_ReporterList> {
  @Override public Unbinder bind(Finder finder, Fragment_ReporterList target, Object source) {
    return new Fragment_ReporterList_ViewBinding<>(target, finder, source);
  }
}
