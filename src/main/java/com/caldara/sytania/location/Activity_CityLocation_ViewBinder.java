/*
 * ButterKnife binder that passes an Activity_CityLocation and its view source to a new
 * Activity_CityLocation_ViewBinding, which fills the bound fields.
 */
package com.caldara.sytania.location;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_CityLocation_ViewBinder implements ViewBinder<Activity_CityLocation> {
  @Override public Unbinder bind(Finder finder, Activity_CityLocation target, Object source) {
    return new Activity_CityLocation_ViewBinding<>(target, finder, source);
  }
}
