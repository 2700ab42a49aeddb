/*
 * Keeps the user's channel tabs in a local ChannelItem table and rebuilds them from the remote
 * category list. Reads split that table by its selected flag: getUserChannel returns the selected
 * rows, building defaults through initDefaultChannel when there are none, and getOtherChannel
 * returns the unselected rows. initDefaultChannel, updataChannel and updataFlChannel each call
 * GetDatas.getCATEGORY, cache the parsed categories in ZX_DataDB and report back through listener
 * callbacks after the request finishes. The second channel is named by the city saved under
 * "dq_name", with DIQU used when that name is empty.
 */
package com.caldara.sytania.utils.channel_manage;

import android.support.annotation.NonNull;

import com.caldara.sytania.Constant;
import com.caldara.sytania.base.RequestListCallBackListener;
import com.caldara.sytania.utils.JsonUtils;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.dragview.ChannelItemDB;
import com.greendao.model.ChannelItem;
import com.greendao.model.DQ_Fl;
import com.greendao.model.ZX_Data;

import java.util.ArrayList;
import java.util.List;

public class ChannelManage {
    /**
     * Single shared instance, created lazily by getManage; it also carries defaultOtherChannels
     * between callers.
     */
    public static ChannelManage channelManage;
    //其它频道
    public List<ChannelItem> defaultOtherChannels;

    //    获取所有数据
    private GetDatas getDatas = new GetDatas();
    /**
     * Names of the first two channels; DIQU is used only when no city name has been saved.
     */
    private static String TUIJIAN = "推荐";
    private static String DIQU = "广州";

    public static ChannelManage getManage() {

        if (channelManage == null) {
            channelManage = new ChannelManage();
        }
        return channelManage;
    }

    /**
     * 获取用户频道列表
     *
     * @param listener
     */
    public void getUserChannel(@NonNull final GetChannelListener listener) {
        // A non-empty result goes to the listener at once. An empty table means the defaults must
        // be fetched, so the listener is called later from the request callbacks. If GetDatas
        // finds no network, it is not called at all.
        List<ChannelItem> findAll = ChannelItemDB.getInstance().queryAllWithSelected(1);
        if (findAll == null || findAll.size() <= 0) {
//            说明数据还没有，需要表先保存数据了；
            initDefaultChannel(new GetZXDataFailListener() {
                @Override
                public void getZXDataSuccess(List<ChannelItem> channelItems) {
                    listener.getDatas(channelItems);
                    Lo.xf("channelItemList---" + channelItems.toString());
                }

                @Override
                public void getZXDataFail() {
                    Lo.xf("getZXDataFail---");
                    List<ChannelItem> ChannelItemList = new ArrayList<>();
                    // Fallback list shown to the user. It is saved as the user's channels over the
                    // rows noNetWorknoData saved before calling this, as leaving the screen would.
                    ChannelItemList.add(new ChannelItem(0, TUIJIAN, 0, 1, 1));
                    String city = SpUtil.getString("dq_name");
                    ChannelItemList.add(new ChannelItem(1, city.length() == 0 ? DIQU : city, 0, 1, 2));
                    saveUserChannel(ChannelItemList);
                    listener.getDatas(ChannelItemList);
                }
            });

        } else {
            Lo.xf("findAll---" + findAll.toString());
            listener.getDatas(findAll);
        }
    }

    public interface GetChannelListener {
        void getDatas(List<ChannelItem> channelItems);
    }

    /**
     * 获取其它频道列表
     *
     * @param listener
     */
    public void getOtherChannel(@NonNull final GetChannelListener listener) {
        // An empty table is passed on as a null list rather than an empty one, so listeners must
        // check for null.
        List<ChannelItem> findAll = ChannelItemDB.getInstance().queryAllWithSelected(0);
        if (findAll == null || findAll.size() <= 0) {
//            说明数据还没有
            listener.getDatas(null);
        } else {
            // The cache is updated only on a non-empty read, so an empty read keeps whatever list
            // was cached before.
            defaultOtherChannels = findAll;
            listener.getDatas(findAll);
        }
    }

    /**
     * 保存用户频道到数据库
     *
     * @param userList
     */
    public void saveUserChannel(List<ChannelItem> userList) {
        // Sets every item to selected before updateORsave, which changes the caller's own objects;
        // saveOtherChannel does the same with 0.
        for (int i = 0; i < userList.size(); i++) {
            userList.get(i).setSelected(1);
        }
        ChannelItemDB.getInstance().updateORsave(userList);
    }

    /**
     * 保存其他频道到数据库
     *
     * @param otherList
     */
    public void saveOtherChannel(List<ChannelItem> otherList) {
        for (int i = 0; i < otherList.size(); i++) {
            otherList.get(i).setSelected(0);
        }
        ChannelItemDB.getInstance().updateORsave(otherList);
    }

