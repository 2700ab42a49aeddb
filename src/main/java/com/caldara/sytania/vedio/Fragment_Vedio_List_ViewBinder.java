package com.caldara.sytania.vedio;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that creates a Fragment_Vedio_List_ViewBinding to fill the fragment's two
 * view fields from the given source.
 */
public final class Fragment_Vedio_List_ViewBinder implements ViewBinder<Fragment_Vedio_List> {
  @Override public Unbinder bind(Finder finder, Fragment_Vedio_List target, Object source) {
    return new Fragment_Vedio_List_ViewBinding<>(target, finder, source);
  }
}
