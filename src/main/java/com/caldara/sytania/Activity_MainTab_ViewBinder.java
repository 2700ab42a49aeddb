/*
 * The Butter Knife binder for Activity_MainTab; bind returns an Activity_MainTab_ViewBinding,
 * whose unbind releases the views.
 */
package com.caldara.sytania;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_MainTab_ViewBinder implements ViewBinder<Activity_MainTab> {
    @Override
    public Unbinder bind(Finder finder, Activity_MainTab target, Object source) {
        return new Activity_MainTab_ViewBinding<>(target, finder, source);
    }
}
