/*
 * Helper used by DqChannel: it reads stored regions and the saved region channel. updataDQ_Channel
 * writes the chosen province and city into a channel entity and makes it the only stored row.
 */
package com.caldara.sytania.home_page.information.m;

import com.caldara.sytania.location.m.DQ_DataDB;
import com.greendao.model.DQ_Channel;
import com.greendao.model.DQ_Data;

public class DbQuery {
    static DbQuery xDbQuery;

    public static DbQuery instance() {
        if (xDbQuery == null) {
            xDbQuery = new DbQuery();
        }
        return xDbQuery;
    }

    //查询城市
    public DQ_Data getCity(String cityStr) {
        // The second argument, 2 here and 1 in getprovince, is the only difference between the
        // city lookup and the province lookup.
        return DQ_DataDB.getInstance().query(cityStr, 2);
    }

    //查询省
    public DQ_Data getprovince(String provinceStr) {
        return DQ_DataDB.getInstance().query(provinceStr, 1);
    }

    //查询本地地区频道
    public DQ_Channel getDQ_Channel() {
        return DQ_ChannelDB.getInstance().queryFrist();
    }

    //更新本地地区频道
    public void updataDQ_Channel(DQ_Channel dq_Channel, String province, String provinceId, String city, String cityId) {
        // A null channel is replaced by a new entity. clearAndSave then deletes every row before
        // it inserts, so exactly this channel remains.
        if (dq_Channel == null) {
            dq_Channel = new DQ_Channel();
        }
        dq_Channel.setProvince(province);
        dq_Channel.setProvinceId(provinceId);
        dq_Channel.setCity(city);
        dq_Channel.setCityID(cityId);
        DQ_ChannelDB.getInstance().clearAndSave(dq_Channel);
    }

}
