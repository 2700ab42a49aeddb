/*
 * Clickable settings row that inflates a left icon, a title, a content label and a right icon,
 * fills the title and both icons from custom XML attributes, and exposes setters for later
 * changes.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;

public class View_SettingBtn extends RelativeLayout {
	private TextView tv_text;
	private TextView tv_content;
	private String stText;
	private ImageView iv_icon;
	private Drawable RightImg;
	private ImageView iv_lefticon;
	private Drawable leftImg;


	/**
	 * This constructor does not call init, so no layout is inflated and the child fields stay
	 * null; the setters below need an instance created with attributes.
	 */
	public View_SettingBtn(Context context) {
		super(context);
	}

	public View_SettingBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.view_setting_btn, this,
				true);
		this.iv_icon = (ImageView) findViewById(R.id.iv_Righticon);
		this.iv_lefticon = (ImageView) findViewById(R.id.iv_lefticon);
		this.tv_content = (TextView) findViewById(R.id.tv_st_content);
		this.tv_text = (TextView) findViewById(R.id.tv_st_text);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.View_SettingBtn);
		// Index 0 is the title, 1 the left drawable and 2 the right drawable, in View_SettingBtn
		// styleable order; the content label has no attribute and is set only through
		// setTV_content.
		stText = ta.getString(0);
		leftImg=ta.getDrawable(1);
		RightImg = ta.getDrawable(2);
		ta.recycle();
		tv_text.setText(stText);
		iv_lefticon.setImageDrawable(leftImg);
		iv_icon.setImageDrawable(RightImg);
		setClickable(true);
		setFocusable(true);
	}

	public void setLeftImgResource(int resourceID) {
		iv_lefticon.setImageResource(resourceID);
	}
	public void setRightImgResource(int resourceID) {
		iv_icon.setImageResource(resourceID);
	}

	public void setTV_Text(int text) {
		tv_text.setText(text);
	}
	public void setTV_content(String string) {
		tv_content.setText(string);
	}

	public void setTV_TextColor(int color) {
		tv_text.setTextColor(color);
	}

}
