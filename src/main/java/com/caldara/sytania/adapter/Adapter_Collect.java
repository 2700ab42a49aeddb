/*
 * Binds collected COLLECT_News items to list rows in four layouts, picked by article type, and
 * lets a caller show or hide a delete pane on those rows. getView inflates or reuses a row per
 * type and keeps the holder in the view's tag. It also keeps that holder in one adapter field per
 * type, then applies the stored delete-pane visibility before binding the title, relative time,
 * look count or summary, and pictures. SetDeleteVisibility records the visibility it is given and
 * pushes it at once to the holders held in those four fields. Any other row takes up the new
 * visibility when getView next binds it.
 */
package com.caldara.sytania.adapter;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.model.COLLECT_News;
import com.caldara.sytania.utils.DisplayUtil;
import com.caldara.sytania.utils.LayoutSize;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.TimeUtil;
import com.caldara.sytania.utils.UrlAddress;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_Collect extends BaseAdapter {
	// 成员变量
	private List<COLLECT_News> items;
	private Context context;
	private LayoutInflater inflater = null;
	private boolean mTouch = false;
	String yd_num = null;
	String data = null;
	/**
	 * Holder fields shared by getView and SetDeleteVisibility; each one points at the holder of
	 * the most recently bound row of that type and is replaced on every getView call for that
	 * type.
	 */
	Holder_TYPE_1 holder1 = null;
	Holder_TYPE_2 holder2 = null;
	Holder_TYPE_3 holder3 = null;
	Holder_TYPE_4 holder4 = null;
	/**
	 * Delete-pane visibility applied to every row as it is bound; it starts as View.GONE.
	 */
	private int visibility = View.GONE;
	/**
	 * Target size, in pixels, for the large pictures in layouts three and four; both values are
	 * set once, in the constructor.
	 */
	int height;
	int widght ;
	private ImageLoader loader = ImageLoader.getInstance();
	public LinearLayout.LayoutParams layoutParams;
	/**
	 * Suffix appended to each look count, taken from Adapter_SY_Content.
	 */
	String NULL =Adapter_SY_Content.NULL;
	public static final int TYPE_1 = 0;// 第一种样式
	public static final int TYPE_2 = 1;// 第二种样式
	public static final int TYPE_3 = 2;// 第三种样式
	public static final int TYPE_4 = 3;// 第四种样式
	private String showMenuTag;
	public Adapter_Collect(Context context, List<COLLECT_News> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The picture target is 180 dp high and the screen width minus 12 dp wide, both converted
		// to pixels; the values are fixed at construction, so a later change in screen width does
		// not affect them.
		height = DisplayUtil.dip2px(context, 180.0F);
		widght = ScreenUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 12.0F);
	}
	/**
	 * 设置删除按钮visible
	 * */
	public void SetDeleteVisibility(int visible){
		// The value is stored first, so rows bound later pick it up in getView even when no holder
		// of their type exists yet.
		visibility = visible;
		// size() is never negative, so this test passes whenever items is non-null; with a null
		// list, only the stored value changes.
		if (items != null && items.size() >= 0) {
			// Each holder and its delete view is checked for null, because a type with no row
			// bound yet still has a null holder.
			if (holder1 != null && holder1.delete1 != null) {
				holder1.delete1.setVisibility( visible); }
			if (holder2 != null && holder2.delete2 != null) {
				holder2.delete2.setVisibility( visible); }
			if (holder3 != null && holder3.delete3 != null) {
				holder3.delete3.setVisibility(visible); }
			if (holder4 != null && holder4.delete4 != null) {
				holder4.delete4.setVisibility( visible); }	}
	}
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}
	@Override
	public int getItemViewType(int position) {
		// Article types 0, 1 and 2 map to the first three layouts; any other value, for example 3
		// or -1, falls to TYPE_4.
		int i = items.get(position).getArticleType();
		if (i == 0 ){
			return TYPE_1;
		}else if(i == 1){
			return TYPE_2;
		}else if (i == 2){
			return TYPE_3;
		}else
			return TYPE_4;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must match the four distinct values that getItemViewType can return.
		return 4;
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
		//拿到当前的新闻
		final COLLECT_News collect_news = items.get(position);
		//拿到样式类型
		int articleType = getItemViewType(position);
		// With no recycled row available, the layout for this type is inflated and its child views
		// are looked up once.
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
				// Layout sizing runs only at inflation, measured against the row container and its
				// title.
				LayoutSize.setLayoutHeight2(context, holder1.rl_style1, holder1.tv_title);
				// Every layout looks up the same collect_delete_rl id for its delete pane, which
				// SetDeleteVisibility toggles.
				holder1.delete1 = (RelativeLayout) convertView.findViewById(R.id.collect_delete_rl);
				holder1.ll = (LinearLayout) convertView.findViewById(R.id.ll);
				convertView.setTag(holder1);
				break;
			case TYPE_2:
				convertView = inflater.inflate(R.layout.lv_item_main_content_style2, parent, false);
				holder2 = new Holder_TYPE_2();
				holder2.rl_style2 = (RelativeLayout) convertView.findViewById(R.id.rl_style2);
				holder2.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder2.prl = (PercentRelativeLayout) convertView.findViewById(R.id.prl);	
				holder2.iv_icon1 = (ImageView) convertView.findViewById(R.id.iv_icon1); 
				holder2.iv_icon2 = (ImageView) convertView.findViewById(R.id.iv_icon2); 
				holder2.iv_icon3 = (ImageView) convertView.findViewById(R.id.iv_icon3); 
				holder2.tv_pl = (TextView) convertView.findViewById(R.id.tv_pl);
				holder2.tv_data = (TextView) convertView.findViewById(R.id.tv_data);	
				holder2.delete2 = (RelativeLayout) convertView.findViewById(R.id.collect_delete_rl);	 				 
				LayoutSize.setLayoutHeight(context, holder2.rl_style2, holder2.tv_title);
				convertView.setTag(holder2);
				break;
			case TYPE_3:
				convertView = inflater.inflate(R.layout.lv_item_main_content_style33, parent, false);
				holder3 = new Holder_TYPE_3();
				holder3.rl_style3 = (RelativeLayout) convertView.findViewById(R.id.rl_style3);
				holder3.tv_title = (TextView) convertView.findViewById(R.id.tv_title);	
				// The title size is fixed at inflation, so a reused row keeps the size it was
				// created with.
				holder3.tv_title.setTextSize(DisplayUtil.getTitleTextViewSize(context));
				holder3.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder3.tv_pl = (TextView) convertView.findViewById(R.id.tv_pl);
				holder3.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
				holder3.delete3 = (RelativeLayout) convertView.findViewById(R.id.collect_delete_rl);
				convertView.setTag(holder3);
				break;
			case TYPE_4:
				// The fourth layout shows a summary instead of a look count and uses tv_time for
				// its date.
				convertView = inflater.inflate(R.layout.lv_item_main_content_style4, parent, false);
				holder4 = new Holder_TYPE_4();
				holder4.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder4.tv_title.setTextSize(DisplayUtil.getTitleTextViewSize(context));
				holder4.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
				holder4.tv_zhaiyao = (TextView) convertView.findViewById(R.id.tv_zhaiyao);
				holder4.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				holder4.delete4 = (RelativeLayout) convertView.findViewById(R.id.collect_delete_rl);
				convertView.setTag(holder4);	 						 
			}				 
		} else {
			// The cast holds because the list reuses a view only within the same view type, whose
			// tag holds this holder class; the assignment also updates the shared field that
			// SetDeleteVisibility reads.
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
			case TYPE_4:
				holder4 = (Holder_TYPE_4) convertView.getTag();
				break;
			}
		}
		// The stored visibility is applied once the holder fields point at this row, whether it
		// was just inflated or reused.
		SetDeleteVisibility(visibility);
		// 绑定数据
		switch (articleType) {
		case TYPE_1:
			holder1.tv_title.setText(collect_news.getTitle());
			// The date is cleared first, so a reused row does not keep an earlier row's time when
			// this item has no last-update time.
			holder1.tv_data.setText("");
			data = collect_news.getLastUpdateTime();
			if (data != null) {
				String timeCompare = TimeUtil.timeCompare(data);
				holder1.tv_data.setText(timeCompare);
			} 
			yd_num = collect_news.getLookCount();//阅读量
			// A missing look count is shown as "0", followed by the suffix.
			if(yd_num==null){
				yd_num = "0";
			}
			holder1.tv_pl.setText(yd_num+NULL);
			// Picasso loads the picture scaled to fit inside 250 by 250, with the background
			// drawable as both placeholder and error image.
			Picasso
			.with(context)
			.load(UrlAddress.HTTP+collect_news.getPic1())
			.resize(250, 250)
			.centerInside()
			.placeholder(R.drawable.background)
			.error(R.drawable.background)
			.into(holder1.iv_icon);			
			break;
		case TYPE_2:
			holder2.tv_title.setText(collect_news.getTitle());					 
			// In this layout the date view is set only when a last-update time exists.
			data = collect_news.getLastUpdateTime();
			if (data != null) {
				String timeCompare = TimeUtil.timeCompare(data);
				holder2.tv_data.setText(timeCompare);
			} 
			yd_num = collect_news.getLookCount();//阅读量
			if(yd_num==null){
				yd_num = "0";
			}
			holder2.tv_pl.setText(yd_num+NULL);
			// Each of the three pictures loads into its own view, scaled to fit inside 200 by 200.
			Picasso
			.with(context)
			.load(UrlAddress.HTTP+collect_news.getPic1())
			.resize(200, 200)
			.centerInside()
			.placeholder(R.drawable.background)
			.error(R.drawable.background)
			.into(holder2.iv_icon1);
			Picasso
			.with(context)
			.load(UrlAddress.HTTP+collect_news.getPic2())
			.resize(200, 200)
			.centerInside()
			.placeholder(R.drawable.background)
			.error(R.drawable.background)
			.into(holder2.iv_icon2); 
			Picasso
			.with(context)
			.load(UrlAddress.HTTP+collect_news.getPic3())
			.resize(200, 200)
			.centerInside()
			.placeholder(R.drawable.background)
			.error(R.drawable.background)
			.into(holder2.iv_icon3); 
			break;
		case TYPE_3:
			holder3.tv_title.setText(collect_news.getTitle());					 
			yd_num = collect_news.getLookCount();//阅读量
			if(yd_num==null){
				yd_num = "0";
			}
			holder3.tv_pl.setText(yd_num+NULL);
			data = collect_news.getLastUpdateTime();
			if (data != null) {
				String timeCompare = TimeUtil.timeCompare(data);
				holder3.tv_data.setText(timeCompare);
			}
			// The single picture is scaled to fit inside the width and height computed in the
			// constructor, with the large background drawable as placeholder and error image.
			Picasso.with(context).load(UrlAddress.HTTP+collect_news.getPic1()).resize(widght, height).centerInside()
			.placeholder(R.drawable.background_big)
			.error(R.drawable.background_big).into(holder3.iv_icon);
			break;
		case TYPE_4:
			holder4.tv_title.setText(collect_news.getTitle());	
			data = collect_news.getLastUpdateTime();
			if (data != null) {
				String timeCompare = TimeUtil.timeCompare(data);
				holder4.tv_time.setText(timeCompare);
			} 
			// The summary is bound as given; this layout shows no look count.
			holder4.tv_zhaiyao.setText(collect_news.getSummary());	
			Picasso.with(context).load(UrlAddress.HTTP+collect_news.getPic1()).resize(widght, height).centerInside()
			.placeholder(R.drawable.background_big)
			.error(R.drawable.background_big).into(holder4.iv_photo);
			
			break;
		}
		return convertView;
	}
	
	/**
	 * Per-layout caches of child views, kept both in the row's tag and in the matching adapter
	 * field; each delete field holds the pane that SetDeleteVisibility shows or hides.
	 */
	class Holder_TYPE_1{
		RelativeLayout rl_style1 = null;
		LinearLayout ll  = null;
		TextView tv_title  = null;
		TextView tv_data  = null;
		TextView tv_pl  = null;
		TextView tv_zy  = null;
		TextView tv_btn  = null;
		ImageView iv_icon  = null;
		RelativeLayout delete1 = null;
	}
	class Holder_TYPE_2{
		RelativeLayout rl_style2 = null;
		TextView tv_title  = null;
		PercentRelativeLayout prl = null;
		TextView tv_data  = null;
		TextView tv_pl  = null;
		TextView tv_zy  = null;
		ImageView iv_icon  = null;
		ImageView iv_icon1  = null;
		ImageView iv_icon2  = null;
		ImageView iv_icon3  = null;	
		RelativeLayout delete2 = null;
	}
	class Holder_TYPE_3{
		RelativeLayout rl_style3 = null;
		TextView tv_title  = null;
		TextView tv_data  = null;
		TextView tv_pl  = null;
		TextView tv_zy  = null;
		ImageView iv_icon = null;
		RelativeLayout delete3 = null;
	}
	class Holder_TYPE_4{
		TextView tv_title  = null;
		TextView tv_time   = null;
		ImageView iv_photo   = null;
		TextView tv_zhaiyao   = null;
		TextView tv_chakangengduo   = null;
		RelativeLayout delete4 = null;
	}	
}
