/*
 * ButterKnife factory for Activity_PersonalSettings: bind creates an
 * Activity_PersonalSettings_ViewBinding for the given target, finder and source.
 */
package com.caldara.sytania.my.personal_settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_PersonalSettings_ViewBinder
    implements ViewBinder<Activity_PersonalSettings> {
  @Override public Unbinder bind(Finder finder, Activity_PersonalSettings target, Object source) {
    return new Activity_PersonalSettings_ViewBinding<>(target, finder, source);
  }
}
