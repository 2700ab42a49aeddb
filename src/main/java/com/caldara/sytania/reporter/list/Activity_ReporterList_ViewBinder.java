/*
 * Creates the view binding for Activity_ReporterList and returns it as the Unbinder that later
 * clears it.
 */
package com.caldara.sytania.reporter.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_ReporterList_ViewBinder implements ViewBinder<Activity_ReporterList> {
  @Override public Unbinder bind(Finder finder, Activity_ReporterList target, Object source) {
    return new Activity_ReporterList_ViewBinding<>(target, finder, source);
  }
}
