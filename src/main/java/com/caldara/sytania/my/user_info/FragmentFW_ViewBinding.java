/*
 * Butter Knife binding that fills FragmentFW's rv, spinKit and tvTips from the source by id and
 * expected type when constructed, and sets them back to null in unbind.
 */
package com.caldara.sytania.my.user_info;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class FragmentFW_ViewBinding<T extends FragmentFW> implements Unbinder {
    protected T target;

    public FragmentFW_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.spinKit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
        target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv = null;
        target.spinKit = null;
        target.tvTips = null;

        this.target = null;
    }
}
