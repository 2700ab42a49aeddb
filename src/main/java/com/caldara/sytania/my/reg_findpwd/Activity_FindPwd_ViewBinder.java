/*
 * Factory that creates the Activity_FindPwd_ViewBinding for an activity and its view source; the
 * returned Unbinder later clears those bindings.
 */
package com.caldara.sytania.my.reg_findpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_FindPwd_ViewBinder implements ViewBinder<Activity_FindPwd> {
  @Override
  public Unbinder bind(Finder finder, Activity_FindPwd target, Object source) {
    return new Activity_FindPwd_ViewBinding<>(target, finder, source);
  }
}
