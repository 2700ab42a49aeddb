/*
 * Fills the fifteen view fields of a ViewHolderOne from its item layout and clears them on unbind.
 * The constructor keeps the holder and looks up each view by id and class. unbind nulls each field
 * and then the kept holder, so the binding can be undone only once. Several ids here (iv_icon,
 * tv_publish_name, tv_publish_time, tv_publish_title, tv_publish_content, iv_pic) are also bound
 * by the ad holder's binding.
 */
package com.caldara.sytania.discovery.news_material.list;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

import de.hdodenhof.circleimageview.CircleImageView;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class AdapterNewsMaterial$ViewHolderOne_ViewBinding<T extends AdapterNewsMaterial.ViewHolderOne> implements Unbinder {
  protected T target;

  public AdapterNewsMaterial$ViewHolderOne_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A lookup fails when the id is absent from source or the view has another class. The quoted
    // field name is used in that error, and the first failure stops the remaining lookups.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvPublishName = finder.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    target.tvPublishTime = finder.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvPublishTitle = finder.findRequiredViewAsType(source, R.id.tv_publish_title, "field 'tvPublishTitle'", TextView.class);
    target.tvPublishContent = finder.findRequiredViewAsType(source, R.id.tv_publish_content, "field 'tvPublishContent'", ExpandableTextView.class);
    target.tvPublishPosition = finder.findRequiredViewAsType(source, R.id.tv_publish_position, "field 'tvPublishPosition'", TextView.class);
    target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = finder.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    // rv_pics and ivPic are both bound so the adapter can switch between the picture grid and the
    // single picture per row.
    target.rv_pics = finder.findRequiredViewAsType(source, R.id.rv_pics, "field 'rv_pics'", RecyclerView.class);
    target.rl_container = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.ll_container = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.ivLike = finder.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llLike = finder.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end of unbind, so a null here means the fields were already
    // cleared and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvPublishName = null;
    target.tvPublishTime = null;
    target.tvPublishTitle = null;
    target.tvPublishContent = null;
    target.tvPublishPosition = null;
    target.tvComment = null;
    target.tvLike = null;
    target.rv_pics = null;
    target.rl_container = null;
    target.ll_container = null;
    target.ivLike = null;
    target.rl = null;
    target.llLike = null;
    target.ivPic = null;

    // Dropping the holder reference last is what makes the null check above catch a second unbind.
    this.target = null;
  }
}
