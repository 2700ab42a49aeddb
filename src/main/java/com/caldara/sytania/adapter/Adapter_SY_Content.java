/*
 * Feeds a home-screen list of XWFL_News items and picks one of four row layouts for each item from
 * its article type. getItemViewType maps article types 0, 1 and 2 to the first three layouts and
 * every other value to the fourth. getViewTypeCount declares four kinds, so a recycled view handed
 * to getView always comes from the same kind. getView then runs one switch on that kind three
 * times: to inflate a row and cache a holder, or to read the holder back from the tag, and finally
 * to bind text and images. Images are fetched with Picasso and resized either to fixed sizes or to
 * bounds computed once in the constructor.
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
import com.caldara.sytania.utils.LayoutSize;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.TimeUtil;
import com.caldara.sytania.utils.UrlAddress;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页底部内容适配器
 *
 */
public class Adapter_SY_Content extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<XWFL_News> items;
	private Context context;
	/**
	 * These fields are shared across getView calls as scratch values, and each case reassigns them
	 * before reading them.
	 */
	private String yd_num = null;
	private String data = null;
	public ViewGroup.LayoutParams layoutParams;
	/**
	 * Two spaces are appended after the look count, and Adapter_ST_Content uses the same string.
	 */
	public static String NULL = "  ";
	private ImageLoader loader = ImageLoader.getInstance();
	/**
	 * These must stay 0 to 3. ListView uses view types as indexes below getViewTypeCount, and
	 * getView switches on them.
	 */
	public static final int TYPE_1 = 0;
	public static final int TYPE_2 = 1;
	public static final int TYPE_3 = 2;
	public static final int TYPE_4 = 3;
	/**
	 * These are the target image bounds for the two wide layouts, fixed at construction. height is
	 * 180dp converted to pixels, and widght is the screen width minus 12dp. On a 1080-pixel screen
	 * where dip2px gives 36 for 12, widght is 1044.
	 */
	int height;
	int widght;

	public Adapter_SY_Content(Context context, List<XWFL_News> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		height = DisplayUtil.dip2px(context, 180);
		widght = ScreenUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 12);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// For example, article type 7 or -1 falls through to the last branch and gets TYPE_4.
		int id = items.get(position).getArticleType();
		if (id == 0) {
			return TYPE_1;
		} else if (id == 1) {
			return TYPE_2;
		} else if (id == 2) {
			return TYPE_3;
		} else {
			return TYPE_4;
		}
	}

	@Override
	public int getViewTypeCount() {
		// This must match the four constants, because the list keeps a separate pool of recycled
		// views for each type.
		return 4;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns a boxed 0 in place of an item.
		return items != null ? items.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return items != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		XWFL_News news = items.get(position);
		// The switches below use the view type, so every other article type takes TYPE_4.
		int id = getItemViewType(position);
		Holder_TYPE_1 holder_TYPE_1 = null;
		Holder_TYPE_2 holder_TYPE_2 = null;
		Holder_TYPE_3 holder_TYPE_3 = null;
		Holder_TYPE_4 holder_TYPE_4 = null;
		// For a fresh row, inflate the layout for this type, look up its child views once, and
		// store the holder as the tag so that later reuse skips findViewById.
		if (convertView == null) {
			switch (id) {
				case TYPE_1:
					convertView = inflater.inflate(
							R.layout.lv_item_main_content_style1, parent, false);
					holder_TYPE_1 = new Holder_TYPE_1();
					holder_TYPE_1.rl_style1 = (RelativeLayout) convertView
							.findViewById(R.id.rl_style1);
					holder_TYPE_1.tv_title = (TextView) convertView
							.findViewById(R.id.tv_title);
					holder_TYPE_1.tv_data = (TextView) convertView
							.findViewById(R.id.tv_data);
					holder_TYPE_1.tv_pl = (TextView) convertView
							.findViewById(R.id.tv_pl);
					holder_TYPE_1.iv_icon = (ImageView) convertView
							.findViewById(R.id.iv_icon);
					// The row container and title are passed to LayoutSize.setLayoutHeight2 only
					// here, at inflation, and not again when the row is reused.
					LayoutSize.setLayoutHeight2(context, holder_TYPE_1.rl_style1, holder_TYPE_1.tv_title);
					convertView.setTag(holder_TYPE_1);
					break;
				case TYPE_2:
					convertView = inflater.inflate(
							R.layout.lv_item_main_content_style2, parent, false);
					holder_TYPE_2 = new Holder_TYPE_2();
					holder_TYPE_2.rl_style2 = (RelativeLayout) convertView
							.findViewById(R.id.rl_style2);
					holder_TYPE_2.tv_title = (TextView) convertView
							.findViewById(R.id.tv_title);

					holder_TYPE_2.iv_icon1 = (ImageView) convertView
							.findViewById(R.id.iv_icon1);
					holder_TYPE_2.iv_icon2 = (ImageView) convertView
							.findViewById(R.id.iv_icon2);
					holder_TYPE_2.iv_icon3 = (ImageView) convertView
							.findViewById(R.id.iv_icon3);
					holder_TYPE_2.tv_pl = (TextView) convertView
							.findViewById(R.id.tv_pl);

					holder_TYPE_2.tv_data = (TextView) convertView
							.findViewById(R.id.tv_data);
					LayoutSize.setLayoutHeight(context, holder_TYPE_2.rl_style2, holder_TYPE_2.tv_title);
					convertView.setTag(holder_TYPE_2);
					break;

				case TYPE_3:
					convertView = inflater.inflate(
							R.layout.lv_item_main_content_style33, parent,
							false);
					holder_TYPE_3 = new Holder_TYPE_3();
					holder_TYPE_3.rl_style3 = (RelativeLayout) convertView
							.findViewById(R.id.rl_style3);
					holder_TYPE_3.tv_title = (TextView) convertView
							.findViewById(R.id.tv_title);
					// The title size from DisplayUtil is applied only at inflation, so recycled
					// rows keep the size they were given.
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
					convertView.setTag(holder_TYPE_3);

					break;
				case TYPE_4:
					convertView = inflater.inflate(
							R.layout.lv_item_main_content_style4, parent,
							false);
					holder_TYPE_4 = new Holder_TYPE_4();
					holder_TYPE_4.tv_title = (TextView) convertView
							.findViewById(R.id.tv_title);
					holder_TYPE_4.tv_title.setTextSize(
							DisplayUtil.getTitleTextViewSize(context));
					holder_TYPE_4.tv_time = (TextView) convertView
							.findViewById(R.id.tv_time);
					holder_TYPE_4.iv_photo = (ImageView) convertView
							.findViewById(R.id.iv_photo);

					holder_TYPE_4.tv_zhaiyao = (TextView) convertView
							.findViewById(R.id.tv_zhaiyao);

					convertView.setTag(holder_TYPE_4);
					break;
			}
		} else {
			// The cast holds because the list only hands back a view that was built for the same
			// view type.
			switch (id) {
				case TYPE_1:
					holder_TYPE_1 = (Holder_TYPE_1) convertView.getTag();
					break;
				case TYPE_2:
					holder_TYPE_2 = (Holder_TYPE_2) convertView.getTag();
					break;
				case TYPE_3:
					holder_TYPE_3 = (Holder_TYPE_3) convertView.getTag();
					break;
				case TYPE_4:
					holder_TYPE_4 = (Holder_TYPE_4) convertView.getTag();
					break;
			}
		}
		// At this point only the holder for this id is non-null, so each case touches only its own
		// holder.
		switch (id) {
			case TYPE_1:
				holder_TYPE_1.tv_title.setText(news.getTitle());
				data = news.getLastUpdateTime();
				if (data != null) {
					String timeCompare = TimeUtil.timeCompare(data);
					holder_TYPE_1.tv_data.setText(timeCompare);
				}
				yd_num = news.getLookCount();
				if (yd_num == null) {
					yd_num = "0";
				}
				holder_TYPE_1.tv_pl.setText(yd_num + NULL);
				// centerInside scales the picture to fit within 250×250 without cropping, and the
				// background drawable shows while loading and if loading fails.
				Picasso.with(context).load(UrlAddress.HTTP+news.getPic1())
						.resize(250, 250).centerInside()
						.placeholder(R.drawable.background)
						.error(R.drawable.background)
						.into(holder_TYPE_1.iv_icon);
				break;
			case TYPE_2:
				holder_TYPE_2.tv_title.setText(news.getTitle());
				data = news.getLastUpdateTime();
				if (data != null) {
					String timeCompare = TimeUtil.timeCompare(data);
					holder_TYPE_2.tv_data.setText(timeCompare);
				}
				yd_num = news.getLookCount();
				if (yd_num == null) {
					yd_num = "0";
				}
				holder_TYPE_2.tv_pl.setText(yd_num + NULL);
				// Layout 2 shows three thumbnails, pic1 to pic3, each fitted within 200×200.
				Picasso.with(context).load(UrlAddress.HTTP+news.getPic1())
						.resize(200, 200).centerInside()
						.placeholder(R.drawable.background)
						.error(R.drawable.background)
						.into(holder_TYPE_2.iv_icon1);
				Picasso.with(context).load(UrlAddress.HTTP+news.getPic2())
						.resize(200, 200).centerInside()
						.placeholder(R.drawable.background)
						.error(R.drawable.background)
						.into(holder_TYPE_2.iv_icon2);
				Picasso.with(context).load(UrlAddress.HTTP+news.getPic3())
						.resize(200, 200).centerInside()
						.placeholder(R.drawable.background)
						.error(R.drawable.background)
						.into(holder_TYPE_2.iv_icon3);
				break;
			case TYPE_3:
				holder_TYPE_3.tv_title.setText(news.getTitle());
				yd_num = news.getLookCount();
				if (yd_num == null) {
					yd_num = "0";
				}
				holder_TYPE_3.tv_pl.setText(yd_num + NULL);
				data = news.getLastUpdateTime();
				if (data != null) {
					String timeCompare = TimeUtil.timeCompare(data);
					holder_TYPE_3.tv_data.setText(timeCompare);
				}
				// The wide layouts fit pic1 inside the precomputed widght × height box and use the
				// larger background_big placeholder.
				Picasso.with(context).load(UrlAddress.HTTP+news.getPic1())
						.resize(widght, height).centerInside()
						.placeholder(R.drawable.background_big)
						.error(R.drawable.background_big)
						.into(holder_TYPE_3.iv_icon);
				break;
			case TYPE_4:
				holder_TYPE_4.tv_title.setText(news.getTitle());
				data = news.getLastUpdateTime();
				if (data != null) {
					String timeCompare = TimeUtil.timeCompare(data);
					holder_TYPE_4.tv_time.setText(timeCompare);
				}
				// Only layout 4 shows the summary, and it has no look count.
				holder_TYPE_4.tv_zhaiyao.setText(news.getSummary());
				Picasso.with(context).load(UrlAddress.HTTP+news.getPic1())
						.resize(widght, height).centerInside()
						.placeholder(R.drawable.background_big)
						.error(R.drawable.background_big)
						.into(holder_TYPE_4.iv_photo);
				break;
		}
		return convertView;
	}

	/**
	 * Holder for layout 1, created when the row is inflated and kept as the row's tag.
	 */
	class Holder_TYPE_1 {
		RelativeLayout rl_style1;
		TextView tv_title;
		TextView tv_data;
		TextView tv_pl;
		TextView tv_yd;
		ImageView iv_icon;
	}

	/**
	 * Holder for the three-image layout, with one ImageView for each picture field.
	 */
	class Holder_TYPE_2 {
		RelativeLayout rl_style2;
		TextView tv_title;
		TextView tv_data;
		TextView tv_pl;
		ImageView iv_icon1;
		ImageView iv_icon2;
		ImageView iv_icon3;
	}

	class Holder_TYPE_3 {
		RelativeLayout rl_style3;
		TextView tv_title;
		TextView tv_data;
		TextView tv_pl;
		TextView tv_yd;
		ImageView iv_icon;
	}

	class Holder_TYPE_4 {
		TextView tv_title;
		TextView tv_zhaiyao;
		TextView tv_time;
		TextView tv_chakangengduo;
		ImageView iv_photo;
	}
}
