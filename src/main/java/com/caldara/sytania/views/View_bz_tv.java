/*
 * Header row with a main title and a content line, both set from string resource IDs once the
 * constructor has inflated the layout and found the views.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;

/**
 * 公共风格：头框
 */
public class View_bz_tv extends RelativeLayout {

	private RelativeLayout rl;
	private TextView tv_main;
	private TextView tv_context;
	public View_bz_tv(Context context) {
		this(context, null);
	}

	public View_bz_tv(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		LayoutInflater.from(context).inflate(R.layout.view_bz_tv, this,true);
		
		rl = (RelativeLayout) findViewById(R.id.rl_bz);
		tv_main = (TextView) findViewById(R.id.tv_main);
		tv_context = (TextView) findViewById(R.id.tv_content);
		// Makes the whole header respond to clicks and take focus, not just its children.
		setClickable(true);
		setFocusable(true);
	}

	public void setTv_mainText(int text){
		tv_main.setText(text);
	}
	
	public void setTv_contentText(int text){
		tv_context.setText(text);
	}
	
	public String getTv_contentText(){
		// Returns the content text as shown, without trimming.
		String str=tv_context.getText().toString();
		return str;
	}
	
}
