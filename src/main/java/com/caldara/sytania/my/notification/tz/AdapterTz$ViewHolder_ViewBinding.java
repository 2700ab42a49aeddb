/*
 * Fills the five view fields of an AdapterTz.ViewHolder from a row layout and clears them again on
 * unbind. The constructor does all lookups at once. unbind nulls each field and drops the held
 * target, so an instance can be unbound only once.
 */
package com.caldara.sytania.my.notification.tz;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterTz$ViewHolder_ViewBinding<T extends AdapterTz.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the view by id inside source and casts it to the given type. A required view
   * that is missing from the layout, or has the wrong type, makes ButterKnife throw. The quoted
   * field name goes into that error message.
   */
  public AdapterTz$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDot = finder.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvMsg = null;
    target.tvDate = null;
    target.ivDot = null;

    this.target = null;
  }
}
