// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served): an indeterminate spinner, a rotating arc drawn with Canvas.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class SpinKitView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // Style and colour attributes are ignored: the library's SpinKit_Style and SpinKit_Color
        // choose the animation and colour, while this stub always draws the same grey arc.
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF888888);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, (SystemClock.uptimeMillis() % 1000) * 0.36f, 270, false, paint);
        if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
