/*
 * View contract the presenter drives: it receives a first or appended page of items with a
 * next-page flag and page number, plus signals that refresh or load-more ended.
 */
package com.caldara.sytania.discovery.news_material.list.i;

import com.caldara.sytania.base.BaseInterface;
import com.greendao.model.NewsMaterial_Item;

import java.util.List;

public interface IShowNewMaterialList extends BaseInterface {

    void showNewMaterialList(List<NewsMaterial_Item> items, boolean isHaveNextPage, int pageno);

    void showNewMaterialListMore(List<NewsMaterial_Item> items, boolean isHaveNextPage, int pageno);

    void refreshFinish();

    void loadMoreFinish();
}
