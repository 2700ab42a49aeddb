/*
 * Fills the three view fields of a Fragment_Xx when it is constructed, and clears them in unbind.
 * Each lookup is required, so a missing id or a view of the wrong type fails at bind time rather
 * than on first use.
 */
package com.caldara.sytania.my.notification.xx;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Fragment_Xx_ViewBinding<T extends Fragment_Xx> implements Unbinder {
    protected T target;

    public Fragment_Xx_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.xrv = finder.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.spinKit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
        target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once; because target is nulled at the end, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xrv = null;
        target.spinKit = null;
        target.tvTips = null;

        this.target = null;
    }
}
