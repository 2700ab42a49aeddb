/*
 * Binds the activity's view fields to views in its layout and sends clicks on both title buttons
 * to onClickView; unbind clears all of it. Each required lookup throws when the id is missing from
 * the source, and the message names the field. The two clicked views are kept in fields so unbind
 * can detach their listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.caldara.sytania.utils.photoview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Activity_PicBrowse_ViewBinding<T extends Activity_PicBrowse> implements Unbinder {

    protected T target;

    /**
     * The left button, kept so unbind can remove its click listener.
     */
    private View view2131755456;

    /**
     * The right button, kept for the same reason.
     */
    private View view2131755253;

    public Activity_PicBrowse_ViewBinding(T target, Finder finder, Object source) {

        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClickView'");
        target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);

        view2131755456 = view;
        // The debouncing listener lets a quick double tap reach onClickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View p0) {

                target.onClickView(p0);

            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = finder.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClickView'");
        target.ibtnRight = finder.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);

        view2131755253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View p0) {

                target.onClickView(p0);

            }
        });
        target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);

        target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);

        target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);

    }

    @Override
    public void unbind() {

        T target = this.target;
        // Guards against a second unbind after target was set to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.ibtnLeft = null;

        target.tvTitle = null;

        target.ibtnRight = null;

        target.rlTilte = null;

        target.viewPager = null;

        target.rl = null;

        // Detaching the listeners stops a late click from calling into the activity after unbind.
        view2131755456.setOnClickListener(null);

        view2131755456 = null;

        view2131755253.setOnClickListener(null);

        view2131755253 = null;

        this.target = null;
    }
}
