/*
 * Creates the ButterKnife binding for Activity_Setting: bind hands target, finder and source to
 * Activity_Setting_ViewBinding and returns it as the Unbinder.
 */
package com.caldara.sytania.my.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Setting_ViewBinder implements ViewBinder<Activity_Setting> {
  @Override
  public Unbinder bind(final Finder finder, final Activity_Setting target, Object source) {
    return new Activity_Setting_ViewBinding<>(target, finder, source);
  }
}
