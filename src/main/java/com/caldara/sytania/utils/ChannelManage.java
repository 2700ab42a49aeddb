/*
 * Keeps the news channel list in the local database (App.db) and rebuilds it from the server's
 * category list. One shared instance caches the last selected and unselected lists in public
 * fields. getUserChannel falls back to a network fetch when no selected rows exist. The fetch and
 * update methods run asynchronously through HttpClientRequest callbacks, write ZX_Data and
 * ChannelItem rows, record App.ZX through SpUtil, and set Activity_Welcome.ready so the welcome
 * screen can continue. Both update methods call their listener after success, after an error reply
 * and after a network failure.
 */
package com.caldara.sytania.utils;

import com.caldara.sytania.App;
import com.caldara.sytania.activity.Activity_Welcome;
import com.caldara.sytania.model.ChannelItem;
import com.caldara.sytania.model.DQ_Fl;
import com.caldara.sytania.model.ZX_Data;
import com.caldara.sytania.model.ZX_Result;
import com.google.gson.Gson;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理类
 */
public class ChannelManage {

	// 默认的用户选择的频道
	public List<ChannelItem> defaultUserChannels;

	// 默认的其他的频道
	public List<ChannelItem> defaultOtherChannels;

	/**
	 * Shared instance, created on the first getManage call and reused after that.
	 */
	public static ChannelManage channelManage;

	/**
	 * 获取
	 */
	public static ChannelManage getManage() {
		if (channelManage == null) {
			channelManage = new ChannelManage();
		}
		return channelManage;
	}

	/**
	 * 获取用户选择的频道列表
	 */
	public List<ChannelItem> getUserChannel() {
		try {
			// Reads the rows with selected = 1, sorted by the id column.
			List<ChannelItem> findAll = App.db
					.findAll(Selector.from(ChannelItem.class)
							.where("selected", "=", "1").orderBy("id", false));
			// When rows exist they replace the cached list and the welcome screen is marked ready.
			// Otherwise the default channels are fetched from the server. That fetch is
			// asynchronous, so this call returns the cached field as it stands (null if never
			// set), and the new rows reach the database later. The failure listener passed here
			// does nothing.
			if (findAll != null && findAll.size() > 0) {
				defaultUserChannels = findAll;
				Activity_Welcome.ready = true;
			} else {
				initDefaultChannel(new GetZXDataFailListener() {

					@Override
					public void getZXDataFail() {
					}
				});
			}

		} catch (DbException e) {
			e.printStackTrace();
		}

		return defaultUserChannels;
	}

