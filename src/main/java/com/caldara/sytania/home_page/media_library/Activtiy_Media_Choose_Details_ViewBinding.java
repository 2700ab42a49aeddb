/*
 * Looks up each bound view of Activtiy_Media_Choose_Details by id in the source and assigns it to
 * the activity's field, failing if a view is absent or of the wrong type. The back button and the
 * subscribe label get debouncing click listeners that both call onTheClick, which tells them apart
 * by view id. unbind clears those fields, detaches the listeners and drops the target, so a second
 * call throws.
 */
package com.caldara.sytania.home_page.media_library;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Activtiy_Media_Choose_Details_ViewBinding<T extends Activtiy_Media_Choose_Details> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept apart from the activity fields, so unbind can still remove their
   * listeners after it has nulled those fields.
   */
  private View ibBackView;

  private View tvChooseView;

  public Activtiy_Media_Choose_Details_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rl_tilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rl_tilte'", RelativeLayout.class);
    target.mIvBg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // The view is found once, then cast for the field and reused for the listener, so the field
    // and the listener refer to the same view.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onTheClick'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onTheClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onTheClick'");
    target.mTvChoose = finder.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onTheClick(clickedView);
      }
    });
    target.mTvJianjie = finder.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'mTvJianjie'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvHeadIcon = finder.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, which makes this check the guard against unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_tilte = null;
    target.mIvBg = null;
    target.mIbBack = null;
    target.mTvChoose = null;
    target.mTvJianjie = null;
    target.mTvName = null;
    target.mIvHeadIcon = null;
    target.mRvContent = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;

    this.target = null;
  }
}
