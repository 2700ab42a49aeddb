/*
 * Connects each ViewHolderOne view field to its view in the row layout, and disconnects them
 * again. The constructor looks up every id under source through the Finder and stores the typed
 * view in the matching field. unbind then nulls those same fields and drops the holder, so a
 * binding can be cleared exactly once.
 */
package com.caldara.sytania.discovery.news_material.my;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class AdapterMyNewsMaterial$ViewHolderOne_ViewBinding<T extends AdapterMyNewsMaterial.ViewHolderOne> implements Unbinder {
  protected T target;

  public AdapterMyNewsMaterial$ViewHolderOne_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has the wrong
    // class; the quoted field name is used in that error message.
    target.tvPublishTitle = finder.findRequiredViewAsType(source, R.id.tv_publish_title, "field 'tvPublishTitle'", TextView.class);
    target.tvPublishContent = finder.findRequiredViewAsType(source, R.id.tv_publish_content, "field 'tvPublishContent'", ExpandableTextView.class);
    target.rvPics = finder.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvPublishPosition = finder.findRequiredViewAsType(source, R.id.tv_publish_position, "field 'tvPublishPosition'", TextView.class);
    target.tvPublishTime = finder.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivLike = finder.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = finder.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llContainer = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvPublishReading = finder.findRequiredViewAsType(source, R.id.tv_publish_reading, "field 'tvPublishReading'", TextView.class);
    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Uses a local copy so the fields are cleared on one holder even though this.target is nulled
    // at the end.
    T target = this.target;
    // A second unbind on the same binding lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPublishTitle = null;
    target.tvPublishContent = null;
    target.rvPics = null;
    target.rlContainer = null;
    target.tvPublishPosition = null;
    target.tvPublishTime = null;
    target.tvComment = null;
    target.ivLike = null;
    target.tvLike = null;
    target.rl = null;
    target.llContainer = null;
    target.tvPublishReading = null;
    target.ivPic = null;

    this.target = null;
  }
}
