/*
 * Downloads the region list from UrlAddress.REGION. Each row gets a sort letter, the first
 * uppercase pinyin letter of its name, and the list is sorted with PinyinComparator. The "dq"
 * preference is stamped, the result replaces the DQ_DataDB cache, and then it goes to the caller's
 * listener. Request, parse and network errors fall back to the cached rows, filtered to level 2.
 * Presenter_City reads the same "dq" key to decide whether to refetch.
 */
package com.caldara.sytania.location.m;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseOkHttpUtils;
import com.caldara.sytania.base.CustomBaseCallBack;
import com.caldara.sytania.base.RequestListCallBackListener;
import com.caldara.sytania.location.CharacterParser;
import com.caldara.sytania.location.PinyinComparator;
import com.caldara.sytania.utils.JsonUtils;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;
import com.greendao.model.DQ_Data;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetDQDatas extends BaseOkHttpUtils {
    /**
     * Used as the OkHttp tag in getCityDatas. It stays null when the no-argument constructor is
     * used.
     */
    private Activity activity;

    public GetDQDatas(Activity mActivity){
        this.activity  = mActivity;
    }

    public GetDQDatas(){
        super();
    }
    @Override
    public Activity getActivity() {
        return activity==null?null:activity;
    }
    /**
     * @param requestCallBackListener 成功或失败回调
     * @notes 获取地区信息
     */
    public void getDatas(RequestListCallBackListener requestCallBackListener) {
        OkHttpUtils
                .get()
                .url(UrlAddress.REGION)
                .build()
                .execute(new CustomBaseCallBack(requestCallBackListener).getCallback());
    }

    /**
     * Reaches the listener on each outcome: the fresh sorted list, the cached level-2 rows, or
     * onFails.
     */
    public void getCityDatas(@NonNull final GetDqDatasLinster getDqDatasLinster) {
        OkHttpUtils
                .get()
                .tag(activity)
                .url(UrlAddress.REGION)
                .build()
                .execute(new CustomBaseCallBack(new RequestListCallBackListener<DQ_Data>() {
                    @Override
                    public void getInfoSuccess(List<DQ_Data> datas) {
                        if (datas != null) {
                            // The received list is turned back into DQ_Data objects by parsing its
                            // toString() text as JSON.
                            ArrayList<DQ_Data> list = JsonUtils.fromJsonList(datas.toString(),DQ_Data.class);
                            List<DQ_Data> test = addSortLettersDatas(list);
                            // Sorts in place; the same sorted list is then cached and handed to
                            // the listener.
                            Collections.sort(test, new PinyinComparator() {
                            });//进行排序

                            // Marks the "dq" key that Presenter_City.getCityList compares with
                            // Constant.oneDay to decide whether to download again.
                            SpUtil.setLong("dq");
                            Lo.xf("datas---"+test.toString());

                            DQ_DataDB.getInstance().clearAndSave(test);
                            // Passes rows of every level; Presenter_City filters them when only
                            // cities are wanted.
                            getDqDatasLinster.onSuccessed(test);
                        } else {
                            // A null body goes straight to onFails, without the cache fallback
                            // used by the error callbacks below.
                            getDqDatasLinster.onFails();
                        }
                    }

                    @Override
                    public void getInfoError() {
                        getDatasFails(getDqDatasLinster);
                    }

                    @Override
                    public void jsonAnalysisFailed() {
                        getDatasFails(getDqDatasLinster);
                    }

                    @Override
                    public void getRequestFail() {
                        getDatasFails(getDqDatasLinster);
                    }
                }).getCallback());
    }

    /**
     * Mutates the given rows and returns the same list. Rows with a null or empty name get no sort
     * letter.
     */
    private List<DQ_Data> addSortLettersDatas(List<DQ_Data> datas) {
        if (datas != null && datas.size() > 0) {
            for (int x = 0; x < datas.size(); x++) {
                String city = datas.get(x).getRegionName();
                if (city != null && city.length() > 0) {
                    String b = CharacterParser.getInstance().getSelling(city)
                            .toUpperCase().substring(0, 1);
                    datas.get(x).setSortLetters(b);
                }
            }
        }
        return datas;
    }

    /**
     * Never returns null: null or empty input gives an empty list. Only rows with level 2 are
     * kept.
     */
    public List<DQ_Data> OnlyCityDatas(List<DQ_Data> list) {
        List<DQ_Data> test = new ArrayList<>();
        if (list != null && list.size()>0){
            for (DQ_Data dq_data : list) {
                if (dq_data.getLevel() == 2) {
                    test.add(dq_data);
                }
            }
        }
        return test;
    }

    public interface GetDqDatasLinster {
        void onSuccessed(List<DQ_Data> list);
        void onFails();
    }

    /**
     * queryAll does not map an empty table to null. So an empty cache may still reach onSuccessed,
     * as an empty list, instead of onFails.
     */
    private void getDatasFails(GetDqDatasLinster getDqDatasLinster){
        List<DQ_Data> list = DQ_DataDB.getInstance().queryAll();
        if (list != null) {
            getDqDatasLinster.onSuccessed(OnlyCityDatas(list));
        }else {
            getDqDatasLinster.onFails();
        }
    }


}
