/*
 * Passes the fragment, finder and source to a new Fragment_ShowPic_ViewBinding, which does the
 * actual view lookups.
 */
package com.caldara.sytania.utils.photoview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_ShowPic_ViewBinder implements ViewBinder<Fragment_ShowPic> {

    @Override
    public Unbinder bind(Finder finder, Fragment_ShowPic target, Object source) {
        return new Fragment_ShowPic_ViewBinding<Fragment_ShowPic>(target, finder, source);
    }
}
