/*
 * Connects an Activity_Info_Details instance to its layout. The constructor first lets the
 * superclass bind its own views. It then looks up the title bar, state layout, comment entry,
 * comment-count label and collect icon from the source and stores them in the target's fields. The
 * last three also get click listeners that all forward the tapped view to the target's onTheClick,
 * so that method must tell them apart by the view it receives. unbind reverses this, clearing the
 * target fields and detaching each listener.
 */
package com.caldara.sytania.home_page.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseNewsDetailsCommentList_ViewBinding;
import com.caldara.sytania.views.View_TitleBar_Img;

public class Activity_Info_Details_ViewBinding<T extends Activity_Info_Details> extends BaseNewsDetailsCommentList_ViewBinding<T> {
  /**
   * Each clickable view is kept here only so unbind can remove its listener and then drop the
   * reference.
   */
  private View viewEtComment;
  private View viewTvIconCommentNum;
  private View viewIvCollect;

  public Activity_Info_Details_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", View_TitleBar_Img.class);
    target.mRlState = finder.findRequiredViewAsType(source, R.id.rl_state, "field 'mRlState'", RelativeLayout.class);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment' and method 'onTheClick'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'", TextView.class);
    viewEtComment = view;
    // A debouncing listener, so a tap arriving in quick succession after another is dropped rather
    // than calling onTheClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_icon_comment_num, "field 'tv_icon_comment_num' and method 'onTheClick'");
    target.tv_icon_comment_num = finder.castView(view, R.id.tv_icon_comment_num, "field 'tv_icon_comment_num'", TextView.class);
    viewTvIconCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onTheClick'");
    target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the superclass unbinds, so the fields below are
    // cleared on that same reference.
    T target = this.target;

    super.unbind();
    target.titleBar = null;
    target.mRlState = null;
    target.et_comment = null;
    target.tv_icon_comment_num = null;
    target.iv_collect = null;

    viewEtComment.setOnClickListener(null);
    viewEtComment = null;
    viewTvIconCommentNum.setOnClickListener(null);
    viewTvIconCommentNum = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
  }
}
