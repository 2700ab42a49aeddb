/*
 * Callbacks for the collection screen: a loaded page, flagged true when appended, and a deleted
 * entry's index.
 */
package com.caldara.sytania.my.collection.i;

import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.listener.OnBaseListener;

public interface IShowCollectionInUser extends OnBaseListener {
    void onShowCollectionList(NewsListInfo.NewsResult result, boolean isUpOrDown);
    void onDeleteCollectionInUserSuccess(int postion);
}
