/*
 * Builds the Unbinder for a ViewHolderOne by handing the holder and its view source to a new
 * ViewHolderOne_ViewBinding, whose constructor fills the holder's view fields.
 */
package com.caldara.sytania.discovery.news_material.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterNewsMaterial$ViewHolderOne_ViewBinder
        implements ViewBinder<AdapterNewsMaterial.ViewHolderOne> {
    @Override
    public Unbinder bind(Finder finder, AdapterNewsMaterial.ViewHolderOne target, Object source) {
        return new AdapterNewsMaterial$ViewHolderOne_ViewBinding<>(target, finder, source);
    }
}
