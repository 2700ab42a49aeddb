/*
 * Builds a title bar from an inflated layout: a title text, a left image button, a right text
 * button, a right image button, a divider line and a background container. init reads
 * View_TitleBar styled attributes and applies text, colors, drawables and the starting visibility
 * of both right controls. Each of the three buttons gets a click handler that forwards to one
 * optional TitleBarClickListener. The handlers read that field only when a click happens, so the
 * listener can be set after construction.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.rey.material.widget.Button;

public class View_TitleBar_Img extends RelativeLayout {

    private TextView title_bar_tv;
    private Button title_bar_right_tv;
    private ImageButton title_bar_left_ibtn;
    private ImageButton ibtn_right;
    private RelativeLayout title_bar_rl;
    private int titleTextColor;
    private int rl_Background;
    private String textTitle;
    private String textRight;
    private Drawable leftibtnSrc;
    private Drawable rightibtnSrc;
    private boolean isShowRightibtn;//是否显示右一图标大
    private boolean isShowRight_tv;//是否显示右二文字大
    private ImageView title_imv_line;
    private int titleLineColor;
    private int rightTextColor;

    public View_TitleBar_Img(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public View_TitleBar_Img(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attr) {
        LayoutInflater.from(context).inflate(R.layout.view_titlebar_img, this, true);
        title_bar_tv = (TextView) findViewById(R.id.tv_title_bar);
        title_bar_right_tv= (Button) findViewById(R.id.tv_titleRight);
        title_bar_left_ibtn = (ImageButton) findViewById(R.id.ib_title_bar);
        title_bar_rl = (RelativeLayout) findViewById(R.id.rl_view_titlebar);
        title_imv_line= (ImageView) findViewById(R.id.imv_line);
        ibtn_right= (ImageButton) findViewById(R.id.ibtn_right);
        // This view reads the View_TitleBar styleable by index. Positions follow that declaration,
        // so changing it shifts which value each index returns.
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.View_TitleBar);
        textTitle=ta.getString(3);
        textRight=ta.getString(5);
        leftibtnSrc =ta.getDrawable(11);
        titleLineColor=ta.getColor(7,getResources().getColor(R.color.baseSplitLine));
        rightTextColor=ta.getInt(6,Color.BLACK);
        // The defaults of 0 for the title color and the background color are fully transparent, so
        // both are invisible unless the attribute is set.
        titleTextColor=ta.getColor(4,0);
        rl_Background=ta.getColor(10,0);
        rightibtnSrc= ta.getDrawable(12);//获取drawable
        // Both visibility flags default to false, so the right text button and the right image
        // button start hidden (GONE) unless the XML enables them.
        isShowRightibtn=ta.getBoolean(14,false);
        isShowRight_tv=ta.getBoolean(15,false);
        title_bar_tv.setText(textTitle);
        title_bar_right_tv.setText(textRight);
        title_bar_rl.setBackgroundColor(rl_Background);//color
        title_bar_left_ibtn.setImageDrawable(leftibtnSrc);//drawable
        title_bar_tv.setTextColor(titleTextColor);
        title_bar_right_tv.setTextColor(rightTextColor);
        title_imv_line.setBackgroundColor(titleLineColor);
        ibtn_right.setImageDrawable(rightibtnSrc);
        if(isShowRight_tv){
            title_bar_right_tv.setVisibility(VISIBLE);
        }else
        title_bar_right_tv.setVisibility(GONE);
        setRightIbVisibility(isShowRightibtn);
        // A clickable view takes in the touches it receives, so taps on empty parts of the bar are
        // not passed on to views behind it.
        setClickable(true);//设置可以点击
        setFocusable(true);//设置可以获取焦点
        // The null check runs on every click, so clicks are ignored until a listener is set, or
        // after it is set back to null.
        title_bar_left_ibtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.tv_left();
                }
            }
        });
        title_bar_right_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.tv_right();
                }
            }
        });
        ibtn_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.ibtn_right();
                }
            }
        });
        // Recycling at the very end works only because every TypedArray read happens above, before
        // the views are set up.
        ta.recycle();
    }

    public void setTv_titleText(CharSequence text){
        title_bar_tv.setText(text);
    }
    /**
     * Leading and trailing whitespace is trimmed, so this can differ from the text that was set.
     */
    public String getTv_titleText(){
        return title_bar_tv.getText().toString().trim();
    }
    public void setTv_titleText_Right(CharSequence text){
        title_bar_right_tv.setText(text);
    }
    public void setTv_titleText_Right_Visibility(int visibility){
        title_bar_right_tv.setVisibility(visibility);
    }
    public void setTv_titleText_Right_Color(int color){
        title_bar_right_tv.setTextColor(color);
    }
    /**
     * Takes a resource id and sets a background resource, while init sets a plain color on the
     * same container.
     */
    public void setRl_Background(int resid){
        title_bar_rl.setBackgroundResource(resid);
    }



    /**
     * Has one callback per control: tv_left for the left image button, tv_right for the right text
     * button and ibtn_right for the right image button.
     */
    public interface TitleBarClickListener {
        void tv_left();
        void tv_right();
        void ibtn_right();
    }

    /**
     * Holds a single listener. Each call to setTitleBarClickListener replaces the previous one.
     */
    private TitleBarClickListener titleBarClickListener;

    public void setTitleBarClickListener(TitleBarClickListener titleBarClickListener) {
        this.titleBarClickListener = titleBarClickListener;
    }

    public void setTitle_imv_line_Visibility(int visibility){
        // Visibility is only set when the value actually changes.
        if(title_imv_line.getVisibility()!=visibility){
            title_imv_line.setVisibility(visibility);
        }
    }
    public void setLeftSrc(Drawable drawable){
        if(title_bar_left_ibtn!=null){
            title_bar_left_ibtn.setImageDrawable(drawable);
        }
    }
    public void setRightBg(int id){
        if(title_bar_left_ibtn!=null){
            title_bar_right_tv.setBackgroundResource(id);
        }
    }
    /**
     * false uses GONE rather than INVISIBLE, so the hidden button gives up its space in the
     * layout.
     */
    public void setRightIbVisibility(boolean isShowRightibtn){
        if(isShowRightibtn) {
            ibtn_right.setVisibility(VISIBLE);
        }else{
            ibtn_right.setVisibility(GONE);
        }
    }

    /**
     * Puts the drawable in the top slot, above the right button's text, and clears the other three
     * slots. Bounds come from its minimum size because setCompoundDrawables uses them.
     */
    public void setRightTopDrawable(int drawable) {
        if (title_bar_right_tv != null) {
            Drawable nav_up = getResources().getDrawable(drawable);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            title_bar_right_tv.setCompoundDrawables(null , nav_up, null, null);
        }
    }

}
