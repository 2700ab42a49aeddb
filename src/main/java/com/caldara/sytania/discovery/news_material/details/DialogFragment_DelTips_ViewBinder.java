/*
 * Supplies ButterKnife's binder for DialogFragment_DelTips. bind constructs a
 * DialogFragment_DelTips_ViewBinding for the target and returns it as the Unbinder.
 */
package com.caldara.sytania.discovery.news_material.details;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** An implementation of {@link ViewBinder} for {@link DialogFragment_DelTips}. */
public final class DialogFragment_DelTips_ViewBinder implements ViewBinder<DialogFragment_DelTips> {
  @Override public Unbinder bind(Finder finder, DialogFragment_DelTips target, Object source) {
    return new DialogFragment_DelTips_ViewBinding<>(target, finder, source);
  }
}
