/*
 * Reads Resources from the source's context and hands them, with the finder, to
 * Fragment_Info_Main_Content_ViewBinding, which fills the fragment's fields and is returned as the
 * Unbinder.
 */
package com.caldara.sytania.home_page.information;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Info_Main_Content_ViewBinder implements ViewBinder<Fragment_Info_Main_Content> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Info_Main_Content target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new Fragment_Info_Main_Content_ViewBinding<>(target, finder, source, res);
  }
}
