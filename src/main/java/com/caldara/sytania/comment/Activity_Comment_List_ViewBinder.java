/*
 * Lets ButterKnife bind an Activity_Comment_List by returning its view binding, which also serves
 * as the Unbinder.
 */
package com.caldara.sytania.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Comment_List_ViewBinder implements ViewBinder<Activity_Comment_List> {
  @Override
  public Unbinder bind(Finder finder, Activity_Comment_List target, Object source) {
    return new Activity_Comment_List_ViewBinding<>(target, finder, source);
  }
}
