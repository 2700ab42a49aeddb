/*
 * Input row made of a left icon, an entry field and a clickable text on the right, all inflated
 * into this layout. Edits to the field and taps on the right text go to at most one listener each,
 * registered through the setters; while a listener is null or unset, its events are dropped. Text
 * read from the field is trimmed.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;

public class View_UserInputBox extends RelativeLayout {

	private RelativeLayout rl; 
	private ImageView iv_icon;
	private EditText edt_entry;
	private TextView tv_other;

	private EdtTextChangedListener edtTextChangedListener;
	private TvOtherOnClickListener tvOtherOnClickListener;
	
	public View_UserInputBox(Context context) {
		this(context, null);
	}

	public View_UserInputBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		LayoutInflater.from(context).inflate(R.layout.view_user_input_box, this,true);
		rl = (RelativeLayout) findViewById(R.id.rl);
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		edt_entry = (EditText) findViewById(R.id.edt_entry);
		tv_other = (TextView) findViewById(R.id.tv_other);
		
		setClickable(true);
		setFocusable(true);
		
		// Fires on every edit, including calls to setEdtText, and hands the listener the trimmed
		// text, so typing "  ab " delivers "ab".
		edt_entry.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(s != null && edtTextChangedListener != null){
					edtTextChangedListener.edtTextChanged(s.toString().trim());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		// The clicked view passed on is the right text itself.
		tv_other.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(tvOtherOnClickListener != null){
					tvOtherOnClickListener.tvOtherOnClick(v);
				}
			}
		});
		
	}
	
	public void setEdt_hide(){
		// Masks only the characters on screen; getedt_entryText still returns the plain text.
		edt_entry.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}
	
	public interface TvOtherOnClickListener{
		void tvOtherOnClick(View v);
	}
    //获取电话或用户名等
	public String getedt_entryText(){
		// Trimmed, so an entry of only spaces comes back as an empty string.
		String str=edt_entry.getText().toString().trim();
		return str;
	}
	//设置输入框的背景
	public void setRlBackgroundResource(int resid){
		rl.setBackgroundResource(resid);
	}
	
	//设置左边图标
	public void setIv_iconImgResource(int resourceID){
		iv_icon.setImageResource(resourceID);
	}
	
	//设置右边文字
	public void setTv_otherText(int text){
		tv_other.setText(text);
	}
	public String getTv_otherText(){
		return tv_other.getText().toString();
	}
	/**
	 * Returns the TextView itself, so callers can change it beyond what the setters here allow.
	 */
	public TextView get_otherText(){
		return tv_other;
	}
	//设置右边文字背景
	public void setTv_otherBackgroundResource(int resid){
		tv_other.setBackgroundResource(resid);
	}
	
	//设置右边文字颜色
	public void setTv_otherTextColor(ColorStateList colors){
		tv_other.setTextColor(colors);
	}
	public void setTv_otherTextColor(int colors){
		tv_other.setTextColor(colors);
	}
	//设置输入框提示文字
	public void setEdt_entryHint(int hint){
		edt_entry.setHint(hint);
	}
	
	public void setEdtTextChangedListener(EdtTextChangedListener edtTextChangedListener) {
		// A new listener replaces the previous one; passing null stops notifications.
		this.edtTextChangedListener = edtTextChangedListener;
	}
	
	public interface EdtTextChangedListener{
		void edtTextChanged(String text);
	}
	
	public void setTvOtherOnClickListener(TvOtherOnClickListener tvOtherOnClickListener) {
		this.tvOtherOnClickListener = tvOtherOnClickListener;
	}
	
	public void setFilters(InputFilter[] inputFilters){
		// Replaces every filter on the field with the given array.
		edt_entry.setFilters(inputFilters);
	}

	public void setEdtText(CharSequence text) {
		// Triggers the text watcher, so a registered listener also receives this text.
		edt_entry.setText(text);
	}
	
}
