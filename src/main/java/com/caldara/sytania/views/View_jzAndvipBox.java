/*
 * Labelled input box whose left label can come from an attribute in the View_JzAndVip styleable,
 * with a watcher that reports trimmed text to one optional listener. All setup happens in init,
 * which the two-argument constructor calls: it inflates into this view, finds the three children,
 * reads the label and attaches the watcher. The setters need that setup to have run.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;

//公共的输入框
public class View_jzAndvipBox extends RelativeLayout {
	private EditText edt_contentznv;
	private TextView tv_leftznv;
	private RelativeLayout rl_znv;
	private EdtTextChangedListener edtTextChangedListener;
	private String leftText;
	public View_jzAndvipBox(Context context) {
		this(context, null);
	}

	/**
	 * Only this constructor inflates the layout and reads attributes. The one-argument constructor
	 * delegates to it.
	 */
	public View_jzAndvipBox(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		init(context,attrs);
	}
 
public void init(Context context, AttributeSet attrs){
	LayoutInflater.from(context).inflate(R.layout.view_zav_box, this,true);
	rl_znv = (RelativeLayout) findViewById(R.id.rl_znv);
	tv_leftznv = (TextView) findViewById(R.id.tv_leftznv);
	edt_contentznv = (EditText) findViewById(R.id.edt_content_znv);

	TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.View_JzAndVip);
	
	// Index 0 is the first attribute of that styleable. When it is absent, or when attrs is null
	// as with the one-argument constructor, getString returns null and the label stays empty.
	leftText = ta.getString(0);
	// The TypedArray must be recycled once read and not used afterwards.
	ta.recycle();
	tv_leftznv.setText(leftText);
	
	setClickable(true);
	setFocusable(true);
    
	edt_contentznv.addTextChangedListener(new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if(s != null && edtTextChangedListener != null){
				// Trimmed before delivery, so "  abc " reaches the listener as "abc".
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
}
	
	
	//设置左边文字
	public void setTv_leftText(int text){
		tv_leftznv.setText(text);
	}
	
	//获取输入框文字内容
	public String getedt_entryText(){
		String str=edt_contentznv.getText().toString().trim();
		return str;
	}
	
	//设置输入框文字
	public void setedt_entryText(String value){
		// A null value is ignored and the current text stays; any other value fires the watcher
		// just as typing does.
		if(value!=null){
			edt_contentznv.setText(value);
		}
	}
	
	//设置输入框提示文字
	public void setEdt_entryHint(int hint){
		edt_contentznv.setHint(hint);
	}
	
	//设置输入框最大长度，不能超过此长度
	public void setEdt_MaxLength(int length){
		// Replaces any existing filters with a single length filter; with length 11, input past
		// the 11th character is cut off, pasted text included.
		edt_contentznv.setFilters(new InputFilter[] { new  InputFilter.LengthFilter(length) });
	}
	
	public void setEdtTextChangedListener(EdtTextChangedListener edtTextChangedListener) {
		this.edtTextChangedListener = edtTextChangedListener;
	}
	
	public interface EdtTextChangedListener{
		void edtTextChanged(String text);
	}
	
	//设置输入框的背景
		public void setRlBackgroundResource(int resid){
			rl_znv.setBackgroundResource(resid);
		}

}
