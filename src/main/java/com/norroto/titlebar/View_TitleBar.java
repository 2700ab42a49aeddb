/*
 * A text title bar, inflated into this LinearLayout and styled from View_TitleBar XML attributes.
 * Both constructors run init, which looks up three TextViews and the RelativeLayout container. It
 * then applies the texts, colors and backgrounds read from the attributes and wires click handlers
 * that forward to a TitleBarClickListener. That listener must be set with setTitleBarClickListener
 * before either side is clicked, because the handlers call it without a check. The text setters
 * replace the values read from XML.
 */
package com.norroto.titlebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("NewApi")
public class View_TitleBar extends LinearLayout {

	private View root;
	private RelativeLayout rl;
	private TextView tv_left;
	private TextView tv_right;
	private TextView tv_title;
	private String leftText;
	private String rightText;
	private String titleText;
	private int leftTextColor;
	private int rightTextColor;
	private int titleTextColor;
	private int rl_Background;
	private Drawable leftTvBackground;
	private Drawable rightTvBackground;

	private TitleBarClickListener titleBarClickListener;

	public View_TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public View_TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// 兼容XML加载
		root = View.inflate(getContext(), R.layout.view_titlebar, this);
		tv_left = (TextView) root.findViewById(R.id.view_title_bar_tv_left);
		tv_right = (TextView) root.findViewById(R.id.view_title_bar_tv_right);
		tv_title = (TextView) root.findViewById(R.id.view_title_bar_tv_title);
		rl = (RelativeLayout) root.findViewById(R.id.view_title_bar_rl);

		// 读取自定义属性
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.View_TitleBar);

		leftText = ta.getString(R.styleable.View_TitleBar_title_bar_tv_left);
		rightText = ta
				.getString(R.styleable.View_TitleBar_title_bar_tv_right_text);
		titleText = ta.getString(R.styleable.View_TitleBar_title_bar_tv_title);

		tv_left.setText(leftText);
		tv_right.setText(rightText);
		tv_title.setText(titleText);

		// 设置文字颜色，未设置时为0
		leftTextColor = ta.getColor(
				R.styleable.View_TitleBar_title_bar_tv_left_text_color, 0);
		rightTextColor = ta.getColor(
				R.styleable.View_TitleBar_title_bar_tv_right_text_color, 0);
		titleTextColor = ta.getColor(
				R.styleable.View_TitleBar_title_bar_tv_title_text_color, 0);
		rl_Background = ta
				.getColor(R.styleable.View_TitleBar_title_bar_rl_bg, 0);
		// 设置TextView的背景
		leftTvBackground = ta
				.getDrawable(R.styleable.View_TitleBar_title_bar_tv_bg_left);
		rightTvBackground = ta
				.getDrawable(R.styleable.View_TitleBar_title_bar_tv_bg_right);

		tv_left.setTextColor(leftTextColor);
		tv_right.setTextColor(rightTextColor);
		tv_title.setTextColor(titleTextColor);
		rl.setBackgroundColor(rl_Background);
		// setBackground needs API 16, and the NewApi lint check is suppressed on the class. A
		// missing drawable attribute yields null, which clears the background.
		tv_left.setBackground(leftTvBackground);
		tv_right.setBackground(rightTvBackground);

		tv_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				titleBarClickListener.tv_left();
			}
		});

		tv_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				titleBarClickListener.tv_right();
			}
		});

		// Recycled only after every attribute has been read, since a recycled TypedArray must not
		// be read again.
		ta.recycle();
	}

	/**
	 * Replaces any earlier listener. The click handlers read this field at click time, so it can
	 * be set at any point after construction.
	 */
	public void setTitleBarClickListener(
			TitleBarClickListener titleBarClickListener) {
		this.titleBarClickListener = titleBarClickListener;
	}

	public void setLeftText(String text) {
		tv_left.setText(text);
	}

	public void setRightText(String text) {
		tv_right.setText(text);
	}

	public void setTitleText(String text) {
		tv_title.setText(text);
	}

}
