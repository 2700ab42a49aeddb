/*
 * Its bind method returns a new Activity_UserLogin_ViewBinding for the target, finder and source,
 * as the Unbinder that later releases those bindings.
 */
package com.caldara.sytania.my.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_UserLogin_ViewBinder
        implements ViewBinder<Activity_UserLogin> {
  @Override
  public Unbinder bind(final Finder finder, final Activity_UserLogin target, Object source) {
    return new Activity_UserLogin_ViewBinding<>(target, finder, source);
  }
}
