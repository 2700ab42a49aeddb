/*
 * Returns a new Fragment_Media_Main_ViewBinding for the target, passing the finder and source to
 * it unchanged.
 */
package com.caldara.sytania.home_page.media_library;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Media_Main_ViewBinder
    implements ViewBinder<Fragment_Media_Main> {
  @Override public Unbinder bind(Finder finder, Fragment_Media_Main target, Object source) {
    return new Fragment_Media_Main_ViewBinding<>(target, finder, source);
  }
}
