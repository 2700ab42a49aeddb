/*
 * Fills Fragment_Tz's list, spinner and tip views from its layout, and nulls them again on unbind.
 * The constructor must finish before the fragment uses those fields. unbind can run only once per
 * instance.
 */
package com.caldara.sytania.my.notification.tz;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Fragment_Tz_ViewBinding<T extends Fragment_Tz> implements Unbinder {
  protected T target;

  /**
   * Each view must exist under its id and have the given type, or ButterKnife throws while
   * binding.
   */
  public Fragment_Tz_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.xrv = finder.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.spinKit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeated unbind calls throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv = null;
    target.spinKit = null;
    target.tvTips = null;

    this.target = null;
  }
}
