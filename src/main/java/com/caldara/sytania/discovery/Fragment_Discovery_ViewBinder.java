package com.caldara.sytania.discovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a Fragment_Discovery_ViewBinding for the given fragment and view source and returns it
 * as the Unbinder that later clears those bindings.
 */
public final class Fragment_Discovery_ViewBinder implements ViewBinder<Fragment_Discovery> {
  @Override public Unbinder bind(Finder finder, Fragment_Discovery target, Object source) {
    return new Fragment_Discovery_ViewBinding<>(target, finder, source);
  }
}
