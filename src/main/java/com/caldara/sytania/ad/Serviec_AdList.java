/*
 * Android service that, on each start, fetches the ad list through PreAdDatas and publishes it in
 * Constant.adList for other screens.
 */
package com.caldara.sytania.ad;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.caldara.sytania.Constant;
import com.caldara.sytania.ad.p.PreAdDatas;
import com.greendao.model.AdItemsBean;

import java.util.List;

public class Serviec_AdList extends Service {

    PreAdDatas mPreAdDatas;

    @Override
    public void onCreate() {


    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        mPreAdDatas = new PreAdDatas();
        mPreAdDatas.getAdList(new OnGetAdListDatasListener() {

            @Override
            public void onSuccess(List<AdItemsBean> mData) {
                Constant.adList = mData;
            }

            @Override
            public void onFails() {
                // stopSelf(startId) stops the service only if no newer start has arrived since
                // then. The success path never stops the service.
                stopSelf(startId);
            }
        });
        // START_STICKY asks Android to recreate the service after the system kills it, which runs
        // this fetch again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
