package com.caldara.sytania.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind DialogFragment_LoginTips by creating a
 * DialogFragment_LoginTips_ViewBinding for the given target, finder and source.
 */
public final class DialogFragment_LoginTips_ViewBinder implements ViewBinder<DialogFragment_LoginTips> {
  @Override public Unbinder bind(Finder finder, DialogFragment_LoginTips target, Object source) {
    return new DialogFragment_LoginTips_ViewBinding<>(target, finder, source);
  }
}
