/*
 * Gives ButterKnife a factory for ViewHolderOne: bind builds a binding that fills the holder's
 * view fields at once and returns it as the Unbinder that clears them later.
 */
package com.caldara.sytania.discovery.news_material.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterMyNewsMaterial$ViewHolderOne_ViewBinder implements ViewBinder<AdapterMyNewsMaterial.ViewHolderOne> {
    @Override
    public Unbinder bind(Finder finder, AdapterMyNewsMaterial.ViewHolderOne target, Object source) {
        return new AdapterMyNewsMaterial$ViewHolderOne_ViewBinding<>(target, finder, source);
    }
}
