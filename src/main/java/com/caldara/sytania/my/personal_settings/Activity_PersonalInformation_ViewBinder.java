/*
 * ButterKnife factory for Activity_PersonalInformation: bind passes the target, finder and source
 * to a new Activity_PersonalInformation_ViewBinding.
 */
package com.caldara.sytania.my.personal_settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_PersonalInformation_ViewBinder
    implements ViewBinder<Activity_PersonalInformation> {
  @Override public Unbinder bind(Finder finder, Activity_PersonalInformation target, Object source
  ) {
    return new Activity_PersonalInformation_ViewBinding<>(target, finder, source);
  }
}
