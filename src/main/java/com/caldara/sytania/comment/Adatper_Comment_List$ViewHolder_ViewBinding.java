/*
 * Finds each view that a comment row needs and stores it in the matching
 * Adatper_Comment_List.ViewHolder field, then sets those fields back to null on unbind.
 */
package com.caldara.sytania.comment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class Adatper_Comment_List$ViewHolder_ViewBinding<T extends Adatper_Comment_List.ViewHolder> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected and refused.
   */
  protected T target;

  public Adatper_Comment_List$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts the view to the given class; the
    // quoted field name only appears in the error raised when the view is missing or has another
    // type.
    target.mRlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mIvUserIcon = finder.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCommentNum = finder.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvDianzanNum = finder.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'mTvDianzanNum'", TextView.class);
    target.mIvLike = finder.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ExpandableTextView.class);
    target.mTvHf = finder.findRequiredViewAsType(source, R.id.tv_hf, "field 'mTvHf'", TextView.class);
    target.mTvSc = finder.findRequiredViewAsType(source, R.id.tv_sc, "field 'mTvSc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the views be collected even if the holder itself lives on.
    target.mRlContent = null;
    target.mIvUserIcon = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvCommentNum = null;
    target.mTvDianzanNum = null;
    target.mIvLike = null;
    target.mTvContent = null;
    target.mTvHf = null;
    target.mTvSc = null;

    this.target = null;
  }
}
