/*
 * Binds PL_Item comments to a ListView using a single layout. Each row shows the avatar, a
 * relative time from TimeUtil, the name, an optional reply prefix before the text, and a like
 * count. The like state comes from SpUtil, keyed by comment id, or from the praising set until
 * SpUtil holds it. A tap on a row's like layout bumps the count, flags the item for animation and
 * notifies. The rebind then runs setAnimation, which ends by saving the liked flag and sending the
 * request through Activity_NewsComment_details.
 */
package com.caldara.sytania.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_NewsComment_details;
import com.caldara.sytania.model.PL_Item;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.TimeUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Adapter_NewsComment_details extends BaseAdapter {
	private LayoutInflater inflater = null;
	/**
	 * This is the holder most recently bound by getView. The click listener reads it only for the
	 * id of the like layout, which is the same in every row.
	 */
	HolderType holderType = null;
	private Context context;
	private List<PL_Item> items;
	/** Comment ids liked on this device whose liked flag is not saved yet. */
	private final Set<String> praising = new HashSet<String>();

	public Adapter_NewsComment_details(Context context, List<PL_Item> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns the boxed Integer 0 instead of an item.
		return items != null ? items.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return items != null ? position : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PL_Item pl = items.get(position);
		// With one layout, every recycled convertView carries a HolderType tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.lv_item_news_comment_details_style, parent, false);
			holderType = new HolderType();
			holderType.iv_icon = (ImageView) convertView
					.findViewById(R.id.iv_icon);
			holderType.tv_user = (TextView) convertView
					.findViewById(R.id.tv_user);
			holderType.tv_time = (TextView) convertView
					.findViewById(R.id.tv_time);
			holderType.tv_lovecountanim = (TextView) convertView
					.findViewById(R.id.tv_count_anim);
			holderType.tv_lovecount = (TextView) convertView
					.findViewById(R.id.tv_count);
			holderType.tv_company = (TextView) convertView
					.findViewById(R.id.tv_company);
			holderType.tv_pl = (TextView) convertView.findViewById(R.id.tv_pl);
			holderType.tv_sm = (TextView) convertView.findViewById(R.id.tv_sm);
			holderType.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			holderType.ll = (LinearLayout) convertView.findViewById(R.id.ll);
			convertView.setTag(holderType);
		} else {
			holderType = (HolderType) convertView.getTag();
		}
		// A null item leaves the row as it was, so a recycled view keeps its previous contents.
		if (pl != null) {
			Picasso.with(context)
					.load(UrlAddress.HTTP + pl.getCommenterPicture())
					.resize(200, 200).centerInside()
					.placeholder(R.drawable.pl_default)
					.error(R.drawable.pl_default).into(holderType.iv_icon);
			String data = pl.getCommentTime();
			if (data != null) {
				// TimeUtil.timeCompare turns the stored time into the displayed text. A null time
				// clears the field.
				String timeCompare = TimeUtil.timeCompare(data);
				holderType.tv_time.setText(timeCompare);
			} else {
				holderType.tv_time.setText("");
			}
			String name = pl.getCommenterName();
			// Only null falls back to the placeholder. An empty or blank name is trimmed and shown
			// as empty.
			if (name == null) {
				name = "匿名";
			}
			holderType.tv_user.setText("" + name.trim());
			int likeCount = pl.getLikeCount();
			// The comment id is stored as a tag on the count view, so setAnimation can tell
			// whether this view still belongs to the same comment when the animation ends.
			holderType.tv_lovecount.setTag(String.valueOf(pl.getCommentId()));
			boolean isPraise = SpUtil.getBoolean(
					String.valueOf(pl.getCommentId()), false);
			if (isPraise) {
				// A liked comment shows at least 1, so a stored 0 shows as " 1".
				if (likeCount <= 0) {
					likeCount = 1;
				}
				holderType.tv_lovecount.setText(" " + likeCount);
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.digup_tabbar_pressed);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				holderType.tv_lovecount.setCompoundDrawables(drawable, null,
						null, null);
				holderType.tv_lovecount.setTextColor(context.getResources()
						.getColor(R.color.red));
			} else {
				if (likeCount < 0) {
					likeCount = 0;
				}
				// Both branches prefix the count with a space.
				holderType.tv_lovecount.setText(" " + likeCount);
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.digup_tabbar_normal);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				holderType.tv_lovecount.setCompoundDrawables(drawable, null,
						null, null);
				holderType.tv_lovecount
						.setTextColor(context.getResources().getColor(
								R.color.tv_color_grey5_grey));
			}
			// The flag is cleared and hasShowPraiseAnim is set before animating, so later rebinds
			// do not restart the animation.
			if (pl.isCanShowPraiseAnim()) {
				pl.setCanShowPraiseAnim(false);
				pl.setHasShowPraiseAnim(true);
				setAnimation(holderType.tv_lovecountanim,
						holderType.tv_lovecount, pl.getLikeCount(),
						pl.getCommentId());
			}
			String content = "";
			String hfpl_name = pl.getReplyCommenterName();
			if (hfpl_name != null) {
				hfpl_name = hfpl_name.trim();
				// The trimmed reply name goes before the text. A null reply name leaves no prefix,
				// and a null content leaves just the prefix.
				content = "回复 " + hfpl_name + " ：";
			}
			if (pl.getContent() != null) {
				content += pl.getContent();
			}
			holderType.tv_pl.setText("" + content);
			// A new listener carrying this row's position is set on every bind.
			holderType.ll.setOnClickListener(new layoutOnClick(position));
		}
		return convertView;
	}

	class HolderType {
		ImageView iv_icon = null;
		TextView tv_user = null;
		TextView tv_time = null;
		TextView tv_sm = null;
		TextView tv_pl = null;
		TextView tv_company = null;
		TextView tv_lovecountanim = null;
		TextView tv_lovecount = null;
		RelativeLayout rl = null;
		LinearLayout ll = null;
	}

	private class layoutOnClick implements View.OnClickListener {
		/** 数据索引 */
		int postion;

		layoutOnClick(int postion) {
			this.postion = postion;
		}

		@Override
		public void onClick(View v) {
			int vid = v.getId();
			// Only taps on the like layout are handled.
			if (vid == holderType.ll.getId()) {
				// A comment counts as liked once SpUtil holds its flag or while its id sits in
				// praising, between the tap and the end of the animation.
				boolean ispraise = SpUtil.getBoolean(
						String.valueOf(items.get(postion).getCommentId()),
						false)
						|| praising.contains(String.valueOf(items.get(postion).getCommentId()));
				if (ispraise) {
					ToastUtils.showShort(context, "您已赞过");
				} else {
					// A stored count of -2 is clamped to 0 and then becomes 1.
					int likenum = items.get(postion).getLikeCount();
					if (likenum < 0) {
						likenum = 0;
					}
					likenum++;
					items.get(postion).setLikeCount(likenum);
					items.get(postion).setCanShowPraiseAnim(true);
					// The id is added before notifying, so a second tap during the animation gets
					// the toast.
					praising.add(String.valueOf(items.get(postion).getCommentId()));
					notifyDataSetChanged();
				}
			}
		}
	}

	Animation tv_1;
	Animation tv_2;

	// 赞
	public void setAnimation(final TextView textview,
			final TextView textview1, final int likeCount,
			final int commentId) {
		// Two animations run in sequence: tv_2 is loaded and started only when tv_1 ends. When
		// tv_2 ends, the count view is shown as liked if its tag still matches commentId. The
		// liked flag is saved and the like request is sent whether or not the tag matches.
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
							textview1.setText(" " + likeCount);
							Drawable drawable = context.getResources().getDrawable(
									R.drawable.digup_tabbar_pressed);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(),
									drawable.getMinimumHeight());
							textview1.setCompoundDrawables(drawable, null, null,
									null);
						}
						// Once this flag is saved, SpUtil alone marks the comment as liked.
						// Nothing removes the id from praising.
						SpUtil.setBoolean(String.valueOf(commentId), true);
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
		textview.setText("+1");
		textview.startAnimation(tv_1);
	}
}
