/*
 * Butter Knife binder for Activity_Vedio_Content. It takes the context from the finder's source
 * and passes its resources and theme to the view binding it returns as the Unbinder.
 */
package com.caldara.sytania.vedio;

import android.content.Context;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Vedio_Content_ViewBinder implements ViewBinder<Activity_Vedio_Content> {
  @Override
  public Unbinder bind(Finder finder, Activity_Vedio_Content target, Object source) {
    Context context = finder.getContext(source);
    return new Activity_Vedio_Content_ViewBinding<>(target, finder, source, context.getResources(), context.getTheme());
  }
}
