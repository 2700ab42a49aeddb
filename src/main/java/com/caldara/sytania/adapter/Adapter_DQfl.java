/*
 * Lists DQ_Data regions by name and marks one chosen row as selected. selectItem holds that row's
 * position, and -1 means no row is chosen because positions start at 0. getView compares each
 * position with selectItem and sets the selected state on both the row container and its text
 * view.
 */
package com.caldara.sytania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.model.DQ_Data;

import java.util.List;

public class Adapter_DQfl extends BaseAdapter {
	// 成员变量
	private List<DQ_Data> dq_DataList;
	private LayoutInflater inflater = null;
	private int selectItem = -1;

	public Adapter_DQfl(Context context,List<DQ_Data> dq_DataList) {
		inflater = LayoutInflater.from(context);
		this.dq_DataList=dq_DataList;
	}
	

	@Override
	public int getCount() {
		return dq_DataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dq_DataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_item_dqfl, null, false);
			holder = new Holder();
			holder.tv_dq = (TextView) convertView.findViewById(R.id.tv_dq);
			holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		// Both branches set the state, so a recycled row that was selected for an earlier position
		// is cleared when it shows another position.
		if(position == selectItem){
			holder.rl.setSelected(true);
			holder.tv_dq.setSelected(true);
		}else{
			holder.rl.setSelected(false);
			holder.tv_dq.setSelected(false);
		}
		
		DQ_Data dq_Data = dq_DataList.get(position);
		holder.tv_dq.setText(dq_Data.getRegionName());
		return convertView;
	}
	
	/**
	 * Only stores the position; rows change only when getView runs again, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	/**
	 * Caches the row's container and text view in its tag, so reused rows skip the lookups.
	 */
	private class Holder {
		TextView tv_dq = null;
		RelativeLayout rl = null;
	}
}
