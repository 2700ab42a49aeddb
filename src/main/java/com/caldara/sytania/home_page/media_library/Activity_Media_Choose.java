/*
 * Screen for picking media subscriptions. It has a paged main list in an XRecyclerView and a
 * header holding a second list built from the first page. PerMediaChooseList loads pages and sends
 * subscribe or unsubscribe requests; its results come back through showMediaChooseListDatas and
 * the IShowMediaChooseState callbacks. A subscription change in either list, or one received as an
 * EventPostModel, is applied to both adapters: by position in the list that started it, and by
 * item in the other. Going back cancels pending requests and posts an EventBusModel with key
 * Constant.MEDIA on the default bus.
 */
package com.caldara.sytania.home_page.media_library;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.home_page.media_library.i.IShowMediaChooseList;
import com.caldara.sytania.home_page.media_library.i.IShowMediaChooseState;
import com.caldara.sytania.home_page.media_library.m.EventPostModel;
import com.caldara.sytania.home_page.media_library.m.MediaChooseListModel;
import com.caldara.sytania.home_page.media_library.p.PerMediaChooseList;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.MallRecyclerView;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_Media_Choose extends BaseAppCompatActivity implements IShowMediaChooseList, AdapterView.OnItemClickListener, Adapter_Activity_Media_Choose_List.OnRecyclerViewItemClickListener, IShowMediaChooseState {

    /**
     * Both views are assigned by Activity_Media_Choose_ViewBinding through findRequiredViewAsType.
     */
    @BindView(R.id.title_bar)
    View_TitleBar_Img mTitleBar;
    @BindView(R.id.xrv_content)
    XRecyclerView mXrvContent;
    /**
     * Inflated once by getHeadView and reused afterwards.
     */
    private View headView;
    private TextView tv_change_next;
    private MallRecyclerView lv_head;
    /**
     * Stays null until the first list arrives. Until then changeHeadListContent does nothing, and
     * callbacks that touch the header must not run.
     */
    private Adapter_Activity_Media_Choose_List mAdapterHead;
    /**
     * Created by the first call to showMediaChooseListDatas. Later pages are added to this same
     * adapter.
     */
    private Adapter_Activity_Media_Choose_List mAdapter_Activity_Media_Choose_List;
    private PerMediaChooseList mPerMediaChooseList;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_media_choose;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // initView runs first, so the RecyclerView, its header and lv_head exist before
        // showMediaChooseListDatas uses them.
        initView();
        mPerMediaChooseList = new PerMediaChooseList(this, this);
        mPerMediaChooseList.getList(false, false);
    }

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
        initXRV();
    }

    private void initXRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvContent.setLayoutManager(layoutManager);
        // With pull refresh off, further pages are fetched through onLoadMore, which calls
        // getList(false, true).
        mXrvContent.setPullRefreshEnabled(false);
        mXrvContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (mPerMediaChooseList != null) {
                    // Both loading indicators are cleared before the next request.
                    // showMediaChooseListDatas completes them again when data arrives.
                    mXrvContent.refreshComplete();
                    mXrvContent.loadMoreComplete();
                    mPerMediaChooseList.getList(false, false);
                }


            }

            @Override
            public void onLoadMore() {
                if (mPerMediaChooseList != null) {
                    mXrvContent.refreshComplete();
                    mXrvContent.loadMoreComplete();
                    mPerMediaChooseList.getList(false, true);
                }
            }
        });
        // The header is added once, here. getHeadView's null check keeps a repeat call from
        // inflating a second header.
        mXrvContent.addHeaderView(getHeadView());
    }

    private View getHeadView() {
        if (headView == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.include_activity_media_choose_head, null);
            tv_change_next = ButterKnife.findById(headView, R.id.tv_change_next);
            tv_change_next.setOnClickListener(mOnClickListener);
            lv_head = ButterKnife.findById(headView, R.id.lv_head);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv_head.setLayoutManager(layoutManager);
        }
        return headView;
    }

    private void initAdapterHead(List<MediaChooseListModel.ItemsBean> list) {
        // Built from a copy of the first list that arrives, so "换一批" replaces only its own rows.
        // showMediaChooseListDatas creates it only while mAdapterHead is null.
        mAdapterHead = new Adapter_Activity_Media_Choose_List(this, list);
        lv_head.setAdapter(mAdapterHead);
        // A header item click opens the details screen with the item as JSON under
        // Constant.SUBSCIBEITEM. A button click toggles the subscription through an inline
        // callback, not through this activity's own callbacks.
        mAdapterHead.setOnItemClickListener(new Adapter_Activity_Media_Choose_List.OnRecyclerViewItemClickListener() {
            @Override
            public void onTheItemClick(MediaChooseListModel.ItemsBean mItemsBean) {
                if (mItemsBean != null) {
                    ToActivityUtil.toNextActivity(Activity_Media_Choose.this, Activtiy_Media_Choose_Details.class,
                            new String[][]{
                                    {Constant.SUBSCIBEITEM, Constant.getGson().toJson(mItemsBean)}
                            });
                }
            }

            @Override
            public void onButtonClick(MediaChooseListModel.ItemsBean mItemsBean) {
                // A subscribed item is unsubscribed, and an unsubscribed one is subscribed. Both
                // branches act only when getSubscibeId() is above 0.
                if (mItemsBean.isSubscibe()) {
                    if (mItemsBean != null && mItemsBean.getSubscibeId() > 0) {
                        mPerMediaChooseList.deleteUserChoose(mItemsBean.getSubscibeId() + "",
                                mAdapterHead.getOnPostion(mItemsBean), new IShowMediaChooseState() {
                                    @Override
                                    public void onSubmitChooseSuccess(int postion) {

                                    }

                                    @Override
                                    public void onDeleteChooseSuccess(int postion) {
                                        mAdapterHead.setSubscibeState(postion, false);
                                        mAdapter_Activity_Media_Choose_List.setSubscibeState(mAdapterHead.getItemData(postion), false);
                                    }
                                });
                    }
                } else {
                    if (mItemsBean != null && mItemsBean.getSubscibeId() > 0) {
                        mPerMediaChooseList.submitUserChoose(mItemsBean.getSubscibeId() + "",
                                mAdapterHead.getOnPostion(mItemsBean), new IShowMediaChooseState() {
                                    @Override
                                    public void onSubmitChooseSuccess(int postion) {
                                        mAdapterHead.setSubscibeState(postion, true);
                                        mAdapter_Activity_Media_Choose_List.setSubscibeState(mAdapterHead.getItemData(postion), true);
                                    }

                                    @Override
                                    public void onDeleteChooseSuccess(int postion) {

                                    }
                                });
                    }
                }


            }
        });
    }


    /**
     * Only tv_change_next is wired to this listener, in getHeadView.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_change_next:
                    changeHeadListContent();
                    break;
            }
        }
    };


    private void changeHeadListContent() {
        if (mAdapterHead != null && mAdapter_Activity_Media_Choose_List != null) {
            // Hands the header a random pick, made by getRandomList, from the items currently in
            // the main list. It needs both adapters to exist.
            mAdapterHead.addNewItem(mPerMediaChooseList.getRandomList(mAdapter_Activity_Media_Choose_List.getItemList()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels any request still running before the event is posted and the activity is
        // finished.
        if (mPerMediaChooseList != null) {
            mPerMediaChooseList.cancelGet();
        }
        EventBusModel<String> eventBusModel = new EventBusModel<>();
        eventBusModel.setKey(Constant.MEDIA);
        EventBus.getDefault().post(eventBusModel);
        finish();
    }

    @Override
    public void showMediaChooseListDatas(List<MediaChooseListModel.ItemsBean> list, boolean isUpOrDown) {
        Lo.xf("isUpOrDown---" + isUpOrDown + "list---" + list.toString());
        // The first list creates the main adapter. After that, isUpOrDown true appends the list
        // with addItems and ends load-more; false passes it to addNewItem and ends refresh.
        if (mAdapter_Activity_Media_Choose_List == null) {
            mAdapter_Activity_Media_Choose_List = new Adapter_Activity_Media_Choose_List(this, list);
            mXrvContent.setAdapter(mAdapter_Activity_Media_Choose_List);
            mAdapter_Activity_Media_Choose_List.setOnItemClickListener(this);
        } else {
            if (isUpOrDown) {
                mAdapter_Activity_Media_Choose_List.addItems(list);
                mXrvContent.loadMoreComplete();
            } else {
                mAdapter_Activity_Media_Choose_List.addNewItem(list);
                mXrvContent.refreshComplete();
            }
        }
        if (mAdapterHead == null) {
            initAdapterHead(new ArrayList<>(list));
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Handles AdapterView clicks by showing the index in a toast.
        ToastUtils.showLong("i:" + i);
    }

    @Override
    public void onTheItemClick(MediaChooseListModel.ItemsBean mItemsBean) {
        // Does the same as the header's item click: opens the details screen with the item
        // serialized as JSON.
        if (mItemsBean != null) {
            ToActivityUtil.toNextActivity(Activity_Media_Choose.this, Activtiy_Media_Choose_Details.class,
                    new String[][]{{Constant.SUBSCIBEITEM, Constant.getGson().toJson(mItemsBean)}});
        }

    }

    @Override
    public void onButtonClick(MediaChooseListModel.ItemsBean mItemsBean) {
        if (mItemsBean.isSubscibe()) {
            if (mItemsBean != null && mItemsBean.getSubscibeId() > 0) {
                // The position comes from the main adapter, and this activity is the callback, so
                // onSubmitChooseSuccess and onDeleteChooseSuccess below receive an index into the
                // main list.
                mPerMediaChooseList.deleteUserChoose(mItemsBean.getSubscibeId() + "",
                        mAdapter_Activity_Media_Choose_List.getOnPostion(mItemsBean), this);
            }
        } else {
            if (mItemsBean != null && mItemsBean.getSubscibeId() > 0) {
                mPerMediaChooseList.submitUserChoose(mItemsBean.getSubscibeId() + "",
                        mAdapter_Activity_Media_Choose_List.getOnPostion(mItemsBean), this);
            }
        }

    }

    @Override
    public void onSubmitChooseSuccess(int postion) {
        mAdapter_Activity_Media_Choose_List.setSubscibeState(postion, true);
        // The header may hold the same item at a different index, so it is updated by the item's
        // data, not by postion.
        mAdapterHead.setSubscibeState(mAdapter_Activity_Media_Choose_List.getItemData(postion), true);
    }

    @Override
    public void onDeleteChooseSuccess(int postion) {
        mAdapter_Activity_Media_Choose_List.setSubscibeState(postion, false);
        mAdapterHead.setSubscibeState(mAdapter_Activity_Media_Choose_List.getItemData(postion), false);
    }

    /**
     * Runs on the main thread. The event carries an item and its new subscribe state, which are
     * applied to both adapters by item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(EventPostModel data) {
        if (data != null) {
            mAdapter_Activity_Media_Choose_List.setSubscibeState(data.getData(), data.isSubscibe());
            mAdapterHead.setSubscibeState(data.getData(), data.isSubscibe());
        }

    }

}
