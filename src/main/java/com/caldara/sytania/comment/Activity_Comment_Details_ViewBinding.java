/*
 * Binds the comment-details screen's views and two string resources onto fields of an
 * Activity_Comment_Details target, after the base binding has bound the shared list views. Four
 * views (et_comment, tv_icon_comment_num, iv_collect, iv_like) also get a debouncing click
 * listener that forwards to target.onTheClick. The binding keeps those four views so unbind() can
 * detach their listeners after it nulls every view field it set on the target.
 */
package com.caldara.sytania.comment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseNewsDetailsCommentList_ViewBinding;
import com.caldara.sytania.views.View_TitleBar_Img;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class Activity_Comment_Details_ViewBinding<T extends Activity_Comment_Details> extends BaseNewsDetailsCommentList_ViewBinding<T> {
  /**
   * Kept only so unbind() can clear the click listeners. The target's own fields are nulled
   * separately and cannot be used for this.
   */
  private View etCommentView;
  private View tvIconCommentNumView;
  private View ivCollectView;
  private View ivLikeView;

  public Activity_Comment_Details_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    super(target, finder, source);

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", View_TitleBar_Img.class);
    target.mIvUserIcon = finder.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ExpandableTextView.class);
    // One local is reused for each clickable id. The view is found, cast into the target field,
    // stored for unbind, and then given a listener. findRequiredView fails with the description
    // text if the id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment' and method 'onTheClick'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'", TextView.class);
    etCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_icon_comment_num, "field 'mTvIconCommentNum' and method 'onTheClick'");
    target.mTvIconCommentNum = finder.castView(view, R.id.tv_icon_comment_num, "field 'mTvIconCommentNum'", TextView.class);
    tvIconCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onTheClick'");
    target.mIvCollect = finder.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    // The field here is iv_like, not an m-prefixed name. The description string must match it so
    // any missing-view error points at the right field.
    view = finder.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onTheClick'");
    target.iv_like = finder.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    target.tv_dianzan_num = finder.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tv_dianzan_num'", TextView.class);

    // Both strings are read once, at bind time. unbind() does not clear HF or EDITTEXTHINT, so
    // they remain set on the target.
    target.HF = res.getString(R.string.commnet_hf);
    target.EDITTEXTHINT = res.getString(R.string.comment_edittext_hint);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(). This keeps it usable for nulling the
    // subclass fields whatever the superclass does with its own reference.
    T target = this.target;

    super.unbind();

    target.mTitleBar = null;
    target.mIvUserIcon = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mEtComment = null;
    target.mTvIconCommentNum = null;
    target.mIvCollect = null;
    target.iv_like = null;
    target.tv_dianzan_num = null;

    // Listeners are removed from the stored views rather than through the target fields, which
    // were already set to null above.
    etCommentView.setOnClickListener(null);
    etCommentView = null;
    tvIconCommentNumView.setOnClickListener(null);
    tvIconCommentNumView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
  }
}
