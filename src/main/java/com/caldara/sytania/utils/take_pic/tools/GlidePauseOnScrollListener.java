package com.caldara.sytania.utils.take_pic.tools;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * Pauses the picker's picture loading while its grid scrolls or flings, as configured.
 */
public class GlidePauseOnScrollListener extends PauseOnScrollListener {

    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }
}
