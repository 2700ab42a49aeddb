/*
 * Implemented by Fragment_Media_Main, which appends the items when the flag is true and treats
 * showLoginInfo as a forced logout.
 */
package com.caldara.sytania.home_page.media_library.i;

import com.caldara.sytania.home_page.media_library.m.MediaNewsListModel;
import com.caldara.sytania.listener.OnBaseListener;

public interface IShowMediaNewsList extends OnBaseListener {
    void getMediaNewsListSuccess(MediaNewsListModel mediaNewsListModel, boolean isLoadingMore);

    void showLoginInfo();
}
