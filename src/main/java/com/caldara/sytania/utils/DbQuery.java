/*
 * Lazily created shared instance for region lookups and for writing the saved province and city
 * selection, all through App.db. getCity and getprovince match regionName exactly and differ only
 * in the level filter: 2 for a city and 1 for a province, each returning the first match. Each
 * method prints a DbException and then returns null or skips the save.
 */
package com.caldara.sytania.utils;

import com.caldara.sytania.App;
import com.caldara.sytania.model.DQ_Channel;
import com.caldara.sytania.model.DQ_Data;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

public class DbQuery {
	static DbQuery xDbQuery;
	public static DbQuery instance() {
		if (xDbQuery == null) {
			xDbQuery = new DbQuery();
		}
		return xDbQuery;
	}
	public DQ_Data getCity(String cityStr) {
		DQ_Data xData = null;
		try {
			xData = App.db.findFirst(Selector.from(DQ_Data.class).
					where("regionName", "==", cityStr).
					and(WhereBuilder.b("level", "==", 2)));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return xData;
	}
	
	public DQ_Data getprovince(String provinceStr) {
		DQ_Data xData = null;
		try {
			xData = App.db.findFirst(Selector.from(DQ_Data.class).
					where("regionName", "==", provinceStr).
					and(WhereBuilder.b("level", "==", 1)));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return xData;
	}
	public DQ_Channel getDQ_Channel () {
		DQ_Channel dq = null;
		try {
			dq = App.db.findFirst(DQ_Channel.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return dq;
	}
	/**
	 * Fills the given record, or a fresh one when dq is null, and saveOrUpdate then inserts or
	 * updates it.
	 */
	public void updataDQ_Channel (DQ_Channel dq, String province, String provinceID, String city, String cityID) {
		try {
			if (dq == null) {
				dq = new DQ_Channel();
			}
			dq.setProvince(province);
			dq.setProvinceId(provinceID);
			dq.setCity(city);
			dq.setCityID(cityID);
			App.db.saveOrUpdate(dq);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
}
