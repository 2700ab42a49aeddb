/*
 * Loads one article's details by id and hands them to the IShow_Details view passed in, while
 * itself implementing that interface so every callback passes through it first. getDatas shows a
 * progress dialog whose dismiss action cancels the request, then GetInfoDetails reports success or
 * failure. Success goes through getDetailsContent, which strips empty iframe elements from the
 * article text before forwarding it. Both result paths forward their data to the view before
 * dismissing the progress dialog.
 */
package com.caldara.sytania.vedio.p;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.home_page.information.i.IShow_Details;
import com.caldara.sytania.home_page.information.m.GetInfoDetails;
import com.caldara.sytania.home_page.information.m.InfoDetails;
import com.caldara.sytania.utils.DialogProgressBar;

public class PerVedioContent implements IShow_Details{
    private Activity mActivity;
    private IShow_Details mIShow_details;
    private GetInfoDetails mGetInfoDetails;
    public PerVedioContent(@NonNull Activity activity,@NonNull IShow_Details iShow_details) {
        this.mActivity = activity;
        this.mIShow_details = iShow_details;
        mGetInfoDetails = new GetInfoDetails(activity);
    }
    public void cancelGet(){
        mGetInfoDetails.cancelConnect();
    }
    /**
     * Handed to the progress dialog so that dismissing the dialog cancels the GetInfoDetails
     * request still in flight.
     */
    DialogProgressBar.DismissDoSth mDismissDoSth = new DialogProgressBar.DismissDoSth() {
        @Override
        public void doSth() {
            cancelGet();
        }
    };
    public void getDatas(String id){
        showProgressBar(mDismissDoSth);
        mGetInfoDetails.getContent(id, new GetInfoDetails.onGetContentListener() {
            @Override
            public void success(InfoDetails infoDetails) {
                getDetailsContent(infoDetails.getResult());
                dismissProgressBar();
            }

            @Override
            public void fails(String mag) {
                getDetailsContentFails(mag);
                dismissProgressBar();
            }

        });
    }
    @Override
    public void getDetailsContent(InfoDetails.ResultBean resultBean) {
        // Only an iframe with nothing between its tags matches the pattern, so "<p>a</p><iframe
        // src=\"v\"></iframe>" becomes "<p>a</p>", while "<iframe>x</iframe>" is kept. Null or
        // empty content skips the replace and is written back unchanged.
        String content = resultBean.getArticle().getContent();
        if ( content!= null && content.length() > 0) {
            content = content.replaceAll("<iframe\\b[^>]*></iframe>", "");
        }
        resultBean.getArticle().setContent(content);
        mIShow_details.getDetailsContent(resultBean);
    }

    @Override
    public void getDetailsContentFails(String mag) {
        mIShow_details.getDetailsContentFails(mag);
    }

    @Override
    public void showProgressBar(DialogProgressBar.DismissDoSth dismissDoSth) {
        mIShow_details.showProgressBar(dismissDoSth);
    }

    @Override
    public void showProgressBar() {
        mIShow_details.showProgressBar();
    }

    @Override
    public void dismissProgressBar() {
        mIShow_details.dismissProgressBar();
    }
}
