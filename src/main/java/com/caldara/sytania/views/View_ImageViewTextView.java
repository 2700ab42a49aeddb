/*
 * Compound LinearLayout that inflates a layout with an icon and a label into itself and forwards
 * image, text, colour and size setters to those two children.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldara.sytania.R;

public class View_ImageViewTextView extends LinearLayout {
	private ImageView iv_icon;
	private TextView tv_text;
	public View_ImageViewTextView(Context context) {
		this(context, null);
	}

	public View_ImageViewTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_imageview_textview,
				this, true);
		// Both ids must exist in the inflated layout; otherwise these fields stay null and every
		// setter below fails.
		this.iv_icon=(ImageView)findViewById(R.id.imageView1);
		this.tv_text=(TextView)findViewById(R.id.textview1);
	}
	
	public void setImgResource(int resourceID){
		iv_icon.setImageResource(resourceID);
	}
	public void setImageDrawable(Drawable drawable){
		iv_icon.setImageDrawable(drawable);
	}
	/**
	 * Takes a string resource id, not a number to display; the String overload shows literal text.
	 */
	public void setText(int text){
		tv_text.setText(text);
	}
	public void setText(String text){
		tv_text.setText(text);
	}
	
	
	public void setTextColor(int color){
		tv_text.setTextColor(color);
	}

	public void setTextSize(float size){
		tv_text.setTextSize(size);
	}

}
