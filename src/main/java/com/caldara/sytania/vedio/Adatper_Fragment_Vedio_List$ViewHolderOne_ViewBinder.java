/*
 * Maps a ViewHolderOne and its source view to a new binding; the returned Unbinder is later used
 * to clear that binding.
 */
package com.caldara.sytania.vedio;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Adatper_Fragment_Vedio_List$ViewHolderOne_ViewBinder implements ViewBinder<Adatper_Fragment_Vedio_List.ViewHolderOne> {
  @Override
  public Unbinder bind(Finder finder, Adatper_Fragment_Vedio_List.ViewHolderOne target, Object source) {
    return new Adatper_Fragment_Vedio_List$ViewHolderOne_ViewBinding<>(target, finder, source);
  }
}
