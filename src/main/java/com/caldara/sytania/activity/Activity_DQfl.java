/*
 * Lets the user pick a province, a city and a news category, and saves the choice to the first
 * DQ_Channel row when the screen closes. onCreate reads that row into the name and id fields, then
 * loads region data and category data, each from the local store when it was refreshed within
 * App.oneDay, or else after a refresh callback. The wheel and grid listeners rewrite the same
 * fields as the user changes the selection. Background tasks line up the first wheel and grid
 * positions with the saved names, and finish writes the fields back.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_PDfl;
import com.caldara.sytania.model.DQ_Channel;
import com.caldara.sytania.model.DQ_Data;
import com.caldara.sytania.model.ZX_Data;
import com.caldara.sytania.utils.ChannelManage;
import com.caldara.sytania.utils.DqChannel;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.views.WheelView;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class Activity_DQfl extends BaseActivityRed {

	/**
	 * Name and id of the chosen city: loaded from the saved DQ_Channel, rewritten by the wheels
	 * and written back by setData.
	 */
	private String cityStr;
	private String cityId;
	@ViewInject(R.id.gv)
	public GridView gv;
	@ViewInject(R.id.iv_instructions)
	public ImageView iv_instructions;
	@ViewInject(R.id.title_bar)
	public View_TitleBar_Img title_bar;
	@ViewInject(R.id.rl)
	public RelativeLayout rl;
	@ViewInject(R.id.wv_province)
	WheelView wv_province;
	@ViewInject(R.id.wv_city)
	WheelView wv_city;

	/**
	 * Chosen category name and id; when fl is still null after loading, initZxData falls back to
	 * "全部" with id 0.
	 */
	private String fl;
	private int flid;
	private Adapter_PDfl adapter_Pdfl;
	private List<DQ_Data> allDq_DataList;
	/**
	 * Grid index for the saved category; it starts at 1, and setFL_Postion leaves it at 1 when no
	 * category name equals fl.
	 */
	private int fl_postion = 1;
	private String provinceStr;
	private Context mContext;
	private String provinceId;
	private ZX_Data zx_Data;
	ArrayList<ZX_Data> allzxData;
	private DQ_Data province;
	private DQ_Data city;
	int zxSize = 0;
	AnimationDrawable anim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dqfl);
		ViewUtils.inject(this);
		mContext = this;
		// 设置标题栏点击事件
		title_bar.setTitleBarClickListener(new TitleBarClickListener() {
			@Override
			public void tv_right() {

			}

			@Override
			public void tv_right_collect() {

			}

			@Override
			public void tv_left() {
				Activity_DQfl.this.onBackPressed();
			}
		});
		// 获取数据库的地区、类别
		try {
			// Only the first DQ_Channel row is read, and finish updates that same row, or creates
			// one when none exists.
			DQ_Channel dq_Channel = App.db.findFirst(DQ_Channel.class);
			if (dq_Channel != null) {
				LogPrint.norroto("dq_Channel:" + dq_Channel.toString());
				cityStr = dq_Channel.getCity();
				cityId = dq_Channel.getCityID();
				fl = dq_Channel.getLb();
				flid = dq_Channel.getLbID();
				provinceStr = dq_Channel.getProvince();
				provinceId = dq_Channel.getProvinceId();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		// The hint image plays a looping frame animation, which the grid scroll listener in
		// initZxData starts and stops.
		iv_instructions.setBackgroundResource(R.anim.instructions);
		anim = (AnimationDrawable) iv_instructions.getBackground();
		anim.setOneShot(false);
		// Either loader may fill its views later through a refresh callback, so the wheels and
		// grid can be populated after onCreate returns.
		checkDqData();
		checkFlData();
	}

	/**
	 * 检查地区数据是否存在 存在，显示数据
	 */
	private void checkDqData() {
		// Region data counts as fresh while the time stored under "dq" plus App.oneDay is still
		// later than now; otherwise DqChannel refreshes first and initDqData runs in its callback.
		long time = SpUtil.getLong("dq");
		boolean boolean1 = (App.oneDay + time) > System.currentTimeMillis();
		if (boolean1) {
			initDqData();
		} else {
			DqChannel.getManage().upDataDq(new DqChannel.UpdataDqListener() {

				@Override
				public void updataDq() {
					initDqData();
				}

			});
		}
	}

	/**
	 * 初始化地区控件的数据
	 */
	private void initDqData() {
		// The returned list is only checked for null; provinces and cities are read again from
		// App.db by level, 1 for provinces and 2 for cities linked through regionParentId.
		allDq_DataList = DqChannel.getManage().getDQ_Data();
		List<DQ_Data> allDq_DataList2 = allDq_DataList;
		try {
			if (allDq_DataList2 != null) {
				List<DQ_Data> provinceList = App.db.findAll(Selector.from(
						DQ_Data.class).where("level", "==", 1));
				if (provinceList.size() > 0) {
					List<DQ_Data> cityList = null;
					// With no saved province, the first province's cities are loaded, which
					// matches index 0, the default that setProvince_Postion falls back to.
					if (provinceStr == null || "".equals(provinceStr)) {
						DQ_Data dq_Data = provinceList.get(0);
						cityList = App.db.findAll(Selector.from(DQ_Data.class)
								.where("level", "==", 2)
								.and(WhereBuilder.b("regionParentId", "==", dq_Data.getRegionId())));
					} else {
						cityList = App.db.findAll(Selector.from(DQ_Data.class)
								.where("level", "==", 2)
								.and(WhereBuilder.b("regionParentId", "==", provinceId)));
					}
					initSelector(provinceList, cityList);
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 初始化选择器，并把对应的数据设置好
	 */
	void initSelector(final List<DQ_Data> provinceList,
			final List<DQ_Data> cityList) {
		wv_province.setOffset(1);
		// 设置省份选择器的选取位置
		setProvince_Postion(provinceList);
		wv_province.setItems(provinceList);
		wv_province
				.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
					@Override
					public void onSelected(int selectedIndex, DQ_Data item) {
						LogPrint.norroto("province===selectedIndex: "
								+ selectedIndex + ", item: " + item.toString());
						// 设置省份选择对应的数据
						setProvince(item.getRegionName(), item.getRegionId());
						try {
							List<DQ_Data> findAll = App.db.findAll(Selector
									.from(DQ_Data.class)
									.where("level", "==", 2)
									.and(WhereBuilder.b("regionParentId", "==",
											item.getRegionId())));

							// Changing province resets the city wheel to its first entry and makes
							// that entry the chosen city; a province with no cities clears the
							// city name and id.
							wv_city.setSeletion(0);
							wv_city.setItems(findAll);
							if (!findAll.isEmpty()) {
								setCity(findAll.get(0).getRegionName(), findAll
										.get(0).getRegionId());
							} else {
								setCity(null, null);
							}
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
				});
		// 设置市区选择器的选取
		setCity_Postion(cityList);
		wv_city.setOffset(1);
		wv_city.setItems(cityList);
		wv_city.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, DQ_Data item) {
				LogPrint.norroto("ciyt====selectedIndex: " + selectedIndex
						+ ", item: " + item.toString());
				setCity(item.getRegionName(), item.getRegionId());
			}
		});
	}

	/**
	 * 设置省默认选择开始的位置
	 */
	private void setProvince_Postion(final List<DQ_Data> provinceList) {
		AsyncTask<Object, Integer, Object> task = new AsyncTask<Object, Integer, Object>() {

			@Override
			protected Object doInBackground(Object... params) {
				// Falls back to index 0 when no name equals provinceStr, then overwrites
				// provinceStr and provinceId from the chosen entry so the saved id matches the
				// wheel; provinceList is non-empty here because initDqData checks its size.
				int province_postion = 0;
				for (int i = 0; i < provinceList.size(); i++) {
					province = provinceList.get(i);
					if (province.getRegionName().equals(provinceStr)) {
						province_postion = i;
						break;
					}
				}
				provinceStr = provinceList.get(province_postion)
						.getRegionName();
				provinceId = provinceList.get(province_postion).getRegionId();
				return province_postion;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result != null) {
					wv_province.setSeletion((Integer) result);
				}
			}

		};
		task.execute();
	}

	/**
	 * 设置市区默认选择开始的位置
	 */
	private void setCity_Postion(final List<DQ_Data> cityList) {
		AsyncTask<Object, Integer, Object> task = new AsyncTask<Object, Integer, Object>() {

			@Override
			protected Object doInBackground(Object... params) {
				LogPrint.norroto("setCity_Postion:" + cityList);
				LogPrint.norroto("setCity_Postion:" + cityStr);
				// Same search as for provinces; an empty city list returns index 0 and leaves
				// cityStr and cityId unchanged.
				int city_postion = 0;
				for (int i = 0; i < cityList.size(); i++) {
					city = cityList.get(i);
					if (city.getRegionName().equals(cityStr)) {
						city_postion = i;
						break;
					}
				}
				LogPrint.norroto("setCity_Postion:" + city_postion);
				if (!cityList.isEmpty()) {
					cityStr = cityList.get(city_postion).getRegionName();
					cityId = cityList.get(city_postion).getRegionId();
				}
				return city_postion;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result != null) {
					wv_city.setSeletion((Integer) result);
				}
			}

		};
		task.execute();
	}

	/**
	 * 检测资讯类别的数据是否存在
	 */
	private void checkFlData() {
		// Same freshness rule as checkDqData, keyed by App.ZX, with a refresh through
		// ChannelManage when the data is stale.
		long time = SpUtil.getLong(App.ZX);
		boolean boolean1 = (App.oneDay + time) > System.currentTimeMillis();
		if (boolean1) {
			initZxData();
		} else {
			ChannelManage.getManage().updataFlChannel(
					new ChannelManage.UpdataChannelListener() {
						@Override
						public void updataChannel() {
							initZxData();
						}
					});
		}
	}

	/**
	 * 初始化资讯的数据
	 */
	private void initZxData() {
		allzxData = ChannelManage.getManage().getAllzxData();
		if (allzxData != null && allzxData.size() > 0) {
			// A "全部" entry with id 0 is put at index 0, so grid positions equal list indices with
			// that entry first; a null or empty list leaves the grid without an adapter or
			// listeners.
			ZX_Data addZx_Data = new ZX_Data();
			addZx_Data.setCategoryName("全部");
			addZx_Data.setCategoryId(0);
			allzxData.add(0, addZx_Data);
			adapter_Pdfl = new Adapter_PDfl(mContext, allzxData);
			gv.setAdapter(adapter_Pdfl);
			if (fl != null) {
				setFL_Postion();
			} else {
				fl = "全部";
				flid = 0;
				adapter_Pdfl.setSelectItem(0);
				adapter_Pdfl.notifyDataSetChanged();
			}
			gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					// A click only stores the picked category in fl and flid; nothing is saved
					// until finish.
					zx_Data = allzxData.get(position);
					fl = zx_Data.getCategoryName();
					flid = zx_Data.getCategoryId();
					adapter_Pdfl.setSelectItem(position);
					adapter_Pdfl.notifyDataSetChanged();
					Log.d("dev_a", zx_Data.toString());
				}

			});
			zxSize = allzxData.size();
			gv.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int arg1) {
				}

				@Override
				public void onScroll(AbsListView view, int visibleitem,
						int visibleCount, int totalitemCount) {
					// Shows the animated hint only while the first row is visible and the grid
					// holds more items than fit, e.g. 12 items with 8 visible at the top;
					// scrolling away from the top, or a grid that fits, hides it and stops the
					// animation.
					boolean b = visibleCount < totalitemCount
							&& visibleitem == 0;
					if (b) {
						iv_instructions.setVisibility(View.VISIBLE);
						anim.start();
					} else {
						iv_instructions.setVisibility(View.GONE);
						anim.stop();
					}

				}
			});
		}
	}

	/**
	 * 初始化GridView选项 默认选择数据库中保存的资讯类别
	 */
	private void setFL_Postion() {
		AsyncTask<Void, Integer, Void> task = new AsyncTask<Void, Integer, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// Matches by name, then resets fl and flid from the matched entry so that flid
				// agrees with the current list.
				for (int i = 0; i < allzxData.size(); i++) {
					zx_Data = allzxData.get(i);
					if (zx_Data.getCategoryName().equals(fl)) {
						fl_postion = i;
						break;
					}
				}
				fl = allzxData.get(fl_postion).getCategoryName();
				flid = allzxData.get(fl_postion).getCategoryId();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				adapter_Pdfl.setSelectItem(fl_postion);
				adapter_Pdfl.notifyDataSetChanged();
			}

		};
		task.execute();
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void finish() {
		try {
			// Saves the current selection however the screen is closed; database errors are only
			// printed and the screen still closes.
			DQ_Channel dq_Channel = App.db.findFirst(DQ_Channel.class);
			if (dq_Channel != null) {
				App.db.update(setData(dq_Channel));
			} else {
				dq_Channel = new DQ_Channel();
				App.db.save(setData(dq_Channel));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		App.fragmentSyFlag = true;
		super.finish();
	}

	/**
	 * Copies all six selection fields onto the given row and returns it for update or save.
	 */
	DQ_Channel setData(DQ_Channel dq_Channel) {
		dq_Channel.setCity(cityStr);
		dq_Channel.setCityID(cityId);
		dq_Channel.setLb(fl);
		dq_Channel.setLbID(flid);
		dq_Channel.setProvince(provinceStr);
		dq_Channel.setProvinceId(provinceId);
		return dq_Channel;
	}

	void setProvince(String provinceStr, String provinceId) {
		this.provinceStr = provinceStr;
		this.provinceId = provinceId;
	}

	void setCity(String cityStr, String cityId) {
		this.cityStr = cityStr;
		this.cityId = cityId;
	}
}
