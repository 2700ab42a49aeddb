/*
 * Finds edt_name in the source, casts it to ClearEditText and stores it in the fragment's edtName.
 * unbind sets that field back to null and clears target, so a second unbind call throws
 * IllegalStateException.
 */
package com.caldara.sytania.my.personal_settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.ClearEditText;

public class Fragment_Name_ViewBinding<T extends Fragment_Name> implements Unbinder {
  protected T target;

  public Fragment_Name_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.edtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.edtName = null;

    this.target = null;
  }
}
