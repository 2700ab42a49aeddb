/*
 * Shows a subscribed-media news list to logged-in users and a prompt button to everyone else.
 * onVisible, login and media events and the reload button all start a pull-to-refresh, which asks
 * PerMediaNewsList for a page. The presenter answers through getMediaNewsListSuccess, which
 * creates or updates the adapter. The adapter's item count then decides whether the prompt or the
 * list is shown, whether load-more is enabled and what the state view shows. The presenter must
 * exist before a refresh starts, or onRefresh does nothing.
 */
package com.caldara.sytania.home_page.media_library;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.home_page.media_library.i.IShowMediaNewsList;
import com.caldara.sytania.home_page.media_library.m.DisplayAddModel;
import com.caldara.sytania.home_page.media_library.m.MediaNewsListModel;
import com.caldara.sytania.home_page.media_library.p.PerMediaNewsList;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.my.login.Activity_UserLogin;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.RecyclerViewOnItemClickListener;
import com.caldara.sytania.utils.ToActivityUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Media_Main extends BaseFragment implements IShowMediaNewsList, RecyclerViewOnItemClickListener, OnStateClickListener {
    /**
     * Null until the first successful load and reset to null on sign-out, so the next success
     * builds a fresh adapter and calls setAdapter again.
     */
    private Adatper_fragment_media_main adatper_fragment_media_main;
    /**
     * Created once, on the first logged-in onVisible, and kept after sign-out; the null check in
     * onVisible relies on this.
     */
    private PerMediaNewsList mPerMediaNewsList;
    /**
     * These fields are assigned by Fragment_Media_Main_ViewBinding and set back to null by its
     * unbind, which is why recyclerview is null-checked before use.
     */
    @BindView(R.id.tv_dingyue)
    TextView tvDingyue;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;
    @BindView(R.id.rl_state)
    RelativeLayout rl_state;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_hp_media_main;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        if (Constant.isLogin()) {
            setTvDingyueState(true);

            // initXRV runs before the presenter is created, so the loading listener is attached
            // before the first refresh; both happen only once.
            if (mPerMediaNewsList == null) {
                initXRV();
                mPerMediaNewsList = new PerMediaNewsList(mActivity, this);
            }

            if (recyclerview != null) {
                // Starting a refresh here leads to onRefresh, which fetches the first page.
                recyclerview.setRefreshing(true);
            }
        } else {
            setTvDingyueState(false);
            setRVVisibility(false);
        }
    }

    /**
     * Visibility is only written when it actually changes between GONE and VISIBLE.
     */
    private void setRVVisibility(boolean isibility) {
        if (isibility) {
            if (recyclerview != null && View.GONE == recyclerview.getVisibility()) {
                recyclerview.setVisibility(View.VISIBLE);
            }
        } else {
            if (recyclerview != null && recyclerview.getVisibility() == View.VISIBLE) {
                recyclerview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true shows the logged-in pair of strings, false the logged-out pair; the button text and the
     * hint always change together.
     */
    private void setTvDingyueState(boolean isLogin) {
        if (isLogin) {
            tvDingyue.setText(getString(R.string.media_dingyue));
            tvHint.setText(getString(R.string.media_dingyue_hint));
        } else {
            tvDingyue.setText(getString(R.string.djdl));
            tvHint.setText(getString(R.string.media_dingyue_hint_nologin));
        }
    }

    /**
     * The same button opens Activity_Media_Choose when logged in and Activity_UserLogin otherwise.
     */
    @OnClick(R.id.tv_dingyue)
    public void onTheClcik(View view) {
        if (Constant.isLogin()) {
            ToActivityUtil.toNextActivity(mActivity, Activity_Media_Choose.class);
        } else {
            ToActivityUtil.toNextActivity(mActivity, Activity_UserLogin.class);
        }
    }

    private void initXRV() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // XRecyclerView具有多种样式，代码控制时应自行设置
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(25);
        //设置下拉刷新回调
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (mPerMediaNewsList != null) {
                    recyclerview.refreshComplete();
                    if (adatper_fragment_media_main != null && adatper_fragment_media_main.getItemCount() > 0) {
                        mPerMediaNewsList.getNewsList(false, false);
                    } else {
                        mPerMediaNewsList.getNewsList(false, true);
                    }
                }
            }

            @Override
            public void onLoadMore() {
                if (mPerMediaNewsList != null && adatper_fragment_media_main != null) {
                    if (adatper_fragment_media_main.getItemCount() >= Constant.PAGESIZE) {
                        recyclerview.loadMoreComplete();
                        mPerMediaNewsList.getNewsList(true, false);
                    } else {
                        recyclerview.loadMoreComplete();
                    }
                } else {
                    recyclerview.loadMoreComplete();
                }
            }
        });
    }

    /**
     * The DisplayAddModel event is posted only when the prompt actually switches state, so
     * repeated loads with items don't post it again.
     */
    private void setDisplayNoManagerChoose(int size) {
        if (size > 0) {
            if (tvDingyue.getVisibility() == View.VISIBLE) {
                tvDingyue.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                EventBus.getDefault().post(new DisplayAddModel(true));
            }
            setRVVisibility(true);
        } else {
            if (View.GONE == tvDingyue.getVisibility()) {
                tvDingyue.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new DisplayAddModel(false));
            }
            setRVVisibility(false);
        }
    }

    @Override
    public void getMediaNewsListSuccess(MediaNewsListModel mediaNewsListModel, boolean isUpOrDown) {
        if (adatper_fragment_media_main == null) {
            adatper_fragment_media_main = new Adatper_fragment_media_main(mediaNewsListModel.getResult().getItems());
            recyclerview.setAdapter(adatper_fragment_media_main);
            adatper_fragment_media_main.setRecyclerViewOnItemClickListener(this);
        } else {
            if (isUpOrDown) {
                adatper_fragment_media_main.addItems(mediaNewsListModel.getResult().getItems());
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                }
            } else {
                adatper_fragment_media_main.addNewItem(mediaNewsListModel.getResult().getItems());
                if (recyclerview != null) {
                    recyclerview.refreshComplete();
                }
            }
        }
        // For example, a load that leaves 0 items shows the prompt again and hides the list.
        setDisplayNoManagerChoose(adatper_fragment_media_main.getItemCount());
    }

    @Override
    public void showLoginInfo() {
        Constant.ExitLogin();
        setTvDingyueState(false);
        setRVVisibility(false);
    }

    @Override
    public void onItemClick(Object object) {
        MediaNewsListModel.ResultBean.ItemsBean data = (MediaNewsListModel.ResultBean.ItemsBean) object;
        if (data != null) {
            Lo.xf(data.toString());
            String artileId = data.getArticleId()+"";
            ToActivityUtil.toNextActivity(mActivity, Activity_Media_NewsDetails.class, new String[][]{{Constant.MEDIA_ARTOCLEID, artileId}});
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> ebm) {
        // A login or media event reruns onVisible; by then the presenter usually exists, so this
        // only starts a new refresh.
        if (Constant.UserLogin.equals(ebm.getKey()) || Constant.MEDIA.equals(ebm.getKey())) {
            onVisible();
        } else if (Constant.UserSignOut.equals(ebm.getKey())) {
            setTvDingyueState(false);
            setRVVisibility(false);
            // Passing 0 brings the prompt back and posts DisplayAddModel(false) if the list was
            // showing.
            setDisplayNoManagerChoose(0);
            adatper_fragment_media_main = null;
        }
    }


    @Override
    public void showProgressBar() {
        // Only shown from GONE; a view that is INVISIBLE stays as it is.
        if (View.GONE == spin_kit.getVisibility()) {
            spin_kit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissProgressBar() {
        if (spin_kit.getVisibility() == View.VISIBLE) {
            spin_kit.setVisibility(View.GONE);
        }
        // Nothing is done before the first successful load; after it, load-more is enabled only
        // when the item count reaches PAGESIZE.
        if (recyclerview != null && adatper_fragment_media_main != null) {
            if (Constant.PAGESIZE <= adatper_fragment_media_main.getItemCount()) {
                recyclerview.setLoadingMoreEnabled(true);
            } else {
                recyclerview.setLoadingMoreEnabled(false);
            }
            // setState receives the item count, and this fragment as the listener for the reload
            // button.
            setState(rl_state, adatper_fragment_media_main.getItemCount(), this);
        }
    }

    @Override
    public void onReloadClick() {
        if (recyclerview != null) {
            recyclerview.setRefreshing(true);
        }
    }
}
