/*
 * Binds views for Fragment_NewMaterialDetails by returning a
 * Fragment_NewMaterialDetails_ViewBinding built from the target, finder and source.
 */
package com.caldara.sytania.discovery.news_material.details;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_NewMaterialDetails_ViewBinder implements ViewBinder<Fragment_NewMaterialDetails> {
  @Override public Unbinder bind(Finder finder, Fragment_NewMaterialDetails target, Object source) {
    return new Fragment_NewMaterialDetails_ViewBinding<>(target, finder, source);
  }
}
