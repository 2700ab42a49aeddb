/*
 * Fills ViewHolder2 with its views: iv_pic1 to iv_pic3, the title, the read text and the delete
 * button. The Finder finds each one in the item view and casts it. unbind nulls the same six
 * fields and then target; no listeners are set here, so none are removed.
 */
package com.caldara.sytania.home_page.information;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Adapter_Fragment_Info_Main_Content_List$ViewHolder2_ViewBinding<T extends Adapter_Fragment_Info_Main_Content_List.ViewHolder2> implements Unbinder {
    protected T target;

    public Adapter_Fragment_Info_Main_Content_List$ViewHolder2_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup fails the bind if its id is missing or has another class, so the
        // item layout must hold all six ids.
        target.iv_pic1 = finder.findRequiredViewAsType(source, R.id.iv_pic1, "field 'iv_pic1'", ImageView.class);
        target.iv_pic2 = finder.findRequiredViewAsType(source, R.id.iv_pic2, "field 'iv_pic2'", ImageView.class);
        target.iv_pic3 = finder.findRequiredViewAsType(source, R.id.iv_pic3, "field 'iv_pic3'", ImageView.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_read = finder.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
        target.ib_delete = finder.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind leaves target null, so a second one throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_pic1 = null;
        target.iv_pic2 = null;
        target.iv_pic3 = null;
        target.tv_title = null;
        target.tv_read = null;
        target.ib_delete = null;

        this.target = null;
    }
}
