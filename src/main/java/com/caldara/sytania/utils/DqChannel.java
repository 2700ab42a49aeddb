/*
 * Loads the region list into App.db once and keeps the user's province and city in a single
 * DQ_Channel row. initDQ_Data and getDQ_Data read the cached table. When it is empty, requesData
 * downloads the list, stores it, asks the location helper for the current province and city, and
 * picks a matching or default pair. upDataDq replaces the whole table from the server. RequestDq
 * must be called before initDQ_Data for its exists, onSuccess and onFail callbacks to fire, since
 * the field is read at those points.
 */
package com.caldara.sytania.utils;

import com.caldara.sytania.App;
import com.caldara.sytania.model.DQ_Channel;
import com.caldara.sytania.model.DQ_Data;
import com.caldara.sytania.model.DQ_Result;
import com.google.gson.Gson;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class DqChannel {
	/**
	 * Last loaded region list shared by all methods; assigned from the database or by the download
	 * callbacks.
	 */
	private List<DQ_Data> dqList = null;
	GetDqListener getDqListener = null;
	public static DqChannel dqChannel;

	/**
	 * Lazily creates the shared instance that holds the listener and the cached list.
	 */
	public static DqChannel getManage() {
		if (dqChannel == null) {
			dqChannel = new DqChannel();
		}
		return dqChannel;
	}

	public List<DQ_Data> initDQ_Data() {
		try {
			List<DQ_Data> DQ_Date = App.db.findAll(DQ_Data.class);
			if (DQ_Date != null && DQ_Date.size() > 0) {// 数据库有地市数据
				this.dqList = DQ_Date;

				// When a stored selection lacks a city, it is filled with the first region in the
				// table, and the province becomes the row whose regionId equals that region's
				// regionParentId. With no stored row, nothing is written here.
				DQ_Channel dq = App.db.findFirst(DQ_Channel.class);
				if (dq != null) {
					if (dq.getCity() == null) {
						DQ_Data om_capital = App.db.findFirst(Selector
								.from(DQ_Data.class)
								.where("regionId", "==",
										dqList.get(0).getRegionParentId()));

						saveDQ_Channel(om_capital.getRegionName(),
								om_capital.getRegionId(), dqList.get(0)
										.getRegionName(), dqList.get(0)
										.getRegionId());
					}
				}
				if (getDqListener != null) {
					getDqListener.exists();
				}
			} else {
				// Empty table, so the list is downloaded instead. dqList is only set inside the
				// callback, so the value returned below is whatever the field held before, unless
				// the callback has already run.
				requesData();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		return dqList;
	}

	private void requesData() {
		HttpClientRequest.GetRequest(UrlAddress.CXDQSJ,
				new HttpClientRequest.Request3Listener() {
			@Override
			public void onSuccess(String result, Gson gson) {

				DQ_Result dqResult = gson.fromJson(result,
						DQ_Result.class);
				// An error result skips saving and the location step and reports onFail.
				if (!dqResult.isError()) {

					ArrayList<DQ_Data> dqDate = dqResult
							.getResult();
					try {

						App.db.saveAll(dqDate);
						dqList = dqDate;
					} catch (DbException e) {
						e.printStackTrace();
					}
					// Starts location, then registers the callback that maps the reported names to
					// stored regions.
					BaiduLocation.instance().CurrentPosition();
					BaiduLocation.instance().GetCurrentPosition(
							new BaiduLocation.CurrentPositionListener() {
								@Override
								public void currentPosition(String provinceName,
										String cityName) {
									// With a province name, both names are looked up by exact
									// regionName. If either lookup misses, or no province name
									// arrives, defaultDq picks the first province and its first
									// city. SpUtil.setLong("dq") is stamped in both branches, and
									// onSuccess fires even when dqList is empty.
									if (provinceName != null
											&& dqList != null
											&& dqList.size() > 0) {
										DQ_Data dq_Data = DbQuery.instance()
												.getCity(cityName);
										DQ_Data province = DbQuery.instance()
												.getprovince(provinceName);
										if (dq_Data != null && province != null) {

											saveDQ_Channel(provinceName,
													province.getRegionId(), dq_Data
													.getRegionName(), dq_Data
													.getRegionId());
										} else {
											// 找不到定位的城市时使用默认的地市数据
											defaultDq(provinceName);
										}
										SpUtil.setLong("dq");
									} else if (dqList != null
											&& dqList.size() > 0) {
										defaultDq(provinceName);
										SpUtil.setLong("dq");
									}
									if (getDqListener != null) {
										getDqListener.onSuccess();
									}
								}
							});
				} else if (getDqListener != null) {
					getDqListener.onFail();
				}
			}

			@Override
			public void onFail() {
				if (getDqListener != null) {
					getDqListener.onFail();
				}
			}
		});
	}

	/**
	 * Default choice is the first level-1 row and the first level-2 row whose regionParentId
	 * equals that row's regionId; nothing is saved unless both exist.
	 */
	void defaultDq(String provinceName) {
		try {
			DQ_Data om_capital = App.db.findFirst(Selector.from(DQ_Data.class)
					.where("level", "==", 1));
			DQ_Data dq_Data = App.db.findFirst(
					Selector.from(DQ_Data.class)
							.where("level", "==", 2)
							.and(WhereBuilder.b("regionParentId", "==",
									om_capital.getRegionId())));
			if (om_capital != null && dq_Data != null) {
				saveDQ_Channel(om_capital.getRegionName(),
						om_capital.getRegionId(), dq_Data.getRegionName(),
						dq_Data.getRegionId());
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/** 拿地市数据 */
	public List<DQ_Data> getDQ_Data() {
		try {
			List<DQ_Data> regionlist = App.db.findAll(DQ_Data.class);
			if (regionlist != null && regionlist.size() > 0) {
				this.dqList = regionlist;
			} else {
				requesData();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return dqList;
	}

	/**
	 * Replaces the region table with deleteAll followed by saveAll of the downloaded list.
	 * updataDq is called on success, on an error result and on network failure alike, but only
	 * success stamps SpUtil "dq". The return value is dqList as it stands when the method returns.
	 */
	public List<DQ_Data> upDataDq(final UpdataDqListener updataDqListener) {
		HttpClientRequest.GetRequest(UrlAddress.CXDQSJ,
				new HttpClientRequest.Request3Listener() {

			@Override
			public void onSuccess(String result, Gson gson) {
				DQ_Result dqResult = gson.fromJson(result,
						DQ_Result.class);
				if (!dqResult.isError()) {

					ArrayList<DQ_Data> dqDate = dqResult
							.getResult();
					try {
						App.db.deleteAll(DQ_Data.class);
						App.db.saveAll(dqDate);
						dqList = dqDate;
					} catch (DbException e) {
						e.printStackTrace();
					}
					if (updataDqListener != null) {
						updataDqListener.updataDq();
					}
					SpUtil.setLong("dq");
				} else if (updataDqListener != null) {
					updataDqListener.updataDq();
				}
			}

			@Override
			public void onFail() {
				// Network failure also shows the shared network-error toast.
				ToastUtils.netError(App.context);
				if (updataDqListener != null) {
					updataDqListener.updataDq();
				}
			}
		});
		return dqList;
	}

	/**
	 * Only stores the listener; initDQ_Data and the download path call it later.
	 */
	public void RequestDq(GetDqListener listener) {
		this.getDqListener = listener;
	}

	public interface GetDqListener {
		/** 拿到地市信息 */
		public void onSuccess();

		public void exists();

		/** 没拿到地市信息 */
		public void onFail();
	}

	public interface UpdataDqListener {
		public void updataDq();
	}

	/**
	 * Keeps a single selection row: updates the first DQ_Channel through DbQuery when present,
	 * otherwise saves a new one. pcode and dqname carry the province and city names, and
	 * provinceID and dqcode carry their region ids.
	 */
	void saveDQ_Channel(String pcode, String provinceID, String dqname,
						String dqcode) {
		try {
			DQ_Channel dqChannel = App.db.findFirst(DQ_Channel.class);
			if (dqChannel != null) {
				DbQuery.instance().updataDQ_Channel(dqChannel, pcode,
						provinceID, dqname, dqcode);

			} else {

				dqChannel = new DQ_Channel();
				dqChannel.setProvince(pcode);
				dqChannel.setProvinceId(provinceID);
				dqChannel.setCity(dqname);
				dqChannel.setCityID(dqcode);
				App.db.save(dqChannel);
			}

		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
