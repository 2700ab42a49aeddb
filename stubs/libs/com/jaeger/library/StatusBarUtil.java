// Stand-in for jaeger StatusBarUtil (not served): sets the status bar colour through the Window API (Lollipop and later).
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    // statusBarAlpha (0-255) darkens the colour towards black; 0 leaves it as given.
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < 21) return;
        float keep = 1 - statusBarAlpha / 255f;
        barWindow(activity).setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep + .5f),
                (int) (Color.green(color) * keep + .5f), (int) (Color.blue(color) * keep + .5f)));
    }

    // The content (an image) is drawn under a see-through bar; needOffsetView moves down by the bar's height.
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = barWindow(activity);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            lp.topMargin += id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            needOffsetView.setLayoutParams(lp);
        }
    }

    private static Window barWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }
}
