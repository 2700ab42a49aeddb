/*
 * Assigns the fragment's recycler view, progress spinner and tip text from the inflated layout,
 * each found by id and type, and fails if any is missing. unbind sets those three fields and the
 * target to null, so the fragment's null check on spinKit sees the cleared state and a second
 * unbind throws.
 */
package com.caldara.sytania.my.follow_fans;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Fragment_Fans_ViewBinding<T extends Fragment_Fans> implements Unbinder {
  protected T target;

  public Fragment_Fans_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.xrv = finder.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.spinKit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv = null;
    target.spinKit = null;
    target.tvTips = null;

    this.target = null;
  }
}
