/*
 * Loads one article's details for an IShow_Details view. getContent shows a progress dialog, then
 * asks GetInfoDetails for the article. On success the view gets the result, and on failure it gets
 * the message; the dialog is dismissed after either one. The dialog receives mDismissDoSth as its
 * DismissDoSth, and its doSth calls cancelGet, which calls cancelConnect on the same
 * GetInfoDetails that runs the request.
 */
package com.caldara.sytania.home_page.information.p;

import android.app.Activity;

import com.caldara.sytania.home_page.information.i.IShow_Details;
import com.caldara.sytania.home_page.information.m.GetInfoDetails;
import com.caldara.sytania.home_page.information.m.InfoDetails;
import com.caldara.sytania.utils.DialogProgressBar;

public class PerInfoDetalis {
    //加载框回调
    DialogProgressBar.DismissDoSth mDismissDoSth = new DialogProgressBar.DismissDoSth() {
        @Override
        public void doSth() {
            cancelGet();
        }
    };
    private GetInfoDetails mGetInfoDetails;
    private Activity mActivity;
    private IShow_Details mIShow_details;

    public PerInfoDetalis(Activity mActivity, IShow_Details mIShow_details) {
        this.mActivity = mActivity;
        this.mIShow_details = mIShow_details;
        mGetInfoDetails = new GetInfoDetails(mActivity);
    }

    //取消网络连接
    public void cancelGet() {
        mGetInfoDetails.cancelConnect();
    }

    /**
     * 获取详情内容
     */
    public void getContent(String articleId) {
        mIShow_details.showProgressBar(mDismissDoSth);
        //获取新闻详情
        mGetInfoDetails.getContent(articleId, new GetInfoDetails.onGetContentListener() {
            @Override
            public void success(InfoDetails mInfoDetails) {
                // The view gets only getResult(), not the whole InfoDetails, and the dialog is
                // dismissed only after the content has been handed over.
                mIShow_details.getDetailsContent(mInfoDetails.getResult());
                mIShow_details.dismissProgressBar();
            }

            @Override
            public void fails(String info) {
                mIShow_details.getDetailsContentFails(info);
                mIShow_details.dismissProgressBar();
            }
        });
    }
}
