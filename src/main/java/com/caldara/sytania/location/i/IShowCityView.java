/*
 * Receives the located city name and a region list; the progress-bar calls come from the inherited
 * listener.
 */
package com.caldara.sytania.location.i;

import com.caldara.sytania.listener.OnBaseListener;
import com.greendao.model.DQ_Data;

import java.util.List;

public interface IShowCityView extends OnBaseListener {
    void showDwcs(String city);
    void showDqList(List<DQ_Data> mList);
}
