/*
 * Fills Fragment_My's eleven view fields by id and attaches a debounced listener that calls
 * onClickView to nine views. Three of those views (fb_wdsc, fb_wddy, fb_tyjz) have no field.
 * unbind nulls all eleven fields, detaches all nine listeners and clears target; a second unbind
 * throws IllegalStateException.
 */
package com.caldara.sytania.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.PullScrollView;
import com.caldara.sytania.views.View_MyFunctionBar;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public class Fragment_My_ViewBinding<T extends Fragment_My> implements Unbinder {
  /**
   * Nulled by unbind, which then treats null as "already cleared".
   */
  protected T target;

  /**
   * One reference per clicked view, so unbind can remove listeners even from views that have no
   * field on the target.
   */
  private View tvGzView;

  private View tvFsView;

  private View fbGywmView;

  private View fbSettingView;

  private View viewIsloginView;

  private View fbWdxxView;

  private View fbWdscView;

  private View fbWddyView;

  private View fbTyjzView;

  public Fragment_My_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener; it fails if the id is absent, and
    // castView checks the type.
    view = finder.findRequiredView(source, R.id.tv_gz, "field 'tvGz' and method 'onClickView'");
    target.tvGz = finder.castView(view, R.id.tv_gz, "field 'tvGz'", TextView.class);
    tvGzView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the switch on getId in onClickView picks the branch.
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fs, "field 'tvFs' and method 'onClickView'");
    target.tvFs = finder.castView(view, R.id.tv_fs, "field 'tvFs'", TextView.class);
    tvFsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fb_gywm, "field 'fbGywm' and method 'onClickView'");
    target.fbGywm = finder.castView(view, R.id.fb_gywm, "field 'fbGywm'", View_MyFunctionBar.class);
    fbGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fb_setting, "field 'fbSetting' and method 'onClickView'");
    target.fbSetting = finder.castView(view, R.id.fb_setting, "field 'fbSetting'", View_MyFunctionBar.class);
    fbSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views without a click handler are fetched and typed in one call.
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.view_islogin, "field 'view_islogin' and method 'onClickView'");
    // The field is a plain View, so no cast is needed.
    target.view_islogin = view;
    viewIsloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", PullScrollView.class);
    view = finder.findRequiredView(source, R.id.fb_wdxx, "field 'fbWdxx' and method 'onClickView'");
    target.fbWdxx = finder.castView(view, R.id.fb_wdxx, "field 'fbWdxx'", View_MyFunctionBar.class);
    fbWdxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ivBg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // No field is bound here; only the reference for unbind is kept.
    view = finder.findRequiredView(source, R.id.fb_wdsc, "method 'onClickView'");
    fbWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fb_wddy, "method 'onClickView'");
    fbWddyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fb_tyjz, "method 'onClickView'");
    fbTyjzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, fragment code sees null views; Fragment_My checks fbWdxx before calling
    // setPustState.
    target.tvGz = null;
    target.tvFs = null;
    target.fbGywm = null;
    target.fbSetting = null;
    target.rl = null;
    target.ivIcon = null;
    target.tvName = null;
    target.view_islogin = null;
    target.scrollview = null;
    target.fbWdxx = null;
    target.ivBg = null;

    // Removes each listener so the view no longer holds the target through the anonymous class.
    tvGzView.setOnClickListener(null);
    tvGzView = null;
    tvFsView.setOnClickListener(null);
    tvFsView = null;
    fbGywmView.setOnClickListener(null);
    fbGywmView = null;
    fbSettingView.setOnClickListener(null);
    fbSettingView = null;
    viewIsloginView.setOnClickListener(null);
    viewIsloginView = null;
    fbWdxxView.setOnClickListener(null);
    fbWdxxView = null;
    fbWdscView.setOnClickListener(null);
    fbWdscView = null;
    fbWddyView.setOnClickListener(null);
    fbWddyView = null;
    fbTyjzView.setOnClickListener(null);
    fbTyjzView = null;

    // Marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
