/*
 * Adapter that creates an Activity_WebView_ViewBinding for the given target and source.
 */
package com.caldara.sytania.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class Activity_WebView_ViewBinder
    implements ViewBinder<Activity_WebView>
{


    public Unbinder bind(Finder finder, Activity_WebView target, Object source) {
        return new Activity_WebView_ViewBinding(target, finder, source);
    }

}
