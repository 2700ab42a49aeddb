/*
 * Finds the R.id.btn view of a Fragment_tips in the given source and routes its clicks to the
 * fragment's onClick. The view is kept so unbind can remove the listener and drop both references.
 */
package com.caldara.sytania.discovery.news_material.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

// Generated code from Butter Knife. Do not modify!
public class Fragment_tips_ViewBinding<T extends Fragment_tips> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can clear the listener set on it.
   */
  private View btnView;

  public Fragment_tips_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
    // DebouncingOnClickListener drops a click that follows an accepted one too closely, then calls
    // target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listener stops later clicks from reaching a fragment whose binding is gone.
    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
