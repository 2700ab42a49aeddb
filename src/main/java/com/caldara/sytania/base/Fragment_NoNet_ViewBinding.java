/*
 * The Butter Knife binding for Fragment_NoNet, with the same wiring as the small variant: taps on
 * iv_nonet or tv_nonet both reach the fragment's onClick through debounced listeners. unbind
 * detaches both listeners and clears the view fields and target.
 */
package com.caldara.sytania.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Fragment_NoNet_ViewBinding<T extends Fragment_NoNet> implements Unbinder {
    protected T target;

    private View view_iv_nonet;
    private View view_tv_nonet;

    public Fragment_NoNet_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.iv_nonet, "method 'onClick'");
        view_iv_nonet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both ids share one onClick, so the fragment tells them apart by the view passed in.
        view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
        view_tv_nonet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding twice throws, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view_iv_nonet.setOnClickListener(null);
        view_iv_nonet = null;
        view_tv_nonet.setOnClickListener(null);
        view_tv_nonet = null;

        target = null;
    }
}
