/*
 * Assigns the activity's three view fields by id and wires the back button to onClick through a
 * debounced listener. unbind reverses this by nulling the fields and the listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.caldara.sytania.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

@SuppressWarnings("ALL")
public class Activity_WebView_ViewBinding<T extends Activity_WebView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, since the back button has no field on the target.
   */
  private View ibtnBackView;

  public Activity_WebView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    View view;
    // Fails if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rlTilte = null;
    target.webview = null;

    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;

    this.target = null;
  }
}
