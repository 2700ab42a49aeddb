/*
 * Callbacks that Presenter_ReporterList drives: showReporterList replaces the list with a first
 * page, showReporterListMore appends a page, and loadMoreComplete ends a load-more attempt.
 */
package com.caldara.sytania.reporter.list.i;

import com.caldara.sytania.base.BaseInterface;
import com.greendao.model.JiZhe_Item;

import java.util.List;

public interface IShowReporterList extends BaseInterface{

    void loadMoreComplete();

    void showReporterList(List<JiZhe_Item> data, boolean isHaveNextPage,int currentPage);
    void showReporterListMore(List<JiZhe_Item> data, boolean isHaveNextPage,int currentPage);
}
