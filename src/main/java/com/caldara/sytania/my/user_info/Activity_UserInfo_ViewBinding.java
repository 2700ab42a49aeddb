/*
 * Fills Activity_UserInfo's annotated view fields and click handlers: the constructor looks each
 * view up by id in source and assigns it to target, and unbind reverses this. The back and follow
 * buttons get debounced listeners that both call target.onClick, which tells them apart by view
 * id. Those two views are also kept in fields so unbind can detach their listeners. A required
 * view that is missing or of the wrong type makes the Finder lookup fail during construction.
 */
package com.caldara.sytania.my.user_info;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.StickyNavLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Activity_UserInfo_ViewBinding<T extends Activity_UserInfo> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept only so unbind can remove its listener.
   */
  private View view2131755020;

  /**
   * Follow button view, kept only so unbind can remove its listener.
   */
  private View view2131755299;

  public Activity_UserInfo_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view cannot be found or
    // cast.
    target.ivBg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvIntroduction = finder.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvFollow = finder.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = finder.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.idStickynavlayoutTopview = finder.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'", RelativeLayout.class);
    target.idTabIndicator = finder.findRequiredViewAsType(source, R.id.id_tab_indicator, "field 'idTabIndicator'", MagicIndicator.class);
    target.idStickynavlayoutViewpager = finder.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'", ViewPager.class);
    target.stickynavlayout = finder.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'stickynavlayout'", StickyNavLayout.class);
    // Looked up as a plain View with no cast, matching the field's declared type.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // One lookup serves both the field and the click handler; the cast happens separately so the
    // same view can receive the listener.
    view = finder.findRequiredView(source, R.id.id_ibtn_back, "field 'ibtnBack' and method 'onClick'");
    target.ibtnBack = finder.castView(view, R.id.id_ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view2131755020 = view;
    // The debouncing listener drops extra taps that arrive before the first one is handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopName = finder.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.rlTopBar = finder.findRequiredViewAsType(source, R.id.rl_topBar, "field 'rlTopBar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
    view2131755299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBar = finder.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBg = null;
    target.tvUserName = null;
    target.tvCompany = null;
    target.tvIntroduction = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.idStickynavlayoutTopview = null;
    target.idTabIndicator = null;
    target.idStickynavlayoutViewpager = null;
    target.stickynavlayout = null;
    target.view = null;
    target.ibtnBack = null;
    target.tvTopName = null;
    target.rlTopBar = null;
    target.btnFollow = null;
    target.rlBar = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view2131755020.setOnClickListener(null);
    view2131755020 = null;
    view2131755299.setOnClickListener(null);
    view2131755299 = null;

    // Cleared last; this is the state the check above uses to detect a repeated unbind.
    this.target = null;
  }
}
