/*
 * Fills Activity_MainTab.tabs with the four tab TextViews in the order of TABS and sends their
 * debounced clicks to onClick. unbind drops the listeners and the list. The order of TABS is the
 * tab index that showTab uses, so it has to stay home, video, discovery, my to match the
 * fragments.
 */
package com.caldara.sytania;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

public class Activity_MainTab_ViewBinding<T extends Activity_MainTab> implements Unbinder {
    protected T target;

    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_vedio, R.id.tv_tab_discovery, R.id.tv_tab_my};

    public Activity_MainTab_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        TextView[] views = new TextView[TABS.length];
        for (int i = 0; i < TABS.length; i++) {
            views[i] = finder.findRequiredViewAsType(source, TABS[i], "field 'tabs' and method 'onClick'", TextView.class);
            views[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        // tabs is assigned only after every view is found, so a missing id throws before the field
        // is set.
        target.tabs = Utils.listOf(views);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        for (TextView tab : target.tabs) {
            tab.setOnClickListener(null);
        }
        target.tabs = null;

        this.target = null;
    }
}
