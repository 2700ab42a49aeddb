/*
 * ButterKnife binder for Fragment_List that gets Resources from the source's Context, because the
 * binding needs them to load DWSB, and then builds the Fragment_List_ViewBinding.
 */
package com.caldara.sytania.location;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_List_ViewBinder implements ViewBinder<Fragment_List> {
  @Override public Unbinder bind(Finder finder, Fragment_List target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new Fragment_List_ViewBinding<>(target, finder, source, res);
  }
}
