/*
 * View contract for paged lists: showList replaces the displayed page and reports the total, while
 * showListMore appends a further page.
 */
package com.caldara.sytania.my.follow_fans.i;

import com.caldara.sytania.base.BaseInterface;

import java.util.List;

/**
 * 关注的泛型
 */

public interface IShowList<T>  extends BaseInterface {

    void showList(List<T> list, boolean hasNextPage, int currentPage, int total);

    void showListMore(List<T> list, boolean hasNextPage, int currentPage);
}
