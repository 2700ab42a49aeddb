/*
 * Binds the six view fields of a ViewHolderVedio to views found in its source and nulls them on
 * unbind. The constructor keeps the holder in target and then runs the lookups in field order.
 * unbind reads and clears target, so the bind and unbind pair works once per binding.
 */
package com.caldara.sytania.home_page.information;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Adapter_Fragment_Info_Main_Content_List$ViewHolderVedio_ViewBinding<T extends Adapter_Fragment_Info_Main_Content_List.ViewHolderVedio> implements Unbinder {
    protected T target;

    public Adapter_Fragment_Info_Main_Content_List$ViewHolderVedio_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of another class, stops binding at
        // that line and leaves the remaining fields of the holder null.
        target.iv_photo = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvCommentNum = finder.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvPlayNum = finder.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.ib_delete = finder.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_photo = null;
        target.tv_title = null;
        target.tvCommentNum = null;
        target.tvPlayNum = null;
        target.rl = null;
        target.ib_delete = null;

        this.target = null;
    }
}
