/*
 * Wires Fragment_ReporterList's list, spinner and pen button from the source and sends pen clicks
 * to the fragment's onClick; unbind undoes all of it. The fragment's view fields are usable only
 * between this constructor and unbind, after which they are null again.
 */
package com.caldara.sytania.reporter.list;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Fragment_ReporterList_ViewBinding<T extends Fragment_ReporterList> implements Unbinder {
  protected T target;

  /**
   * Holds the pen button so that unbind can detach its listener.
   */
  private View view2131755482;

  public Fragment_ReporterList_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.xrv = finder.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.spinKit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    view = finder.findRequiredView(source, R.id.ibtn_pen, "field 'ibtnPen' and method 'onClick'");
    target.ibtnPen = finder.castView(view, R.id.ibtn_pen, "field 'ibtnPen'", ImageButton.class);
    view2131755482 = view;
    // Butter Knife's debouncing listener filters out quick repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv = null;
    target.spinKit = null;
    target.ibtnPen = null;

    view2131755482.setOnClickListener(null);
    view2131755482 = null;

    this.target = null;
  }
}
