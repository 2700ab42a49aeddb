/*
 * Attaches a click listener to the required btn_login view that calls the target's onClick, and
 * keeps that view so unbind can detach the listener. unbind clears both references, and calling it
 * a second time throws because target is already null.
 */
package com.caldara.sytania.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Fragment_LoginTips_ViewBinding<T extends Fragment_LoginTips> implements Unbinder {
    protected T target;

    private View view2131755310;

    public Fragment_LoginTips_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        view2131755310 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Removing the listener drops the view's hold on the target before the references are
        // cleared.
        view2131755310.setOnClickListener(null);
        view2131755310 = null;


        target = null;
    }
}
