/*
 * Callbacks a presenter uses to hand a page of items to a list view, together with a next-page
 * flag and a page number.
 */
package com.caldara.sytania.my.user_info.i;

import com.caldara.sytania.base.BaseInterface;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.greendao.model.MyNewsMaterial_Item;

import java.util.List;

public interface IShowList extends BaseInterface {
    /**
     * showList takes reporter news items, while the two material methods take disclosure items and
     * differ only in which view callback receives them.
     */
    void showList(List<NewsListInfo.News> list, boolean isHaveNextPage, int currentPage);

    void showNewMaterialList(List<MyNewsMaterial_Item> items, boolean isHaveNextPage, int currentPage);

    void showNewMaterialListMore(List<MyNewsMaterial_Item> items, boolean isHaveNextPage, int currentPage);
}
