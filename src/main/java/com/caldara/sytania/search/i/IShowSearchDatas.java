/*
 * Callback through which PreSearch hands one page of search results to the screen; the
 * progress-bar methods it uses come from OnBaseListener.
 */
package com.caldara.sytania.search.i;

import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.listener.OnBaseListener;

import java.util.List;

public interface IShowSearchDatas extends OnBaseListener {

    /**
     * isDown repeats PreSearch's isUpOrDown, and an empty list with true means no further page was
     * requested.
     */
    void onShowSearchList(List<NewsListInfo.News> items,boolean isDown);

}
