/*
 * A compound view that inflates a layout holding one text view and one image view into itself, and
 * lets callers set the text, its colour and the image. It makes itself clickable and focusable so
 * the whole item responds to taps.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldara.sytania.R;

public class View_viewpaper_head extends LinearLayout {

	private TextView tv;
	private ImageView iv;
	
	public View_viewpaper_head(Context context) {
		this(context, null);
	}

	public View_viewpaper_head(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view_viewpaper_head, this, true);

		tv = (TextView) findViewById(R.id.view_viewpaper_head_tv);
		iv = (ImageView)findViewById(R.id.view_viewpaper_head_iv);
		this.setClickable(true);
		this.setFocusable(true);

	}
	
	public void setIV_ImgResource(int resid){
		iv.setImageResource(resid);
	}
	
	public void setTv_Text(int resid){
		tv.setText(resid);
	}
	public void setTv_Text(CharSequence string){
		tv.setText(string);
	}
	
	/**
	 * The argument goes straight to setTextColor, so it must be a colour value such as 0xFF000000,
	 * not a colour resource id.
	 */
	public void setTv_TextColor(int resid){
		tv.setTextColor(resid);
	}

}
