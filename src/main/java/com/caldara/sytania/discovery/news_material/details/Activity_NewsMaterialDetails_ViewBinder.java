/*
 * Supplies ButterKnife's binder for Activity_NewsMaterialDetails. bind builds and returns an
 * Activity_NewsMaterialDetails_ViewBinding, which does the actual lookups and wiring.
 */
package com.caldara.sytania.discovery.news_material.details;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** An implementation of {@link ViewBinder} for {@link Activity_NewsMaterialDetails}. */
public final class Activity_NewsMaterialDetails_ViewBinder implements ViewBinder<Activity_NewsMaterialDetails> {
  @Override public Unbinder bind(Finder finder, Activity_NewsMaterialDetails target, Object source) {
    return new Activity_NewsMaterialDetails_ViewBinding<>(target, finder, source);
  }
}
