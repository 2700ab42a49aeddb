/*
 * Passes the fragment, finder and source to a new Fragment_HomePage_ViewBinding, which binds in
 * its constructor and is returned for later unbinding.
 */
package com.caldara.sytania.home_page;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_HomePage_ViewBinder  implements ViewBinder<Fragment_HomePage>{
    @Override
    public Unbinder bind(final Finder finder, final Fragment_HomePage target, Object source) {
        return new Fragment_HomePage_ViewBinding<>(target, finder, source);
    }
}
