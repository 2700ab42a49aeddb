/*
 * Binds Activyt_Release's title bar: the bar layout, a left text view and a right button, with
 * both taps going to the target's onClick through a debouncing listener. The two clickable views
 * are kept so unbind can detach their listeners. unbind nulls the target's fields and then target,
 * so it can run only once.
 */
package com.caldara.sytania.reporter.write_article;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Activyt_Release_ViewBinding<T extends Activyt_Release> implements Unbinder {
    protected T target;

    private View view_ibtn_left;
    private View view_btn_right;

    public Activyt_Release_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
        // Found as a plain View and then cast, so the same instance gets the listener and is kept
        // for unbind.
        view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
        target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", TextView.class);
        view_ibtn_left = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
        target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
        view_btn_right = view;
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
        // Thrown on a second call, since the first sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibtnLeft = null;
        target.btnRight = null;
        target.rlTilte = null;

        view_ibtn_left.setOnClickListener(null);
        view_ibtn_left = null;
        view_btn_right.setOnClickListener(null);
        view_btn_right = null;

        this.target = null;
    }
}
