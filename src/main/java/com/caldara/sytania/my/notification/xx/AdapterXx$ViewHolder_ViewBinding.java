/*
 * Fills the seven view fields of an AdapterXx.ViewHolder, including the expandable comment text
 * and the reply button. The constructor looks up every field in the row view passed as source.
 * unbind sets the same fields to null and releases the holder. AdapterXx.ViewHolder starts this
 * binding through ButterKnife.bind in its constructor.
 */
package com.caldara.sytania.my.notification.xx;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

import de.hdodenhof.circleimageview.CircleImageView;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class AdapterXx$ViewHolder_ViewBinding<T extends AdapterXx.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup must find a view of the stated type under its id in the inflated rv_item_xx_list
   * row, or ButterKnife throws. AdapterXx later uses all seven fields without null checks.
   */
  public AdapterXx$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCommentContent = finder.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ExpandableTextView.class);
    target.tvCommentTitle = finder.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ibnPl = finder.findRequiredViewAsType(source, R.id.ibn_pl, "field 'ibnPl'", ImageButton.class);
    target.ivDot = finder.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This throws if the binding was already released, so unbind must be called at most once per
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvCommentContent = null;
    target.tvCommentTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ibnPl = null;
    target.ivDot = null;

    this.target = null;
  }
}
