/*
 * Pages through search results for an IShowSearchDatas. gethDatas chooses the page, GetSearchDatas
 * fetches it, and the callbacks pass the items on and close the progress bar. page, pageOld and
 * pageMax carry the paging state between calls, and pageMax is taken from the last successful
 * response.
 */
package com.caldara.sytania.search.p;

import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.search.i.IShowSearchDatas;
import com.caldara.sytania.search.m.GetSearchDatas;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.Lo;

import java.util.ArrayList;

public class PreSearch {

    private IShowSearchDatas mIShowSearchDatas;
    private GetSearchDatas mGetSearchDatas;

    private int page = 0;
    private int pageOld = 0;
    private int pageMax = 0;

    public PreSearch(IShowSearchDatas iShowSearchDatas) {
        this.mIShowSearchDatas = iShowSearchDatas;
        mGetSearchDatas = new GetSearchDatas();
    }

    public void setPageNum(int page) {
        this.page = page;
    }

    public void gethDatas(String searchStr, final boolean isUpOrDown, boolean isShowProgressBar) {
        // Saved so that a failed request can restore page. On a refresh it keeps the earlier page:
        // if page was 2 and the refresh to 0 fails, page goes back to 2.
        pageOld = page;

        if (isUpOrDown) {
            // Loading more advances only while another page exists. pageMax is 0 before any
            // success, so the first load-more is refused. With pageMax 3, the calls request pages
            // 1 and 2, and the next call at page 2 reports an empty list without sending a request
            // or showing the progress bar.
            if (page < pageMax - 1) {
                page++;
            } else {
                mIShowSearchDatas.onShowSearchList(new ArrayList<NewsListInfo.News>(), isUpOrDown);
                return;
            }
        } else {
            page = 0;
        }
        Lo.xf("page--" + page + "--isUpOrDown++" + isUpOrDown);
        if (isShowProgressBar)
            mIShowSearchDatas.showProgressBar(mDismissDoSth);

        mGetSearchDatas.getDatas(searchStr, page, new GetSearchDatas.onGetDatasListener() {
            @Override
            public void onSuccess(NewsListInfo data) {
                pageMax = data.getResult().getMaxPage();
                mIShowSearchDatas.onShowSearchList(data.getResult().getItems(), isUpOrDown);
                mIShowSearchDatas.dismissProgressBar();
            }

            @Override
            public void onFails(String message) {
                // No list is passed to the view on failure; only the page number is rolled back.
                page = pageOld;
                mIShowSearchDatas.dismissProgressBar();
            }
        });
    }

    DialogProgressBar.DismissDoSth mDismissDoSth = new DialogProgressBar.DismissDoSth() {
        @Override
        public void doSth() {
        }
    };
}
