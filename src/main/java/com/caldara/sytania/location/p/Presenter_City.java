/*
 * Connects IShowCityView to the region data. getCityList shows the progress bar and uses cached
 * DQ_DataDB rows when the "dq" stamp is under a day old and the cache is not empty. Otherwise it
 * downloads through GetDQDatas. Dismissing the progress dialog calls cancelGet. getLocation
 * separately passes the located city name to the view.
 */
package com.caldara.sytania.location.p;

import android.app.Activity;

import com.caldara.sytania.Constant;
import com.caldara.sytania.location.i.IShowCityView;
import com.caldara.sytania.location.m.DQ_DataDB;
import com.caldara.sytania.location.m.GetDQDatas;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.DQ_Data;

import java.util.List;

public class Presenter_City {

    private Activity mContext;
    private IShowCityView iShowCityView;
    private GetDQDatas getDQDatas ;
    public Presenter_City (Activity context,IShowCityView iShowCityView){
        this.mContext = context;
        this.iShowCityView = iShowCityView;
        getDQDatas = new GetDQDatas(mContext);
    }
    /**
     * Delegates to the cancelConnect of the GetDQDatas instance built in the constructor.
     */
    public void cancelGet(){
        getDQDatas.cancelConnect();
    }
    public void getLocation(){
        Constant.getLocation(mContext, new Constant.LocationListener() {
            @Override
            public void location(String city, String districtStr) {
                iShowCityView.showDwcs(city);
            }
        });
    }
    /**
     * Handed to showProgressBar, so dismissing the dialog cancels the pending download.
     */
    DialogProgressBar.DismissDoSth dismissDoSth = new DialogProgressBar.DismissDoSth() {
        @Override
        public void doSth() {
            cancelGet();
        }
    };
    public void getCityList(final boolean isAllDatas){

        iShowCityView.showProgressBar(dismissDoSth);
        // With a stored value t, a download happens once the current time passes t +
        // Constant.oneDay.
        if (SpUtil.getLong("dq")+ Constant.oneDay < System.currentTimeMillis()){
            getCityDatas(isAllDatas);

        }else {
            List<DQ_Data> datas ;
            if (isAllDatas){
                datas = DQ_DataDB.getInstance().queryAll();
            }else {
                datas = DQ_DataDB.getInstance().queryAllCity();
            }
            // An empty or null cache forces a download even when the stamp is recent.
            if(datas==null || datas.size()<=0){
                getCityDatas(isAllDatas);
            }else {
                iShowCityView.showDqList(datas);
                iShowCityView.dismissProgressBar();
            }

        }
    }

    private void getCityDatas(final boolean isAllDatas){
        getDQDatas.getCityDatas(new GetDQDatas.GetDqDatasLinster() {
            @Override
            public void onSuccessed(List<DQ_Data> list) {
                // After a failed download, the fallback list already holds only level-2 rows. So
                // isAllDatas true can still show only cities.
                if (isAllDatas){
                    iShowCityView.showDqList(list);
                }else {
                    iShowCityView.showDqList(getDQDatas.OnlyCityDatas(list));
                }
                iShowCityView.dismissProgressBar();
            }

            @Override
            public void onFails() {
                // On failure the list is left as it was; a long toast is shown and the progress
                // bar is closed.
                ToastUtils.showLong("暂无数据，请稍后再试");
                iShowCityView.dismissProgressBar();
            }
        });
    }

}
