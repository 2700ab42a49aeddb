/*
 * Creates the BaseNewsDetailsCommentList_ViewBinding for a target, so the field binding runs
 * inside that object's constructor.
 */
package com.caldara.sytania.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseNewsDetailsCommentList_ViewBinder
    implements ViewBinder<BaseNewsDetailsCommentList> {
  @Override public Unbinder bind(Finder finder, BaseNewsDetailsCommentList target, Object source) {
    return new BaseNewsDetailsCommentList_ViewBinding<>(target, finder, source);
  }
}
