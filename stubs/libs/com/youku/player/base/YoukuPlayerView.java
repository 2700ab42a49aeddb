// Stand-in for the Youku player SDK (a host video player, not served): the player's screen, 16:9 in its small layout; it shows the id of the video asked for.
package com.youku.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YoukuPlayerView extends FrameLayout {
    private final TextView screen;
    private ViewGroup.LayoutParams smallParams, fullParams;

    public YoukuPlayerView(Context context) {
        this(context, null);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        screen = new TextView(context);
        screen.setTextColor(0xFFFFFFFF);
        screen.setGravity(Gravity.CENTER);
        addView(screen, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setSmallScreenLayoutParams(ViewGroup.LayoutParams params) {
        smallParams = params;
    }

    public void setFullScreenLayoutParams(ViewGroup.LayoutParams params) {
        fullParams = params;
    }

    public void initialize(YoukuBasePlayerManager manager) {
        manager.attach(this);
    }

    void show(String vid) {
        screen.setText("优酷视频 " + vid);
    }

    void addPlugin(View plugin) {
        addView(plugin, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    void goSize(boolean full) {
        ViewGroup.LayoutParams params = full ? fullParams : smallParams;
        if (params != null) setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY)
            heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec) * 9 / 16, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }
}
