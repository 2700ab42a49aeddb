/*
 * Connects Activity_NewsMaterialDetails to its layout. The constructor finds each required view by
 * id, casts it into the matching activity field, and routes clicks on both title buttons to
 * onClickView. unbind reverses this: it nulls the fields, detaches the listeners and clears
 * target.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Activity_NewsMaterialDetails_ViewBinding<T extends Activity_NewsMaterialDetails> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the left and right title buttons.
   */
  private View view2131755456;

  private View view2131755253;

  public Activity_NewsMaterialDetails_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClickView'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131755456 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // rapid double tap calls onClickView once.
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
    target.rlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.rlTilte = null;
    target.rlContent = null;

    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755253.setOnClickListener(null);
    view2131755253 = null;

    this.target = null;
  }
}
