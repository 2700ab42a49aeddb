/*
 * Hands ButterKnife the bindings for an Adapter_Fragment_Conditions.ViewHolder by returning a new
 * Adapter_Fragment_Conditions$ViewHolder_ViewBinding built from the same target, finder and
 * source.
 */
package com.caldara.sytania.reporter.write_article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Adapter_Fragment_Conditions$ViewHolder_ViewBinder implements ViewBinder<Adapter_Fragment_Conditions.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Adapter_Fragment_Conditions.ViewHolder target, Object source) {
    return new Adapter_Fragment_Conditions$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
