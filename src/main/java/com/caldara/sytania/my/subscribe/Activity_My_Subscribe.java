/*
 * Shows a media list fetched through PerMediaChooseList, marks every returned entry as subscribed,
 * and lets each entry's button toggle that state. On every resume it checks Constant.isLogin. When
 * signed in, it removes the login-tips fragment and requests the list; otherwise it adds
 * Fragment_LoginTips into rl_content. Results arrive in showMediaChooseListDatas, which creates
 * the adapter on the first data, appends on load-more and replaces items on refresh;
 * dismissProgressBar then sets the content or empty state from the item count. Subscribe and
 * unsubscribe go through the presenter by adapter position, and its success callbacks flip that
 * item's flag in the adapter.
 */
package com.caldara.sytania.my.subscribe;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.Fragment_LoginTips;
import com.caldara.sytania.home_page.media_library.Activtiy_Media_Choose_Details;
import com.caldara.sytania.home_page.media_library.Adapter_Activity_Media_Choose_List;
import com.caldara.sytania.home_page.media_library.i.IShowMediaChooseList;
import com.caldara.sytania.home_page.media_library.i.IShowMediaChooseState;
import com.caldara.sytania.home_page.media_library.m.MediaChooseListModel;
import com.caldara.sytania.home_page.media_library.p.PerMediaChooseList;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 我的订阅列表
 */

