/*
 * Lets ButterKnife bind an Activity_NewsMaterialRelease by creating an
 * Activity_NewsMaterialRelease_ViewBinding for the given finder and source.
 */
package com.caldara.sytania.discovery.news_material.release;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_NewsMaterialRelease_ViewBinder implements ViewBinder<Activity_NewsMaterialRelease> {
  @Override public Unbinder bind(Finder finder, Activity_NewsMaterialRelease target, Object source) {
    return new Activity_NewsMaterialRelease_ViewBinding<>(target, finder, source);
  }
}
