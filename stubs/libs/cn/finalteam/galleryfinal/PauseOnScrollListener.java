// Stand-in for GalleryFinal (not served): PauseOnScrollListener, whether image loading pauses while the picker grid scrolls or flings.
package cn.finalteam.galleryfinal;

public abstract class PauseOnScrollListener {
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }
}
