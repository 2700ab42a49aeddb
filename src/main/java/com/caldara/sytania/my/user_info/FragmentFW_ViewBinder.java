/*
 * Butter Knife binder for FragmentFW; it creates a FragmentFW_ViewBinding, which fills the
 * fragment's view fields and can clear them later.
 */
package com.caldara.sytania.my.user_info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentFW_ViewBinder implements ViewBinder<FragmentFW> {
    @Override
    public Unbinder bind(Finder finder, FragmentFW target, Object source) {
        return new FragmentFW_ViewBinding<FragmentFW>(target, finder, source);
    }
}
