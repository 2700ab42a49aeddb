/*
 * Creates the binding for the ViewHolder1 holder of Adapter_Fragment_Info_Main_Content_List and
 * returns it to ButterKnife as the Unbinder of that holder's views.
 */
package com.caldara.sytania.home_page.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Adapter_Fragment_Info_Main_Content_List$ViewHolder1_ViewBinder implements ViewBinder<Adapter_Fragment_Info_Main_Content_List.ViewHolder1> {
  @Override
  public Unbinder bind(Finder finder, Adapter_Fragment_Info_Main_Content_List.ViewHolder1 target, Object source) {
    return new Adapter_Fragment_Info_Main_Content_List$ViewHolder1_ViewBinding<>(target, finder, source);
  }
}
