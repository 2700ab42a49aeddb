// Stand-in for the Youku player SDK (a host video player, not served): the player's controls, previous/next buttons that a tap on the player shows or hides.
package com.youku.player.plugin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PluginSimplePlayer extends FrameLayout {
    public interface onCustomClickListener {
        void IsDisplayController(boolean isDisplayController);

        void onPrevious();

        void onNext();
    }

    private final LinearLayout bar;
    private final TextView previous, next;

    public PluginSimplePlayer(Context context, final onCustomClickListener listener) {
        super(context);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.setVisibility(GONE);
        previous = button(context, "上一个");
        next = button(context, "下一个");
        previous.setOnClickListener(v -> listener.onPrevious());
        next.setOnClickListener(v -> listener.onNext());
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(v -> {
            bar.setVisibility(bar.getVisibility() == VISIBLE ? GONE : VISIBLE);
            listener.IsDisplayController(bar.getVisibility() == VISIBLE);
        });
    }

    private TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        bar.addView(button);
        return button;
    }

    public void setDisplayPreviosNext(boolean showPrevious, boolean showNext) {
        previous.setVisibility(showPrevious ? VISIBLE : GONE);
        next.setVisibility(showNext ? VISIBLE : GONE);
    }
}
