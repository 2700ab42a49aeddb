/*
 * Relays the ad-list request to GetAdDatas and passes its onSuccess and onFails straight on to the
 * caller's optional listener.
 */
package com.caldara.sytania.ad.p;

import android.support.annotation.Nullable;

import com.caldara.sytania.ad.OnGetAdListDatasListener;
import com.caldara.sytania.ad.m.GetAdDatas;
import com.greendao.model.AdItemsBean;

import java.util.List;

public class PreAdDatas {
    private GetAdDatas mGetAdDatas;

    public PreAdDatas() {
        mGetAdDatas = new GetAdDatas();
    }

    /**
     * GetAdDatas always receives a non-null inner listener. Its storing and SpUtil steps therefore
     * run even when the caller passes null here.
     */
    public void getAdList(@Nullable final OnGetAdListDatasListener onGetAdListDatasListener) {
        mGetAdDatas.getDatas(new OnGetAdListDatasListener() {
            @Override
            public void onSuccess(List<AdItemsBean> list) {
                if (onGetAdListDatasListener != null) {
                    onGetAdListDatasListener.onSuccess(list);
                }
            }

            @Override
            public void onFails() {
                if (onGetAdListDatasListener != null) {
                    onGetAdListDatasListener.onFails();
                }
            }
        });
    }
}
