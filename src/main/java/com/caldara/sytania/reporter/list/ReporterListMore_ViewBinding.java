/*
 * Fills the view fields of a ReporterListMore and sends clicks on its three buttons to its
 * onClick(View). The view and the LinearLayout are stored without a listener. Each button is
 * stored and also kept in the binding, so unbind can remove its listener before dropping the
 * reference. unbind clears the five target fields, then the listeners, and throws if called twice.
 */
package com.caldara.sytania.reporter.list;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class ReporterListMore_ViewBinding<T extends ReporterListMore> implements Unbinder {
    protected T target;

    private View view_btn_sq;
    private View view_btn_fw;
    private View view_btn_cg;

    public ReporterListMore_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // target.view is a field of the target, distinct from the local variable view that is
        // reused for the button lookups below.
        target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
        target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // Throws, naming the field and method, if the id is absent or the view is not a Button.
        view = finder.findRequiredView(source, R.id.btn_sq, "field 'btnSq' and method 'onClick'");
        target.btnSq = finder.castView(view, R.id.btn_sq, "field 'btnSq'", Button.class);
        view_btn_sq = view;
        // All three buttons share one onClick, which must branch on the view id; rapid repeated
        // clicks are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_fw, "field 'btnFw' and method 'onClick'");
        target.btnFw = finder.castView(view, R.id.btn_fw, "field 'btnFw'", Button.class);
        view_btn_fw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cg, "field 'btnCg' and method 'onClick'");
        target.btnCg = finder.castView(view, R.id.btn_cg, "field 'btnCg'", Button.class);
        view_btn_cg = view;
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
        // target becomes null only at the end of unbind, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.view = null;
        target.btnSq = null;
        target.btnFw = null;
        target.btnCg = null;
        target.ll = null;

        view_btn_sq.setOnClickListener(null);
        view_btn_sq = null;
        view_btn_fw.setOnClickListener(null);
        view_btn_fw = null;
        view_btn_cg.setOnClickListener(null);
        view_btn_cg = null;

        this.target = null;
    }
}
