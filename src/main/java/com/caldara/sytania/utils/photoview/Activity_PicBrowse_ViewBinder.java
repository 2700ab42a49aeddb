/*
 * Passes the activity, finder and source to a new Activity_PicBrowse_ViewBinding, which does all
 * the view lookups and click wiring.
 */
package com.caldara.sytania.utils.photoview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_PicBrowse_ViewBinder implements ViewBinder<Activity_PicBrowse> {

    @Override
    public Unbinder bind(Finder finder, Activity_PicBrowse target, Object source) {
        return new Activity_PicBrowse_ViewBinding<Activity_PicBrowse>(target, finder, source);
    }
}
