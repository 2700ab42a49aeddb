/*
 * Adapter that creates a Fragment_My_ViewBinding for the given target and source.
 */
package com.caldara.sytania.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class Fragment_My_ViewBinder
    implements ViewBinder<Fragment_My>
{


    public Unbinder bind(Finder finder, Fragment_My target, Object source) {
        return new Fragment_My_ViewBinding(target, finder, source);
    }

}
