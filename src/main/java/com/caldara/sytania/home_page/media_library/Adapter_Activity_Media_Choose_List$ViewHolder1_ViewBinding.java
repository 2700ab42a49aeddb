/*
 * Fills the five view fields of an Adapter_Activity_Media_Choose_List.ViewHolder1 by looking up
 * each id in the row view, failing when one is missing or of another type. No listeners are
 * attached here; the adapter sets them in onBindViewHolder. unbind nulls the fields and then the
 * target, so a second call throws IllegalStateException.
 */
package com.caldara.sytania.home_page.media_library;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Adapter_Activity_Media_Choose_List$ViewHolder1_ViewBinding<T extends Adapter_Activity_Media_Choose_List.ViewHolder1> implements Unbinder {
  protected T target;

  public Adapter_Activity_Media_Choose_List$ViewHolder1_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.rv_content = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RelativeLayout.class);
    target.iv_icon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_explain = finder.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_choose = finder.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rv_content = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_explain = null;
    target.tv_choose = null;

    this.target = null;
  }
}
