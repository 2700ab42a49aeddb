/*
 * Loads the current user's collection list page by page and deletes single entries, reporting both
 * to an IShowCollectionInUser view. getCollection keeps paging state across calls in page, pageOld
 * and pageMax, and only the list callbacks update pageMax, so a refresh has to succeed before
 * load-more can fetch anything.
 */
package com.caldara.sytania.my.collection.p;

import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.listener.OnSimpleListener;
import com.caldara.sytania.my.collection.i.IShowCollectionInUser;
import com.caldara.sytania.my.collection.m.GetCollectionDatas;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.ToastUtils;

public class PreCollectionInUser {
    private IShowCollectionInUser mIShowPreCollection;
    private GetCollectionDatas mGetCollectionDatas;
    /**
     * Handed to showProgressBar on every request; its doSth body runs no code.
     */
    DialogProgressBar.DismissDoSth mDismissDoSth = new DialogProgressBar.DismissDoSth() {
        @Override
        public void doSth() {

        }
    };

    public PreCollectionInUser(IShowCollectionInUser mIShowPreCollection) {
        this.mIShowPreCollection = mIShowPreCollection;
        mGetCollectionDatas = new GetCollectionDatas();
    }

    /**
     * Zero-based index of the last requested page; pageOld keeps the value from before a request
     * so a failure can restore it, and pageMax is the page count from the last successful
     * response.
     */
    private int page = 0;
    private int pageOld = 0;
    private int pageMax = 0;

    public void getCollection(final boolean isUpOrDown) {
        pageOld = page;
        if (isUpOrDown) {
            // End of list: with pageMax 3 and page 2, 2 >= 2, so the view gets a freshly
            // constructed NewsResult and no request is sent; before any successful load pageMax is
            // 0, so every load-more stops here.
            if (page >= pageMax - 1) {
                mIShowPreCollection.onShowCollectionList(new NewsListInfo.NewsResult(), isUpOrDown);
                return;
            }
            page++;
        } else {
            page = 0;
        }
        mIShowPreCollection.showProgressBar(mDismissDoSth);

        mGetCollectionDatas.getList(page + "", new GetCollectionDatas.onGetListListener() {
            @Override
            public void onSuccess(NewsListInfo newsListInfo) {
                pageMax = newsListInfo.getResult().getMaxPage();
                mIShowPreCollection.onShowCollectionList(newsListInfo.getResult(), isUpOrDown);
                mIShowPreCollection.dismissProgressBar();
            }

            @Override
            public void onFails(String error) {
                if (error != null && error.length() > 0)
                    ToastUtils.showLong(error);
                // Rolling back means a repeated load-more asks for the same page again instead of
                // skipping it.
                page = pageOld;
                mIShowPreCollection.dismissProgressBar();
            }
        });
    }

    public void deleteCollectionInUserList(String collectionId, final int postion) {
        mGetCollectionDatas.deleteCollectionInUserList(collectionId, new OnSimpleListener() {
            @Override
            public void onSuccess() {
                // postion is the index the caller supplied, passed back unchanged so the view
                // knows which row was deleted.
                mIShowPreCollection.onDeleteCollectionInUserSuccess(postion);
            }

            @Override
            public void onFails(String error) {
                if (error != null && error.length() > 0)
                    ToastUtils.showLong(error);
            }
        });
    }
}
