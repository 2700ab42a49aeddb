/*
 * Creates the ButterKnife binding for DialogActivity_CancelUpdata: bind hands target, finder and
 * source to DialogActivity_CancelUpdata_ViewBinding and returns it as the Unbinder.
 */
package com.caldara.sytania.my.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogActivity_CancelUpdata_ViewBinder implements ViewBinder<DialogActivity_CancelUpdata> {
  @Override
  public Unbinder bind(final Finder finder, final DialogActivity_CancelUpdata target, Object source) {
    return new DialogActivity_CancelUpdata_ViewBinding<>(target, finder, source);
  }
}
