/*
 * Binds the five views of one video-list row to ViewHolderOne fields and clears them on unbind; no
 * click listeners are attached here.
 */
package com.caldara.sytania.vedio;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Adatper_Fragment_Vedio_List$ViewHolderOne_ViewBinding<T extends Adatper_Fragment_Vedio_List.ViewHolderOne> implements Unbinder {
  protected T target;

  public Adatper_Fragment_Vedio_List$ViewHolderOne_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of these ids throws during binding.
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvCommentNum = finder.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvPlayNum = finder.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.iv_photo = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws this
    // IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl = null;
    target.tv_title = null;
    target.tvCommentNum = null;
    target.tvPlayNum = null;
    target.iv_photo = null;

    this.target = null;
  }
}
