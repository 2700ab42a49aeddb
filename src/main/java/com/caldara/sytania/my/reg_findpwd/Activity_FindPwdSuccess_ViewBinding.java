/*
 * Connects the submit button of Activity_FindPwdSuccess to its no-argument onClick and undoes that
 * in unbind, which may run only once.
 */
package com.caldara.sytania.my.reg_findpwd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Activity_FindPwdSuccess_ViewBinding<T extends Activity_FindPwdSuccess> implements Unbinder {
    protected T target;

    private View view_btn_submit;

    public Activity_FindPwdSuccess_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view_btn_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped, since onClick takes no argument; only this one
                // button reaches it.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call because target is cleared last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view_btn_submit.setOnClickListener(null);
        view_btn_submit = null;

        this.target = null;
    }
}
