/*
 * Assigns the activity's title bar, list and state container by id, failing if any is missing or
 * of the wrong type; unbind clears them and throws if it is called twice.
 */
package com.caldara.sytania.my.subscribe;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Activity_My_Subscribe_ViewBinding<T extends Activity_My_Subscribe> implements Unbinder {
  protected T target;

  public Activity_My_Subscribe_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;


    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", View_TitleBar_Img.class);
    target.mXrvContent = finder.findRequiredViewAsType(source, R.id.xrv_content, "field 'mXrvContent'", XRecyclerView.class);
    target.mRlState = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlState'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTitleBar = null;
    target.mXrvContent = null;
    target.mRlState = null;
    // Dropping the target reference is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
