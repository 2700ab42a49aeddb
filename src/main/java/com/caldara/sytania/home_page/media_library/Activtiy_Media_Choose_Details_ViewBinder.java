/*
 * Lets ButterKnife bind Activtiy_Media_Choose_Details by creating an
 * Activtiy_Media_Choose_Details_ViewBinding for the given target and source, returned as its
 * Unbinder.
 */
package com.caldara.sytania.home_page.media_library;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activtiy_Media_Choose_Details_ViewBinder implements ViewBinder<Activtiy_Media_Choose_Details> {
  @Override public Unbinder bind(Finder finder, Activtiy_Media_Choose_Details target, Object source) {
    return new Activtiy_Media_Choose_Details_ViewBinding<>(target, finder, source);
  }
}
