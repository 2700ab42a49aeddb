/*
 * Variant of the icon button that adds a string label setter, label visibility and a background
 * colour for the inner layout. The constructor inflates the layout and looks up the three
 * children, so every setter depends on it having run first.
 */
package com.caldara.sytania.views;

import android.annotation.SuppressLint;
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
public class View_TextButton_share extends RelativeLayout {

	
	private ImageView iv_icon; 
	private TextView tv_text;
	private RelativeLayout relativelayout;
	
	public View_TextButton_share(Context context) {
		this(context, null);
	}

	public View_TextButton_share(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		LayoutInflater.from(context).inflate(R.layout.view_textbutton_share, this,true);
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_text = (TextView) findViewById(R.id.tv_text);
		relativelayout= (RelativeLayout) findViewById(R.id.relativelayout);
		
		setClickable(true);
		setFocusable(true);
	}
	
	//设置图片
	public void setImgResource(int resourceID) {
		iv_icon.setImageResource(resourceID);
	}
	//设置图片背景
	@SuppressLint("NewApi")
	public void setImgBackground(int resourceID){
		 // Takes a drawable resource ID and puts it behind the icon, while setImgResource replaces
		 // the icon itself.
		 iv_icon.setBackgroundDrawable(getResources().getDrawable(resourceID));
	}
	//设置下方文字
	public void setText(int text) {
		tv_text.setText(text);
	}
	
	//设置下方文字
		public void setText(String text) {
			tv_text.setText(text);
		}
	
	//设置下方文字是否显示
	public void setTextVisibility(int isvisibility){
		// Expects one of View.VISIBLE, View.INVISIBLE or View.GONE; GONE also frees the label's
		// space in the layout.
		tv_text.setVisibility(isvisibility);
	}	
		
	//设置下方文字颜色
	public void setTextColor(int color) {
		tv_text.setTextColor(color);
	}
	
	//设置下方文字大小
	public void setTextSize(float size) {
		tv_text.setTextSize(size);
	}
   //设置下部背景		
  public  void setRelativelayoutBg(int color){
	  // Takes a colour value, not a resource ID, unlike the image setters above.
	  relativelayout.setBackgroundColor(color);
  }
}
