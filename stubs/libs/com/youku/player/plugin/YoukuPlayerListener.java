// Stand-in for the Youku player SDK (a host video player, not served): playback events; the stand-in plays nothing, so they are never sent.
package com.youku.player.plugin;

public class YoukuPlayerListener {
    public void onCompletion() {
    }

    public void onStartBuffering() {
    }
}
