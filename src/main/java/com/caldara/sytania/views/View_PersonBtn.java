/*
 * Clickable row view that inflates an icon, a title and a content label, fills them from its
 * custom XML attributes, and lets code replace the icon or texts afterwards.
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

public class View_PersonBtn extends RelativeLayout {
	private ImageView iv_icon;
	private TextView tv_text;
	private TextView tv_content;
	private String item_tv;
	private String content_tv;
	private Drawable icon_iv;

	public View_PersonBtn(Context context) {
		// Delegates with null attributes, so the layout is still inflated but the labels and icon
		// start empty.
		this(context, null);
	}

	public View_PersonBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.view_person_btn, this,
				true);
		this.tv_content = (TextView) findViewById(R.id.tv_content);
		this.tv_text = (TextView) findViewById(R.id.tv_text);
		this.iv_icon = (ImageView) findViewById(R.id.iv_icon);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.View_PersonBtn);
		// Indices 0, 1 and 2 follow the attribute order of the View_PersonBtn styleable; a missing
		// attribute gives null, which leaves that label or icon empty.
		item_tv = ta.getString(0);
		content_tv = ta.getString(1);
		icon_iv = ta.getDrawable(2);
		// All values are read before recycling, since a recycled TypedArray must not be used
		// again.
		ta.recycle();
		tv_text.setText(item_tv);
		tv_content.setText(content_tv);
		iv_icon.setImageDrawable(icon_iv);
		setClickable(true);
		setFocusable(true);
	}

	public void setImgResource(int resourceID) {
		iv_icon.setImageResource(resourceID);
	}

	public void setTV_Text(int text) {
		tv_text.setText(text);
	}

	public void setTV_content(int text) {
		tv_content.setText(text);
	}

	public void setTV_TextColor(int color) {
		tv_text.setTextColor(color);
	}

}
