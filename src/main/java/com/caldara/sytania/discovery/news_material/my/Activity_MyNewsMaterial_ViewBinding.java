/*
 * Connects Activity_MyNewsMaterial's views from the given source and undoes that on unbind. The
 * constructor finds each required view by id, casts it into the activity's field and sends both
 * title buttons' clicks to onClickView. It keeps the two button views so unbind can clear their
 * listeners.
 */
package com.caldara.sytania.discovery.news_material.my;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Activity_MyNewsMaterial_ViewBinding<T extends Activity_MyNewsMaterial> implements Unbinder {
  protected T target;

  private View ibtnLeftView;

  private View ibtnRightView;

  public Activity_MyNewsMaterial_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source's layout; the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClickView'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a rapid double tap
    // reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClickView'");
    target.ibtnRight = finder.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    ibtnRightView = view;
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
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.rlTilte = null;
    target.rlContent = null;

    // Clearing the listeners removes the anonymous listeners, which capture target, so the button
    // views no longer refer to the activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;

    this.target = null;
  }
}
