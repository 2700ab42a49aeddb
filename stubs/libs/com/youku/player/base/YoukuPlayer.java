// Stand-in for the Youku player SDK (a host video player, not served): plays a video by id; the stand-in shows the id on the player's screen.
package com.youku.player.base;

public class YoukuPlayer {
    private final YoukuPlayerView view;

    YoukuPlayer(YoukuPlayerView view) {
        this.view = view;
    }

    public void playVideo(String vid) {
        view.show(vid);
    }
}
