/*
 * Fills the @BindView fields of Activity_ReporterList from the given source and wires both title
 * buttons to its onClick. unbind reverses this: it nulls the fields, removes the listeners and
 * drops the target, and it may run only once.
 */
package com.caldara.sytania.reporter.list;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.CategoryTabStrip;

public class Activity_ReporterList_ViewBinding<T extends Activity_ReporterList> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the left button's click listener; the right button's view is kept
   * below for the same reason.
   */
  private View view2131755456;

  private View view2131755253;

  public Activity_ReporterList_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131755456 = view;
    // Both buttons forward to the same target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClick'");
    target.ibtnRight = finder.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    view2131755253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
    target.ctsTitltbar = finder.findRequiredViewAsType(source, R.id.cts_titltbar, "field 'ctsTitltbar'", CategoryTabStrip.class);
    target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.ibtnRight = null;
    target.rlTilte = null;
    target.ctsTitltbar = null;
    target.vpContent = null;

    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755253.setOnClickListener(null);
    view2131755253 = null;

    this.target = null;
  }
}
