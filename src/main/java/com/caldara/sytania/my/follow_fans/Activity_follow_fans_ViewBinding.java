/*
 * Butter Knife binding for Activity_follow_fans: the constructor looks up the back button, title
 * text and title bar in source, stores them in the activity's fields and connects the back
 * button's click to onClick; unbind reverses all of this and can run only once.
 */
package com.caldara.sytania.my.follow_fans;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Activity_follow_fans_ViewBinding<T extends Activity_follow_fans> implements Unbinder {
    protected T target;

    /**
     * Keeps the back button view so unbind can remove its click listener after the activity field
     * has been cleared.
     */
    private View view2131755455;

    public Activity_follow_fans_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The description string is what Butter Knife reports when the layout lacks this id,
        // because a required view has to exist.
        view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
        target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
        view2131755455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibtnBack = null;
        target.tvTitle = null;
        target.rlTilte = null;

        view2131755455.setOnClickListener(null);
        view2131755455 = null;

        this.target = null;
    }
}
