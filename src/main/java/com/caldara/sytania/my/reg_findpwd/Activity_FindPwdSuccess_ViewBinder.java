/*
 * Factory that creates the Activity_FindPwdSuccess_ViewBinding for an activity and its view
 * source, and returns it as the Unbinder that later releases the binding.
 */
package com.caldara.sytania.my.reg_findpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_FindPwdSuccess_ViewBinder implements ViewBinder<Activity_FindPwdSuccess> {
  @Override
  public Unbinder bind(Finder finder, Activity_FindPwdSuccess target, Object source) {
    return new Activity_FindPwdSuccess_ViewBinding<>(target, finder, source);
  }
}
