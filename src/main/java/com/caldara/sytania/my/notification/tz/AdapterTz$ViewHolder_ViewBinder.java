/*
 * Supplies the ButterKnife ViewBinder for AdapterTz.ViewHolder. bind builds an
 * AdapterTz$ViewHolder_ViewBinding, which fills the holder's view fields, and returns it as the
 * Unbinder that later clears them.
 */
package com.caldara.sytania.my.notification.tz;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterTz$ViewHolder_ViewBinder implements ViewBinder<AdapterTz.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AdapterTz.ViewHolder target, Object source) {
    return new AdapterTz$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
