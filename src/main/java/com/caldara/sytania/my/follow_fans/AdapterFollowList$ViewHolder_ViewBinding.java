/*
 * Fills the four view fields of an AdapterFollowList.ViewHolder from its row layout, and clears
 * them again on unbind. The constructor finds each view by id and casts it to the declared type,
 * and fails if any view is missing. unbind sets those fields and the stored target to null, so a
 * second call throws.
 */
package com.caldara.sytania.my.follow_fans;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterFollowList$ViewHolder_ViewBinding<T extends AdapterFollowList.ViewHolder>
    implements Unbinder {
  protected T target;

  public AdapterFollowList$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivReportIcon = finder.findRequiredViewAsType(source, R.id.iv_report_icon, "field 'ivReportIcon'", CircleImageView.class);
    target.tvReportName = finder.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.tvIntroduction = finder.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.btnFollow = finder.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReportIcon = null;
    target.tvReportName = null;
    target.tvIntroduction = null;
    target.btnFollow = null;

    this.target = null;
  }
}
