/*
 * Butter Knife entry point for AdapterFansList.ViewHolder; bind returns a new binding that fills
 * the holder's four views from source.
 */
package com.caldara.sytania.my.follow_fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterFansList$ViewHolder_ViewBinder implements ViewBinder<AdapterFansList.ViewHolder> {
  @Override public Unbinder bind(Finder finder, AdapterFansList.ViewHolder target, Object source) {
    return new AdapterFansList$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
