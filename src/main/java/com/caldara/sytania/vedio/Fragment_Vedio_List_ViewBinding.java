/*
 * Fills the Fragment_Vedio_List fields for the recycler view and the state layout by id.
 * findRequiredViewAsType fails at bind time if either view is missing or of another type, and
 * unbind clears both fields again.
 */
package com.caldara.sytania.vedio;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Fragment_Vedio_List_ViewBinding<T extends Fragment_Vedio_List> implements Unbinder {
  protected T target;

  public Fragment_Vedio_List_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.mRlState = finder.findRequiredViewAsType(source, R.id.rl_state, "field 'mRlState'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.mRlState = null;

    this.target = null;
  }
}
