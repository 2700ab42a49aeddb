/*
 * Callback the list presenter uses to deliver a page of video items together with its load
 * direction.
 */
package com.caldara.sytania.vedio.i;

import com.caldara.sytania.listener.OnBaseListener;
import com.caldara.sytania.vedio.m.VedioList;

import java.util.List;

public interface IShowVedioList  extends OnBaseListener{

    void getVedioList(List<VedioList.ResultBean.ItemsBean> list,boolean isUpOrDown);
}
