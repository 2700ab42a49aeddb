/*
 * Butter Knife binder for Fragment_tips; bind returns a Fragment_tips_ViewBinding, which attaches
 * the button's click handler and detaches it on unbind.
 */
package com.caldara.sytania.discovery.news_material.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Fragment_tips_ViewBinder implements ViewBinder<Fragment_tips> {
  @Override public Unbinder bind(Finder finder, Fragment_tips target, Object source) {
    return new Fragment_tips_ViewBinding<>(target, finder, source);
  }
}
