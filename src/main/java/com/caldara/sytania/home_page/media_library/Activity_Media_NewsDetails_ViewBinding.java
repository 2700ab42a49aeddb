/*
 * Binds the activity's title bar, state layout and comment count icon after the base class binds
 * its own views. Clicks on the comment count, the comment input and the save icon are routed to
 * onTheClick.
 */
package com.caldara.sytania.home_page.media_library;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseNewsDetailsCommentList_ViewBinding;
import com.caldara.sytania.views.View_TitleBar_Img;

public class Activity_Media_NewsDetails_ViewBinding<T extends Activity_Media_NewsDetails>
        extends BaseNewsDetailsCommentList_ViewBinding<T> {
  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View view2131755444;

  private View view2131755443;
  public Activity_Media_NewsDetails_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Required lookups fail with the quoted description when the layout lacks the id.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", View_TitleBar_Img.class);
    target.mRlState = finder.findRequiredViewAsType(source,
            R.id.rl_state, "field 'mRlState'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_icon_comment_num, "field 'tv_icon_comment_num' and method 'onTheClick'");
    target.tv_icon_comment_num = finder.castView(view, R.id.tv_icon_comment_num, "field 'tv_icon_comment_num'", TextView.class);
    view2131755444 = view;
    // The debouncing wrapper filters rapid repeat clicks before calling onTheClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    // The comment input only gets a click listener. No field is assigned for it.
    view = finder.findRequiredView(source, R.id.et_comment, "method 'onTheClick'");
    view2131755443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collect, "method 'onTheClick'");
    view2131755445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });

  }
  private View view2131755445;
  @Override
  public void unbind() {
    T target = this.target;

    // The base class unbinds first. Then the fields are cleared and the listeners removed, so the
    // views no longer reach the activity.
    super.unbind();
    target.mTitleBar = null;
    target.mRlState = null;
    target.tv_icon_comment_num = null;

    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755443.setOnClickListener(null);
    view2131755443 = null;
    view2131755445.setOnClickListener(null);
    view2131755445 = null;


  }
}
