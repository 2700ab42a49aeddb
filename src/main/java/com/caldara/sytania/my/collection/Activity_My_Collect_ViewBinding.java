/*
 * Looks up the title bar, list and state container by id in the given source, casts each one to
 * its field type and assigns it to the activity. unbind clears those fields and the stored target.
 * The constructor fails if a required view is missing, and unbind works only once: a second call
 * throws.
 */
package com.caldara.sytania.my.collection;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Activity_My_Collect_ViewBinding<T extends Activity_My_Collect> implements Unbinder {
  protected T target;

  public Activity_My_Collect_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", View_TitleBar_Img.class);
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", XRecyclerView.class);
    target.mRlState = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlState'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mRvContent = null;
    target.mRlState = null;

    this.target = null;
  }
}
