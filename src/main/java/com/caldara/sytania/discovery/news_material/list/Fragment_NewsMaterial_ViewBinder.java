/*
 * Hands ButterKnife a new Fragment_NewsMaterial_ViewBinding for each bind call; that object does
 * the view lookups and serves as the Unbinder.
 */
package com.caldara.sytania.discovery.news_material.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_NewsMaterial_ViewBinder implements ViewBinder<Fragment_NewsMaterial> {
  @Override
  public Unbinder bind(Finder finder, Fragment_NewsMaterial target, Object source) {
    return new Fragment_NewsMaterial_ViewBinding<>(target, finder, source);
  }
}
