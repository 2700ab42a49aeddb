/*
 * Binds the comment-list screen's title bar, comment box, state layout and count icon to the
 * target after the base binding runs. Debouncing click listeners on et_comment,
 * tv_icon_comment_num and iv_collect forward to target.onTheClick. The three clickable views are
 * kept so unbind() can remove their listeners once the field references are nulled.
 */
package com.caldara.sytania.comment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseNewsDetailsCommentList_ViewBinding;
import com.caldara.sytania.views.View_TitleBar_Img;

public class Activity_Comment_List_ViewBinding<T extends Activity_Comment_List> extends BaseNewsDetailsCommentList_ViewBinding<T> {
  private View etCommentView;
  private View tvIconCommentNumView;
  private View ivCollectView;

  public Activity_Comment_List_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", View_TitleBar_Img.class);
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
    // mRlState is bound without a listener. The activity uses it as the container for its state
    // view.
    target.mRlState = finder.findRequiredViewAsType(source, R.id.rl_state, "field 'mRlState'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_icon_comment_num, "field 'tv_icon_comment_num' and method 'onTheClick'");
    target.tv_icon_comment_num = finder.castView(view, R.id.tv_icon_comment_num, "field 'tv_icon_comment_num'", TextView.class);
    tvIconCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    // iv_collect has a click handler but no target field. The view is therefore kept only here,
    // and unbind() needs this reference to clear its listener.
    view = finder.findRequiredView(source, R.id.iv_collect, "method 'onTheClick'");
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind() so the four fields can be nulled
    // whatever the superclass does with its own reference.
    T target = this.target;

    super.unbind();

    target.mTitleBar = null;
    target.mEtComment = null;
    target.mRlState = null;
    target.tv_icon_comment_num = null;

    etCommentView.setOnClickListener(null);
    etCommentView = null;
    tvIconCommentNumView.setOnClickListener(null);
    tvIconCommentNumView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
  }
}
