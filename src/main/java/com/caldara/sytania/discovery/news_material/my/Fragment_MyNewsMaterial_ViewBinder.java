/*
 * Butter Knife binder for Fragment_MyNewsMaterial: bind builds a
 * Fragment_MyNewsMaterial_ViewBinding, which fills the fragment's view fields and is returned as
 * the Unbinder that clears them.
 */
package com.caldara.sytania.discovery.news_material.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Fragment_MyNewsMaterial_ViewBinder implements ViewBinder<Fragment_MyNewsMaterial> {
  @Override public Unbinder bind(Finder finder, Fragment_MyNewsMaterial target, Object source) {
    return new Fragment_MyNewsMaterial_ViewBinding<>(target, finder, source);
  }
}
