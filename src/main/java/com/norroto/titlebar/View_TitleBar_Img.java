/*
 * An icon title bar with left, right and optional right-collect image buttons around a title text,
 * inflated into this LinearLayout. init finds the views and reads from View_TitleBar attributes
 * the title, its color, the bar background, the three icons and the collect button's visibility
 * flag. It applies these values, then sends each button's click to the matching
 * TitleBarClickListener method. That listener must be set through setTitleBarClickListener before
 * any button is clicked, because the handlers call it without a check. The public setters change
 * the title and icons at runtime.
 */
package com.norroto.titlebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("NewApi")
public class View_TitleBar_Img extends LinearLayout {

	private View root;
	private RelativeLayout rl;
	private ImageButton ibtn_left;
	private ImageButton ibtn_right;
	private ImageButton ibtn_right_collect;
	private TextView tv_title;
	private String rightText;
	private String titleText;
	private int rightTextColor;
	private int titleTextColor;
	private int rl_Background;

	private Drawable leftibtnSrc;
	private Drawable rightibtnSrc;
	private Drawable right_collect_ibtnSrc;

	private boolean ibtn_right_collect_visibility;

	private TitleBarClickListener titleBarClickListener;

	public View_TitleBar_Img(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public View_TitleBar_Img(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// 兼容XML加载
		root = View.inflate(getContext(), R.layout.view_titlebar_img, this);
		ibtn_left = (ImageButton) root
				.findViewById(R.id.view_title_bar_ibtn_left);
		ibtn_right = (ImageButton) root
				.findViewById(R.id.view_title_bar_ibtn_right);
		ibtn_right_collect = (ImageButton) root
				.findViewById(R.id.view_title_bar_ibtn_right_collect);

		tv_title = (TextView) root.findViewById(R.id.view_title_bar_tv_title);
		rl = (RelativeLayout) root.findViewById(R.id.view_title_bar_rl);

		// 读取自定义属性
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.View_TitleBar);

		titleText = ta.getString(R.styleable.View_TitleBar_title_bar_tv_title);
		rightText = ta
				.getString(R.styleable.View_TitleBar_title_bar_tv_right_text);
		rightTextColor = ta.getInt(
				R.styleable.View_TitleBar_title_bar_tv_right_text_color,
				android.R.color.white);

		tv_title.setText(titleText);

		// 设置文字颜色，未设置时为0
		titleTextColor = ta.getColor(
				R.styleable.View_TitleBar_title_bar_tv_title_text_color, 0);
		rl_Background = ta
				.getColor(R.styleable.View_TitleBar_title_bar_rl_bg, 0);

		leftibtnSrc = ta
				.getDrawable(R.styleable.View_TitleBar_title_bar_ibtn_src_left);
		rightibtnSrc = ta
				.getDrawable(R.styleable.View_TitleBar_title_bar_ibtn_src_right);
		right_collect_ibtnSrc = ta
				.getDrawable(R.styleable.View_TitleBar_title_bar_ibtn_src_right_collect);
		// Without the attribute the flag is false, so the collect button is hidden by default.
		ibtn_right_collect_visibility = ta
				.getBoolean(
						R.styleable.View_TitleBar_title_bar_ibtn_src_right_collect_visibility,
						false);

		tv_title.setTextColor(titleTextColor);
		rl.setBackgroundColor(rl_Background);

		ibtn_left.setImageDrawable(leftibtnSrc);
		ibtn_right.setImageDrawable(rightibtnSrc);
		ibtn_right_collect.setImageDrawable(right_collect_ibtnSrc);
		// 是否显示IBTN_right_collect
		if (ibtn_right_collect_visibility) {
			ibtn_right_collect.setVisibility(View.VISIBLE);
		} else {
			// GONE removes the button from layout, unlike INVISIBLE, so it takes no space in the
			// bar.
			ibtn_right_collect.setVisibility(View.GONE);
		}

		ibtn_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The left button uses the tv_left callback shared with the text title bar. The
				// right and collect buttons map to tv_right and tv_right_collect.
				titleBarClickListener.tv_left();
			}
		});

		ibtn_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				titleBarClickListener.tv_right();
			}
		});

		ibtn_right_collect.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				titleBarClickListener.tv_right_collect();
			}
		});

		// Recycled only after all attributes have been read and applied.
		ta.recycle();
	}

	public void setTv_titleText(CharSequence text) {
		tv_title.setText(text);
	}

	// 标题栏Background
	public void setRl_Background(int resid) {
		// Takes a resource id and replaces the background color read from XML at construction.
		rl.setBackgroundResource(resid);
	}

	public void setTitleBarClickListener(
			TitleBarClickListener titleBarClickListener) {
		this.titleBarClickListener = titleBarClickListener;
	}

	// IBtn_left 点击图片设置 setImageResource setImageDrawable 均可
	public void setLeftSrc(Drawable drawable) {
		// Replaces the left icon read from XML; the call is skipped if the button was not found.
		if (ibtn_left != null) {
			ibtn_left.setImageDrawable(drawable);
		}
	}

	// IBtn_right 点击图片设置 setImageResource setImageDrawable 均可
	public void setRightSrc(Drawable drawable) {
		if (ibtn_right != null) {
			ibtn_right.setImageDrawable(drawable);
		}
	}

	// IBtn_right_collect 点击图片设置 setImageResource setImageDrawable 均可
	public void setRightCollectSrc(Drawable drawable) {
		if (ibtn_right_collect != null) {
			ibtn_right_collect.setImageDrawable(drawable);
		}
	}

	// 设置标题栏标题
	public void setTitleText(String text) {
		// Unlike setTv_titleText, this takes a String and skips the call when the title view was
		// not found.
		if (tv_title != null) {
			tv_title.setText(text);
		}
	}

}
