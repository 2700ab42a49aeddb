/*
 * Implements ButterKnife's ViewBinder for Adapter_Fragment_Info_Main_Content_List.ViewHolderVedio.
 * bind hands the Finder, the holder and the source view to a new ViewBinding. That binding
 * performs the lookups and is returned as the Unbinder for clearing them later.
 */
package com.caldara.sytania.home_page.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Adapter_Fragment_Info_Main_Content_List$ViewHolderVedio_ViewBinder implements ViewBinder<Adapter_Fragment_Info_Main_Content_List.ViewHolderVedio> {
  @Override
  public Unbinder bind(Finder finder, Adapter_Fragment_Info_Main_Content_List.ViewHolderVedio target, Object source) {
    return new Adapter_Fragment_Info_Main_Content_List$ViewHolderVedio_ViewBinding<>(target, finder, source);
  }
}
