/*
 * Creates the view binding for Activity_Media_NewsDetails from the given finder and source, and
 * returns it as the Unbinder that later releases it.
 */
package com.caldara.sytania.home_page.media_library;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Media_NewsDetails_ViewBinder implements ViewBinder<Activity_Media_NewsDetails> {
  @Override
  public Unbinder bind(Finder finder, Activity_Media_NewsDetails target, Object source) {
    return new Activity_Media_NewsDetails_ViewBinding<>(target, finder, source);
  }
}
