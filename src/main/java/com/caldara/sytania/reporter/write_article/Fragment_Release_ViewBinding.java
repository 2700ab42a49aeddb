/*
 * Binds Fragment_Release's four condition rows and sends a tap on any of them to its onClick,
 * which picks the list by the view's id. Each row is found as a View, cast to TextView for the
 * field and given a debouncing listener. The views are kept so unbind can take the listeners off.
 * unbind must follow the constructor and can run only once.
 */
package com.caldara.sytania.reporter.write_article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Fragment_Release_ViewBinding<T extends Fragment_Release> implements Unbinder {
    protected T target;

    private View view_tv_xwlx;
    private View view_tv_xwfl;
    private View view_tv_stfl;
    private View view_tv_dq;

    public Fragment_Release_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.tv_xwlx, "field 'tvXwlx' and method 'onClick'");
        target.tvXwlx = finder.castView(view, R.id.tv_xwlx, "field 'tvXwlx'", TextView.class);
        view_tv_xwlx = view;
        // The debouncing listener ignores further clicks, on any debounced view, until the main
        // thread has finished with the first, so one burst of touches opens a single list screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xwfl, "field 'tvXwfl' and method 'onClick'");
        target.tvXwfl = finder.castView(view, R.id.tv_xwfl, "field 'tvXwfl'", TextView.class);
        view_tv_xwfl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_stfl, "field 'tvStfl' and method 'onClick'");
        target.tvStfl = finder.castView(view, R.id.tv_stfl, "field 'tvStfl'", TextView.class);
        view_tv_stfl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_dq, "field 'tvDq' and method 'onClick'");
        target.tvDq = finder.castView(view, R.id.tv_dq, "field 'tvDq'", TextView.class);
        view_tv_dq = view;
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
        // A second call throws because target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvXwlx = null;
        target.tvXwfl = null;
        target.tvStfl = null;
        target.tvDq = null;

        // Listeners are removed so the views can no longer call into the target after unbind.
        view_tv_xwlx.setOnClickListener(null);
        view_tv_xwlx = null;
        view_tv_xwfl.setOnClickListener(null);
        view_tv_xwfl = null;
        view_tv_stfl.setOnClickListener(null);
        view_tv_stfl = null;
        view_tv_dq.setOnClickListener(null);
        view_tv_dq = null;

        this.target = null;
    }
}
