/*
 * Draws the letters of b as equal-height rows down the view and maps each touch's y to one of
 * those rows. The listener hears a letter only when the touched row changes. The touched row stays
 * red until the finger lifts or the gesture is cancelled.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条（#、A-Z），手指按到或划过一个字母时通知监听器。
 */
public class SideBar extends View {
    /**
     * The array is public and static, so its order and length set the row layout and the reported
     * letters for every SideBar.
     */
    public static String[] b = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index into b of the row under the finger, or -1 when there is none; it filters repeat
     * callbacks and picks the red row.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled density makes the 12 units follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each row is height / 27 tall, for example 20px on a 540px bar.
        float singleHeight = (float) getHeight() / b.length;
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == choose ? Color.RED : Color.GRAY);
            // The baseline is shifted by half of ascent plus descent so the glyphs sit centred in
            // row i; in a 20px row, row 0 is centred at 10.
            canvas.drawText(b[i], getWidth() / 2f, singleHeight * i + singleHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 540, y 100 gives 100 / 540 * 27 = 5, which is "E". The cast truncates
        // toward zero, so a y just above the top still maps to row 0.
        int c = (int) (event.getY() / getHeight() * b.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                break;
            default:
                // Out-of-range rows are ignored, and staying inside one row reports it only once.
                if (c != choose && c >= 0 && c < b.length) {
                    choose = c;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(b[c]);
                    }
                }
                break;
        }
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }
}
