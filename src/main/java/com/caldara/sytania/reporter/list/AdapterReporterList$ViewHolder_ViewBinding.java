/*
 * Looks up the avatar, name, article-count text and follow button in a row view and stores them in
 * the holder's fields. unbind nulls those fields and clears target.
 */
package com.caldara.sytania.reporter.list;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterReporterList$ViewHolder_ViewBinding<T extends AdapterReporterList.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterReporterList$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivReportIcon = finder.findRequiredViewAsType(source, R.id.iv_report_icon, "field 'ivReportIcon'", CircleImageView.class);
    target.tvReportName = finder.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.tvReportArticle = finder.findRequiredViewAsType(source, R.id.tv_report_article, "field 'tvReportArticle'", TextView.class);
    target.btnFollow = finder.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReportIcon = null;
    target.tvReportName = null;
    target.tvReportArticle = null;
    target.btnFollow = null;

    this.target = null;
  }
}
