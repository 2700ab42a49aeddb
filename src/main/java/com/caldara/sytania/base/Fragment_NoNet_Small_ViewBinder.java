/*
 * Builds the Fragment_NoNet_Small_ViewBinding for a target and source. The caller later uses the
 * returned Unbinder to release the binding.
 */
package com.caldara.sytania.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_NoNet_Small_ViewBinder implements ViewBinder<Fragment_NoNet_Small> {
    @Override
    public Unbinder bind(Finder finder, Fragment_NoNet_Small target, Object source) {
        return new Fragment_NoNet_Small_ViewBinding<>(target, finder, source);
    }
}
