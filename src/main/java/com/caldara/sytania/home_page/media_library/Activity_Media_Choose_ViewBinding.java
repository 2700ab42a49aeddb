/*
 * Assigns mTitleBar and mXrvContent of an Activity_Media_Choose from views found by id in the
 * source; findRequiredViewAsType is given the field name for its error if a view is missing or of
 * the wrong type. unbind clears both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.caldara.sytania.home_page.media_library;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Activity_Media_Choose_ViewBinding<T extends Activity_Media_Choose> implements Unbinder {
  protected T target;

  public Activity_Media_Choose_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", View_TitleBar_Img.class);
    target.mXrvContent = finder.findRequiredViewAsType(source, R.id.xrv_content, "field 'mXrvContent'", XRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mXrvContent = null;

    this.target = null;
  }
}
