/*
 * Butter Knife view binder: bind creates an Activity_Media_Choose_ViewBinding, which looks up the
 * target's views in the given source.
 */
package com.caldara.sytania.home_page.media_library;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Media_Choose_ViewBinder implements ViewBinder<Activity_Media_Choose> {
  @Override public Unbinder bind(Finder finder, Activity_Media_Choose target, Object source) {
    return new Activity_Media_Choose_ViewBinding<>(target, finder, source);
  }
}
