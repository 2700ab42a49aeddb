/*
 * Fills the eight view fields of a ViewHolderSubscibe from views found in its source, and clears
 * them again later. The constructor stores the holder in target before any lookup. unbind nulls
 * the same eight fields and then target, so each binding can be released once; a second call
 * throws.
 */
package com.caldara.sytania.home_page.information;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Adapter_Fragment_Info_Main_Content_List$ViewHolderSubscibe_ViewBinding<T extends Adapter_Fragment_Info_Main_Content_List.ViewHolderSubscibe> implements Unbinder {
    protected T target;

    public Adapter_Fragment_Info_Main_Content_List$ViewHolderSubscibe_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: an id missing from the source, or a view of another class,
        // stops the constructor at that line and leaves the later fields unset. The row layout
        // must therefore contain all eight ids with these types.
        target.mRlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvHeadIcon = finder.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
        target.mIvNewsPhoto = finder.findRequiredViewAsType(source, R.id.iv_news_photo, "field 'mIvNewsPhoto'", ImageView.class);
        target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.ib_delete = finder.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlContent = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mIvHeadIcon = null;
        target.mIvNewsPhoto = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.ib_delete = null;

        // Dropping the reference frees the holder from this binding and makes the null check above
        // catch any repeated call.
        this.target = null;
    }
}
