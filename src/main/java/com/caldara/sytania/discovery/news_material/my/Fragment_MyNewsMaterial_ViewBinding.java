/*
 * Looks up the RecyclerView and SpinKitView of a Fragment_MyNewsMaterial by id in the given
 * source, writes them into the fragment's package-private fields, and nulls those fields again on
 * unbind.
 */
package com.caldara.sytania.discovery.news_material.my;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;

// Generated code from Butter Knife. Do not modify!
public class Fragment_MyNewsMaterial_ViewBinding<T extends Fragment_MyNewsMaterial> implements Unbinder {
  protected T target;

  public Fragment_MyNewsMaterial_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.spinKit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.spinKit = null;

    this.target = null;
  }
}
