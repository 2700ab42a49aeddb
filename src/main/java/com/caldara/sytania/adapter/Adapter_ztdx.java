/*
 * Shows a fixed array of text-size labels, one per row, in the same row layout as the region
 * categories, and draws the row at selectItem as selected.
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

/**
 * The text sizes to pick from; the selected one is highlighted.
 */
public class Adapter_ztdx extends BaseAdapter {
	private String[] items;
	private LayoutInflater inflater = null;
	/**
	 * Position of the highlighted row. -1 means no row is highlighted.
	 */
	private int selectItem = -1;

	public Adapter_ztdx(Context context, String[] items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Rows are inflated only when none is recycled; the Holder kept as the tag saves the
		// lookups afterwards.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_item_dqfl, null, false);
			holder = new Holder();
			holder.tv_dq = (TextView) convertView.findViewById(R.id.tv_dq);
			holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		// Recycled rows keep their old selected state, so it is set both ways. For example, with
		// selectItem 1, the row drawn for position 0 is cleared.
		if(position == selectItem){
			holder.rl.setSelected(true);
			holder.tv_dq.setSelected(true);
		}else{
			holder.rl.setSelected(false);
			holder.tv_dq.setSelected(false);
		}
		
		holder.tv_dq.setText(items[position]);
		return convertView;
	}
	
	/**
	 * Only stores the position; the highlight moves once the list redraws its rows.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	private class Holder {
		TextView tv_dq = null;
		RelativeLayout rl = null;
	}
}
