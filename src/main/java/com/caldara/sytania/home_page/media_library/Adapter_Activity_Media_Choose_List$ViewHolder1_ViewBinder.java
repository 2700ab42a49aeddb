/*
 * Lets ButterKnife bind an Adapter_Activity_Media_Choose_List.ViewHolder1 by creating the matching
 * ViewBinding for the given target and source, returned as its Unbinder.
 */
package com.caldara.sytania.home_page.media_library;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Adapter_Activity_Media_Choose_List$ViewHolder1_ViewBinder implements ViewBinder<Adapter_Activity_Media_Choose_List.ViewHolder1> {
  @Override public Unbinder bind(Finder finder, Adapter_Activity_Media_Choose_List.ViewHolder1 target,
      Object source) {
    return new Adapter_Activity_Media_Choose_List$ViewHolder1_ViewBinding<>(target, finder, source);
  }
}
