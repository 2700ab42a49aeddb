package com.caldara.sytania.home_page.media_library.m;

import java.util.ArrayList;

/**
 * Gson target for the media article lists (MediaUserNewsList and MediaChooseDetails answers). The
 * shape is the one of MediaChooseDetails, so ResultBean and ResultBean.ItemsBean are its nested
 * types. A model built in code starts with an empty page, which PerMediaChooseDetails hands to the
 * view at the end of the list.
 */
public class MediaNewsListModel extends MediaChooseDetails {

    public MediaNewsListModel() {
        ResultBean result = new ResultBean();
        result.setItems(new ArrayList<ResultBean.ItemsBean>());
        setResult(result);
    }
}
