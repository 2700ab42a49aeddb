/*
 * Butter Knife factory whose bind creates the Activity_Search_ViewBinding that fills the
 * activity's view fields.
 */
package com.caldara.sytania.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Search_ViewBinder implements ViewBinder<Activity_Search> {
  @Override public Unbinder bind(Finder finder, Activity_Search target, Object source) {
    return new Activity_Search_ViewBinding<>(target, finder, source);
  }
}
