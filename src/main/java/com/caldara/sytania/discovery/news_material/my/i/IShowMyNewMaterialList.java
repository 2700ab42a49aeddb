/*
 * Callbacks through which a presenter hands a page of items to the view: one for the first load
 * and one for later pages, each with the next-page flag and the page number.
 */
package com.caldara.sytania.discovery.news_material.my.i;

import com.caldara.sytania.base.BaseInterface;
import com.greendao.model.MyNewsMaterial_Item;

import java.util.List;

public interface IShowMyNewMaterialList extends BaseInterface{
    void showNewMaterialList(List<MyNewsMaterial_Item>list,boolean isHaveNextPage,int currentPage);
    void showNewMaterialListMore(List<MyNewsMaterial_Item>list,boolean isHaveNextPage,int currentPage);
}
