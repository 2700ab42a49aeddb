/*
 * Callbacks reporting that removing or adding a collection succeeded.
 */
package com.caldara.sytania.my.collection.i;

public interface IShowPreCollection {
    void onDeleteCollectionSuccess();

    void onAddCollectionSuccess();

}
