/*
 * Lets ButterKnife bind Activity_ChannelManage by creating an Activity_ChannelManage_ViewBinding,
 * which is returned as the Unbinder for the activity's views.
 */
package com.caldara.sytania.home_page.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_ChannelManage_ViewBinder implements ViewBinder<Activity_ChannelManage> {
  @Override
  public Unbinder bind(Finder finder, Activity_ChannelManage target, Object source) {
    return new Activity_ChannelManage_ViewBinding<>(target, finder, source);
  }
}