    /**
     * 获取所有的栏目信息
     */
    public List<ZX_Data> getAllzxData() {
        // Reads the category rows that each successful fetch in this class replaces with
        // clearAndSave.
        return ZX_DataDB.getInstance().queryAll();
    }

    /**
     * 初始化频道列表
     */
    private void initDefaultChannel(final GetZXDataFailListener getZXDataFailListener) {
//        默认我的频道
//        没有保存频道然后就获取保存数据
        getDatas.getCATEGORY(new RequestListCallBackListener<ZX_Data>() {
            @Override
            public void getInfoSuccess(List<ZX_Data> datas) {
                List<ChannelItem> ChannelItemList = new ArrayList<>();
                ChannelItemList.add(new ChannelItem(0, TUIJIAN, 0, 1, 1));
                String city = SpUtil.getString("dq_name");
                ChannelItemList.add(new ChannelItem(1, city.length() == 0 ? DIQU : city, 0, 1, 2));
                // Turns the received list into a string and parses it into ZX_Data objects; the
                // order of this result decides which categories are picked by default.
                List<ZX_Data> result = JsonUtils.fromJsonList(datas.toString(), ZX_Data.class);
                Lo.xf("result---"+result.toString());
                // The first six categories, or fewer if fewer arrive, are built with 1 in the same
                // argument slot where the two fixed channels carry 1. The rest get 0, and the
                // first argument is the position after the two fixed channels. For 10 categories,
                // positions 2 to 7 get 1 and positions 8 to 11 get 0.
                for (int i = 0; i < Math.min(6, result.size()); i++) {
                    ZX_Data zx_Data = result.get(i);
                    ChannelItemList.add(new ChannelItem(i + 2, zx_Data.getCategoryName(), zx_Data.getCategoryId(), 1, 0));
                }
                for (int i = 6; i < result.size(); i++) {
                    ZX_Data zx_Data = result.get(i);
                    ChannelItemList.add(new ChannelItem(i + 2, zx_Data.getCategoryName(), zx_Data.getCategoryId(), 0, 0));
                }
//                获取数据后保存数据
                ZX_DataDB.getInstance().clearAndSave(result);
                ChannelItemDB.getInstance().updateORsave(ChannelItemList);
//                从新获取选中的
                List<ChannelItem> returnList = new ArrayList<ChannelItem>();
                // The returned list is filtered from the in-memory list just saved rather than
                // reread from the table. It keeps the items whose getSelected() is 1 in the order
                // built above.
                for (ChannelItem item : ChannelItemList) {
                    if (1 == item.getSelected()) {
                        returnList.add(item);
                    }
                }

                getZXDataFailListener.getZXDataSuccess(returnList);
                SpUtil.setLong(Constant.ZX);
            }

            @Override
            public void getInfoError() {
                // All three failure callbacks take the same fallback path, so the caller cannot
                // tell a server error from a parse failure.
                noNetWorknoData(getZXDataFailListener);
            }

            @Override
            public void getRequestFail() {
                noNetWorknoData(getZXDataFailListener);
            }

            @Override
            public void jsonAnalysisFailed() {
                noNetWorknoData(getZXDataFailListener);
            }
        });
    }

    /**
     * Fallback for a failed default fetch: it saves the two fixed channels, notifies the listener,
     * stores 1L under Constant.ZX and shows the network-error toast. The city row is built with 4
     * and 0 in the slots where initDefaultChannel uses 0 and 1.
     */
    public void noNetWorknoData(GetZXDataFailListener getZXDataFailListener) {
        List<ChannelItem> ChannelItemList = new ArrayList<>();
        ChannelItemList.add(new ChannelItem(0, TUIJIAN, 0, 1, 1));
        String city = SpUtil.getString("dq_name");
        ChannelItemList.add(new ChannelItem(1, city.length() == 0 ? DIQU : city, 4, 0, 2));
        ChannelItemDB.getInstance().updateORsave(ChannelItemList);
        // A null listener is accepted, so the method can also be called just to write the fallback
        // rows.
        if (getZXDataFailListener != null) {
            getZXDataFailListener.getZXDataFail();
        }
        SpUtil.setLong(Constant.ZX, 1L);
        ToastUtils.netError();
    }

    public interface GetZXDataFailListener {
        void getZXDataSuccess(List<ChannelItem> channelItems);

        void getZXDataFail();
    }