	/**
	 * 获取其他频道
	 */
	public List<ChannelItem> getOtherChannel() {
		// Unlike getUserChannel, there is no fallback here: an empty or failed query keeps the
		// previously cached list and returns it.
		List<ChannelItem> findAll = null;
		try {
			findAll = App.db.findAll(Selector.from(ChannelItem.class).where(
					"selected", "=", "0"));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (findAll != null && findAll.size() > 0)
			defaultOtherChannels = findAll;
		return defaultOtherChannels;
	}

	/**
	 * 保存用户频道到数据库
	 */
	public void saveUserChannel(List<ChannelItem> userList) {
		// Marks every item selected, then wipes the whole ChannelItem table before saving, which
		// also removes the unselected rows. To keep them, call saveOtherChannel after this,
		// because that method adds rows without deleting.
		try {
			for (int i = 0; i < userList.size(); i++) {
				ChannelItem channelItem = userList.get(i);
				channelItem.setSelected(1);
			}
			App.db.deleteAll(ChannelItem.class);
			App.db.saveAll(userList);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存其他频道到数据库
	 */
	public void saveOtherChannel(List<ChannelItem> otherList) {
		// Marks each item unselected and appends the items without clearing the table.
		for (int i = 0; i < otherList.size(); i++) {
			ChannelItem channelItem = otherList.get(i);
			channelItem.setSelected(0);

		}
		try {
			App.db.saveAll(otherList);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<ZX_Data> getAllzxData() {
		ArrayList<ZX_Data> listData = null;
		try {

			// Returns the server categories stored by the fetch methods, or null when the query
			// throws DbException.
			listData = (ArrayList<ZX_Data>) App.db.findAll(ZX_Data.class);


		} catch (DbException e) {
			e.printStackTrace();
		}
		return listData;
	}

	/**
	 * 初始化频道栏目数据
	 * 
	 * @param getZXDataFailListener
	 */
	private void initDefaultChannel(
			final GetZXDataFailListener getZXDataFailListener) {
		// Fetches the server categories and builds the first channel list: two fixed channels,
		// then one channel per category.
		HttpClientRequest.GetZXRequest(new HttpClientRequest.RequestZXListener() {
			@Override
			public void onSuccess(final List<ZX_Data> result) {
				List<ChannelItem> ChannelItemList = new ArrayList<ChannelItem>();
				// Ids 0 and 1 are fixed, so server categories start at id 2. The first six
				// categories are selected and the rest are not. With ten results, ids 2–7 are
				// selected and 8–11 unselected. With fewer than six results, all are selected.
				ChannelItemList.add(new ChannelItem(0, "推荐", 0, 1));
				ChannelItemList.add(new ChannelItem(1, "地区", 0, 1));

				for (int i = 0; i < 6 && i < result.size(); i++) {
					ZX_Data zx_Data = result.get(i);
					ChannelItemList.add(new ChannelItem(i + 2, zx_Data
							.getCategoryName(), zx_Data.getCategoryId(), 1));
				}

				for (int i = 6; i < result.size(); i++) {
					ZX_Data zx_Data = result.get(i);
					// Logs the name of each category that becomes an unselected channel.
					LogPrint.norroto(zx_Data.getCategoryName());
					ChannelItemList.add(new ChannelItem(i + 2, zx_Data
							.getCategoryName(), zx_Data.getCategoryId(), 0));

				}

				// The ZX_Data table is replaced with the fresh result. The ChannelItem rows below
				// are appended without deleting any existing rows.
				try {
					// 删除旧的服务器数据
					App.db.deleteAll(ZX_Data.class);
					App.db.saveAll(result);
				} catch (DbException e1) {
					e1.printStackTrace();
				}

				try {
					App.db.saveAll(ChannelItemList);
				} catch (DbException e) {
					e.printStackTrace();
				}
				// On success App.ZX is recorded through the one-argument setLong, while the
				// offline path stores the fixed value 1 instead.
				SpUtil.setLong(App.ZX);
				Activity_Welcome.ready = true;
			}

			@Override
			public void onFail() {
				// The welcome screen is released first, then the offline fallback channels are
				// saved.
				Activity_Welcome.ready = true;
				noNetWorknoData(getZXDataFailListener);
			}
		});

	}

	/**
	 * Offline fallback that saves two channels: recommend (selected) and region (unselected,
	 * category id 4). Region is unselected here, whereas the online path saves it as selected. It
	 * then notifies the failure listener if one is given, stores 1 under App.ZX and shows a
	 * network-error toast.
	 */
	public void noNetWorknoData(
			final GetZXDataFailListener getZXDataFailListener) {
		List<ChannelItem> ChannelItemList = new ArrayList<ChannelItem>();
		ChannelItemList.add(new ChannelItem(0, "推荐", 0, 1));
		ChannelItemList.add(new ChannelItem(1, "地区", 4, 0));

		try {
			App.db.saveAll(ChannelItemList);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (null != getZXDataFailListener) {
			getZXDataFailListener.getZXDataFail();
		}
		SpUtil.setLong(App.ZX, Long.valueOf(1));
		ToastUtils.netError(App.context);
	}

	/**
	 * 获取装置变更栏目数据之后的监听
	 */
	public interface GetZXDataListener {
		abstract void getZXData();
	}

	public interface GetZXDataFailListener {
		abstract void getZXDataFail();
	}

	public interface UpdataChannelListener {
		abstract void updataChannel();
	}

	public void updataChannel(final UpdataChannelListener updataChannelListener) {

		HttpClientRequest.GetRequest(UrlAddress.ZXFL,
				new HttpClientRequest.Request3Listener() {
					@Override
					public void onSuccess(String response, Gson gson) {
						ZX_Result info = gson.fromJson(response, ZX_Result.class);
						// An error response or a null result skips the rebuild but still calls the
						// listener.
						if (!info.isError() && info.getResult() != null) {
							List<ZX_Data> result = info.getResult();
							
							try {
								App.db.deleteAll(ZX_Data.class);
								App.db.saveAll(result);
								// The selected channels are read before the table is wiped, so the
								// selections can be carried over by name.
								List<ChannelItem> oldSelectChannels = App.db
										.findAll(Selector.from(
												ChannelItem.class).where(
												"selected", "==", 1));

								// In the rebuilt list only recommend starts selected. Region
								// (category 4) and every server category start unselected until
								// the restore loop below.
								List<ChannelItem> newChannels = new ArrayList<>();
								newChannels.add(new ChannelItem(0, "推荐", 0, 1));
								newChannels.add(new ChannelItem(1, "地区", 4, 0));
								for (int i = 0; i < result.size(); i++) {
									ZX_Data zx_Data = result.get(i);
									newChannels.add(new ChannelItem(i + 2,
											zx_Data.getCategoryName(), zx_Data
													.getCategoryId(), 0));
								}

								App.db.deleteAll(ChannelItem.class);
								App.db.saveAll(newChannels);
								// Each previously selected channel whose name matches a new row is
								// selected again. For example, if a selected channel named
								// "Sports" is still in the server list, its new row gets selected
								// = 1. Names no longer returned are dropped, and findFirst takes
								// the first row when names repeat.
								for (int i = 0; i < oldSelectChannels.size(); i++) {
									ChannelItem oldSelectChannel = oldSelectChannels
											.get(i);
									ChannelItem newChannel = App.db
											.findFirst(Selector.from(
													ChannelItem.class)
													.where("name", "==",
															oldSelectChannel
																	.getName()));
									if (newChannel != null) {
										newChannel.setSelected(1);
										App.db.update(newChannel);
									}
								}

								SpUtil.setLong(App.ZX);

							} catch (DbException e) {
								e.printStackTrace();
							}

							if (updataChannelListener != null) {
								updataChannelListener.updataChannel();
							}

						} else if (updataChannelListener != null) {
							updataChannelListener.updataChannel();
						}
					}

					@Override
					public void onFail() {
						ToastUtils.netError(App.context);
						if (updataChannelListener != null) {
							updataChannelListener.updataChannel();
						}

					}

				});
	}

	/**
	 * Makes the same request as updataChannel but rebuilds the DQ_Fl filter list: an "全部" entry
	 * with id 0 first, then one entry per category. It then replaces ZX_Data and leaves the
	 * ChannelItem rows untouched.
	 */
	public void updataFlChannel(
			final UpdataChannelListener updataChannelListener) {

		HttpClientRequest.GetRequest(UrlAddress.ZXFL,
				new HttpClientRequest.Request3Listener() {
					@Override
					public void onSuccess(String response, Gson gson) {
						ZX_Result info = gson.fromJson(response, ZX_Result.class);
						if (!info.isError() && info.getResult() != null) {
							List<ZX_Data> result = info.getResult();

							try {
								App.db.deleteAll(DQ_Fl.class);
								List<DQ_Fl> flList = new ArrayList<>();
								flList.add(new DQ_Fl("全部", 0));
								for (int i = 0; i < result.size(); i++) {

									ZX_Data zx_Data = result.get(i);

									flList.add(new DQ_Fl(zx_Data
											.getCategoryName(), zx_Data
											.getCategoryId()));

								}
								App.db.saveAll(flList);
							} catch (DbException e1) {
								e1.printStackTrace();
							}

							try {
								App.db.deleteAll(ZX_Data.class);
								App.db.saveAll(result);
							} catch (DbException e) {
								e.printStackTrace();
							}
							SpUtil.setLong(App.ZX);
							if (updataChannelListener != null) {
								updataChannelListener.updataChannel();
							}

						} else if (updataChannelListener != null) {
							updataChannelListener.updataChannel();
						}
					}

					@Override
					public void onFail() {
						ToastUtils.netError(App.context);
						if (updataChannelListener != null) {
							updataChannelListener.updataChannel();
						}

					}

				});
	}

}
