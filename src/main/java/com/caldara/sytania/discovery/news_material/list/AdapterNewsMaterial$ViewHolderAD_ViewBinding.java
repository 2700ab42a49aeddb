/*
 * Fills a ViewHolderAD's view fields from its item layout and clears them again on unbind. The
 * constructor keeps the holder and looks up each view by id. unbind nulls every field and then the
 * kept holder, so a second call finds no holder and throws.
 */
package com.caldara.sytania.discovery.news_material.list;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

import de.hdodenhof.circleimageview.CircleImageView;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class AdapterNewsMaterial$ViewHolderAD_ViewBinding<T extends AdapterNewsMaterial.ViewHolderAD> implements Unbinder {
  protected T target;

  public AdapterNewsMaterial$ViewHolderAD_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if no view has the id or the view is not of the given class. The quoted
    // text names the field in that error, and the lookups stop at the first failure.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvPublishName = finder.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    target.tvPublishTime = finder.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvPublishTitle = finder.findRequiredViewAsType(source, R.id.tv_publish_title, "field 'tvPublishTitle'", TextView.class);
    target.tvPublishContent = finder.findRequiredViewAsType(source, R.id.tv_publish_content, "field 'tvPublishContent'", ExpandableTextView.class);
    target.rl_pic = finder.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
    target.iv_pic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_jrxq = finder.findRequiredViewAsType(source, R.id.tv_jrxq, "field 'tv_jrxq'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled last in unbind, so a null here means unbind has already run once for this
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvPublishName = null;
    target.tvPublishTime = null;
    target.tvPublishTitle = null;
    target.tvPublishContent = null;
    target.rl_pic = null;
    target.iv_pic = null;
    target.tv_jrxq = null;

    this.target = null;
  }
}
