/*
 * Butter Knife entry point that creates the view binding for Activity_My_Subscribe from the given
 * finder and source.
 */
package com.caldara.sytania.my.subscribe;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Subscribe_ViewBinder implements ViewBinder<Activity_My_Subscribe> {
  @Override public Unbinder bind(Finder finder, Activity_My_Subscribe target, Object source) {
    return new Activity_My_Subscribe_ViewBinding<>(target, finder, source);
  }
}
