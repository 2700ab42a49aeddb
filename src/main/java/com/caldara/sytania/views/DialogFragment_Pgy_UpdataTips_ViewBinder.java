package com.caldara.sytania.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind DialogFragment_Pgy_UpdataTips, including its tvTips field, by returning a
 * matching DialogFragment_Pgy_UpdataTips_ViewBinding.
 */
public final class DialogFragment_Pgy_UpdataTips_ViewBinder implements ViewBinder<DialogFragment_Pgy_UpdataTips> {
  @Override public Unbinder bind(Finder finder, DialogFragment_Pgy_UpdataTips target, Object source) {
    return new DialogFragment_Pgy_UpdataTips_ViewBinding<>(target, finder, source);
  }
}
