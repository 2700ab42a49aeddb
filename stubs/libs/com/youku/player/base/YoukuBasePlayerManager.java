// Stand-in for the Youku player SDK (a host video player, not served): drives the player view for its activity (lifecycle, full/small screen, back, previous/next controls).
package com.youku.player.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.youku.player.plugin.PluginSimplePlayer;
import com.youku.player.plugin.YoukuPlayerListener;

public abstract class YoukuBasePlayerManager {
    private final Activity activity;
    private YoukuPlayerView view;
    private PluginSimplePlayer plugin;
    private YoukuPlayerListener playerListener;
    private boolean full, keyHandled, showPrevious, showNext;

    public YoukuBasePlayerManager(Activity activity) {
        this.activity = activity;
    }

    public abstract void setPadHorizontalLayout();

    public abstract void onSmallscreenListener();

    public abstract void onFullscreenListener();

    public abstract void onInitializationSuccess(YoukuPlayer player);

    // Called by YoukuPlayerView.initialize; the player is handed over once the current message is done.
    void attach(final YoukuPlayerView view) {
        this.view = view;
        view.goSize(false);
        new Handler(Looper.getMainLooper()).post(() -> onInitializationSuccess(new YoukuPlayer(view)));
    }

    public void addPlugins(PluginSimplePlayer.onCustomClickListener listener) {
        plugin = new PluginSimplePlayer(activity, listener);
        plugin.setDisplayPreviosNext(showPrevious, showNext);
        view.addPlugin(plugin);
    }

    public void setPlayerListener(YoukuPlayerListener listener) {
        playerListener = listener;
    }

    public void setDisplayPreviosNext(boolean previous, boolean next) {
        showPrevious = previous;
        showNext = next;
        if (plugin != null) plugin.setDisplayPreviosNext(previous, next);
    }

    private void setFull(boolean full) {
        this.full = full;
        if (view != null) view.goSize(full);
        if (full) onFullscreenListener();
        else onSmallscreenListener();
    }

    public void goSmall() {
        if (full) setFull(false);
    }

    public void onConfigurationChanged(Configuration config) {
        setFull(config.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    // Back leaves the full screen first; from the small player it leaves the activity.
    public void onBackPressed() {
        if (full) goSmall();
        else activity.finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        keyHandled = keyCode == KeyEvent.KEYCODE_BACK && full;
        if (keyHandled) goSmall();
        return keyHandled;
    }

    public boolean shouldCallSuperKeyDown() {
        return !keyHandled;
    }

    public boolean onSearchRequested() {
        return false;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }
}
