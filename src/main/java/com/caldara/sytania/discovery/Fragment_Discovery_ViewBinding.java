/*
 * Binds Fragment_Discovery's five view fields from the source through the Finder. The two title
 * buttons are wired to onClickView with debounced listeners. unbind clears the fields and detaches
 * the listeners, and it may run only once per binding.
 */
package com.caldara.sytania.discovery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Fragment_Discovery_ViewBinding<T extends Fragment_Discovery> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View view2131755456;

  private View view2131755253;

  public Fragment_Discovery_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The text names the field and method for the error raised when a required view is absent from
    // the source.
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClickView'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131755456 = view;
    // The debounced listener keeps rapid repeat clicks from all reaching onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClickView'");
    target.ibtnRight = finder.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    view2131755253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
    target.llBar = finder.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.rlTilte = null;
    target.llBar = null;

    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755253.setOnClickListener(null);
    view2131755253 = null;

    this.target = null;
  }
}
