/*
 * Fills the sixteen view fields of ViewHolderDisclose. These are the publisher's icon, name, time
 * and position; the like icon, count and row; the expandable content; the picture grid; the
 * comment text; two relative layouts; a picture; the title; a linear container; and the delete
 * button. The Finder looks up each view by id in the item view and casts it to the field's class.
 * unbind nulls the same sixteen fields and then target, and since no listeners are set, it removes
 * none.
 */
package com.caldara.sytania.home_page.information;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import de.hdodenhof.circleimageview.CircleImageView;
import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class Adapter_Fragment_Info_Main_Content_List$ViewHolderDisclose_ViewBinding<T extends Adapter_Fragment_Info_Main_Content_List.ViewHolderDisclose> implements Unbinder {
    protected T target;

    public Adapter_Fragment_Info_Main_Content_List$ViewHolderDisclose_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // ivIcon is bound as a CircleImageView, so the layout must declare that class at iv_icon;
        // a plain ImageView there fails the cast.
        target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
        target.tvPublishName = finder.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
        target.tvPublishTime = finder.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        target.tvPublishPosition = finder.findRequiredViewAsType(source, R.id.tv_publish_position, "field 'tvPublishPosition'", TextView.class);
        target.ivLike = finder.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvLike = finder.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.llLike = finder.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        // In the same way, tvPublishContent must be an ExpandableTextView, not a plain TextView.
        target.tvPublishContent = finder.findRequiredViewAsType(source, R.id.tv_publish_content, "field 'tvPublishContent'", ExpandableTextView.class);
        // rv_pics is only found here; this binding sets no adapter or layout manager on it.
        target.rv_pics = finder.findRequiredViewAsType(source, R.id.rv_pics, "field 'rv_pics'", RecyclerView.class);
        target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.rl_container = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvPublishTitle = finder.findRequiredViewAsType(source, R.id.tv_publish_title, "field 'tvPublishTitle'", TextView.class);
        target.ll_container = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.ib_delete = finder.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled in the order they were bound, and target last, so a second unbind
        // stops at the check above.
        target.ivIcon = null;
        target.tvPublishName = null;
        target.tvPublishTime = null;
        target.tvPublishPosition = null;
        target.ivLike = null;
        target.tvLike = null;
        target.llLike = null;
        target.tvPublishContent = null;
        target.rv_pics = null;
        target.tvComment = null;
        target.rl_container = null;
        target.rl = null;
        target.ivPic = null;
        target.tvPublishTitle = null;
        target.ll_container = null;
        target.ib_delete = null;

        this.target = null;
    }
}
