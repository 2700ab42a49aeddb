/*
 * Builds the Unbinder for a ViewHolderAD by handing the holder and its view source to a new
 * ViewHolderAD_ViewBinding, whose constructor fills the holder's view fields.
 */
package com.caldara.sytania.discovery.news_material.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterNewsMaterial$ViewHolderAD_ViewBinder
        implements ViewBinder<AdapterNewsMaterial.ViewHolderAD> {
    @Override
    public Unbinder bind(Finder finder, AdapterNewsMaterial.ViewHolderAD target, Object source) {
        return new AdapterNewsMaterial$ViewHolderAD_ViewBinding<>(target, finder, source);
    }
}
