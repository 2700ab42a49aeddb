/*
 * Binds the fragment's xrv and spinKit fields from the layout and clears them again on unbind.
 */
package com.caldara.sytania.discovery.news_material.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Fragment_NewsMaterial_ViewBinding<T extends Fragment_NewsMaterial> implements Unbinder {
  protected T target;

  public Fragment_NewsMaterial_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up each id in source and casts it to the given class. The text
    // names the field for the error raised if the view is missing.
    target.xrv = finder.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.spinKit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv = null;
    target.spinKit = null;

    this.target = null;
  }
}
