/*
 * Binds a list of XWFL_News items to list rows in three layouts, chosen by each item's article
 * type: types 0 and 1 each have their own layout, and every other value uses the third. getView
 * inflates a layout only when the list supplies no recycled view, and it stores a per-layout
 * holder in the view's tag. When a view is reused, getView reads that holder back, relying on the
 * list to return only views of the type that getItemViewType reported. Each row then gets its
 * title, a relative time from TimeUtil when a last-update time exists, and a look count that falls
 * back to "0". It also gets one or three pictures, loaded by Picasso or by the shared ImageLoader.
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
import com.caldara.sytania.utils.LayoutSize;
import com.caldara.sytania.utils.TimeUtil;
import com.caldara.sytania.utils.UrlAddress;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_Care extends BaseAdapter {
	// 成员变量
	private List<XWFL_News> items;
	private Context context;
	private LayoutInflater inflater = null;
	/**
	 * Shared Universal Image Loader instance, used only for the third layout's picture; the other
	 * two layouts load through Picasso.
	 */
	private ImageLoader loader = ImageLoader.getInstance();
	public ViewGroup.LayoutParams layoutParams;
	/**
	 * Scratch values shared across getView calls; each bind overwrites them before reading them,
	 * so they carry nothing from one row to the next.
	 */
	private String yd_num;
	private String data;
	/**
	 * These values must stay in the range 0 to getViewTypeCount() minus 1, because the list widget
	 * uses them as indexes into its pools of recycled views.
	 */
	public static final int TYPE_1 = 0;// 第一种样式
	public static final int TYPE_2 = 1;// 第二种样式
	public static final int TYPE_3 = 2;// 第三种样式
	/**
	 * Keeps the caller's list by reference, so later changes to it appear once the adapter is told
	 * the data changed.
	 */
	public Adapter_Care(Context context, List<XWFL_News> list) {
		this.items = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list is reported as empty, so the list asks for no rows.
		return items != null ? items.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Maps article type 0 to TYPE_1, 1 to TYPE_2, and any other value, for example 2, 7 or -1,
		// to TYPE_3; getView uses this same mapping to pick both the layout and the holder cast.
		int i = items.get(position).getArticleType();
		if (i == 0 ){
			return TYPE_1;
		}else if(i == 1){
			return TYPE_2;
		}else
			return TYPE_3;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the three distinct values that getItemViewType can return.
		return 3;
	}
	@Override
	public Object getItem(int position) {
		// With a null list this returns the boxed Integer 0 rather than an item.
		return items != null ? items.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return items != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the holder that matches the row's type gets filled; the other two stay null and are
		// not read for this row.
		Holder_TYPE_1 holder1 = null;
		Holder_TYPE_2 holder2 = null;
		Holder_TYPE_3 holder3 = null;
		//拿到当前的新闻
		XWFL_News xwfl_news = items.get(position);
		//拿到样式类型
		int articleType = getItemViewType(position);
		// A null convertView means no recycled row is available, so the layout for this type is
		// inflated and its child views are looked up once.
		if (convertView == null) {
			switch (articleType) {
			case TYPE_1:
				convertView = inflater.inflate(R.layout.lv_item_main_content_style1, parent, false);
				holder1 = new Holder_TYPE_1();
				holder1.rl_style1 = (RelativeLayout) convertView.findViewById(R.id.rl_style1);
				holder1.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder1.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
				holder1.tv_pl = (TextView) convertView.findViewById(R.id.tv_pl);
				holder1.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon); 
				// LayoutSize sizes the row container against its title view; this layout uses
				// setLayoutHeight2, while the second layout uses setLayoutHeight.
				LayoutSize.setLayoutHeight2(context, holder1.rl_style1, holder1.tv_title);
				convertView.setTag(holder1);
				break;
			case TYPE_2:
				convertView = inflater.inflate(R.layout.lv_item_main_content_style2, parent, false);
				holder2 = new Holder_TYPE_2();
				holder2.rl_style2 = (RelativeLayout) convertView.findViewById(R.id.rl_style2);
				holder2.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder2.iv_icon1 = (ImageView) convertView.findViewById(R.id.iv_icon1); 
				holder2.iv_icon2 = (ImageView) convertView.findViewById(R.id.iv_icon2); 
				holder2.iv_icon3 = (ImageView) convertView.findViewById(R.id.iv_icon3); 
				holder2.tv_pl = (TextView) convertView.findViewById(R.id.tv_pl);
				holder2.tv_data = (TextView) convertView.findViewById(R.id.tv_data);		
				LayoutSize.setLayoutHeight(context, holder2.rl_style2, holder2.tv_title);
				convertView.setTag(holder2);
				break;
			case TYPE_3:
				convertView = inflater.inflate(R.layout.lv_item_main_content_style33, parent, false);
				holder3 = new Holder_TYPE_3();
				holder3.rl_style3 = (RelativeLayout) convertView.findViewById(R.id.rl_style3);
				holder3.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				// The title text size is set once, at inflation, so a reused row keeps the size it
				// was given when it was created.
				holder3.tv_title.setTextSize(DisplayUtil.getTitleTextViewSize(context));
				holder3.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder3.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
				holder3.tv_pl = (TextView) convertView.findViewById(R.id.tv_pl);
				// Only the third layout looks up the tv_yd view.
				holder3.tv_yd = (TextView) convertView.findViewById(R.id.tv_yd);
				convertView.setTag(holder3);
			}				 
		} else {
			// The cast holds because the list hands back a convertView only from the pool for the
			// same view type, whose tag was set to this holder class.
			switch (articleType) {
			case TYPE_1:
				holder1 = (Holder_TYPE_1) convertView.getTag();
				break;
			case TYPE_2:
				holder2 = (Holder_TYPE_2) convertView.getTag();
				break;
			case TYPE_3:
				holder3 = (Holder_TYPE_3) convertView.getTag();
				break;
			}	
		}
		// 绑定数据
		switch (articleType) {
		case TYPE_1:
			holder1.tv_title.setText(xwfl_news.getTitle());
			// The creation time is shown first, and it is replaced by a relative time only when a
			// last-update time exists.
			holder1.tv_data.setText(xwfl_news.getCreateTime());
			data = xwfl_news.getLastUpdateTime();
			if (data != null) {
				String timeCompare = TimeUtil.timeCompare(xwfl_news.getLastUpdateTime());
				holder1.tv_data.setText(timeCompare);
			} 
			yd_num = xwfl_news.getLookCount();//阅读量
			// A missing look count is shown as "0", followed by the suffix constant from
			// Adapter_SY_Content.
			if(yd_num==null){
				yd_num = "0";
			} 		
			holder1.tv_pl.setText(yd_num+Adapter_SY_Content.NULL);
			// Picasso loads the first picture scaled to fit inside 250 by 250, showing the
			// background drawable while it loads and on error.
			Picasso
			.with(context)
			.load(UrlAddress.HTTP+xwfl_news.getPic1())
			.resize(250, 250)
			.centerInside()
			.placeholder(R.drawable.background)
			.error(R.drawable.background)
			.into(holder1.iv_icon);										
			break;
		case TYPE_2:
			holder2.tv_title.setText(xwfl_news.getTitle());
			holder2.tv_data.setText(xwfl_news.getCreateTime());
			data = xwfl_news.getLastUpdateTime();
			if (data != null) {
				String timeCompare = TimeUtil.timeCompare(xwfl_news.getLastUpdateTime());
				holder2.tv_data.setText(timeCompare);
			} 
			yd_num = xwfl_news.getLookCount();//阅读量
			if(yd_num==null){
				yd_num = "0";
			} 
			holder2.tv_pl.setText(yd_num+Adapter_SY_Content.NULL);
			// Each of this layout's three pictures loads into its own image view, scaled to fit
			// inside 200 by 200.
			Picasso
			.with(context)
			.load(UrlAddress.HTTP+xwfl_news.getPic1())
			.resize(200, 200)
			.centerInside()
			.placeholder(R.drawable.background)
			.error(R.drawable.background)
			.into(holder2.iv_icon1);
			Picasso
			.with(context)
			.load(UrlAddress.HTTP+xwfl_news.getPic2())
			.resize(200, 200)
			.centerInside()
			.placeholder(R.drawable.background)
			.error(R.drawable.background)
			.into(holder2.iv_icon2); 
			Picasso
			.with(context)
			.load(UrlAddress.HTTP+xwfl_news.getPic3())
			.resize(200, 200)
			.centerInside()
			.placeholder(R.drawable.background)
			.error(R.drawable.background)
			.into(holder2.iv_icon3); 
			break;
		case TYPE_3:
			holder3.tv_title.setText(xwfl_news.getTitle()); 
			// This layout has no creation-time fallback; the date view changes only when a
			// last-update time exists.
			data = xwfl_news.getLastUpdateTime();
			if (data != null) {
				String timeCompare = TimeUtil.timeCompare(data);
				holder3.tv_data.setText(timeCompare);
			} 
			yd_num = xwfl_news.getLookCount();//阅读量
			if(yd_num==null){
				yd_num = "0";
			} 
			holder3.tv_pl.setText(yd_num+Adapter_SY_Content.NULL);
			// This layout loads through the shared ImageLoader, using the square display options
			// built around the large background drawable.
			loader.displayImage(UrlAddress.HTTP+xwfl_news.getPic1(), holder3.iv_icon,InitImageLoader.squareOptions(R.drawable.background_big));
			break;
		}
		return convertView;
	}
	
	/**
	 * Per-layout cache of child views, stored in the row's tag so that a reused row skips the
	 * findViewById lookups.
	 */
	class Holder_TYPE_1{
		RelativeLayout rl_style1 = null;
		TextView tv_title  = null;
		TextView tv_data  = null;
		TextView tv_pl  = null;
		TextView tv_yd  = null;
		ImageView iv_icon  = null;
	}
	class Holder_TYPE_2{
		RelativeLayout rl_style2 = null;
		TextView tv_title  = null;
		TextView tv_data  = null;
		TextView tv_pl  = null;
		ImageView iv_icon1  = null;
		ImageView iv_icon2  = null;
		ImageView iv_icon3  = null;
	}
	class Holder_TYPE_3{
		RelativeLayout rl_style3 = null;
		TextView tv_title  = null;
		TextView tv_data  = null;
		TextView tv_pl  = null;
		TextView tv_yd  = null;
		ImageView iv_icon = null;
	}
}
