/*
 * Fills the three view fields of an Adapter_Fragment_Conditions.ViewHolder from its row view and
 * clears them on unbind. The quoted field names label the error raised when a view is missing or
 * has the wrong type.
 */
package com.caldara.sytania.reporter.write_article;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Adapter_Fragment_Conditions$ViewHolder_ViewBinding<T extends Adapter_Fragment_Conditions.ViewHolder> implements Unbinder {
  protected T target;

  public Adapter_Fragment_Conditions$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLeft = null;
    target.mTvRight = null;
    target.mRlContent = null;

    this.target = null;
  }
}
