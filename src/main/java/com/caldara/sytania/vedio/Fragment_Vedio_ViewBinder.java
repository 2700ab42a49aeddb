package com.caldara.sytania.vedio;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that creates a Fragment_Vedio_ViewBinding to fill Fragment_Vedio's six view
 * fields from the given source.
 */
public final class Fragment_Vedio_ViewBinder implements ViewBinder<Fragment_Vedio> {
  @Override public Unbinder bind(Finder finder, Fragment_Vedio target, Object source) {
    return new Fragment_Vedio_ViewBinding<>(target, finder, source);
  }
}
