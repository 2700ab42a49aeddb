/*
 * Creates the ButterKnife binding for DialogFragment_CleanCache: bind hands target, finder and
 * source to DialogFragment_CleanCache_ViewBinding and returns it as the Unbinder.
 */
package com.caldara.sytania.my.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogFragment_CleanCache_ViewBinder implements ViewBinder<DialogFragment_CleanCache> {
  @Override
  public Unbinder bind(final Finder finder, final DialogFragment_CleanCache target, Object source) {
    return new DialogFragment_CleanCache_ViewBinding<>(target, finder, source);
  }
}
