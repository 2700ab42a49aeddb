/*
 * Creates the binding for the ViewHolderAdPhoto holder of Adapter_Fragment_Info_Main_Content_List
 * and returns it to ButterKnife as the Unbinder that later clears its picture field.
 */
package com.caldara.sytania.home_page.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Adapter_Fragment_Info_Main_Content_List$ViewHolderAdPhoto_ViewBinder implements ViewBinder<Adapter_Fragment_Info_Main_Content_List.ViewHolderAdPhoto> {
  @Override
  public Unbinder bind(Finder finder, Adapter_Fragment_Info_Main_Content_List.ViewHolderAdPhoto target, Object source) {
    return new Adapter_Fragment_Info_Main_Content_List$ViewHolderAdPhoto_ViewBinding<>(target, finder, source);
  }
}
