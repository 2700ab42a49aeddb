/*
 * Callback that gives a view a list of MediaChooseListModel items, flagged by whether it came from
 * loading more.
 */
package com.caldara.sytania.home_page.media_library.i;

import com.caldara.sytania.home_page.media_library.m.MediaChooseListModel;
import com.caldara.sytania.listener.OnBaseListener;

import java.util.List;

public interface IShowMediaChooseList extends OnBaseListener {
    void showMediaChooseListDatas(List<MediaChooseListModel.ItemsBean> result, boolean isLoadingMore);

}
