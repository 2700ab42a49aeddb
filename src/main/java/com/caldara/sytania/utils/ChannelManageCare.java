/*
 * Manages the ChannelItem_Care channel table in App.db, a channel list kept apart from
 * ChannelItem. One shared instance caches the selected and unselected lists. getUserChannel
 * creates default rows from the stored ZX_Data categories when the table is empty. When the
 * category query returns null it falls back to a server fetch. updataChannel rebuilds the table
 * from the server, keeps earlier selections by name, and calls its listener, if given, after both
 * success and failure.
 */
package com.caldara.sytania.utils;

import com.caldara.sytania.App;
import com.caldara.sytania.model.ChannelItem_Care;
import com.caldara.sytania.model.ZX_Data;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理类
 */
public class ChannelManageCare {

			// 默认的用户选择的频道
			public List<ChannelItem_Care> defaultUserChannels;

			// 默认的其他的频道
			public List<ChannelItem_Care> defaultOtherChannels;

			/**
			 * Shared instance, created on the first getManage call and reused after that.
			 */
			public static ChannelManageCare channelManageCare;


			/**
			 * 获取
			 */
			public static ChannelManageCare getManage() {
						if (channelManageCare == null) {
									channelManageCare = new ChannelManageCare();
						}
						return channelManageCare;
			}


			/**
			 * 获取用户选择的频道列表
			 */
			public List<ChannelItem_Care> getUserChannel() {
						try {
									// Both selected and unselected rows are read, so a table whose
									// rows are all unselected is not rebuilt. Only a table with no
									// rows of either kind triggers initDefaultChannel. That
									// initialisation does not refresh the cached field returned
									// here.
									List<ChannelItem_Care> finduser = App.db.findAll(Selector.from(ChannelItem_Care.class).where("selected", "=", "1"));
									List<ChannelItem_Care> findother = App.db.findAll(Selector.from(ChannelItem_Care.class).where("selected", "=", "0"));

									if (finduser != null && finduser.size() > 0) {
												defaultUserChannels = finduser;
									} else if (findother != null && findother.size() > 0){
											defaultUserChannels = finduser;
									}else{
												// 初始化默认频道
												initDefaultChannel();

									}

						} catch (DbException e) {
									e.printStackTrace();
						}
				return defaultUserChannels;
		 }


			/**
			 * 获取用户选择的频道列表
			 */
			public List<ChannelItem_Care> getSelectChannel() {
						// Reads the selected rows directly and leaves the cached fields untouched.
						// Returns null if the query throws.
						List<ChannelItem_Care> finduser = null;
						try {
									finduser = App.db.findAll(Selector.from(ChannelItem_Care.class).where("selected", "=", "1"));
						} catch (DbException e) {
									e.printStackTrace();
						}

				return finduser;
		 }
			
			
			
			/**
			 * 获取其他频道
			 */
			public List<ChannelItem_Care> getOtherChannel() {
						// An empty result keeps the previously cached list.
						try {
									List<ChannelItem_Care> findAll = App.db.findAll(Selector.from(ChannelItem_Care.class)
												.where("selected", "=", "0"));
									if (findAll != null && findAll.size() > 0)
												defaultOtherChannels = findAll;
						} catch (DbException e) {
									e.printStackTrace();
						}
						return defaultOtherChannels;
			}


			/**
			 * 保存用户频道到数据库
			 */
			public void saveUserChannel(List<ChannelItem_Care> userList) {
						// Marks every item selected and wipes the whole table before saving. Call
						// saveOtherChannel afterwards to add the unselected rows back.
						try {
									for (int i = 0; i < userList.size(); i++) {
												ChannelItem_Care channelItem = userList.get(i);
												channelItem.setSelected(1);
									}
									App.db.deleteAll(ChannelItem_Care.class);
									App.db.saveAll(userList);
						} catch (DbException e) {
							e.printStackTrace();
						}
			}



			/**
			 * 保存其他频道到数据库
			 */
			public void saveOtherChannel(List<ChannelItem_Care> otherList) {
						// Marks each item unselected and appends the items without clearing the
						// table.
						for (int i = 0; i < otherList.size(); i++) {
							ChannelItem_Care channelItem = otherList.get(i);
							channelItem.setSelected(0);

						}
						try {
									App.db.saveAll(otherList);
						} catch (DbException e) {
							e.printStackTrace();
						}
			}

				 
			/**
			 * 刷新频道数据
			 */
			
