/*
 * Binds the views of Activity_Info_Details by passing the target, finder and source to a new
 * Activity_Info_Details_ViewBinding.
 */
package com.caldara.sytania.home_page.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Info_Details_ViewBinder implements ViewBinder<Activity_Info_Details> {
  @Override
  public Unbinder bind(Finder finder, Activity_Info_Details target, Object source) {
    return new Activity_Info_Details_ViewBinding<>(target, finder, source);
  }
}
