/*
 * Builds an input row inflated from R.layout.view_input_box, with a left label, an optional tips
 * text, a ClearEditText and an optional divider line. init reads the View_Input_Box XML attributes
 * once and applies them to these child views. It also routes clicks on both the row container and
 * the edit field to one AllOnClick callback, which is set later. The setters and getters after
 * init act on the edit field and rely on init having run, which every constructor ensures.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.utils.EditTextUtil;

public class View_Input_Box extends LinearLayout {


    private RelativeLayout rl_input;
    private TextView tv_left, tv_tips;
    private ClearEditText edt_content;
    private View view_line;
    private String lefttext, tipText, et_hint;
    private Drawable rightibtn;
    private int tv_color, edt_inputType;
    private boolean tv_tips_visibility, line_visibility;

    /**
     * The constructors taking attributes call init; this one delegates to the two-argument one.
     */
    public View_Input_Box(Context context) {
        this(context, null);
    }

    public View_Input_Box(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public View_Input_Box(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflating with attachToRoot true adds the layout under this LinearLayout, so findViewById
     * right after can find the children.
     */
    private void init(final Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_input_box, this, true);
        rl_input = (RelativeLayout) findViewById(R.id.rl_input);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        edt_content = (ClearEditText) findViewById(R.id.edt_content);
        view_line = (View) findViewById(R.id.view_line);
        // Values are read by position in R.styleable.View_Input_Box, so these indexes must follow
        // that array's order; position 5 is not read here. Missing attributes fall back to the
        // given defaults: color 0, both visibilities off and plain text input.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.View_Input_Box);
        lefttext = ta.getString(0);
        tipText = ta.getString(1);
        et_hint = ta.getString(2);
        rightibtn = ta.getDrawable(3);
        tv_color = ta.getColor(4, 0);
        tv_tips_visibility = ta.getBoolean(6, false);
        line_visibility = ta.getBoolean(7, false);
        edt_inputType = ta.getInt(8, InputType.TYPE_CLASS_TEXT);
        // The TypedArray is recycled as soon as the values are copied, because it must not be used
        // after recycle.
        ta.recycle();

        tv_left.setText(lefttext);
        tv_left.setTextColor(tv_color);
        tv_tips.setText(tipText);
        edt_content.setHint(et_hint);
        edt_content.setInputType(edt_inputType);
        if (tv_tips_visibility) {
            tv_tips.setVisibility(VISIBLE);
        } else {
            tv_tips.setVisibility(GONE);
        }
        if (line_visibility) {
            view_line.setVisibility(VISIBLE);
        } else {
            view_line.setVisibility(GONE);
        }
        // Both listeners read allOnClick at click time, so a callback set after construction still
        // takes effect, and while it is null clicks do nothing.
        rl_input.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allOnClick != null) {
                    allOnClick.OnClick(v);
                }
            }
        });
        edt_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allOnClick != null) {
                    allOnClick.OnClick(v);
                }
            }
        });
        setClickable(true);
        setFocusable(true);
    }

    /**
     * Takes a string resource id, not text.
     */
    public void setTv_leftText(int text) {
        tv_left.setText(text);
    }

    /**
     * Leading and trailing spaces are dropped, so "  ab " returns "ab". getedt_entryText_length
     * counts the same trimmed text.
     */
    public String getEdt_Text() {
        String text = edt_content.getText().toString().trim();
        return text;
    }

    public void setNumType() {
        // Allows digits and a decimal point but no sign, and replaces any key listener set before.
        edt_content.setKeyListener(new DigitsKeyListener(false, true));
    }

    public int getedt_entryText_length() {
        return edt_content.getText().toString().trim().length();
    }

    /**
     * A null argument leaves the current text as it is.
     */
    public void setedt_entryText(String Text) {
        if (Text != null)
            edt_content.setText(Text);
    }

    public void setEdt_entryHint(int text) {
        edt_content.setHint(text);
    }

    /**
     * Replaces any filters already on the field with this single length limit.
     */
    public void setEdt_MaxLength(int length) {
        edt_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setEdt_Length(int min, int max) {
        EditTextUtil.setTextLength(edt_content, min, max);
    }

    public void setEdt_focus(boolean focus) {
        edt_content.setFocusable(focus);
    }

    public void setEdt_inputType(int inputType) {
        edt_content.setInputType(inputType);
    }

    /**
     * Only the characters in input may be typed; for example "0123456789" limits the field to
     * digits.
     */
    public void setEdt_OnlyCanInput(String input) {
        edt_content.setKeyListener(DigitsKeyListener.getInstance(input));
    }

    public void setEdt_ClearFocus() {
        edt_content.clearFocus();
    }



    private AllOnClick allOnClick;

    public void setAllOnClick(AllOnClick allOnClick) {
        this.allOnClick = allOnClick;
    }

    public interface AllOnClick {
        public abstract void OnClick(View view);
    }

}
