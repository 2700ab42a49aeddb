/*
 * Supplies video categories to an IShowVedioMain view, choosing between the local
 * VedioCategoryMiniDB cache and a network fetch through GetVedioCategory. getCategory shows the
 * progress bar first, and each branch dismisses it once data or a failure arrives.
 */
package com.caldara.sytania.vedio.p;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.Constant;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.vedio.i.IShowVedioMain;
import com.caldara.sytania.vedio.m.GetVedioCategory;
import com.caldara.sytania.vedio.m.VedioCategoryMiniDB;
import com.greendao.model.VedioCategoryMini;

import java.util.List;

public class PreVedioCategory {
    private Activity activity;

    private GetVedioCategory mGetVedioCategory;
    private IShowVedioMain mIShowVedioMain;

    public PreVedioCategory(@NonNull Activity mactivity, @NonNull IShowVedioMain iShowVedioMain) {
        activity = mactivity;
        mIShowVedioMain = iShowVedioMain;
        mGetVedioCategory = new GetVedioCategory(activity);
    }

    public void getCategory() {
        mIShowVedioMain.showProgressBar();
        // The network is used once the current time passes the stored SpUtil time plus
        // Constant.oneDay, so with a stored time T any call after T + oneDay skips the cache.
        // Inside that window the cache is read, and a null or empty cache still falls back to the
        // network.
        if (SpUtil.getLong(Constant.VEDIOCMAIN) + Constant.oneDay < System.currentTimeMillis()) {
            getIntnetDatas();
        } else {
            List<VedioCategoryMini> minis = VedioCategoryMiniDB.getInstance().queryAll();
            if (minis != null && minis.size() > 0) {
                mIShowVedioMain.getVedioCategory(minis);
                mIShowVedioMain.dismissProgressBar();
            } else {
                getIntnetDatas();
            }
        }
    }
    private void getIntnetDatas(){
        mGetVedioCategory.getDatas(new GetVedioCategory.VedioCategoryLister() {
            @Override
            public void getVedioCategory(List<VedioCategoryMini> category) {
                // A null or empty network result leaves the view's current categories untouched;
                // only the progress bar is dismissed.
                if (category != null && category.size() > 0) {
                    mIShowVedioMain.getVedioCategory(category);
                }
                mIShowVedioMain.dismissProgressBar();
            }

            @Override
            public void getVedioCategoryFails() {
                mIShowVedioMain.dismissProgressBar();
            }
        });

    }
}
