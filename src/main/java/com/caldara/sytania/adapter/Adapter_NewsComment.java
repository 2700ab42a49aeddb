/*
 * Binds a list of PL_Item comments to a ListView using four row layouts chosen per item: a full
 * comment row, two fixed rows and a "more" row. For comment rows, getView fills in the text, the
 * avatar and the like state, which it reads from SpUtil using the comment id as key. A tap on the
 * like area raises the item's count and sets its canShowPraiseAnim flag, then calls
 * notifyDataSetChanged. The rebinding that follows runs setAnimation, which ends by saving the
 * liked flag and sending the like request. Taps on the text or the reply count open
 * Activity_NewsComment_details, and taps on the "more" row go to MoreListener.
 */
package com.caldara.sytania.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_NewsComment_details;
import com.caldara.sytania.model.PL_Item;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_NewsComment extends BaseAdapter {
	/**
	 * These values are the view types ListView groups recycled rows by. getViewTypeCount returns
	 * 4, so they must stay in the range 0 to 3.
	 */
	public static final int TYPE_1 = 0;
	public static final int TYPE_2 = 1;
	public static final int TYPE_3 = 2;
	public static final int TYPE_4 = 3;
	private LayoutInflater inflater = null;
	private ImageLoader loader = ImageLoader.getInstance();
	/**
	 * This holder is overwritten by every comment-row getView, whether the row is new or reused.
	 * lvButtonListener reads it only to learn the view ids of the like area, the text and the
	 * reply count, which are the same in every comment row.
	 */
	private HolderType1 holderType_1 = null;
	private Context context;
	private List<PL_Item> items;
	/**
	 * This may stay null. It is checked at click time, so setting it after rows are bound still
	 * takes effect.
	 */
	MoreListener moreListener;

	public Adapter_NewsComment(Context context, List<PL_Item> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		// Returns 0 for a null list as well as an empty one.
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		int id = items.get(position).getLayoutType();
		// Layout types 0, 1 and 2 map to TYPE_1 to TYPE_3. Any other value maps to TYPE_4, so a
		// layout type of 7 gives a "more" row.
		return id == 0 ? TYPE_1 : id == 1 ? TYPE_2 : id == 2 ? TYPE_3 : TYPE_4;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public Object getItem(int position) {
		// On a null or empty list this returns the boxed Integer 0, not a PL_Item.
		return items != null && items.size() > 0 ? items.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return items != null ? position : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Holders for types 2 to 4 are local to this call. The type-1 holder goes into the shared
		// field that the click listener reads.
		HolderType2 holderType_2 = null;
		HolderType3 holderType_3 = null;
		HolderType4 holderType_4 = null;
		PL_Item pl = items.get(position);
		int id = getItemViewType(position);
		// ListView only passes back a convertView built for the same view type. That is why the
		// tag cast in the else branch matches the holder class created here.
		if (convertView == null) {
			switch (id) {
			case TYPE_1:
				convertView = inflater.inflate(R.layout.lv_item_news_comment,
						parent, false);
				holderType_1 = new HolderType1();
				holderType_1.iv_icon = (ImageView) convertView
						.findViewById(R.id.iv_icon);
				holderType_1.tv_user = (TextView) convertView
						.findViewById(R.id.tv_user);
				holderType_1.tv_time = (TextView) convertView
						.findViewById(R.id.tv_time);
				holderType_1.tv_sm = (TextView) convertView
						.findViewById(R.id.tv_sm);
				holderType_1.tv_pl = (TextView) convertView
						.findViewById(R.id.tv_pl);
				holderType_1.tv_company = (TextView) convertView
						.findViewById(R.id.tv_company);
				holderType_1.tv_praiseCount = (TextView) convertView
						.findViewById(R.id.tv_praise_count);
				holderType_1.tv_praiseAnim = (TextView) convertView
						.findViewById(R.id.tv_praise_count_anim);
				holderType_1.tv_comment_num = (TextView) convertView
						.findViewById(R.id.tv_comment_num);
				holderType_1.ll_praise = (LinearLayout) convertView
						.findViewById(R.id.ll_praise);
				convertView.setTag(holderType_1);
				break;
			case TYPE_2:
				convertView = inflater.inflate(R.layout.lv_item_pl_common,
						parent, false);
				holderType_2 = new HolderType2();
				holderType_2.tv_common = (TextView) convertView
						.findViewById(R.id.tv_common);
				convertView.setTag(holderType_2);
				break;
			case TYPE_3:
				convertView = inflater.inflate(R.layout.lv_item_pl_null,
						parent, false);
				holderType_3 = new HolderType3();
				convertView.setTag(holderType_3);
				break;
			case TYPE_4:
				convertView = inflater.inflate(R.layout.lv_item_pl_more,
						parent, false);
				holderType_4 = new HolderType4();
				holderType_4.tv_more = (TextView) convertView
						.findViewById(R.id.tv_more);
				convertView.setTag(holderType_4);
				break;
			}
		} else {
			switch (id) {
			case TYPE_1:
				holderType_1 = (HolderType1) convertView.getTag();
				break;
			case TYPE_2:
				holderType_2 = (HolderType2) convertView.getTag();
				break;
			case TYPE_3:
				holderType_3 = (HolderType3) convertView.getTag();
				break;
			case TYPE_4:
				holderType_4 = (HolderType4) convertView.getTag();
				break;
			}
		}
		switch (id) {
		case TYPE_1:
			PL_Item pl_Item = items.get(position);
			if (pl_Item.getCommenterName() == null
					|| "".equals(pl_Item.getCommenterName())) {
				// The blank name is replaced in the item itself, so any later reader of the item
				// sees the placeholder too.
				pl_Item.setCommenterName("匿名");
			}
			holderType_1.tv_user.setText(pl_Item.getCommenterName());
			holderType_1.tv_time.setText(pl_Item.getCommentTime());
			holderType_1.tv_pl.setText(pl_Item.getContent());
			holderType_1.tv_pl.setOnClickListener(new lvButtonListener(position));
			// A negative reply count is shown as 0, so -3 displays as " 0".
			plCount = pl.getCommentReplyCount();
			if (plCount < 0) {
				plCount = 0;
			}
			holderType_1.tv_comment_num.setText(" " + plCount);
			// The avatar URL is UrlAddress.HTTP followed by the picture path. pl_default is shown
			// while the image loads and if the load fails.
			Picasso.with(context)
					.load(UrlAddress.HTTP + pl.getCommenterPicture())
					.resize(200, 200).centerInside()
					.placeholder(R.drawable.pl_default)
					.error(R.drawable.pl_default).into(holderType_1.iv_icon);
			int likeCount = pl_Item.getLikeCount();
			// The comment id is stored as a tag on the count view. setAnimation compares against
			// it later to see whether this view still shows the same comment after recycling.
			holderType_1.tv_praiseCount.setTag(String.valueOf(pl_Item.getCommentId()));
			boolean isPrasise = SpUtil.getBoolean(
					String.valueOf(pl_Item.getCommentId()), false);
			if (isPrasise) {
				// A comment saved as liked never shows fewer than 1 like. A stored count of 0 is
				// shown as " 1" with the pressed icon in red.
				if (likeCount <= 0) {
					likeCount = 1;
				}
				holderType_1.tv_praiseCount.setText(" " + likeCount);
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.digup_tabbar_pressed);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				holderType_1.tv_praiseCount.setCompoundDrawables(drawable,
						null, null, null);
				holderType_1.tv_praiseCount.setTextColor(context.getResources()
						.getColor(R.color.red));
			} else {
				// When the comment is not liked, negative counts show as 0. This branch has no
				// leading space, unlike the liked branch.
				if (likeCount < 0) {
					likeCount = 0;
				}
				holderType_1.tv_praiseCount.setText("" + likeCount);
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.digup_tabbar_normal);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				holderType_1.tv_praiseCount.setCompoundDrawables(drawable,
						null, null, null);
				holderType_1.tv_praiseCount
						.setTextColor(context.getResources().getColor(
								R.color.tv_color_grey5_grey));
			}
			// The flag is cleared and hasShowPraiseAnim is set before the animation starts, so a
			// rebind during the animation does not start it a second time.
			if (pl_Item.isCanShowPraiseAnim()) {
				pl_Item.setCanShowPraiseAnim(false);
				pl_Item.setHasShowPraiseAnim(true);
				setAnimation(holderType_1.tv_praiseAnim,
						holderType_1.tv_praiseCount, pl_Item.getLikeCount(),
						pl_Item.getCommentId());
			}
			holderType_1.ll_praise
					.setOnClickListener(new lvButtonListener(position));
			holderType_1.tv_comment_num
					.setOnClickListener(new lvButtonListener(position));
			break;
		case TYPE_2:
			break;
		case TYPE_3:
			break;
		case TYPE_4: 
			// Underlines the "more" text on every bind.
			holderType_4.tv_more.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			holderType_4.tv_more.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (moreListener != null) {
						// Hands the row position to the listener.
						moreListener.More(position);
					}
				}
			});
			break;
		}
		return convertView;
	}

	class HolderType1 {
		ImageView iv_icon = null;
		TextView tv_user = null;
		TextView tv_time = null;
		TextView tv_sm = null;
		TextView tv_pl = null;
		TextView tv_company = null;
		TextView tv_praiseCount = null;
		TextView tv_praiseAnim = null;
		LinearLayout ll_praise = null;
		TextView tv_comment_num = null;
	}

	class HolderType2 {
		TextView tv_common = null;
	}

	class HolderType3 {
	}

	class HolderType4 {
		TextView tv_more = null;
	}

	/**
	 * One instance is created per clicked view on each bind. It carries that row's position so the
	 * handler can find the item.
	 */
	class lvButtonListener implements View.OnClickListener {
		int position;

		lvButtonListener(int pos) {
			position = pos;
		}

		@Override
		public void onClick(View v) {
			int vid = v.getId();
			// Until a comment row has been built, the holder is null and clicks are ignored.
			if (holderType_1 != null) {
				if (vid == holderType_1.ll_praise.getId()) {
					PL_Item pl_Item = items.get(position);
					boolean isPraise = SpUtil.getBoolean(
							String.valueOf(pl_Item.getCommentId()), false);
					// The like is refused if it is already saved, or if an animation is pending or
					// has already run for this item. That covers the time between the tap and the
					// end of the animation, before SpUtil holds the flag.
					if (isPraise || pl_Item.isCanShowPraiseAnim()
							|| pl_Item.isHasShowPraiseAnim()) {
						ToastUtils.showShort(context, "您已赞过");
					} else {
						// A stored count of -2 is first clamped to 0 and then becomes 1.
						int likenum = items.get(position).getLikeCount();
						if (likenum < 0) {
							likenum = 0;
						}
						likenum++;
						items.get(position).setLikeCount(likenum);
						items.get(position).setCanShowPraiseAnim(true);
						// The rebind this triggers reaches the canShowPraiseAnim check in getView,
						// which starts the animation.
						notifyDataSetChanged();
					}
				}
				// A tap on either the comment text or the reply count opens the details screen.
				// The item is passed as a Serializable under the key "pl_item".
				if (vid == holderType_1.tv_pl.getId()
						|| vid == holderType_1.tv_comment_num.getId()) {
					PL_Item pl_item = items.get(position);
					Intent intent = new Intent();
					intent.setClass(context,
							Activity_NewsComment_details.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("pl_item", pl_item);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			}
		}
	}

	// 赞
	Animation tv_1;
	/**
	 * tv_2 is loaded only when tv_1 ends, so it stays null until the first animation has finished.
	 */
	Animation tv_2;
	/**
	 * This field holds the last clamped reply count. getView uses it only within a single bind.
	 */
	int plCount;

	/**
	 * Runs two animations in sequence on textview, the second loaded only once the first ends.
	 * Only then is textview1 shown as liked (if still bound to commentId), the liked flag saved,
	 * and the like request sent. tv_1 and tv_2 are replaced on every call.
	 */
	public void setAnimation(final TextView textview,
			final TextView textview1, final int likeCount,
			final int commentId) {
		tv_1 = AnimationUtils.loadAnimation(context, R.anim.textview_thumb_up1);
		tv_1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				tv_2 = AnimationUtils.loadAnimation(context,
						R.anim.textview_thumb_up2);
				tv_2.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {

					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						// 动画结束后改变属性
						if (String.valueOf(commentId).equals(textview1.getTag())) {
							textview.setText("");
							textview1.setTextColor(context.getResources().getColor(
									R.color.red));
							textview1.setText("" + likeCount);
							Drawable drawable = context.getResources().getDrawable(
									R.drawable.digup_tabbar_pressed);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(),
									drawable.getMinimumHeight());
							textview1.setCompoundDrawables(drawable, null, null,
									null);
						}
						SpUtil.setBoolean(String.valueOf(commentId), true);
						// The request listener has an empty onSuccess, so the result does not
						// affect this adapter.
						Activity_NewsComment_details.PraiseComment(commentId,
								new Activity_NewsComment_details.PraiseCommentRequestListener() {

									@Override
									public void onSuccess() {

									}
								});
					}
				});
				textview.startAnimation(tv_2);
			}
		});
		// The "+1" text is set before the first animation starts, so it is visible while both
		// animations run.
		textview.setText("+1");
		textview.startAnimation(tv_1);
	}

	/**
	 * This listener is only consulted from "more" rows.
	 */
	public void setMoreListener(MoreListener moreListener) {
		this.moreListener = moreListener;
	}

	public interface MoreListener {
		public void More(int position);
	}

}
