/*
 * Implements ButterKnife's ViewBinder for Adatper_fragment_media_main.ViewHolder. bind builds the
 * ViewBinding that performs the lookups and returns it as the Unbinder.
 */
package com.caldara.sytania.home_page.media_library;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Adatper_fragment_media_main$ViewHolder_ViewBinder implements ViewBinder<Adatper_fragment_media_main.ViewHolder> {
  @Override public Unbinder bind(Finder finder, Adatper_fragment_media_main.ViewHolder target,
      Object source) {
    return new Adatper_fragment_media_main$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
