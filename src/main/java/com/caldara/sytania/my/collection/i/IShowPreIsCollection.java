/*
 * Callback receiving whether one article is already collected.
 */
package com.caldara.sytania.my.collection.i;

public interface IShowPreIsCollection {
    void onIsArticleCollect(boolean isCollect);
}
