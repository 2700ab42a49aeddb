/*
 * Butter Knife binder that builds a ReporterListMore_ViewBinding for the target and source and
 * returns it as the Unbinder.
 */
package com.caldara.sytania.reporter.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReporterListMore_ViewBinder implements ViewBinder<ReporterListMore> {
  @Override public Unbinder bind(Finder finder, ReporterListMore target, Object source) {
    return new ReporterListMore_ViewBinding<>(target, finder, source);
  }
}
