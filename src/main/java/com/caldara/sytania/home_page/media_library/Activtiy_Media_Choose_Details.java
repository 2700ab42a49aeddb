/*
 * Shows the detail screen of one subscription account. The account is read from a JSON intent
 * extra, its avatar, name, summary and subscribe label are filled in, and its article list is
 * loaded into an XRecyclerView through PerMediaChooseDetails. The refresh and load-more listeners
 * request pages, and showMediaChooseDetails receives them: it creates the adapter on the first
 * response and afterwards appends or replaces rows. The subscribe button calls PerMediaChooseList,
 * and the success callbacks flip isSubscibed and the label. On back, an EventPostModel is posted
 * on the default EventBus only if the subscribe state now differs from the state the screen opened
 * with.
 */
package com.caldara.sytania.home_page.media_library;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.home_page.media_library.i.IShowMediaChooseDetails;
import com.caldara.sytania.home_page.media_library.i.IShowMediaChooseList;
import com.caldara.sytania.home_page.media_library.i.IShowMediaChooseState;
import com.caldara.sytania.home_page.media_library.m.EventPostModel;
import com.caldara.sytania.home_page.media_library.m.MediaChooseListModel;
import com.caldara.sytania.home_page.media_library.m.MediaNewsListModel;
import com.caldara.sytania.home_page.media_library.p.PerMediaChooseDetails;
import com.caldara.sytania.home_page.media_library.p.PerMediaChooseList;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.RecyclerViewOnItemClickListener;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 媒体号号主详情界面
 */
