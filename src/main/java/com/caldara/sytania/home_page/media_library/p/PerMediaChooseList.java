/*
 * Drives the subscription-account list: paged loading, subscribing or unsubscribing one account,
 * and picking up to three random items. Each network call shows a progress dialog, and dismissing
 * that dialog cancels the connection through cancelGet. Every callback dismisses the dialog again.
 * List pages go to IShowMediaChooseList. Subscribe and unsubscribe results go to the
 * IShowMediaChooseState passed with each call, together with the row position.
 */
package com.caldara.sytania.home_page.media_library.p;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.home_page.media_library.i.IShowMediaChooseList;
import com.caldara.sytania.home_page.media_library.i.IShowMediaChooseState;
import com.caldara.sytania.home_page.media_library.m.GetMediaChooseList;
import com.caldara.sytania.home_page.media_library.m.MediaChooseListModel;
import com.caldara.sytania.listener.OnSimpleListener;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.RandomUtils;
import com.caldara.sytania.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *         加载订阅号列表：
 */

public class PerMediaChooseList {

    private Activity mActivity;
    private IShowMediaChooseList mIShowMediaList;
    private GetMediaChooseList mGetMediaChooseList;

    /**
     * Same cursor scheme as the article presenters: current page, the page before this request for
     * rollback, and the server's max page.
     */
    private int page = 0;
    private int page_old = 0;
    private int page_max = 0;

    public PerMediaChooseList(Activity activity, IShowMediaChooseList iShowMediaChooseList) {
        mActivity = activity;
        mIShowMediaList = iShowMediaChooseList;
        mGetMediaChooseList = new GetMediaChooseList(mActivity);
    }

    public void cancelGet(){
        mGetMediaChooseList.cancelConnect();
    }

    public void getList(boolean isUserList , @NonNull boolean isUpOrDown){
        page_old = page;
        if (isUpOrDown){
            // The end test here is page >= page_max, not page_max - 1: with page_max 3, load-more
            // after a refresh fetches pages 1, 2 and 3 before returning an empty list. Before any
            // success page_max is 0, so load-more returns empty at once.
            if (page >= page_max){
                mIShowMediaList.showMediaChooseListDatas(new ArrayList<MediaChooseListModel.ItemsBean>(), isUpOrDown);
                return;
            }
            page += 1;
        }else{
            page = 0;
        }
        mIShowMediaList.showProgressBar(mDismissDoSth);
        mGetMediaChooseList.getList(isUserList, page, new GetMediaChooseList.GetDatasListener() {
            @Override
            public void getChooseListSuccess(MediaChooseListModel datas) {
                // page_max is refreshed from every successful page, so it follows any change on
                // the server.
                page_max = datas.getMaxPage();
                mIShowMediaList.showMediaChooseListDatas(datas.getItems(), isUpOrDown);
                mIShowMediaList.dismissProgressBar();
            }

            @Override
            public void getChooseListFails(String result) {
                if (result != null && result.length() > 0) {
                    ToastUtils.showLong(result);
                }
                // Rolling back means the next load-more asks for the same page again.
                page = page_old;
                mIShowMediaList.dismissProgressBar();
            }
        });
    }


    /**
     * 用户提交订阅
     * @param subscibeId
     * @param postion
     */
    public void submitUserChoose(String subscibeId , final int postion , final IShowMediaChooseState iShowMediaChooseState) {
        // postion is only handed back on success so the view can update that row; a failure
        // changes no local state, so only a toast is needed.
        mIShowMediaList.showProgressBar(mDismissDoSth);
        mGetMediaChooseList.subscibe(subscibeId, new OnSimpleListener() {
            @Override
            public void onSuccess() {
                iShowMediaChooseState.onSubmitChooseSuccess(postion);
                mIShowMediaList.dismissProgressBar();
            }

            @Override
            public void onFails(String result) {
                if (result != null && result.length() > 0) {
                    ToastUtils.showLong(result);
                }
                mIShowMediaList.dismissProgressBar();
            }
        });
    }

    /**
     * 用户取消订阅
     * @param subscibeId
     * @param postion
     */
    public void deleteUserChoose(String subscibeId , final int postion , final IShowMediaChooseState iShowMediaChooseState) {
        // Mirrors submitUserChoose but calls deleteSubscibe and reports through
        // onDeleteChooseSuccess.
        mIShowMediaList.showProgressBar(mDismissDoSth);
        mGetMediaChooseList.deleteSubscibe(subscibeId, new OnSimpleListener() {
            @Override
            public void onSuccess() {
                iShowMediaChooseState.onDeleteChooseSuccess(postion);
                mIShowMediaList.dismissProgressBar();
            }

            @Override
            public void onFails(String result) {
                if (result != null && result.length() > 0) {
                    ToastUtils.showLong(result);
                }
                mIShowMediaList.dismissProgressBar();
            }
        });
    }

    /**
     * 获取订阅号的文章列表
     * @param subscibeId
     */
    public void getChooseDetails(String subscibeId){
        // Sent with no listener and no progress dialog, so no result reaches this class.
        mGetMediaChooseList.getChooseDetails(subscibeId);
    }

    DialogProgressBar.DismissDoSth mDismissDoSth = new DialogProgressBar.DismissDoSth() {
        @Override
        public void doSth() {
            // Cancels whatever connection GetMediaChooseList has open, which is not tied to one
            // request.
            cancelGet();
        }
    };

    /**
     * 获取随机list
     * @param list
     * @return
     */
    public List<MediaChooseListModel.ItemsBean> getRandomList(List<MediaChooseListModel.ItemsBean> list){
        // Stays null, not an empty list, for null or empty input or when RandomUtils returns
        // nothing, so callers must check for null.
        List<MediaChooseListModel.ItemsBean> list_items = null;
        if (list != null && list.size() > 0){
            // At most three picks: a list of 2 gives size 2, a list of 10 gives 3.
            int size = 3;
            if (list.size() < 3){
                size = list.size();
            }
            Map<Integer, Integer> temp = RandomUtils.getRandom(size, list.size());
            if (temp != null && temp.size() > 0){
                list_items = new ArrayList<>();
                // The map's values are used directly as indexes into list, in the map's value
                // order.
                for (int index:temp.values()){
                    list_items.add(list.get(index));
                }
            }
        }
        return list_items;
    }
}
