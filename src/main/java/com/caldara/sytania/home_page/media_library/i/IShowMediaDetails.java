/*
 * Callback that gives a view either a MediaDetailsModel or content as a plain string.
 */
package com.caldara.sytania.home_page.media_library.i;

import com.caldara.sytania.home_page.media_library.m.MediaDetailsModel;
import com.caldara.sytania.listener.OnBaseListener;

public interface IShowMediaDetails extends OnBaseListener {
    void showMediaDetails(MediaDetailsModel result);

    void showMediaDetailsStringContent(String result);
}