public class Activtiy_Media_Choose_Details extends BaseAppCompatActivity implements
        IShowMediaChooseDetails, RecyclerViewOnItemClickListener, IShowMediaChooseList, IShowMediaChooseState {
    @BindView(R.id.rl_tilte)
    RelativeLayout rl_tilte;

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    private String photo_url = "";
    private String name = "";
    private String summary = "";
    private boolean isSubscibed = false;
    /**
     * Keeps the subscribe state the screen opened with, and getIntentDatas resets it;
     * onBackPressed compares it with isSubscibed, so subscribing and then unsubscribing again
     * posts no event.
     */
    private boolean isSubscibedMark = isSubscibed;

    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    @BindView(R.id.tv_jianjie)
    TextView mTvJianjie;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.rv_content)
    XRecyclerView mRvContent;

    private PerMediaChooseDetails mPerMediaChooseDetails;
    /**
     * Stays null when the extra is missing or unreadable. Each request path checks it before
     * touching the presenters, which are only created when it is set.
     */
    private String mSubscibeId;
    private Adatper_fragment_media_main mAdapter_Activity_Media_Choose_List;
    private MediaChooseListModel.ItemsBean mitemBeanMark;
    private MediaChooseListModel.ItemsBean mitemBean;
    private String mItemContent;
    private PerMediaChooseList mPerMediaChooseList;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources()
                .getColor(R.color.transparent), Color.TRANSPARENT};
    }

    @Override
    public void setStatusBar(int[] color) {
        // The color array is ignored; the status bar is made transparent with alpha 0, and
        // rl_tilte is offset by the status bar height.
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_tilte);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activtiy_media_choose_details;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // Must run before changeViewContent, which shows the fields this fills, and before the
        // null check on mSubscibeId below.
        getIntentDatas();//获取数据
        changeViewContent();
        if (mSubscibeId != null) {
            initXRV();
            mPerMediaChooseDetails = new PerMediaChooseDetails(this, this);
            // This is the only call that passes true as the third argument; the refresh and
            // load-more listeners pass false.
            mPerMediaChooseDetails.getChooseDetails(mSubscibeId, false, true);
            mPerMediaChooseList = new PerMediaChooseList(this, this);
        }
    }

    private void getIntentDatas() {
        mItemContent = getIntent().getStringExtra(Constant.SUBSCIBEITEM);
        // Gson yields null for a missing extra; the fields then keep their empty defaults, and no
        // list or presenter is set up.
        mitemBean = Constant.getGson().fromJson(mItemContent, MediaChooseListModel.ItemsBean.class);
        if (mitemBean != null) {
            mitemBeanMark=mitemBean;

            try {
                Lo.xf("mitemBean--" + mitemBean);
                // A NullPointerException while reading the bean clears the id, which disables
                // loading and subscribing on this screen.
                mSubscibeId = "" + mitemBean.getSubscibeId();
                if (mitemBean.getHeadimg() != null && mitemBean.getHeadimg().size() > 0) {
                    // Only the first head image is used, prefixed with UrlAddress.PICIP; with no
                    // images the avatar is loaded from the empty photo_url.
                    photo_url = UrlAddress.PICIP + mitemBean.getHeadimg().get(0).getUrl();
                }
                name = mitemBean.getSubscibeName();
                summary = mitemBean.getSummary();
                isSubscibed = mitemBean.isSubscibe();
                isSubscibedMark=isSubscibed;
            } catch (NullPointerException e) {
                mSubscibeId = null;
            }
        }
    }

    private void changeViewContent() {
        GlideUtils.LoadPhotoRound(mIvHeadIcon, photo_url, 70);
        mTvName.setText(name);
        mTvJianjie.setText(summary);
        changeSubscibeState(isSubscibed);
    }

    private void changeSubscibeState(boolean isSubscibed) {
        if (isSubscibed) {
            mTvChoose.setText(getString(R.string.media_dingyue_ed));
        } else {
            mTvChoose.setText(getString(R.string.media_dingyue));
        }
    }

    private void initXRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.setRefreshProgressStyle(22);
        mRvContent.setLoadingMoreProgressStyle(25);
        mRvContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (mSubscibeId != null) {
                    // The spinners are stopped at once, not when the response arrives. onRefresh
                    // passes false as the second argument and onLoadMore passes true.
                    mRvContent.refreshComplete();
                    mRvContent.loadMoreComplete();
                    mPerMediaChooseDetails.getChooseDetails(mSubscibeId, false, false);
                }
            }

            @Override
            public void onLoadMore() {
                if (mSubscibeId != null && mAdapter_Activity_Media_Choose_List != null) {
                    // Another page is only requested when the adapter already holds at least
                    // Constant.PAGESIZE items; with fewer, only the load-more spinner is stopped.
                    if (Constant.PAGESIZE <= mAdapter_Activity_Media_Choose_List.getItemCount()) {
                        mRvContent.refreshComplete();
                        mRvContent.loadMoreComplete();
                        mPerMediaChooseDetails.getChooseDetails(mSubscibeId, true, false);
                    } else {
                        mRvContent.loadMoreComplete();
                    }
                }
            }
        });
        View headView = new View(this);
        // A header strip 10 dp tall in the baseSplitLine colour is added above the first article.
        headView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 10.0F)));
        headView.setBackgroundColor(getResources().getColor(R.color.baseSplitLine));
        mRvContent.addHeaderView(headView);
    }
    @OnClick({R.id.ib_back, R.id.tv_choose})
    public void onTheClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_choose:
                // With a null or empty id the button does nothing.
                if (mSubscibeId != null && mSubscibeId.length() > 0) {
                    if (isSubscibed) {
                        // The current state picks delete or submit, and -1 is passed as the
                        // position. The label only changes later, in onSubmitChooseSuccess or
                        // onDeleteChooseSuccess.
                        mPerMediaChooseList.deleteUserChoose(mSubscibeId, -1, this);
                    } else {
                        mPerMediaChooseList.submitUserChoose(mSubscibeId, -1, this);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event carries mitemBeanMark, the bean parsed from the intent, together with the
        // current state.
        if (isSubscibedMark!=isSubscibed){
            EventBus.getDefault().post(new EventPostModel(mitemBeanMark,isSubscibed));
        }
        finish();
    }

    @Override
    public void showMediaChooseDetails(MediaNewsListModel content, boolean isUpOrDown) {
        //添加自己的数据
        if (content != null) {
            // The first non-null response creates the adapter whatever isUpOrDown says. Later
            // responses go to addItems when isUpOrDown is true and to addNewItem otherwise, each
            // stopping its own spinner first.
            if (null == mAdapter_Activity_Media_Choose_List) {
                mAdapter_Activity_Media_Choose_List = new Adatper_fragment_media_main(content.getResult().getItems());
                if(mRvContent!=null)
                mRvContent.setAdapter(mAdapter_Activity_Media_Choose_List);
                mAdapter_Activity_Media_Choose_List.setRecyclerViewOnItemClickListener(this);
            } else {
                if (isUpOrDown) {
                    mRvContent.loadMoreComplete();
                    mAdapter_Activity_Media_Choose_List.addItems(content.getResult().getItems());
                } else {
                    mRvContent.refreshComplete();
                    mAdapter_Activity_Media_Choose_List.addNewItem(content.getResult().getItems());
                }
            }
        }
    }


    @Override
    public void showMediaChooseListDatas(List<MediaChooseListModel.ItemsBean> list, boolean isUpOrDown) {


    }

    @Override
    public void onItemClick(Object object) {
        MediaNewsListModel.ResultBean.ItemsBean data = (MediaNewsListModel.ResultBean.ItemsBean) object;
        if (data != null) {
            Lo.xf(data.toString());
            // The extras are built by string concatenation, so a null id, title or manager name
            // becomes the text "null", while a null creation time becomes "".
            String artileId ="" +  data.getArticleId();
            String s = data.getCreationTime() == null ? "" : "" + data.getCreationTime();
            String title ="" +  data.getArticleTitle();
            String managerName ="" +  data.getManagerName();
            String managerImg = "";
            if (data.getManagerImg()!=null&&data.getManagerImg().size()>0){
                // The manager image is prefixed with UrlAddress.IP, while the header avatar uses
                // UrlAddress.PICIP.
                managerImg = UrlAddress.IP + data.getManagerImg().get(0).getUrl();
            }
            ToActivityUtil.toNextActivity(this, Activity_Media_NewsDetails.class,
                    new String[][]{
                            {Constant.MEDIA_ARTOCLEID, artileId},
                            {Constant.MEDIA_TIME,s },
                            {Constant.MEDIA_TITLE, title},
                            {Constant.MEDIA_MANAGER, managerName},
                            {Constant.MEDIA_MANAGERIMG, managerImg}});
        }
    }

    @Override
    public void onSubmitChooseSuccess(int postion) {
        // Sets the flag that onTheClick and onBackPressed read; the position argument is not used
        // on this screen.
        isSubscibed = true;
        changeSubscibeState(isSubscibed);

    }

    @Override
    public void onDeleteChooseSuccess(int postion) {
        // Clearing the flag here is what lets onBackPressed detect a change from isSubscibedMark.
        isSubscibed = false;
        changeSubscibeState(isSubscibed);

    }

}
