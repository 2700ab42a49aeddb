/*
 * Shows one list of release conditions from the local tables and reports the tapped item.
 * initMembersView draws the list, and when it comes out empty it fetches video categories or
 * regions and draws again. A tap posts the item on the default EventBus, opens the city list after
 * a province, and closes the activity.
 */
package com.caldara.sytania.reporter.write_article;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.location.m.DQ_DataDB;
import com.caldara.sytania.location.m.GetDQDatas;
import com.caldara.sytania.utils.channel_manage.ZX_DataDB;
import com.caldara.sytania.vedio.m.GetVedioCategory;
import com.caldara.sytania.vedio.m.VedioCategoryMiniDB;
import com.greendao.model.DQ_Data;
import com.greendao.model.VedioCategoryMini;
import com.greendao.model.WriteActicleModel;
import com.greendao.model.ZX_Data;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One list of publish conditions (Activyt_Release page 3), read from the local tables: news
 * categories (types 1 and 2), audio-visual categories (3), provinces or the cities of PROVINCE
 * (4). A tap posts the chosen WriteActicleModel (its type says which condition it fills) to
 * Fragment_Release; a province goes on to its cities.
 */
public class Fragment_Conditions extends BaseFragment implements Adapter_Fragment_Conditions.OnItemClick {
    /**
     * Argument keys; Fragment_Release and onClickItem use the same keys as Intent extras when they
     * open Activyt_Release page 3.
     */
    public static final String TYPE = "Type";
    public static final String DEFAULTSTRING = "DefaultString";
    public static final String ISCITY = "IsCity";
    public static final String PROVINCE = "Province";

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The list kind, fixed from the arguments in initMembersView and stamped on every item by
     * newItem.
     */
    private int type;
    private boolean isCity;

    /**
     * defaultString is the value shown as chosen, and null leaves nothing chosen; province is only
     * read for the city list.
     */
    public static Fragment_Conditions newInstance(int type, boolean isCity, String province, String defaultString) {
        Fragment_Conditions fragment = new Fragment_Conditions();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putBoolean(ISCITY, isCity);
        bundle.putString(PROVINCE, province);
        bundle.putString(DEFAULTSTRING, defaultString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_conditions;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        type = getArguments().getInt(TYPE);
        isCity = getArguments().getBoolean(ISCITY);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Video categories and regions are kept by the screens that load them; a list not loaded
        // yet is fetched (and kept) first.
        if (showDatas()) {
            return;
        }
        // Types 1 and 2 have no fetch, so an empty news category table stays an empty list. A
        // failed fetch also leaves the empty list shown.
        if (type == 3) {
            new GetVedioCategory(mActivity).getDatas(new GetVedioCategory.VedioCategoryLister() {
                public void getVedioCategory(List<VedioCategoryMini> vedioCategoryMiniList) {
                    showDatas();
                }

                public void getVedioCategoryFails() {
                }
            });
        } else if (type == 4) {
            new GetDQDatas(mActivity).getCityDatas(new GetDQDatas.GetDqDatasLinster() {
                public void onSuccessed(List<DQ_Data> list) {
                    showDatas();
                }

                public void onFails() {
                }
            });
        }
    }

    /** Shows the list from the local tables; false when it is empty. */
    private boolean showDatas() {
        // A new adapter is built on every call, so the second call after a fetch replaces the
        // empty adapter instead of updating it.
        Adapter_Fragment_Conditions adapter = new Adapter_Fragment_Conditions(getDatas(getArguments().getString(PROVINCE)));
        // Provinces lead on to their cities.
        adapter.IsRightShow(type == 4 && !isCity);
        adapter.setOnItemClick(this);
        // setChoosed matches this value against the items; Fragment_Release passes the current
        // name, so the saved choice shows as chosen.
        if (getArguments().getString(DEFAULTSTRING) != null) {
            adapter.setChoosed(getArguments().getString(DEFAULTSTRING));
        }
        rv.setAdapter(adapter);
        return adapter.getItemCount() > 0;
    }

    /**
     * Turns the rows for the current type into items. A null table result or an unknown type gives
     * an empty list, never null.
     */
    private List<WriteActicleModel> getDatas(String province) {
        List<WriteActicleModel> list = new ArrayList<>();
        switch (type) {
            case 1:
            case 2:
                List<ZX_Data> categories = ZX_DataDB.getInstance().queryAll();
                if (categories != null) {
                    for (ZX_Data category : categories) {
                        WriteActicleModel model = newItem(category.getCategoryName());
                        model.setCategoryId("" + category.getCategoryId());
                        list.add(model);
                    }
                }
                break;
            case 3:
                List<VedioCategoryMini> vedioCategories = VedioCategoryMiniDB.getInstance().queryAll();
                if (vedioCategories != null) {
                    for (VedioCategoryMini vedioCategory : vedioCategories) {
                        WriteActicleModel model = newItem(vedioCategory.getVideoCategoryName());
                        model.setVideoCategoryId("" + vedioCategory.getVideoCategoryId());
                        list.add(model);
                    }
                }
                break;
            case 4:
                // query(2, province) serves the city list and query(1) serves the province list.
                List<DQ_Data> regions = isCity ? DQ_DataDB.getInstance().query(2, province) : DQ_DataDB.getInstance().query(1);
                if (regions != null) {
                    for (DQ_Data region : regions) {
                        WriteActicleModel model = newItem(region.getRegionName());
                        // A city's id goes in regionId and a province's in regionParentId; these
                        // are the fields Fragment_Release reads for each case, and onClickItem
                        // passes regionParentId on as PROVINCE.
                        if (isCity) {
                            model.setRegionId(region.getRegionId());
                        } else {
                            model.setRegionParentId(region.getRegionId());
                        }
                        list.add(model);
                    }
                }
                break;
        }
        return list;
    }

    /**
     * Every item carries type and isCity so the receiver can tell which condition it fills and
     * whether a region is a city.
     */
    private WriteActicleModel newItem(String value) {
        WriteActicleModel model = new WriteActicleModel();
        model.setType(type);
        model.setIsCity(isCity);
        model.setValue(value);
        return model;
    }

    @Override
    public void onClickItem(WriteActicleModel writeActicleModel) {
        // Posted first, so Fragment_Release records a province and clears the old city even though
        // the city list still follows.
        EventBus.getDefault().post(writeActicleModel);
        if (type == 4 && !isCity) {
            // A province opens a new Activyt_Release page 3 with the city list for its id. No
            // default string is passed, so no city shows as chosen.
            Intent intent = new Intent(mActivity, Activyt_Release.class);
            intent.putExtra(Activyt_Release.OPEN_PAGE, 3);
            intent.putExtra(TYPE, 4);
            intent.putExtra(ISCITY, true);
            intent.putExtra(PROVINCE, writeActicleModel.getRegionParentId());
            startActivity(intent);
        }
        // The list screen closes in every case; after a province, the city screen started just
        // above remains.
        mActivity.finish();
    }
}
