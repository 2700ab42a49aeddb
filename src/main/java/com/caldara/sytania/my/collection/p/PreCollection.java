/*
 * Adds, deletes and checks the collected state of one article by forwarding each request to a
 * GetCollectionDatas instance and routing the results back. A successful add or delete is reported
 * to the IShowPreCollection view given to the constructor, and failure messages are shown as long
 * toasts. Both collaborators are set once in the constructor, so one instance serves every call.
 */
package com.caldara.sytania.my.collection.p;

import com.caldara.sytania.listener.OnSimpleListener;
import com.caldara.sytania.my.collection.i.IShowPreCollection;
import com.caldara.sytania.my.collection.i.IShowPreIsCollection;
import com.caldara.sytania.my.collection.m.GetCollectionDatas;
import com.caldara.sytania.utils.AnnotationUtils;
import com.caldara.sytania.utils.ToastUtils;

/**
 * 收藏-- 新闻详情收藏
 *
 */

public class PreCollection {
    private IShowPreCollection mIShowPreCollection;
    private GetCollectionDatas mGetCollectionDatas;

    public PreCollection(IShowPreCollection mIShowPreCollection) {
        this.mIShowPreCollection = mIShowPreCollection;
        mGetCollectionDatas = new GetCollectionDatas();
    }


    /**
     * The collected flag reaches only the listener passed to this call, never the view held by
     * this class.
     */
    public void checkIsCollect(String articleId, final IShowPreIsCollection iShowPreIsCollection) {
        mGetCollectionDatas.checkIsCollect(articleId, new IShowPreIsCollection() {
            @Override
            public void onIsArticleCollect(boolean isCollect) {
                iShowPreIsCollection.onIsArticleCollect(isCollect);
            }
        });

    }


    public void deleteCollection(String articleId, final @AnnotationUtils.getCommentType int articleType) {
        mGetCollectionDatas.deleteCollection(articleId, articleType, new OnSimpleListener() {
            @Override
            public void onSuccess() {
                mIShowPreCollection.onDeleteCollectionSuccess();
            }

            @Override
            public void onFails(String e) {
                // Null or empty failure text produces no toast, so such a failure leaves the
                // screen unchanged.
                if (e != null && e.length() > 0)
                    ToastUtils.showLong(e);
            }
        });

    }

    public void addCollection(String articleId, final @AnnotationUtils.getCommentType int articleType) {
        mGetCollectionDatas.addCollection(articleId, articleType, new OnSimpleListener() {
            @Override
            public void onSuccess() {
                mIShowPreCollection.onAddCollectionSuccess();
            }

            @Override
            public void onFails(String e) {
                if (e != null && e.length() > 0) {
                    // This one server message is replaced by a local text saying the user cannot
                    // collect their own item; any other non-empty message is shown as received.
                    if ("this news had collection by this user".equals(e)) {
                        ToastUtils.showLong("不能收藏自己的信息");
                    } else {
                        ToastUtils.showLong(e);
                    }

                }
            }
        });

    }

}
