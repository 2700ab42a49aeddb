/*
 * Creates the binding for the ViewHolder2 holder of Adapter_Fragment_Info_Main_Content_List and
 * returns it to ButterKnife as the Unbinder of that holder's views.
 */
package com.caldara.sytania.home_page.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Adapter_Fragment_Info_Main_Content_List$ViewHolder2_ViewBinder implements ViewBinder<Adapter_Fragment_Info_Main_Content_List.ViewHolder2> {
  @Override
  public Unbinder bind(Finder finder, Adapter_Fragment_Info_Main_Content_List.ViewHolder2 target, Object source) {
    return new Adapter_Fragment_Info_Main_Content_List$ViewHolder2_ViewBinding<>(target, finder, source);
  }
}