public class Activity_My_Subscribe extends BaseAppCompatActivity implements IShowMediaChooseList, Adapter_Activity_Media_Choose_List.OnRecyclerViewItemClickListener, OnStateClickListener, IShowMediaChooseState {
    /**
     * Assigned by Activity_My_Subscribe_ViewBinding, which is why these fields are
     * package-visible; they become null after unbind.
     */
    @BindView(R.id.title_bar)
    View_TitleBar_Img mTitleBar;
    @BindView(R.id.xrv_content)
    XRecyclerView mXrvContent;
    @BindView(R.id.rl_content)
    RelativeLayout mRlState;
    private Adapter_Activity_Media_Choose_List mAdapter_Activity_Media_Choose_List;
    /**
     * Created lazily on the first signed-in resume and null until then, which the refresh,
     * load-more and reload handlers check.
     */
    private PerMediaChooseList mPerMediaChooseList;
    @Override
    public int[] setStatusBarPrams () {
        return new int[]{ContextCompat.getColor(getContext(), R.color.base_red),20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        initView();
        initXRV();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning after signing in loads the list, and returning
        // after signing out shows the tips.
        if (Constant.isLogin()){
            hidefragment();
            initPre();
        }else {
          displayNoLogin();
        }

    }

    /**
     * 初始化UI
     */
    private void initView() {
        mTitleBar.setTitleBarClickListener(new View_TitleBar_Img.TitleBarClickListener() {
            @Override
            public void tv_left() {
                onBackPressed();
            }

            @Override
            public void tv_right() {

            }

            @Override
            public void ibtn_right() {

            }
        });
    }

    private void initPre() {
        // Reuses one presenter across resumes; each signed-in resume requests the list again with
        // the second argument false, as refresh does, while load-more passes true.
        if (mPerMediaChooseList==null) mPerMediaChooseList=new PerMediaChooseList(this,this);
        mPerMediaChooseList.getList(true,  false);
    }
    private void initXRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mXrvContent.setLayoutManager(layoutManager);
        mXrvContent.setRefreshProgressStyle(22);     //设置下拉刷新的样式
        mXrvContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (mPerMediaChooseList != null) {
                    // The refresh and load-more indicators are stopped right away, before the
                    // request returns.
                    mXrvContent.refreshComplete();
                    mXrvContent.loadMoreComplete();
                    mPerMediaChooseList.getList(true,  false);
                }
            }
            @Override
            public void onLoadMore() {
                // Loads more only when the adapter holds at least Constant.PAGESIZE items;
                // otherwise the spinner is just stopped. For example, with a page size of 10 and 7
                // items, no request is made.
                if (mPerMediaChooseList != null&&mAdapter_Activity_Media_Choose_List!=null&& Constant.PAGESIZE <= mAdapter_Activity_Media_Choose_List.getItemCount()) {
                    mXrvContent.refreshComplete();
                    mXrvContent.loadMoreComplete();
                    mPerMediaChooseList.getList(true,  true);
                } else {
                    mXrvContent.loadMoreComplete();
                }
            }
        });
    }
   /*检查当前用户是否登录  没登录就显示登录提示*/
    FragmentTransaction trans=null;

    private void displayNoLogin() {
        // Adds the tips fragment only once, so repeated resumes while signed out do not stack
        // duplicates.
        if (fragment_LoginTips==null){
            fragment_LoginTips=new Fragment_LoginTips();
            trans = getSupportFragmentManager().beginTransaction();
            trans.add(R.id.rl_content, fragment_LoginTips,FRAGMENT_LOGINTIPS);
            // commitAllowingStateLoss lets this run even after state has been saved, though the
            // change may then be lost on restore.
            trans.commitAllowingStateLoss();
        }
    }

    public void hidefragment() {
        if (fragment_LoginTips!=null){
            trans = getSupportFragmentManager().beginTransaction();
            trans.remove(fragment_LoginTips);
            trans.commitAllowingStateLoss();
            // Clearing the reference lets displayNoLogin add a fresh fragment later.
            fragment_LoginTips=null;
        }

    }
    @Override
    public void showMediaChooseListDatas(List<MediaChooseListModel.ItemsBean> list, boolean isUpOrDown) {
        //如果列表返回结果不为空 就默认全部设为订阅依入的
        if (list!=null&&list.size()>0)   {
            // onButtonClick reads this flag to decide whether a click unsubscribes or
            // resubscribes.
            for (int x=0;x<list.size();x++) {
                list.get(x).setSubscibe(true);
            }
            Lo.xf("list-----"+list.toString());
        }
        // The first data creates the adapter, whatever the value of isUpOrDown.
        if (mAdapter_Activity_Media_Choose_List == null) {
            mAdapter_Activity_Media_Choose_List = new Adapter_Activity_Media_Choose_List(this, list);
            mXrvContent.setAdapter(mAdapter_Activity_Media_Choose_List);
            mAdapter_Activity_Media_Choose_List.setOnItemClickListener(this);
        } else {
            if (isUpOrDown) {
                // isUpOrDown true appends a load-more page.
                mAdapter_Activity_Media_Choose_List.addItems(list);
                mXrvContent.loadMoreComplete();
            } else {
                // On refresh, a null list while the adapter counts exactly one item swaps in a new
                // adapter built from that null list; any other refresh result goes to addNewItem.
                if (list==null&&1==mAdapter_Activity_Media_Choose_List.getItemCount()) {
                    mAdapter_Activity_Media_Choose_List = new Adapter_Activity_Media_Choose_List(this, list);
                    //加上非空的判断
                    if (mXrvContent != null)
                        mXrvContent.setAdapter(mAdapter_Activity_Media_Choose_List);
                    mAdapter_Activity_Media_Choose_List.setOnItemClickListener(this);
                } else {
                    mAdapter_Activity_Media_Choose_List.addNewItem(list);
                    mXrvContent.refreshComplete();
                }
            }
        }

    }

    @Override
    public void dismissProgressBar() {
        super.dismissProgressBar();
        if (mAdapter_Activity_Media_Choose_List != null) {
            // Runs after each request ends, so the state view reflects the final item count; with
            // no adapter yet, the count passed is 0.
            setState(mRlState, mAdapter_Activity_Media_Choose_List.getItemCount(), this);
        } else {
            setState(mRlState, 0, this);
        }
    }


    @Override
    public void onTheItemClick(MediaChooseListModel.ItemsBean news) {
        if (news!=null)  {
            // The clicked item is passed serialized as JSON under Constant.SUBSCIBEITEM.
            ToActivityUtil.toNextActivity(this, Activtiy_Media_Choose_Details.class, new String[][]{{Constant.SUBSCIBEITEM, Constant.getGson().toJson(news)}});
        }
    }

    @Override
    public void onButtonClick(MediaChooseListModel.ItemsBean news) {
        // Subscribed items are unsubscribed and others resubscribed, in both cases only for a
        // positive subscription id, using the item's adapter position so the success callback can
        // update that row.
        if (news.isSubscibe()){
            if (news!=null&&news.getSubscibeId()>0) mPerMediaChooseList.deleteUserChoose(news.getSubscibeId()+"", mAdapter_Activity_Media_Choose_List.getOnPostion(news), this);
        }else {
            if (news!=null&&news.getSubscibeId()>0) mPerMediaChooseList.submitUserChoose(news.getSubscibeId()+"", mAdapter_Activity_Media_Choose_List.getOnPostion(news), this);
        }
    }


    @Override
    public void onReloadClick() {
        if (mPerMediaChooseList!=null) mPerMediaChooseList.getList( true,  false );
    }

    @Override
    public void onSubmitChooseSuccess(int postion) {
        // Called by the presenter with the position that onButtonClick passed.
        mAdapter_Activity_Media_Choose_List.setSubscibeState(postion, true);
    }

    @Override
    public void onDeleteChooseSuccess(int postion) {
        mAdapter_Activity_Media_Choose_List.setSubscibeState(postion, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the outstanding list request when leaving.
        if (mPerMediaChooseList!=null) mPerMediaChooseList.cancelGet();
        finish();
    }
}
