/*
 * Creates an Activity_UserInfo_ViewBinding over the given source, returned as the Unbinder that
 * later clears it.
 */
package com.caldara.sytania.my.user_info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_UserInfo_ViewBinder implements ViewBinder<Activity_UserInfo> {
  @Override public Unbinder bind(Finder finder, Activity_UserInfo target, Object source) {
    return new Activity_UserInfo_ViewBinding<>(target, finder, source);
  }
}