    /**
     * 更新选项
     *
     * @param updataChannelListener
     */
    public void updataChannel(final UpdataChannelListener updataChannelListener) {
        // Refreshes the category cache and rebuilds the channel table while keeping the user's
        // choices by name. Every callback outcome reaches the listener, but a missing network
        // produces no callback because GetDatas only shows a toast.
        getDatas.getCATEGORY(new RequestListCallBackListener<ZX_Data>() {
            @Override
            public void getInfoSuccess(List<ZX_Data> datas) {
                List<ZX_Data> result = JsonUtils.fromJsonList(datas.toString(), ZX_Data.class);

                //                存储网络数据
                ZX_DataDB.getInstance().clearAndSave(result);
//                获取久的
//                old
                List<ChannelItem> oldSelectChannels = ChannelItemDB.getInstance().queryAllWithSelected(1);
//                new，更新列表
                List<ChannelItem> newChannels = new ArrayList<>();
                // The selected rows read above must be taken before clearAndSave wipes the table.
                // Unlike initDefaultChannel, every category here is built with 0 in the fourth
                // argument, and only TUIJIAN carries 1.
                newChannels.add(new ChannelItem(0, TUIJIAN, 0, 1, 1));
                String city = SpUtil.getString("dq_name");
                newChannels.add(new ChannelItem(1, city.length() == 0 ? DIQU : city, 4, 0, 2));
                for (int i = 0; i < result.size(); i++) {
                    ZX_Data zx_Data = result.get(i);
                    newChannels.add(new ChannelItem(i + 2, zx_Data.getCategoryName(), zx_Data.getCategoryId(), 0, 0));
                }
                ChannelItemDB.getInstance().clearAndSave(newChannels);

                // Restores the selection by matching names. A previously selected channel whose
                // name still exists in the new table is marked selected again, while renamed or
                // removed categories drop out. Example: an old selection of 推荐, 广州 and A, with new
                // categories A and B, leaves 推荐 and A selected, plus 广州 while it is still the city
                // row's name.
                for (int i = 0; i < oldSelectChannels.size(); i++) {
                    ChannelItem oldSelectChannel = oldSelectChannels.get(i);
                    ChannelItem newChannel = ChannelItemDB.getInstance().queryByName(oldSelectChannel.getName());
                    if (newChannel != null) {
                        newChannel.setSelected(1);
                        ChannelItemDB.getInstance().update(newChannel);
                    }
                }
                SpUtil.setLong(Constant.ZX);
                if (updataChannelListener != null) {
                    updataChannelListener.updataChannel();
                }
            }

            @Override
            public void getInfoError() {
//                更新错误就不更新了；
                ToastUtils.netError();
                // The stored rows and cache stay as they were, but the listener still runs so the
                // caller can carry on with the existing data.
                if (updataChannelListener != null) {
                    updataChannelListener.updataChannel();
                }
            }

            @Override
            public void getRequestFail() {
                ToastUtils.netError();
                if (updataChannelListener != null) {
                    updataChannelListener.updataChannel();
                }
            }

            @Override
            public void jsonAnalysisFailed() {
                ToastUtils.netError();
                if (updataChannelListener != null) {
                    updataChannelListener.updataChannel();
                }
            }
        });
    }

    public interface UpdataChannelListener {
        void updataChannel();
    }

    public interface GetZXDataListener {
        void getZXData();
    }

    /**
     * 更新地区分类选项
     *
     * @param updataChannelListener
     */
    public void updataFlChannel(final UpdataChannelListener updataChannelListener) {
        // Rebuilds the region filter list as a leading 全部 entry with id 0, followed by one entry
        // per category in server order, and also refreshes the category cache. Unlike
        // updataChannel, failures show no toast but still call the listener.
        getDatas.getCATEGORY(new RequestListCallBackListener<ZX_Data>() {
            @Override
            public void getInfoSuccess(List datas) {
                List<ZX_Data> result = JsonUtils.fromJsonList(datas.toString(), ZX_Data.class);
                //                存储网络数据
                DQ_FlDB.getInstance().clear();
                List<DQ_Fl> flList = new ArrayList<>();
                flList.add(new DQ_Fl("全部", 0));
                for (int i = 0; i < result.size(); i++) {
                    ZX_Data zx_Data = result.get(i);
                    flList.add(new DQ_Fl(zx_Data.getCategoryName(), zx_Data.getCategoryId()));
                }
                // insetList skips empty lists, but this list always holds at least the 全部 entry.
                DQ_FlDB.getInstance().insetList(flList);
                ZX_DataDB.getInstance().clearAndSave(result);
                SpUtil.setLong(Constant.ZX);
                if (updataChannelListener != null) {
                    updataChannelListener.updataChannel();
                }
            }

            @Override
            public void getInfoError() {
//                更新错误就不更新了；
                if (updataChannelListener != null) {
                    updataChannelListener.updataChannel();
                }
            }

            @Override
            public void getRequestFail() {
                if (updataChannelListener != null) {
                    updataChannelListener.updataChannel();
                }
            }

            @Override
            public void jsonAnalysisFailed() {
                if (updataChannelListener != null) {
                    updataChannelListener.updataChannel();
                }
            }
        });
    }

}
