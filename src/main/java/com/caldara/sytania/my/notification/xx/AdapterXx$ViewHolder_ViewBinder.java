/*
 * Supplies the ButterKnife ViewBinder for AdapterXx.ViewHolder. bind returns a new
 * AdapterXx$ViewHolder_ViewBinding that fills the holder's view fields and can later clear them.
 */
package com.caldara.sytania.my.notification.xx;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterXx$ViewHolder_ViewBinder implements ViewBinder<AdapterXx.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AdapterXx.ViewHolder target, Object source) {
    return new AdapterXx$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
