/*
 * Pages through a category's video list for an IShowVedioList view, for both pull-down refresh and
 * pull-up load-more. getList moves a zero-based page counter and asks GetVedioList for that page.
 * On success it stores the server's page count, which limits the next load-more. On failure the
 * counter rolls back to its value before the call, so a retry asks for the same page again.
 * addAddatasToList mixes one ad item into a page of results.
 */
package com.caldara.sytania.vedio.p;

import android.app.Activity;

import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.vedio.i.IShowVedioList;
import com.caldara.sytania.vedio.m.GetVedioList;
import com.caldara.sytania.vedio.m.VedioList;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PreVedioList {
    private int pageNum = 0;//当前列表的页面
    private int pageNumOld = 0;//请求前的页面，失败时恢复
    private int pageNumMax = 0;//最大的列表数
    private Activity activity;
    private GetVedioList mVedioList;
    private IShowVedioList mIShowVedioList;
    public PreVedioList(Activity mactivity, IShowVedioList iShowVedioList) {
        this.activity = mactivity;
        this.mIShowVedioList = iShowVedioList;
        this.mVedioList = new GetVedioList(activity);

    }
    public void  cancelGet(){
        mVedioList.cancelConnect();
    }
    /**
     * Given to a progress dialog so that dismissing it cancels the running list request.
     */
    DialogProgressBar.DismissDoSth mDismissDoSth = new DialogProgressBar.DismissDoSth() {
        @Override
        public void doSth() {
            cancelGet();
        }
    };

    /**
     *
     * @param isUpOrDown 用来标识上拉加载或者下拉刷新
     */
    public void getList(final boolean isUpOrDown, String categoryId) {
        // Saved before any change so that onFails can restore it.
        pageNumOld = pageNum;
        if (isUpOrDown) {
            // Load-more stops once the current page is the last one. With pageNumMax 3, page 2
            // gives 2 >= 2 and the view gets an empty list without a request, while page 1 moves
            // to 2 and fetches it. Before any success pageNumMax is 0, so load-more returns an
            // empty list until a refresh has run.
            if (pageNum >= pageNumMax - 1) {
                mIShowVedioList.getVedioList(new ArrayList<VedioList.ResultBean.ItemsBean>(), isUpOrDown);
                return;
            } else {
                pageNum++;
            }
        } else {
            pageNum = 0;
        }
        mVedioList.getDatasList( categoryId,pageNum + "", new GetVedioList.GetVedioListLister() {
            @Override
            public void onSuccess(VedioList.ResultBean resultBean) {
                pageNumMax = resultBean.getMaxPage();
                mIShowVedioList.getVedioList(resultBean.getItems(), isUpOrDown);
                mIShowVedioList.dismissProgressBar();
            }

            @Override
            public void onFails(String fails) {
                pageNum = pageNumOld;
                if (fails!=null && fails.length() > 0) {
                    ToastUtils.showLong(fails);
                }
                mIShowVedioList.dismissProgressBar();
            }
        });

    }
    /**
     * Picks one ad at random and inserts it into normaldata at the index the ad itself carries.
     * For three ads, nextInt(3) gives 0 to 2. normaldata is changed in place and returned, and
     * with no ads it comes back unchanged.
     */
    public List<VedioList.ResultBean.ItemsBean> addAddatasToList(List<VedioList.ResultBean.ItemsBean> normaldata, List<VedioList.ResultBean.ItemsBean> addata) {
        if (addata!=null && addata.size() > 0) {
            int postion = new Random().nextInt(addata.size());
            VedioList.ResultBean.ItemsBean adnews = addata.get(postion);
            Lo.xf("adnews postion" + postion + "adlist.size" + addata.size() + "---" + adnews.toString());
            normaldata.add(adnews.getAdListIndex(),adnews);
        }
        return normaldata;
    }
}
