/*
 * Sets the one field of ViewHolderAdPhoto, the ImageView iv_pic_ad, from the item view and clears
 * it again on unbind. The lookup fails if the id is missing or the view is not an ImageView, and a
 * second unbind throws because target is already null.
 */
package com.caldara.sytania.home_page.information;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Adapter_Fragment_Info_Main_Content_List$ViewHolderAdPhoto_ViewBinding<T extends Adapter_Fragment_Info_Main_Content_List.ViewHolderAdPhoto> implements Unbinder {
    protected T target;

    public Adapter_Fragment_Info_Main_Content_List$ViewHolderAdPhoto_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.iv_pic_ad = finder.findRequiredViewAsType(source, R.id.iv_pic_ad, "field 'iv_pic_ad'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_pic_ad = null;

        this.target = null;
    }
}
