/*
 * Binds the list, loading spinner and tip text of a Fragment_BaoLiao from its layout when
 * constructed, and sets those fields back to null in unbind.
 */
package com.caldara.sytania.my.user_info;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class Fragment_BaoLiao_ViewBinding<T extends Fragment_BaoLiao> implements Unbinder {
  protected T target;

  public Fragment_BaoLiao_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field name is passed so that a missing view, or one of the wrong type, fails with a
    // message naming the field.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.spinKit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rv = null;
    target.spinKit = null;
    target.tvTips = null;

    this.target = null;
  }
}
