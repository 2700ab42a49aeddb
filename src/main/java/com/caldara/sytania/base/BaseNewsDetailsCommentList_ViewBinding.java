/*
 * On construction it assigns the target's xrv_content and iv_collect from the source, and unbind
 * sets both back to null. The target is kept until unbind, and a second unbind throws.
 */
package com.caldara.sytania.base;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BaseNewsDetailsCommentList_ViewBinding<T extends BaseNewsDetailsCommentList> implements Unbinder {
  protected T target;

  public BaseNewsDetailsCommentList_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw, so both fields
    // are set once the constructor returns.
    target.xrv_content = finder.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrv_content'", XRecyclerView.class);
    target.iv_collect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_content = null;
    target.iv_collect = null;

    this.target = null;
  }
}
