/*
 * Manages the region list and the current region channel. The list is read from the local database
 * when it is there; otherwise it is fetched, stored, and used to pick a channel from the device
 * location. initDQ_Data and getDQ_Data load the list, upDataDq replaces it, and saveDQ_Channel
 * stores the chosen province and city. Results reach the GetDqListener registered through
 * RequestDq. Register it before initDQ_Data, or the exists, onSuccess and onFail calls are
 * skipped. The static getDQ_datas is only created in getManage, so get the instance through
 * getManage before any request runs.
 */
package com.caldara.sytania.home_page.information.m;

import com.caldara.sytania.base.RequestListCallBackListener;
import com.caldara.sytania.location.m.DQ_DataDB;
import com.caldara.sytania.location.m.GetDQDatas;
import com.caldara.sytania.utils.BaiduLocation;
import com.caldara.sytania.utils.JsonUtils;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.DQ_Channel;
import com.greendao.model.DQ_Data;

import java.util.ArrayList;
import java.util.List;

public class DqChannel {
    public static DqChannel dqChannel;
    public static GetDQDatas getDQ_datas;
    private List<DQ_Data> dqList = null;

    /**
     * Creates the shared instance and the fetcher the first time it is called. Later calls return
     * the same objects.
     */
    public static DqChannel getManage() {
        if (dqChannel == null) {
            dqChannel = new DqChannel();
        }
        if (getDQ_datas == null) {
            getDQ_datas = new GetDQDatas();
        }
        return dqChannel;
    }

    /**
     * With stored regions, it uses them and fires exists(). With none, it starts requesData. The
     * returned list is whatever dqList holds when requesData returns; the success callback sets it
     * later.
     */
    public List<DQ_Data> initDQ_Data() {
        List<DQ_Data> query = DQ_DataDB.getInstance().queryAll();
        if (query != null && query.size() > 0) {
            dqList = query;
            DQ_Channel queryFrist = DQ_ChannelDB.getInstance().queryFrist();
           // Fills in the channel only when a row exists but has no city. Example: the first
           // stored region has parent id 5. The province becomes the row with regionId "5", and
           // the city becomes that first region. When no channel row exists at all, nothing is
           // saved here.
           if(queryFrist!=null&&queryFrist.getCity()==null){
               DQ_Data province = DQ_DataDB.getInstance().queryByRegionId(dqList.get(0).getRegionParentId()+"");
               saveDQ_Channel( province.getRegionName(),province.getRegionId(),dqList.get(0).getRegionName(),dqList.get(0).getRegionId());
           }
            if (getDqListener != null) {
                getDqListener.exists();
            }
       }else {
            requesData();
        }
        return dqList;
    }


    /**
     * On success, the fetched list is parsed, inserted and cached in dqList, and key "dq" is set
     * through SpUtil. Only after that is the location requested. A stored city that matches the
     * located city name wins; otherwise defaultDq picks a channel.
     */
    private void requesData() {
        getDQ_datas.getDatas(new RequestListCallBackListener() {

            public void getInfoSuccess(List list) {
                ArrayList<DQ_Data> data = JsonUtils.fromJsonList(list.toString(), DQ_Data.class);
                DQ_DataDB.getInstance().insetList(data);
                dqList = data;
                SpUtil.setLong("dq");
                BaiduLocation.instance().CurrentPosition();
                BaiduLocation.instance().GetCurrentPosition(new BaiduLocation.CurrentPositionListener() {
                    @Override
                    public void currentPosition(String province, String city, String mCountry) {
                        // The province name comes from the location, but the province id comes
                        // from the matched city's regionParentId.
                        if (province != null && dqList != null && dqList.size() > 0) {
                            DQ_Data city1 = DbQuery.instance().getCity(city);
                            if(city1!=null){
                                saveDQ_Channel(province,city1.getRegionParentId()+"", city1.getRegionName(),city1.getRegionId());
                            }else {
                                defaultDq(province);
                            }
                           } else if (dqList != null && dqList.size() > 0) {
                            defaultDq(province);
                        }
                        // onSuccess fires once the location result has been handled, even when no
                        // channel could be saved.
                        if (getDqListener != null) {
                            getDqListener.onSuccess();
                        }
                    }
                });
            }

            // Each failure path (error, unreadable JSON, failed request) fires the same onFail.
            public void getInfoError() {
                if (getDqListener != null) {
                    getDqListener.onFail();
                }
            }

            public void jsonAnalysisFailed() {
                if (getDqListener != null) {
                    getDqListener.onFail();
                }

            }

            public void getRequestFail() {
                if (getDqListener != null) {
                    getDqListener.onFail();
                }
            }
        });
    }

