/*
 * Creates the ButterKnife binding for DialogFragment_IsNew: bind hands target, finder and source
 * to DialogFragment_IsNew_ViewBinding and returns it as the Unbinder.
 */
package com.caldara.sytania.my.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogFragment_IsNew_ViewBinder implements ViewBinder<DialogFragment_IsNew> {
  @Override
  public Unbinder bind(final Finder finder, final DialogFragment_IsNew target, Object source) {
    return new DialogFragment_IsNew_ViewBinding<>(target, finder, source);
  }
}
