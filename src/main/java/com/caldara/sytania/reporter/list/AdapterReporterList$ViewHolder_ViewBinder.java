/*
 * Creates the view binding for an AdapterReporterList row holder and returns it as its Unbinder.
 */
package com.caldara.sytania.reporter.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterReporterList$ViewHolder_ViewBinder implements ViewBinder<AdapterReporterList.ViewHolder> {
  @Override public Unbinder bind(Finder finder, AdapterReporterList.ViewHolder target,
      Object source) {
    return new AdapterReporterList$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
