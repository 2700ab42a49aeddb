/*
 * Binds the four title-bar views of Activity_PersonalInformation and routes clicks on ibtn_left
 * and btn_right to its onClick. The two clickable views are also kept in their own fields so that
 * unbind can detach their listeners. unbind then nulls every field and the target, and a second
 * call throws.
 */
package com.caldara.sytania.my.personal_settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Activity_PersonalInformation_ViewBinding<T extends Activity_PersonalInformation>
    implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131755456;

  private View view2131755457;

  public Activity_PersonalInformation_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The raw view is kept for the listener while the cast result goes into the field. A missing
    // id or a view of the wrong type fails here.
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131755456 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view2131755457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.rlTilte = null;

    // Clearing the listeners stops the views from keeping a reference to the target after
    // unbinding.
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;

    this.target = null;
  }
}
