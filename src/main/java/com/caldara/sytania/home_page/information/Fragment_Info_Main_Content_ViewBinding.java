/*
 * Binds the fragment's list container, list and state layout to their layout ids and loads the
 * recommended-channel string from resources. unbind clears the three view fields but not the
 * string, then drops target, so a second unbind throws IllegalStateException.
 */
package com.caldara.sytania.home_page.information;

import android.content.res.Resources;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Fragment_Info_Main_Content_ViewBinding<T extends Fragment_Info_Main_Content> implements Unbinder {
  protected T target;

  public Fragment_Info_Main_Content_ViewBinding(T target, Finder finder, Object source, Resources res) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type.
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.xrv = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'xrv'", XRecyclerView.class);
    target.mRlState = finder.findRequiredViewAsType(source, R.id.rl_state, "field 'mRlState'", RelativeLayout.class);

    target.TUIJIAN = res.getString(R.string.channel_tuijian);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl = null;
    target.xrv = null;
    target.mRlState = null;

    this.target = null;
  }
}
