/*
 * Supplies ButterKnife's binder for DialogFragment_Report. bind constructs a
 * DialogFragment_Report_ViewBinding for the target and returns it as the Unbinder.
 */
package com.caldara.sytania.discovery.news_material.details;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** An implementation of {@link ViewBinder} for {@link DialogFragment_Report}. */
public final class DialogFragment_Report_ViewBinder implements ViewBinder<DialogFragment_Report> {
  @Override public Unbinder bind(Finder finder, DialogFragment_Report target, Object source) {
    return new DialogFragment_Report_ViewBinding<>(target, finder, source);
  }
}
