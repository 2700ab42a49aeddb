/*
 * Callback for a view that receives a MediaNewsListModel, flagged by whether it came from loading
 * more.
 */
package com.caldara.sytania.home_page.media_library.i;

import com.caldara.sytania.home_page.media_library.m.MediaNewsListModel;
import com.caldara.sytania.listener.OnBaseListener;

public interface IShowMediaChooseDetails extends OnBaseListener {
    void showMediaChooseDetails(MediaNewsListModel result, boolean isLoadingMore);
}
