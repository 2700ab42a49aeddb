/*
 * Wires an Activity_UserLogin's views once its layout is in place. The constructor looks up each
 * view by id, stores five of them in the activity's fields and routes clicks on four views to the
 * activity's single onClick(View); unbind reverses this. The binding keeps its own references to
 * the four clickable views, so unbind can detach their listeners even where the activity holds no
 * field for them. Construct it only after the layout holds every id below, and call unbind at most
 * once.
 */
package com.caldara.sytania.my.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.ClearEditText;

public class Activity_UserLogin_ViewBinding<T extends Activity_UserLogin> implements Unbinder {
    protected T target;

    /**
     * These are kept only so unbind can detach the listeners; the register and find-password views
     * have no field on the activity.
     */
    private View view_btn_login;
    private View view_btn_reg;
    private View view_btn_find_pwd;
    private View view_ibtn_left;

    public Activity_UserLogin_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // A missing id or a view of another type stops binding with an exception whose message
        // carries the description string.
        target.edtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearEditText.class);
        target.edtPwd = finder.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", ClearEditText.class);
        target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view_btn_login = view;
        // All four click handlers call the same onClick, which must tell the views apart by the
        // View it receives; the debouncing listener filters out rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_reg, "method 'onClick'");
        view_btn_reg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_find_pwd, "method 'onClick'");
        view_btn_find_pwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
        target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
        view_ibtn_left = view;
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
        // A second unbind throws here, because target is set to null only at the end of this
        // method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibtnLeft = null;
        target.edtName = null;
        target.edtPwd = null;
        target.btnLogin = null;
        target.tvTips = null;

        view_btn_login.setOnClickListener(null);
        view_btn_login = null;
        view_btn_reg.setOnClickListener(null);
        view_btn_reg = null;
        view_btn_find_pwd.setOnClickListener(null);
        view_btn_find_pwd = null;
        view_ibtn_left.setOnClickListener(null);
        view_ibtn_left = null;

        this.target = null;
    }
}
