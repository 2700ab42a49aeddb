/*
 * Hands ButterKnife a HeadView_ViewBinding for a HeadView target, which binds its @BindView fields
 * and @OnClick handler.
 */
package com.caldara.sytania.discovery.news_material.details;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeadView_ViewBinder implements ViewBinder<HeadView> {
  @Override
  public Unbinder bind(Finder finder, HeadView target, Object source) {
    return new HeadView_ViewBinding<>(target, finder, source);
  }
}
