/*
 * Compound button that inflates an icon above a label into itself and exposes setters that forward
 * straight to those two children. The constructor must finish before any setter runs, because the
 * setters use the child references it fills in.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;

/**
 * app下方图标按钮
 */
public class View_TextButton extends RelativeLayout {

	
	private ImageView iv_icon; 
	private TextView tv_text;
	
	public View_TextButton(Context context) {
		this(context, null);
	}

	/**
	 * Only this constructor inflates the layout and finds the children; the one-argument
	 * constructor delegates to it.
	 */
	public View_TextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		LayoutInflater.from(context).inflate(R.layout.view_textbutton, this,true);
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_text = (TextView) findViewById(R.id.tv_text);
		
		setClickable(true);
		setFocusable(true);
	}
	
	//设置图片路径
	public void setImgResource(int resourceID) {
		iv_icon.setImageResource(resourceID);
	}
	
	//设置下方文字
	public void setText(int text) {
		// The int is a string resource ID, not a number to display.
		tv_text.setText(text);
	}
	
	//设置下方文字颜色
	public void setTextColor(int color) {
		tv_text.setTextColor(color);
	}
	
	//设置下方文字大小
	public void setTextSize(float size) {
		// TextView reads this float as scaled pixels (sp).
		tv_text.setTextSize(size);
	}
	
}
