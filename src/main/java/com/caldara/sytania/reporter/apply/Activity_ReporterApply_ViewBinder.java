/*
 * Creates the binding object for Activity_ReporterApply from the given finder and source; the
 * returned Unbinder later clears those view fields and click listeners.
 */
package com.caldara.sytania.reporter.apply;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_ReporterApply_ViewBinder implements ViewBinder<Activity_ReporterApply>{
    @Override
    public Unbinder bind(Finder finder, Activity_ReporterApply target, Object source) {
        return new Activity_ReporterApply_ViewBinding<>(target, finder, source);
    }
}
