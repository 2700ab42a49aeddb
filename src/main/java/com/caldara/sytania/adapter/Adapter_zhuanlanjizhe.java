/*
 * Binds a list of JIZHE_News entries to rows that show a square photo, a name, a posting count and
 * a column name. The constructor computes the square size once from the screen width. getView
 * reuses recycled rows through a Holder_RENWU stored as the view tag, then fills that row from the
 * entry at the given position.
 */
package com.caldara.sytania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.model.JIZHE_News;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_zhuanlanjizhe extends BaseAdapter {
    
    private List<JIZHE_News> items;
	private Context context;
	private LayoutInflater inflater = null;
	int width;
	
	public Adapter_zhuanlanjizhe(Context mContext, List<JIZHE_News> items2) {
		super();
		this.context = mContext;
		this.items = items2;
		inflater = LayoutInflater.from(mContext);
		// Fits three squares with four 6dp gaps across the screen. For example, on a 1080px screen
		// where dip2px(6) is 18: (1080 - 18*4) / 3 = 1008 / 3 = 336px per side.
		width = (ScreenUtil.getScreenWidth(mContext)-Util.dip2px(mContext, 6) * 4) / 3;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// With a null list this returns the boxed Integer 0 rather than an entry. getCount is 0 in
		// that case, so the list has no positions to ask for.
		return items != null ? items.get(i) : 0;
	}

	@Override
	public long getItemId(int i) {
		return items != null ? i : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder_RENWU holder;
		// Only a freshly inflated row looks up its views and sets the photo size. Recycled rows
		// get the holder back from the tag and keep the size already set.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_item_zhuanlanjizhe_renwu, parent, false);
			holder = new Holder_RENWU();
			holder.iv_headphoto = (ImageView) convertView.findViewById(R.id.itemImage);
			// The photo is forced to the width x width square, so every cell lines up with the
			// three-column sizing from the constructor.
			RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(width, width);
			holder.iv_headphoto.setLayoutParams(para);
			holder.tv_name = (TextView) convertView.findViewById(R.id.itemText);
			holder.tv_fatieshu = (TextView) convertView.findViewById(R.id.itemText1);
			holder.tv_lanmuming = (TextView) convertView.findViewById(R.id.itemText2);
			convertView.setTag(holder);
		} else {
			holder = (Holder_RENWU) convertView.getTag();
		}

		JIZHE_News myfavorite = items.get(position);

		// The server prefix and the picture path are joined and the image is resized to the same
		// square. The placeholder drawable shows while loading and stays if the load fails.
		Picasso.with(context)
				.load(UrlAddress.HTTP+myfavorite.getUserPicture())
				.resize(width, width)
				.centerInside()
				.placeholder(R.drawable.jizhe_mo_small)
				.error(R.drawable.jizhe_mo_small)
				.into(holder.iv_headphoto);
		
		// A null name falls back to a fixed label, so the row never shows "null".
		String name = myfavorite.getName();
		if (name == null) {
			name = "匿名";
		}
		holder.tv_name.setText(name);

		// Negative counts are clamped, so a count of -1 displays as 0 after the prefix string.
		int fatieshu = myfavorite.getPostingNumber();
		if(fatieshu < 0){
			fatieshu = 0;
		}
		holder.tv_fatieshu.setText(context.getResources().getString(R.string.fatieshu) + String.valueOf(fatieshu));
		
	    // A null column name becomes empty, so only the prefix label is shown.
	    String zhuanlanname = myfavorite.getColumnName();
	    if (zhuanlanname == null) {
	    	zhuanlanname = "";
	    }
	    holder.tv_lanmuming.setText(context.getResources().getString(R.string.zhuanlanmaohao) + zhuanlanname);
		
		return convertView;
	}

	class Holder_RENWU {
		private ImageView iv_headphoto;
		private TextView tv_name;
		private TextView tv_fatieshu;
		private TextView tv_lanmuming;
	}

}
