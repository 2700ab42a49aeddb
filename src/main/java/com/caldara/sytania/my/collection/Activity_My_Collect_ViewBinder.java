/*
 * Hands ButterKnife a new Activity_My_Collect_ViewBinding for each bind call, which fills the
 * activity's view fields from the given source.
 */
package com.caldara.sytania.my.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_My_Collect_ViewBinder implements ViewBinder<Activity_My_Collect> {
  @Override public Unbinder bind(Finder finder, Activity_My_Collect target, Object source) {
    return new Activity_My_Collect_ViewBinding<>(target, finder, source);
  }
}