    /*默认地区频道*/
    void defaultDq(String province) {
            // Ignores its argument and picks the first level-1 row, then the first level-2 row
            // under that province's id. parseInt needs the province's regionId to be a decimal
            // integer string. Nothing is saved when either lookup is empty.
            DQ_Data ProvinceQuery = DQ_DataDB.getInstance().queryFrist(1);
            if (ProvinceQuery == null) {
                return;
            }
            DQ_Data cityQuery = DQ_DataDB.getInstance().queryFrist(2, Integer.parseInt(ProvinceQuery.getRegionId()));

            if (ProvinceQuery != null && cityQuery != null) {
                saveDQ_Channel(ProvinceQuery.getRegionName(),ProvinceQuery.getRegionId(), cityQuery.getRegionName(),cityQuery.getRegionId());
            }
    }

    /**
     * Like initDQ_Data, but it neither repairs the channel nor fires exists().
     */
    public List<DQ_Data> getDQ_Data() {
        List<DQ_Data> query = DQ_DataDB.getInstance().queryAll();
        if (query != null && query.size() > 0) {
            dqList = query;
        } else {
            requesData();
        }
        return dqList;
    }

    /*更新地区数据*/
    public List<DQ_Data> upDataDq(final UpdataDqListener updataDqListener) {
        // Replaces every stored region through clearAndSave, where requesData only inserts.
        // updataDq fires on success and on each failure, and failures also show a network-error
        // toast. The caller therefore learns only that the attempt ended. The value returned is
        // dqList as it was before the callback ran.
        getDQ_datas.getDatas(new RequestListCallBackListener() {
            @Override
            public void getInfoSuccess(List list) {
                ArrayList<DQ_Data> data = JsonUtils.fromJsonList(list.toString(), DQ_Data.class);
                DQ_DataDB.getInstance().clearAndSave(data);
                dqList = data;
                SpUtil.setLong("dq");
                if (updataDqListener != null) {
                    updataDqListener.updataDq();
                }
            }

            @Override
            public void getInfoError() {
                ToastUtils.netError();
                if (updataDqListener != null) {
                    updataDqListener.updataDq();
                }
            }

            @Override
            public void jsonAnalysisFailed() {
                ToastUtils.netError();
                if (updataDqListener != null) {
                    updataDqListener.updataDq();
                }
            }

            @Override
            public void getRequestFail() {
                ToastUtils.netError();
                if (updataDqListener != null) {
                    updataDqListener.updataDq();
                }
            }
        });
        return dqList;
    }


    /**
     * A single listener slot: each RequestDq call replaces the previous one.
     */
    GetDqListener getDqListener = null;

    public void RequestDq(GetDqListener getDqListener) {
        this.getDqListener = getDqListener;
    }

    /**
     * exists() means regions were already stored. onSuccess means they were fetched and a channel
     * was chosen. onFail means the fetch failed.
     */
    public interface GetDqListener {
        void onSuccess();

        void onFail();

        //已经存在
        void exists();
    }

    public interface UpdataDqListener {
        void updataDq();
    }

    /**
     * Inserts a new channel when none is stored. Otherwise it updates the existing row, and
     * DbQuery then clears the table and saves that row back as the only one.
     */
    void saveDQ_Channel(String province,String provinceId, String city,String cityId) {
        DQ_Channel queryFrist = DQ_ChannelDB.getInstance().queryFrist();
        if (queryFrist == null) {
            DQ_Channel dq_Channel = new DQ_Channel();
            dq_Channel.setProvince(province);
            dq_Channel.setProvinceId(provinceId);
            dq_Channel.setCity(city);
            dq_Channel.setCityID(cityId);
            DQ_ChannelDB.getInstance().insert(dq_Channel);
        } else {
            DbQuery.instance().updataDQ_Channel(queryFrist,province,provinceId,city,cityId);
        }
    }
}
