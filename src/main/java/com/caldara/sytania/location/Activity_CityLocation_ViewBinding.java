/*
 * ButterKnife binding that fills Activity_CityLocation.title_bar from the source view and clears
 * it again on unbind.
 */
package com.caldara.sytania.location;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.View_TitleBar_Img;

public class Activity_CityLocation_ViewBinding<T extends Activity_CityLocation> implements Unbinder {
  protected T target;

  public Activity_CityLocation_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if R.id.title_bar is missing
    // or is not a View_TitleBar_Img.
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", View_TitleBar_Img.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;

    this.target = null;
  }
}
