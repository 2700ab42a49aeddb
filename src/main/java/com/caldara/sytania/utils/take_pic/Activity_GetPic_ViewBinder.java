/*
 * Butter Knife view binder for Activity_GetPic; bind only constructs an
 * Activity_GetPic_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.caldara.sytania.utils.take_pic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_GetPic_ViewBinder implements ViewBinder<Activity_GetPic> {
  @Override public Unbinder bind(Finder finder, Activity_GetPic target, Object source) {
    return new Activity_GetPic_ViewBinding<>(target, finder, source);
  }
}
