/*
 * ButterKnife binding for Fragment_List that looks up the side bar and list views and loads the
 * DWSB string from the Resources passed in. unbind clears the two view fields.
 */
package com.caldara.sytania.location;

import android.content.res.Resources;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.SideBar;

public class Fragment_List_ViewBinding<T extends Fragment_List> implements Unbinder {
  protected T target;

  public Fragment_List_ViewBinding(T target, Finder finder, Object source, Resources res) {
    this.target = target;

    target.sideBar = finder.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    // This string comes from Resources rather than the view tree, which is why the binder passes
    // res in.
    target.DWSB = res.getString(R.string.dwsb);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null. DWSB keeps its
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sideBar = null;
    target.listView = null;

    this.target = null;
  }
}
