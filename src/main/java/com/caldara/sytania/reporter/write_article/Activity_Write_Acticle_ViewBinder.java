/*
 * Hands ButterKnife the bindings for an Activity_Write_Acticle by returning a new
 * Activity_Write_Acticle_ViewBinding built from the same target, finder and source.
 */
package com.caldara.sytania.reporter.write_article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Write_Acticle_ViewBinder implements ViewBinder<Activity_Write_Acticle> {
  @Override
  public Unbinder bind(Finder finder, Activity_Write_Acticle target, Object source) {
    return new Activity_Write_Acticle_ViewBinding<>(target, finder, source);
  }
}
