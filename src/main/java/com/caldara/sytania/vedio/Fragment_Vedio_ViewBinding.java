/*
 * Looks up six views of Fragment_Vedio by id and writes them into its fields: title text, tab
 * strip, view pager, spinner, state layout and bar layout. Each lookup goes through
 * findRequiredViewAsType, so a missing id or a wrong view type fails at bind time. unbind sets
 * every field and the stored target back to null.
 */
package com.caldara.sytania.vedio;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.gxz.PagerSlidingTabStrip;

public class Fragment_Vedio_ViewBinding<T extends Fragment_Vedio> implements Unbinder {
  protected T target;

  public Fragment_Vedio_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description strings name the field in the error raised when a view is missing.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.spin_kit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.rl_state = finder.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", RelativeLayout.class);
    target.llBar = finder.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tabs = null;
    target.vpContent = null;
    target.spin_kit = null;
    target.rl_state = null;
    target.llBar = null;

    this.target = null;
  }
}
