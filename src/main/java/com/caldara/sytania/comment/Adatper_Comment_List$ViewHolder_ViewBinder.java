/*
 * Links ButterKnife to Adatper_Comment_List.ViewHolder: bind returns an
 * Adatper_Comment_List$ViewHolder_ViewBinding, which fills the holder's views and later clears
 * them.
 */
package com.caldara.sytania.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Adatper_Comment_List$ViewHolder_ViewBinder implements ViewBinder<Adatper_Comment_List.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Adatper_Comment_List.ViewHolder target, Object source) {
    return new Adatper_Comment_List$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
