/*
 * Implements ButterKnife's ViewBinder for Activity_Comment_Details: bind reads the resources from
 * the source's context and returns an Activity_Comment_Details_ViewBinding, which serves as the
 * Unbinder.
 */
package com.caldara.sytania.comment;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Comment_Details_ViewBinder implements ViewBinder<Activity_Comment_Details> {
  @Override
  public Unbinder bind(Finder finder, Activity_Comment_Details target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new Activity_Comment_Details_ViewBinding<>(target, finder, source, res);
  }
}
