/*
 * Fills the activity's five view fields from its layout and connects the left button's click to
 * onClick. unbind clears both so the views no longer point back to the activity.
 */
package com.caldara.sytania.my.notification;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.CategoryTabStrip;

public class Activity_Notification_ViewBinding<T extends Activity_Notification> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the left button.
   */
  private View view2131755456;

  public Activity_Notification_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the error names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131755456 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ctsTitltbar = finder.findRequiredViewAsType(source, R.id.cts_titltbar, "field 'ctsTitltbar'", CategoryTabStrip.class);
    target.ibtnRight = finder.findRequiredViewAsType(source, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
    target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.ctsTitltbar = null;
    target.ibtnRight = null;
    target.rlTilte = null;
    target.vpContent = null;

    // Clearing the listener drops its reference to the target activity.
    view2131755456.setOnClickListener(null);
    view2131755456 = null;

    this.target = null;
  }
}
