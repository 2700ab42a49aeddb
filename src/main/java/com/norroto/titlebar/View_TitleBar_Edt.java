/*
 * A search title bar with a left image button, an EditText and a search icon, plus a dropdown
 * ListView popup under the EditText. init applies the background and the left icon from
 * View_TitleBar attributes and inflates the popup's list. It delays creating the PopupWindow until
 * the first pre-draw pass, when the EditText's width is measured. Gaining focus, or clicking while
 * focused, calls PopupListener.show and then shows the popup. Losing focus, tapping the search
 * icon or picking a row dismisses it. onPopupListener must be set, and a first draw must have
 * happened, before the EditText gains focus.
 */
package com.norroto.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public class View_TitleBar_Edt extends LinearLayout {

	private View root;
	private RelativeLayout rl;
	private EditText edt;
	private ImageButton ibtn_left;
	private ImageView iv_search;
	// popupWindow的宽度，取edt的宽度
	private int edtWidth;
	// popupWindow的listView
	private View sub_view;
	private ListView lv;
	private PopupWindow popup;

	private int rl_Background;
	private Drawable leftibtnSrc;
	// ibtn_left点击事件监听器
	private Ibtn_leftListener ibtn_leftListener;
	// iv_search点击事件监听器
	private IV_searchClickListener iv_searchClickListener;
	// 首次绘制时初始化popupWindow
	private boolean edtFlag = true;
	private PopupLV_PostionListener popupLV_PostionListener;
	private PopupListener popupListener;
	// 是否获得焦点
	private boolean mHasFocus;

	/**
	 * Only stores the callback that runs just before the popup is shown; nothing is called here.
	 */
	public void onPopupListener(PopupListener popupListener) {
		this.popupListener = popupListener;
	}

	public View_TitleBar_Edt(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public View_TitleBar_Edt(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// 含有edt的titlebar.xml
		// 兼容XML加载
		root = View.inflate(getContext(), R.layout.view_titlebar_edt, this);
		ibtn_left = (ImageButton) root
				.findViewById(R.id.view_title_bar_ibtn_left);
		edt = (EditText) root.findViewById(R.id.view_title_bar_edt);
		iv_search = (ImageView) root.findViewById(R.id.iv_search);
		rl = (RelativeLayout) root.findViewById(R.id.view_title_bar_rl);

		// 读取自定义属性
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.View_TitleBar);

		rl_Background = ta
				.getColor(R.styleable.View_TitleBar_title_bar_rl_bg, 0);

		leftibtnSrc = ta
				.getDrawable(R.styleable.View_TitleBar_title_bar_ibtn_src_left);

		rl.setBackgroundColor(rl_Background);

		ibtn_left.setImageDrawable(leftibtnSrc);

		ibtn_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ibtn_leftListener != null) {
					ibtn_leftListener.ibtn_leftClick();
				}
			}
		});

		// ListView 以及 popupWindow
		sub_view = View.inflate(context, R.layout.popup_lv, null);
		lv = (ListView) sub_view.findViewById(R.id.lv);

		// The popup must be as wide as the EditText, which has no measured width until layout, so
		// the popup is created in the first pre-draw callback instead of here.
		ViewTreeObserver vto = edt.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				if (edtFlag) {
					// For example, an EditText measured at 600 px gives a popup 600 px wide and as
					// tall as its list content.
					edtWidth = edt.getMeasuredWidth();
					popup = PopupUtil.initPopup(sub_view, edtWidth,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					edtFlag = false;
				}
				// Returning true lets every draw pass go ahead. The listener stays registered, but
				// edtFlag makes it do nothing after the first run.
				return true;
			}
		});

		// A click while focused shows the popup again after something like an outside touch
		// dismissed it, because the focus did not change then.
		edt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mHasFocus) {
					popupListener.show();
					popup.showAsDropDown(edt);
				} else {
					popup.dismiss();
				}
			}
		});
		edt.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Caches the focus state so the click handler above can choose between showing and
				// dismissing.
				mHasFocus = hasFocus;
				if (hasFocus) {
					popupListener.show();
					popup.showAsDropDown(edt);
				} else {
					popup.dismiss();
				}
			}
		});

		iv_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (iv_searchClickListener != null) {
					iv_searchClickListener.iv_searchClick();
				}
				// Dismisses the popup whether or not a search listener is set.
				popup.dismiss();
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Until a position listener is registered, picking a row does nothing, not even
				// closing the popup.
				if (popupLV_PostionListener != null) {
					popupLV_PostionListener.Postion(position);
					popup.dismiss();
				}

			}
		});

		ta.recycle();
	}

	public void setEdtText(CharSequence text) {
		edt.setText(text);
	}

	/**
	 * Returns the trimmed text, or null when it is empty or only whitespace; for example, "  abc "
	 * gives "abc" and "   " gives null.
	 */
	public String getEdtText() {
		if (edt != null) {
			String str = edt.getText().toString().trim();
			if (str.length() > 0) {
				return str;
			} else {
				return null;
			}
		}
		return null;
	}

	public void setLvAdapter(ListAdapter adapter) {
		if (lv != null) {
			lv.setAdapter(adapter);
		}
	}

	// 标题栏Background
	public void setRl_Background(int resid) {
		// Takes a resource id, not a color, and replaces the background color read from XML at
		// construction.
		rl.setBackgroundResource(resid);
	}

	// IBtn_left点击事件
	public interface Ibtn_leftListener {
		public void ibtn_leftClick();
	}

	public void setIbtn_leftListener(Ibtn_leftListener ibtn_leftListener) {
		this.ibtn_leftListener = ibtn_leftListener;
	}

	// IBtn_left 点击图片设置 setImageResource setImageDrawable 均可
	public void setLeftSrc(Drawable drawable) {
		ibtn_left.setImageDrawable(drawable);
	}

	// IV_search 点击事件
	public interface IV_searchClickListener {
		public void iv_searchClick();
	}

	// IV_search
	public void setIV_searchClickListener(
			IV_searchClickListener iv_searchClickListener) {
		this.iv_searchClickListener = iv_searchClickListener;
	}

	public interface PopupLV_PostionListener {
		public void Postion(int Postion);
	}

	/**
	 * Stores the listener that receives the index of the clicked popup row.
	 */
	public void getPopupLV_PostionListener(
			PopupLV_PostionListener popupLV_PostionListener) {
		this.popupLV_PostionListener = popupLV_PostionListener;
	}

	// 弹出popupWindow前回调
	public interface PopupListener {
		/**
		 * Called just before the popup is shown, whether from focus gain or from a click while
		 * focused.
		 */
		public void show();
	}

}
