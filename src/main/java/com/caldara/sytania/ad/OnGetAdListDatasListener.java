/*
 * Callback for ad-list loading: onSuccess receives the items and onFails signals failure.
 */
package com.caldara.sytania.ad;

import com.greendao.model.AdItemsBean;

import java.util.List;

public  interface OnGetAdListDatasListener {
    void onSuccess(List<AdItemsBean> mData);
    void onFails();
}