			public void updataChannel(
						final UpdataChannelListener updataChannelListener) {

						// No fixed channels here: each row's id is the server category id, and
						// every row starts unselected.
						HttpClientRequest.GetZXRequest(new HttpClientRequest.RequestZXListener() {

									@Override
									public void onSuccess(final List<ZX_Data> result) {
										
											  try { 
										  		  // Read before the table is cleared, so the
										  		  // selections can be restored by name.
										  		  List<ChannelItem_Care> oldSelectChannels = App.db
                                                          .findAll(Selector
                                                                      .from(ChannelItem_Care.class)
                                                                      .where("selected",
                                                                                  "==", 1));

                                          List<ChannelItem_Care> newChannels = new ArrayList<>();
                                          for (int i = 0; i < result.size(); i++) {
                                                      ZX_Data zx_Data = result.get(i);
                                                      newChannels.add(new ChannelItem_Care(
                                                                  zx_Data.getCategoryId(), zx_Data
                                                                              .getCategoryName(), zx_Data
                                                                              .getCategoryId(), 0));
                                          }

                                          // The table is cleared in both branches. When the query
                                          // returned null, the new rows are saved without the
                                          // restore step.
                                          App.db.deleteAll(ChannelItem_Care.class);
                                          
                                          if(oldSelectChannels != null){
                                          
                                          App.db.saveAll(newChannels);
                                          
                                          // 恢复之前已选中的频道
                                          for (int i = 0; i < oldSelectChannels.size(); i++) {
                                                      ChannelItem_Care oldSelectChannel = oldSelectChannels
                                                                  .get(i);
                                                      // Looks for a new row with the old channel's name,
                                                      // and the first match wins. Names missing from the
                                                      // new list stay unselected.
                                                      ChannelItem_Care newChannel = App.db
                                                                  .findFirst(Selector.from(
                                                                              ChannelItem_Care.class)
                                                                              .where("name", "==",
                                                                                          oldSelectChannel
                                                                                                      .getName()));
                                                      if (newChannel != null) {
                                                                  newChannel.setSelected(1);
                                                                  App.db.update(newChannel);
                                                      }
                                          }
                                          
                                          }else {
                                              App.db.saveAll(newChannels);

                                          }

												  } catch (DbException e) {
												  e.printStackTrace(); 
												  }
												  
												  // The listener runs even when a DbException cut the
												  // rebuild short.
												  if (updataChannelListener != null) {
												  updataChannelListener.updataChannel(); }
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
			 * 初始化频道栏目数据
			 */
			public void initDefaultChannel() {
					
							 List<ZX_Data> zx_DataList;
							try {
								// A returned list, even an empty one, becomes the default rows,
								// and an empty list saves nothing. A null result starts a network
								// refresh with no listener.
								zx_DataList = App.db.findAll(ZX_Data.class);
				
								if(zx_DataList != null){
										setDefaultChannel(zx_DataList);
								}else{
									updataChannel(null);
								}
				
							} catch (DbException e1) {
								e1.printStackTrace();

							}
				}
			
			
			/**
			 * Row ids here are list positions 0, 1, 2…, not category ids as in updataChannel. All
			 * rows are unselected and appended without clearing the table.
			 */
			private static void setDefaultChannel(List<ZX_Data> zx_DataList) {

				List<ChannelItem_Care> channel_CareList = new ArrayList<>();
				for (int i = 0; i < zx_DataList.size(); i++) {
					ZX_Data zx_Data = zx_DataList.get(i);
					channel_CareList.add(new ChannelItem_Care(i,
					zx_Data.getCategoryName(),  zx_Data.getCategoryId(), 0));
				}
				try {
					App.db.saveAll(channel_CareList);
				} catch (DbException e) {
					e.printStackTrace();
				}

			}

			/**
			 * Called when updataChannel finishes, whether the request succeeded or failed.
			 */
			public interface UpdataChannelListener {
				void updataChannel();
			}
	
}
