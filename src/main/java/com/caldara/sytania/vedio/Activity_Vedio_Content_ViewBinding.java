/*
 * Binds the video-content activity's views: the constructor looks up each view, stores it on the
 * target, and routes clicks on five of them to target.onTheClick. It also loads the up and down
 * icons from resources. unbind clears the same fields and removes the listeners.
 */
package com.caldara.sytania.vedio;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseNewsDetailsCommentList_ViewBinding;
import com.youku.player.base.YoukuPlayerView;

public class Activity_Vedio_Content_ViewBinding<T extends Activity_Vedio_Content> extends BaseNewsDetailsCommentList_ViewBinding<T> {
  private View view2131755314;

  private View view2131755315;

  private View view2131755443;

  private View view2131755444;

  private View view2131755445;

  public Activity_Vedio_Content_ViewBinding(final T target, Finder finder, Object source,
      Resources res, Resources.Theme theme) {
    // The base binding runs first with the same finder and source, before this class's own views
    // are bound.
    super(target, finder, source);

    View view;
    // A required lookup throws when the id is missing from the layout; the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onTheClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    view2131755314 = view;
    // The debouncing listener ignores rapid repeat clicks, so each tap reaches onTheClick at most
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onTheClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131755315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    // This view is bound without a click listener, so no view reference is kept for it.
    target.mRlFoot = finder.findRequiredViewAsType(source, R.id.rl_foot, "field 'mRlFoot'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment' and method 'onTheClick'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'", TextView.class);
    view2131755443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_icon_comment_num, "field 'tv_icon_comment_num' and method 'onTheClick'");
    target.tv_icon_comment_num = finder.castView(view, R.id.tv_icon_comment_num, "field 'tv_icon_comment_num'", TextView.class);
    view2131755444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    target.mYoukuPlayerView = finder.findRequiredViewAsType(source, R.id.full_holder, "field 'mYoukuPlayerView'", YoukuPlayerView.class);
    // iv_collect gets only a click handler and no target field, so unbind clears its listener but
    // nothing on the target.
    view = finder.findRequiredView(source, R.id.iv_collect, "method 'onTheClick'");
    view2131755445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTheClick(p0);
      }
    });
    // Drawables are resolved with the given theme; unbind does not clear them from the target.
    target.icon_up = Utils.getDrawable(res, theme, R.mipmap.vedio_up_icon);
    target.icon_down = Utils.getDrawable(res, theme, R.mipmap.vedio_down_icon);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The target is captured in a local before super.unbind(), and the fields below are cleared
    // through that local.
    super.unbind();
    target.ivBack = null;
    target.ivShare = null;
    target.mRlFoot = null;
    target.et_comment = null;
    target.tv_icon_comment_num = null;
    target.mYoukuPlayerView = null;

    // Removing the listeners drops the views' references to the target; since the fields are then
    // null, unbind may run only once.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
    view2131755443.setOnClickListener(null);
    view2131755443 = null;
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755445.setOnClickListener(null);
    view2131755445 = null;
  }
}
