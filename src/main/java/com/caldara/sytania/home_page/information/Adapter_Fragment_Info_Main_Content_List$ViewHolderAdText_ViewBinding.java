/*
 * Sets ViewHolderAdText's picture and title fields from the item view and nulls them on unbind. It
 * looks up iv_pic and tv_title, the same ids that ViewHolder1's binding uses, so the two item
 * layouts share those ids. A second unbind throws because target is left null.
 */
package com.caldara.sytania.home_page.information;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Adapter_Fragment_Info_Main_Content_List$ViewHolderAdText_ViewBinding<T extends Adapter_Fragment_Info_Main_Content_List.ViewHolderAdText> implements Unbinder {
    protected T target;

    public Adapter_Fragment_Info_Main_Content_List$ViewHolderAdText_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.iv_pic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_pic = null;
        target.tv_title = null;

        this.target = null;
    }
}
