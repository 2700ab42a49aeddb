/*
 * ButterKnife binder that creates an Activity_Notification_ViewBinding for the activity. That
 * object holds the bindings until unbind is called.
 */
package com.caldara.sytania.my.notification;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Notification_ViewBinder implements ViewBinder<Activity_Notification> {
  @Override public Unbinder bind(Finder finder, Activity_Notification target, Object source) {
    return new Activity_Notification_ViewBinding<>(target, finder, source);
  }
}
