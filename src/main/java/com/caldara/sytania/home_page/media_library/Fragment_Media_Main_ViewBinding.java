/*
 * Uses the finder to look up the fragment's five views by id in the source, casts each one to its
 * field type and stores it on the target. Clicks on tv_dingyue are sent to onTheClcik. Each lookup
 * is required, so the layout must contain all five ids. unbind sets the fields back to null and
 * removes the click listener; calling it a second time throws.
 */
package com.caldara.sytania.home_page.media_library;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Fragment_Media_Main_ViewBinding<T extends Fragment_Media_Main> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvDingyueView;

  public Fragment_Media_Main_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_dingyue, "field 'tvDingyue' and method 'onTheClcik'");
    target.tvDingyue = finder.castView(view, R.id.tv_dingyue, "field 'tvDingyue'", TextView.class);
    tvDingyueView = view;
    // Butterknife's debouncing listener drops quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClcik(p0);
      }
    });
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.spin_kit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.rl_state = finder.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDingyue = null;
    target.tvHint = null;
    target.recyclerview = null;
    target.spin_kit = null;
    target.rl_state = null;

    tvDingyueView.setOnClickListener(null);
    tvDingyueView = null;

    this.target = null;
  }
}
