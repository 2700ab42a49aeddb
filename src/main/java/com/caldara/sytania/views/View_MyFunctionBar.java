/*
 * Shows one row built from an inflated layout: a title text on the left, a "more" text on the
 * right, a dot image and a background container. The constructors call init, which reads styled
 * attributes once and applies them to those child views. The public setters then change text,
 * color, size, drawables and visibility later on. Both constructors take an AttributeSet, so the
 * row is meant to be built from an XML layout.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;

public class View_MyFunctionBar extends LinearLayout {


    private TextView tv_more;
    private ImageView iv_dot;
    private TextView tv_title;
    private RelativeLayout rl;

    public View_MyFunctionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public View_MyFunctionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attr) {
        // Passing this with attachToRoot true adds the layout's children to this LinearLayout, so
        // it must run before the findViewById lookups below or they would return null.
        LayoutInflater.from(context).inflate(R.layout.view_my_function_bar, this, true);
        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl = (RelativeLayout) findViewById(R.id.rl);
        iv_dot = (ImageView) findViewById(R.id.iv_dot);
        // Values are read by position in R.styleable.View_MyFunctionBar, so adding or reordering
        // attributes in that declaration changes which value each index returns.
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.View_MyFunctionBar);
        String tv_left_content = ta.getString(1);
        String tv_right_content = ta.getString(4);
        int leftTextColor = ta.getColor(2, getResources().getColor(R.color.base_black2));
        int rightTextColor = ta.getColor(5, getResources().getColor(R.color.base_black2));
        // The default of 14 goes to setTextSize(float), which treats it as scaled pixels (sp).
        float rightTextSize = ta.getFloat(7, 14);
        Drawable drawable = ta.getDrawable(0);
        Drawable tvLeftDrawable = ta.getDrawable(3);
        Drawable tvRightDrawable = ta.getDrawable(6);
        // Every attribute read has to happen before recycle, because the TypedArray must not be
        // used after it.
        ta.recycle();
        // setCompoundDrawables draws with each drawable's own bounds, unlike the
        // WithIntrinsicBounds variant, so without these bounds the icons would have zero size.
        if (tvRightDrawable != null)
            tvRightDrawable.setBounds(0, 0, tvRightDrawable.getMinimumWidth(), tvRightDrawable.getMinimumHeight());//需要自己给Drawable设置大小
        if (tvLeftDrawable != null)
            tvLeftDrawable.setBounds(0, 0, tvLeftDrawable.getMinimumWidth(), tvLeftDrawable.getMinimumHeight());//需要自己给Drawable设置大小
        tv_title.setCompoundDrawables(tvLeftDrawable, null, null, null);//相应位置的drawable不显示传null
        tv_title.setText(tv_left_content);
        tv_title.setTextColor(leftTextColor);
        tv_more.setCompoundDrawables(null, null, tvRightDrawable, null);//相应位置的drawable不显示传null
        tv_more.setTextColor(rightTextColor);
        tv_more.setText(tv_right_content);
        tv_more.setTextSize(rightTextSize);
        // If no background attribute is given, the drawable is null and the container is left with
        // no background.
        rl.setBackground(drawable);
    }
    public void setDotVisible(){
        iv_dot.setVisibility(VISIBLE);
    }
    public void setDotGone(){
        iv_dot.setVisibility(GONE);
    }
    public void setMoreText(String text){
        if(tv_more!=null)
        tv_more.setText(text);
    }
    public void setTitle(String text){
        if(tv_title!=null)
        tv_title.setText(text);
    }
    public void setTvRightVisibility(int visibility){
        tv_more.setVisibility(visibility);
    }
    public void setTvRightTextColor(int color){
        tv_more.setTextColor(color);
    }
    public String getTvLeft(){
        return tv_title.getText().toString();
    }
    /**
     * The int is widened to float and read as sp, the same unit used for the right text in init.
     */
    public void setTv_titleSize(int size) {tv_title.setTextSize(size);}
    /**
     * Takes a drawable resource id, sizes it to its minimum dimensions for setCompoundDrawables,
     * and replaces the title's drawables so that only this left icon remains.
     */
    public void setTitltLeftDrawable(int drawable){
    Drawable nav_up=getResources().getDrawable(drawable);
    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
    if(tv_title!=null)
        tv_title.setCompoundDrawables(nav_up,null,null,null);}
}
