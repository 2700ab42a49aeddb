/*
 * Binds the tab strip, pager and more button of Fragment_Info_Main and routes clicks on the more
 * button to onTheClick. It also loads the recommended-channel string. The clicked view is kept in
 * a field so unbind can detach its listener; unbind also clears the view fields and target, and a
 * second call throws IllegalStateException.
 */
package com.caldara.sytania.home_page.information;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.PagerSlidingTabStrip;

public class Fragment_Info_Main_ViewBinding<T extends Fragment_Info_Main> implements Unbinder {
  protected T target;

  /**
   * Holds the more button after binding so unbind can remove its listener even after target.ivMore
   * is cleared.
   */
  private View view2131755378;

  public Fragment_Info_Main_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    View view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onTheClick'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131755378 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the next frame, so a
    // quick double tap calls onTheClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick();
      }
    });

    target.TUIJIAN = res.getString(R.string.channel_tuijian);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.vpContent = null;
    target.ivMore = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the unbound fragment.
    view2131755378.setOnClickListener(null);
    view2131755378 = null;

    this.target = null;
  }
}
