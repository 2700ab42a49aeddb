/*
 * Binds Cover's RecyclerView by id and clears it on unbind. The constructor throws if the layout
 * has no RecyclerView rv, and a second unbind throws because target is then null.
 */
package com.caldara.sytania.reporter.write_article;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Cover_ViewBinding<T extends Cover> implements Unbinder {
    protected T target;

    public Cover_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv = null;


        this.target = null;
    }
}
