/*
 * Fills an Activity_Setting's view fields from its layout and sends clicks on five of them to the
 * activity's onClickView(View). Three views (the check box, title bar and title text) are only
 * stored, with no listener. The back button, the three View_MyFunctionBar rows and the exit text
 * are stored and made clickable. The binding keeps its own reference to each clickable view, so
 * unbind can remove its listener. unbind then clears all eight activity fields and finally the
 * target, which marks the binding as spent.
 */
package com.caldara.sytania.my.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.View_MyFunctionBar;

public class Activity_Setting_ViewBinding<T extends Activity_Setting> implements Unbinder {
    protected T target;

    /**
     * There is one reference per view that gets a listener; unbind removes listeners through
     * these, not through the activity's fields.
     */
    private View view_ibtn_back;
    private View view_my_qchc;
    private View view_my_jcxbb;
    private View view_my_bzzx;
    private View view_tv_exit;

    public Activity_Setting_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field in its message, if the id is absent or the view is
        // not of the requested class, so the layout must contain all eight ids.
        target.cbRight = finder.findRequiredViewAsType(source, R.id.cb_right, "field 'cbRight'", CheckBox.class);
        target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClickView'");
        target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
        view_ibtn_back = view;
        // Every clickable view shares one handler, so onClickView must branch on the view id; the
        // debouncing listener filters out rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_qchc, "field 'myQchc' and method 'onClickView'");
        target.myQchc = finder.castView(view, R.id.my_qchc, "field 'myQchc'", View_MyFunctionBar.class);
        view_my_qchc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_jcxbb, "field 'myJcxbb' and method 'onClickView'");
        target.myJcxbb = finder.castView(view, R.id.my_jcxbb, "field 'myJcxbb'", View_MyFunctionBar.class);
        view_my_jcxbb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_bzzx, "field 'myBzzx' and method 'onClickView'");
        target.myBzzx = finder.castView(view, R.id.my_bzzx, "field 'myBzzx'", View_MyFunctionBar.class);
        view_my_bzzx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClickView'");
        target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        view_tv_exit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: target becomes null only at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibtnBack = null;
        target.cbRight = null;
        target.rlTilte = null;
        target.tvTitle = null;
        target.myQchc = null;
        target.tvExit = null;
        target.myJcxbb = null;
        target.myBzzx = null;

        // Listeners are cleared through the binding's own references, since the activity's fields
        // were nulled just above.
        view_ibtn_back.setOnClickListener(null);
        view_ibtn_back = null;
        view_my_qchc.setOnClickListener(null);
        view_my_qchc = null;
        view_my_jcxbb.setOnClickListener(null);
        view_my_jcxbb = null;
        view_my_bzzx.setOnClickListener(null);
        view_my_bzzx = null;
        view_tv_exit.setOnClickListener(null);
        view_tv_exit = null;

        this.target = null;
    }
}
