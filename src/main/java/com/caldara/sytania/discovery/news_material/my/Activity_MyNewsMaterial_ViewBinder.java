/*
 * Gives ButterKnife the binding for Activity_MyNewsMaterial: bind creates the object that fills
 * the activity's view fields and click handlers and returns it as the Unbinder.
 */
package com.caldara.sytania.discovery.news_material.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_MyNewsMaterial_ViewBinder implements ViewBinder<Activity_MyNewsMaterial> {
  @Override
  public Unbinder bind(Finder finder, Activity_MyNewsMaterial target, Object source) {
    return new Activity_MyNewsMaterial_ViewBinding<>(target, finder, source);
  }
}
