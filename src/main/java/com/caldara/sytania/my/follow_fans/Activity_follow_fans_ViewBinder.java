/*
 * Butter Knife entry point for the follow/fans screen: bind creates the binding that fills the
 * activity's views and returns it as the Unbinder.
 */
package com.caldara.sytania.my.follow_fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_follow_fans_ViewBinder implements ViewBinder<Activity_follow_fans> {
  @Override public Unbinder bind(Finder finder, Activity_follow_fans target, Object source) {
    return new Activity_follow_fans_ViewBinding<>(target, finder, source);
  }
}
