/*
 * Binds a list of XWFL_News items to rows of one layout, lv_item_st_content. getView inflates a
 * row only when no recycled view is offered, keeps its child views in a Holder_TYPE_3 stored as
 * the row's tag, and then fills in the title, relative time, look count and image for the item at
 * that position. The list is held by reference, so changes to it show only when the widget asks
 * for views again.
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
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.utils.DisplayUtil;
import com.caldara.sytania.utils.InitImageLoader;
import com.caldara.sytania.utils.TimeUtil;
import com.caldara.sytania.utils.UrlAddress;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 视听界面底部内容适配器
 *
 */
public class Adapter_ST_Content extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<XWFL_News> items;
	private Context context;
	public ViewGroup.LayoutParams layoutParams;

	private ImageLoader loader = ImageLoader.getInstance();

	public Adapter_ST_Content(Context context, List<XWFL_News> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, with zero rows.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns a boxed 0 instead of a news item.
		return items != null ? items.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return items != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list must hold an entry at this position, because nothing here checks for null.
		XWFL_News news = items.get(position);
		news.getArticleType();
		Holder_TYPE_3 holder_TYPE_3 = null;
		if (convertView == null) {

			convertView = inflater.inflate(
					R.layout.lv_item_st_content,
					parent, false);
			holder_TYPE_3 = new Holder_TYPE_3();
			holder_TYPE_3.rl_style3 = (RelativeLayout) convertView
					.findViewById(R.id.rl_style3);
			holder_TYPE_3.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder_TYPE_3.tv_title.setTextSize(
					DisplayUtil.getTitleTextViewSize(context));
			holder_TYPE_3.iv_icon = (ImageView) convertView
					.findViewById(R.id.iv_icon);
			holder_TYPE_3.tv_data = (TextView) convertView
					.findViewById(R.id.tv_data);
			holder_TYPE_3.tv_pl = (TextView) convertView
					.findViewById(R.id.tv_pl);
			holder_TYPE_3.tv_yd = (TextView) convertView
					.findViewById(R.id.tv_yd);
			// Storing the holder as the tag means findViewById runs once per inflated row rather
			// than once per bind.
			convertView.setTag(holder_TYPE_3);
		} else {
			holder_TYPE_3 = (Holder_TYPE_3) convertView.getTag();
		}

		holder_TYPE_3.tv_title.setText(news.getTitle());
		String data = news.getLastUpdateTime();
		if (data != null) {
			String timeCompare = TimeUtil.timeCompare(data);
			holder_TYPE_3.tv_data.setText(timeCompare);
		} else {
			// Clearing the time matters because a recycled row would otherwise keep the previous
			// item's text.
			holder_TYPE_3.tv_data.setText("");
		}
		String yd_num = news.getLookCount();
		if (yd_num == null) {
			yd_num = "0";
		}
		// A missing look count shows as "0", followed by the two-space NULL string from
		// Adapter_SY_Content, so a count of 12 becomes "12  ".
		holder_TYPE_3.tv_pl.setText(yd_num + Adapter_SY_Content.NULL);
		// The image path is prefixed with UrlAddress.HTTP and loaded asynchronously by the shared
		// ImageLoader, with background_big passed to squareOptions.
		loader.displayImage(UrlAddress.HTTP + news.getPic1(),
				holder_TYPE_3.iv_icon, InitImageLoader.squareOptions(R.drawable.background_big));

		return convertView;
	}

	static class Holder_TYPE_3 {
		RelativeLayout rl_style3;
		TextView tv_title;
		TextView tv_data;
		TextView tv_pl;
		TextView tv_yd;
		ImageView iv_icon;
	}
}
