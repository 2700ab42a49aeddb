/*
 * Supplies ButterKnife with the binder for AdapterFollowList.ViewHolder; bind only creates the
 * matching ViewBinding, which looks up the views and later clears them.
 */
package com.caldara.sytania.my.follow_fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterFollowList$ViewHolder_ViewBinder implements ViewBinder<AdapterFollowList.ViewHolder> {
  @Override public Unbinder bind(Finder finder, AdapterFollowList.ViewHolder target, Object source) {
    return new AdapterFollowList$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
