/*
 * Shows the signed-in user's saved collection as a pull-to-refresh, load-more list and lets the
 * user delete entries. On each resume it checks login. Signed-in users get the login-tips fragment
 * removed and the first page requested through PreCollectionInUser; others get that fragment
 * placed over the content area. The presenter calls back into onShowCollectionList and
 * onDeleteCollectionInUserSuccess, which build or update the single list adapter. A title-bar
 * toggle, tracked by isEdit, shows or hides the adapter's delete icons, and back leaves that
 * delete mode before it leaves the screen.
 */
package com.caldara.sytania.my.collection;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.Fragment_LoginTips;
import com.caldara.sytania.home_page.information.Adapter_Fragment_Info_Main_Content_List;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.my.collection.i.IShowCollectionInUser;
import com.caldara.sytania.my.collection.p.PreCollectionInUser;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Activity_My_Collect extends BaseAppCompatActivity implements IShowCollectionInUser, OnStateClickListener,
        Adapter_Fragment_Info_Main_Content_List.OnRecyclerViewItemClickListener, Adapter_Fragment_Info_Main_Content_List.OnDeleteClick {

    @BindView(R.id.title_bar)
    View_TitleBar_Img mTitleBar;
    @BindView(R.id.rv_content)
    XRecyclerView mRvContent;
    @BindView(R.id.rl_content)
    RelativeLayout mRlState;
    /**
     * True while the delete icons are hidden and false while they are shown; it starts true, so
     * the screen opens without delete icons.
     */
    private boolean isEdit = true;
    /**
     * Created lazily on the first signed-in resume; refresh, load-more and delete requests are
     * skipped while it is null.
     */
    private PreCollectionInUser mPreCollection;
    /**
     * Built once, on the first list result; later pages and refreshes update it in place, and edit
     * toggling and state display do nothing until it exists.
     */
    private Adapter_Fragment_Info_Main_Content_List mAdapter_fragment_info_main_content_list;


    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_collect;
    }


    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        initView();
        initXRV();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so signing in elsewhere and coming back reloads the first
        // page here.
        if (Constant.isLogin()) {
            hidefragment();
            initPre();
        } else {
            displayNoLogin();
        }
    }

    /**
     * Shared by both fragment methods; each one begins a fresh transaction before using it.
     */
    FragmentTransaction trans;

    public void hidefragment() {
        // Only a shown tips fragment is removed, and clearing the reference lets displayNoLogin
        // add a new one later, so repeated calls do nothing extra.
        if (fragment_LoginTips != null) {
            trans = getSupportFragmentManager().beginTransaction();
            trans.remove(fragment_LoginTips);
            // commitAllowingStateLoss lets the change go through even after the activity's state
            // has been saved.
            trans.commitAllowingStateLoss();
            fragment_LoginTips = null;
        }

    }

    private void displayNoLogin() {
        // Adds at most one tips fragment, into the same container that setState later uses for the
        // list state.
        if (fragment_LoginTips == null) {
            fragment_LoginTips = new Fragment_LoginTips();
            trans = getSupportFragmentManager().beginTransaction();
            trans.add(R.id.rl_content, fragment_LoginTips, FRAGMENT_LOGINTIPS);
            trans.commitAllowingStateLoss();
        }
    }


    private void initPre() {
        if (mPreCollection == null) {
            mPreCollection = new PreCollectionInUser(this);
        }
        // false asks for the first page rather than the next one, the same request preFresh makes.
        mPreCollection.getCollection(false);
    }


    private void initView() {
        mTitleBar.setTitleBarClickListener(new View_TitleBar_Img.TitleBarClickListener() {
            @Override
            public void tv_left() {
                onBackPressed();
            }

            @Override
            public void ibtn_right() {

            }

            @Override
            public void tv_right() {
                // Flips the mode: from normal (true) it passes false to enter delete mode, and
                // from delete mode it passes true to leave it.
                preEditOrDone(!isEdit);
            }
        });
    }

    private void initXRV() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRvContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                preFresh();
            }

            @Override
            public void onLoadMore() {
                // Ends the footer spinner at once and asks for the next page; nothing happens
                // before the presenter exists, that is, before a signed-in resume.
                if (mPreCollection != null) {
                    mRvContent.loadMoreComplete();
                    mPreCollection.getCollection(true);
                }
            }
        });
    }

    private void preFresh() {
        if (mPreCollection != null) {
            // Ends the header spinner at once and reloads the first page; without a presenter the
            // pull does nothing here.
            mRvContent.refreshComplete();
            mPreCollection.getCollection(false);
        }
    }

    private void preEditOrDone(boolean isEdit) {
        // Without an adapter nothing changes, isEdit included, so the title button has no effect
        // until the first list result arrives.
        if (mAdapter_fragment_info_main_content_list != null) {
            this.isEdit = isEdit;
            if (isEdit) {
                mAdapter_fragment_info_main_content_list.setDeleteIiconDisplay(false);
                mTitleBar.setTv_titleText_Right(getString(R.string.wdsc_bj));
            } else {
                mAdapter_fragment_info_main_content_list.setDeleteIiconDisplay(true);
                mTitleBar.setTv_titleText_Right(getString(R.string.wdsc_wc));
            }

        }
    }

    @Override
    public void dismissProgressBar() {
        super.dismissProgressBar();
        if (mAdapter_fragment_info_main_content_list != null) {
            // The item count picks the state shown in mRlState, and this activity is passed as the
            // reload listener, so a reload tap reaches onReloadClick.
            setState(mRlState, mAdapter_fragment_info_main_content_list.getItemCount(), this);
        }
    }

    @Override
    public void onBackPressed() {
        // In delete mode, back only hides the delete icons; in normal mode it closes the screen.
        if (!isEdit) {
            preEditOrDone(true);
        } else {
            super.onBackPressed();
            finish();
        }

    }

    @Override
    public void onShowCollectionList(NewsListInfo.NewsResult result, boolean isUpOrDown) {
        // The first result creates the adapter whatever isUpOrDown says; after that, true appends
        // a page and false hands the refreshed items to addNewItem.
        if (mAdapter_fragment_info_main_content_list == null) {
            mAdapter_fragment_info_main_content_list = new Adapter_Fragment_Info_Main_Content_List(Activity_My_Collect.this, result.getItems());
            mAdapter_fragment_info_main_content_list.setOnItemClickListener(this);
            mAdapter_fragment_info_main_content_list.setOnDeleteClickListener(this);
            mRvContent.setAdapter(mAdapter_fragment_info_main_content_list);
        } else {
            if (isUpOrDown) {
                mAdapter_fragment_info_main_content_list.addItems(result.getItems());
                mRvContent.loadMoreComplete();
            } else {
                mAdapter_fragment_info_main_content_list.addNewItem(result.getItems());
                mRvContent.refreshComplete();
            }

        }
    }

    @Override
    public void onDeleteCollectionInUserSuccess(int postion) {
        if (mAdapter_fragment_info_main_content_list != null) {
            // postion is the item index already shifted in onDeleteClick and handed back through
            // the presenter.
            mAdapter_fragment_info_main_content_list.removeItem(postion);
        }
    }

    @Override
    public void onReloadClick() {
        preFresh();
    }

    @Override
    public void onItemClick(View view, NewsListInfo.News news) {
        // Maps the article model name to a detail type: BAOLIAO gives 3, MEDIA 0, and ARTICLE 2
        // with a non-empty video id or 1 without one; any other name keeps the default 1. For
        // example, an ARTICLE whose video id is "" opens as type 1.
        if (news != null) {
            int aType = 1;
            String articleType = news.getArticleModelName();
            if (Constant.BAOLIAO.equals(articleType)) {
                aType = 3;
            } else if (Constant.MEDIA.equals(articleType)) {
                aType = 0;
            } else if (Constant.ARTICLE.equals(articleType)) {
                if (news.getVideoId() != null && news.getVideoId().length() != 0) {
                    aType = 2;
                } else {
                    aType = 1;
                }
            }
            // String concatenation turns the article id into text; the video id is passed on even
            // when it is null or empty.
            ToActivityUtil.toNewsDetails(this, news.getArticleId() + "", aType, news.getVideoId());
        }
    }

    @Override
    public void onDeleteClick(int postion) {
        // Click positions from the adapter are one above the item index used for lookup and
        // deletion, so position 3 reads and deletes index 2.
        int i = postion - 1;
        if (mAdapter_fragment_info_main_content_list != null) {
            String collectionId = mAdapter_fragment_info_main_content_list.getCollectionId(i);
            // Entries without a collection id send no delete request.
            if (collectionId != null && collectionId.length() > 0) {
                Lo.xf("collectionId---" + collectionId + "--postion--" + i);
                if (mPreCollection != null) {
                    mPreCollection.deleteCollectionInUserList(collectionId, i);
                }
            }
        }
    }
}
