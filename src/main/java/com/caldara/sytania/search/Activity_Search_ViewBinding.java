/*
 * Fills Activity_Search's @BindView fields from the given source and routes the cancel button's
 * debounced clicks to onClick. unbind clears those fields and the listener, and can run only once.
 */
package com.caldara.sytania.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.OnClickEditText;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Activity_Search_ViewBinding<T extends Activity_Search> implements Unbinder {
  protected T target;

  private View tvCancelView;

  public Activity_Search_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.edt_search = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", OnClickEditText.class);
    View view;
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // The cancel view is kept so that unbind can detach its listener.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mXrvContent = finder.findRequiredViewAsType(source, R.id.xrv_content, "field 'mXrvContent'", XRecyclerView.class);
    target.mXrvHistory = finder.findRequiredViewAsType(source, R.id.xrv_history, "field 'mXrvHistory'", XRecyclerView.class);
    target.mRlSerachBar = finder.findRequiredViewAsType(source, R.id.rl_serach_bar, "field 'mRlSerachBar'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_search = null;
    target.mTvCancel = null;
    target.mXrvContent = null;
    target.mXrvHistory = null;
    target.mRlSerachBar = null;

    // Detaching the listener stops it from keeping the activity reachable after unbind.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
