/*
 * Binds Fragment_HomePage's view fields and click handlers, and later releases them. The
 * constructor looks up each required view by id in source, casts it to the field's type and
 * assigns it. It also routes clicks on the add and search buttons to onTheClikc through debouncing
 * listeners. unbind nulls those fields, removes the listeners and may run only once.
 */
package com.caldara.sytania.home_page;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.CategoryTabStrip;

public class Fragment_HomePage_ViewBinding<T extends Fragment_HomePage> implements Unbinder {
    protected T target;
    /**
     * The two button views are kept here so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View view2131755375;
    private View view2131755376;

    public Fragment_HomePage_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.cts_titltbar = finder.findRequiredViewAsType(source, R.id.cts_titltbar, "field 'cts_titltbar'", CategoryTabStrip.class);
        target.vp_content = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        target.llBar = finder.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
        target.llTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        // The view is fetched first and cast afterwards, so the same reference both fills the
        // field and receives the listener.
        View view = finder.findRequiredView(source, R.id.ib_media_add, "field 'ib_media_add' and method 'onTheClikc'");
        target.ib_media_add = finder.castView(view, R.id.ib_media_add, "field 'ib_media_add'", ImageButton.class);
        view2131755375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTheClikc(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_search, "field 'ib_search' and method 'onTheClikc'");
        target.ib_search = finder.castView(view, R.id.ib_search, "field 'ib_search'", ImageButton.class);
        view2131755376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTheClikc(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cts_titltbar = null;
        target.vp_content = null;
        target.llBar = null;
        target.llTitle = null;
        target.ib_media_add = null;
        target.ib_search = null;

        view2131755375.setOnClickListener(null);
        view2131755375 = null;
        view2131755376.setOnClickListener(null);
        view2131755376 = null;

        this.target = null;
    }
}
