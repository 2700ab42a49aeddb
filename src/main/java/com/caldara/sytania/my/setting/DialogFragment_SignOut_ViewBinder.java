/*
 * Creates the ButterKnife binding for DialogFragment_SignOut: bind hands target, finder and source
 * to DialogFragment_SignOut_ViewBinding and returns it as the Unbinder.
 */
package com.caldara.sytania.my.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogFragment_SignOut_ViewBinder implements ViewBinder<DialogFragment_SignOut> {
  @Override
  public Unbinder bind(final Finder finder, final DialogFragment_SignOut target, Object source) {
    return new DialogFragment_SignOut_ViewBinding<>(target, finder, source);
  }
}
