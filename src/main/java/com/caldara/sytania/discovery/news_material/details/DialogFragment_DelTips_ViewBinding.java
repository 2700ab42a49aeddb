/*
 * Routes clicks on the qx and confirm views of DialogFragment_DelTips to the dialog's single
 * onClick method, and removes those listeners on unbind. The constructor finds each view in source
 * through the Finder and keeps it in its own field, because unbind needs those views to clear
 * their listeners and the dialog holds no field for either of them.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class DialogFragment_DelTips_ViewBinding<T extends DialogFragment_DelTips> implements Unbinder {
    protected T target;

    private View view_qx;
    private View view_confirm;

    public DialogFragment_DelTips_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.qx, "method 'onClick'");
        view_qx = view;
        // Both listeners call the same onClick, which has to tell the two buttons apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
        view_confirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view_qx.setOnClickListener(null);
        view_qx = null;
        view_confirm.setOnClickListener(null);
        view_confirm = null;

        this.target = null;
    }
}
