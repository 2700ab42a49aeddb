/*
 * Shows the detail screen for one disclosure item. The screen is a scrolling list with a HeadView
 * for the item at the top, the comments in the middle and a footer at the bottom that shows either
 * a hint or a link to the full comment list. initMembersView reads the arguments set by
 * getInstance and builds the list. onResume creates the presenters on first use and asks for
 * comments, which come back through showCommentId. Comment likes are kept in mPraiseMark as
 * comma-ended IDs, restored from and saved to SpUtil, and submitted when the view is destroyed,
 * while the collect state in isCollect is kept in step through CollectEvent and EventBusModel
 * messages.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.comment.Activity_Comment_List;
import com.caldara.sytania.comment.Adatper_Comment_List;
import com.caldara.sytania.comment.i.IShowCommentsPraise;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.discovery.news_material.details.i.IShowNewMaterialDeatils;
import com.caldara.sytania.discovery.news_material.details.m.NewsMaterial_Details;
import com.caldara.sytania.discovery.news_material.details.p.Presenter_NewMaterialDetails;
import com.caldara.sytania.discovery.news_material.list.Anim;
import com.caldara.sytania.my.collection.i.IShowPreCollection;
import com.caldara.sytania.my.collection.m.CollectEvent;
import com.caldara.sytania.my.collection.p.PreCollection;
import com.caldara.sytania.my.login.Activity_UserLogin;
import com.caldara.sytania.praise.p.PerCommentPraise;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.RecyclerViewUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.DialogFragment_LoginTips;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the detail view, adapter click, comment-praise and collection callbacks so the
 * presenters and the adapter can report back to this fragment.
 */
public class Fragment_NewMaterialDetails extends BaseFragment implements IShowNewMaterialDeatils,
        Adatper_Comment_List.OnCommentClickListener, IShowCommentsPraise, IShowPreCollection {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_icon_comment_num)
    TextView tvIconCommentNum;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Bundle keys for the arguments; DelPostion is public, the other two are private.
     */
    private static String DiscloseId = "DiscloseId";
    private static String UserId = "UserId";
    public static String DelPostion = "DelPostion";
    private int discloseId;
    private int userId;
    public HeadView headView;
    //获取评论
    private Presenter_NewMaterialDetails presenter_newMaterialDetails;
    private List<CommentModel.ResultBean.ItemsBean> comments;
    private Adatper_Comment_List adatper_commnet_list;
    private RecyclerViewUtil recyclerViewUtil;
    private View footView;
    private PopEditView popEditView;
    private TextView tv_qsf;
    private TextView tv_read_more;
    private int currentPage = 0;

    private PerCommentPraise mPerCommentPraise;
    /**
     * IDs of the comments liked on this screen, each followed by a comma, for example "12,34,".
     */
    private StringBuffer mPraiseMark = new StringBuffer();
    private PreCollection mPreCollection;
    /**
     * Current collect state, which decides whether a tap on iv_collect adds or removes the
     * collection and which icon and toast are shown.
     */
    private boolean isCollect = false;
    /**
     * List position handed to Constant.delBaoLiao after a successful delete.
     */
    private int delPostion;

    /**
     * Builds the fragment with its disclosure ID, user ID and list position stored as arguments,
     * which initMembersView reads back.
     */
    public static Fragment_NewMaterialDetails getInstance(int discloseId, int userId, int delPostion) {
        Fragment_NewMaterialDetails fragment_newMaterialDetails = new Fragment_NewMaterialDetails();
        Bundle arg = new Bundle();
        arg.putInt(DiscloseId, discloseId);
        arg.putInt(UserId, userId);
        arg.putInt(DelPostion, delPostion);
        fragment_newMaterialDetails.setArguments(arg);
        return fragment_newMaterialDetails;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_new_material_details;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        discloseId = getArguments().getInt(DiscloseId);
        // A missing UserId reads as -1, while a missing DiscloseId or DelPostion reads as 0.
        userId = getArguments().getInt(UserId, -1);
        delPostion = getArguments().getInt(DelPostion);
        comments = new ArrayList<>();

        // The adapter wraps the same comments list, with its reply text and delete controls turned
        // off.
        adatper_commnet_list = new Adatper_Comment_List(comments);
        adatper_commnet_list.IsReplyTextDisplay(false);
        adatper_commnet_list.IsDeleteDisplay(false);
        adatper_commnet_list.setOnCommentClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv.setLayoutManager(layoutManager);
        setHeadView();
        xrv.addFootView(getFootView());
        xrv.setAdapter(adatper_commnet_list);
        xrv.setPullRefreshEnabled(false);
        popEditView = new PopEditView();
        // RecyclerViewUtil shares the layout manager so that moveToPosition can scroll xrv later.
        recyclerViewUtil = new RecyclerViewUtil(layoutManager, xrv);
        xrv.addOnScrollListener(recyclerViewUtil.getListener());

    }


    @Override
    public void onResume() {
        super.onResume();
        // Replaces the praise marks with the stored ones when the store is non-empty, so IDs saved
        // after a failed submit are kept; an empty store leaves the in-memory marks as they are.
        String ids = SpUtil.getString(Constant.COMMENTSPRAISE);

        if (ids != null && ids.length() > 0) {
            mPraiseMark = new StringBuffer();
            mPraiseMark.append(ids);
        }
        // The presenters are created on the first resume and reused afterwards.
        if (presenter_newMaterialDetails == null) {
            presenter_newMaterialDetails = new Presenter_NewMaterialDetails(this);
            mPerCommentPraise = new PerCommentPraise();
        }

        if (mPreCollection == null) {
            mPreCollection = new PreCollection(this);
        }
        // Every resume requests the comments again, and the results arrive in showCommentId.
        presenter_newMaterialDetails.setAllComment(currentPage, discloseId);
    }

    /**
     * 添加头view
     */
    private void setHeadView() {
        headView = new HeadView(getFragmentManager());
        View view = headView.initHeadView(getHoldingActivity(), discloseId, userId);
        xrv.addHeaderView(view);
    }

    /**
     * 底部view，点击查看更多评论
     */
    private View getFootView() {


        // The footer is inflated once and cached, so later calls return the same view with the
        // same click handler.
        if (footView == null) {
            footView = LayoutInflater.from(getHoldingActivity()).
                    inflate(R.layout.include_baoliao_details_comment_footview, null);

            tv_qsf = ButterKnife.findById(footView, R.id.tv_qsf);
            tv_read_more = ButterKnife.findById(footView, R.id.tv_read_more);
            tv_read_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (discloseId + "" != null) {
                        // Writes the praise marks to SpUtil before opening the comment list, so
                        // this fragment's next onResume loads them back.
                        SpUtil.setString(Constant.COMMENTSPRAISE, mPraiseMark.toString());
                        // Passes the disclosure ID, an empty share title and photo, the BAOLIAO
                        // comment type and the collect state, all as strings.
                        ToActivityUtil.toNextActivity(getHoldingActivity(), Activity_Comment_List.class,
                                new String[][]{

                                        {Constant.ARTICLEID, discloseId + ""},
                                        {Constant.SHARE_TITLE, ""},
                                        {Constant.SHARE_PHOTOURL, ""},
                                        {Constant.COMMENTTYPE, Constant.BAOLIAO},
                                        {Constant.ISCOLLECT, isCollect + ""}
                                });
                    }
                }
            });
        }
        return footView;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (headView != null) {
            EventBus.getDefault().unregister(headView);
        }
    }

    @Override
    public void showCommentId(List<CommentModel.ResultBean.ItemsBean> comments, int comment_total, boolean isHaveNextPage, final int currentPage) {
        // Marks the incoming comments against mPraiseMark before they are appended to the adapter.
        final List<CommentModel.ResultBean.ItemsBean> ListPraise = mPerCommentPraise.getPraiseList(mPraiseMark.toString(), comments);
        tvIconCommentNum.setText(comment_total + "");
        adatper_commnet_list.addNewItem(ListPraise);
        headView.setTvCommentotal(comment_total);
        // The footer state follows the adapter's item count after the append.
        setQSFDisplay(adatper_commnet_list.getItemCount());

    }

    @Override
    public void dismissPopView() {
        // After a comment is written, the comments are fetched again and then the popup is closed.
        presenter_newMaterialDetails.setAllComment(currentPage, discloseId);
        popEditView.dismiss();
    }


    /**
     * 没有评论时显示提示，不显示查看更多
     */
    private void setQSFDisplay(int postion) {
        // With zero items the tv_qsf hint shows and read-more hides; otherwise it is the reverse,
        // so 3 items hide the hint and show read-more. The null checks skip views that were not
        // found.
        if (postion == 0) {
            if (tv_qsf != null) {
                if (View.GONE == tv_qsf.getVisibility()) {
                    tv_qsf.setVisibility(View.VISIBLE);
                }
            }
            if (tv_read_more != null) {
                if (tv_read_more.getVisibility() == View.VISIBLE) {
                    tv_read_more.setVisibility(View.GONE);
                }
            }
        } else {

            if (tv_qsf != null) {
                if (tv_qsf.getVisibility() == View.VISIBLE) {
                    tv_qsf.setVisibility(View.GONE);
                }
            }
            if (tv_read_more != null) {
                if (View.GONE == tv_read_more.getVisibility()) {
                    tv_read_more.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.et_comment, R.id.tv_icon_comment_num, R.id.iv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_comment:
                // Writing a comment needs a login; otherwise the login screen opens instead.
                if (Constant.isLogin()) {
                    popEditView.showCommentWrite(getHoldingActivity(), view, discloseId + "", presenter_newMaterialDetails);
                } else {
                    Intent intent = new Intent(getHoldingActivity(), Activity_UserLogin.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_icon_comment_num:
                // Scrolls the list to position 2 through RecyclerViewUtil.
                recyclerViewUtil.moveToPosition(2);
                break;
            case R.id.iv_collect:
                boolean login = Constant.isLogin();
                // Logged-out users get a login tips dialog. Logged-in users toggle the collection
                // by calling delete or add according to isCollect, and the result arrives in
                // onDeleteCollectionSuccess or onAddCollectionSuccess.
                if (!login) {
                    DialogFragment_LoginTips dialogFragment_loginTips = new DialogFragment_LoginTips();
                    dialogFragment_loginTips.show(getFragmentManager(), "DialogFragment_LoginTips");
                } else {
                    if (isCollect) {
                        mPreCollection.deleteCollection(discloseId + "", 3);
                    } else {
                        mPreCollection.addCollection(discloseId + "", 3);
                    }
                }
                break;
        }
    }

    @Override
    public void showFollowSuccess() {

    }

    @Override
    public void showFollowCancel() {

    }

    @Override
    public void showDeatils(NewsMaterial_Details.Disclose disclose, NewsMaterial_Details.TopComment topComment) {

    }

    @Override
    public void OnCommentClickAll(CommentModel.ResultBean.ItemsBean data) {
        if (data != null) {
            if (discloseId + "" != null) {
                // Opens the comment details with this item's ID and the comment's ID, likes,
                // praise flag, author, time and content, plus the collect state.
                ToActivityUtil.toCommentDetails(mActivity, false, discloseId + "", data.getCommentId() + "", "", "", isCollect + "", Constant.BAOLIAO, data.getLikeCount() + "", data.IsPraise() + "", data.getCommenterPicture(), data.getCommenterName(), data.getCommentTime(), data.getContent());

            }
        }
    }

    @Override
    public void OnCommentClickPraise(CommentModel.ResultBean.ItemsBean data) {
        if (data != null) {
            // Appends the liked comment's ID and a comma; liking the same comment again appends
            // the same ID again.
            mPraiseMark.append(data.getCommentId());
            mPraiseMark.append(",");
        }
    }

    @Override
    public void OnCommentClickReply(CommentModel.ResultBean.ItemsBean data) {

    }

    @Override
    public void OnCommentClickDelete(int postion) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Submits the collected likes when the view is destroyed; a NullPointerException is
            // printed and ignored.
            updataPraise(mPraiseMark.toString());
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private void updataPraise(String ids) {
        // Skips the submit when there are no marks or when onResume never ran, since the praise
        // presenter is created there.
        if (ids != null && ids.length() > 0 && presenter_newMaterialDetails != null) {
            // Drops a single trailing comma, so "12,34," becomes "12,34".
            String substring = ids.substring(ids.length() - 1);
            if (",".equals(substring)) {
                ids = ids.substring(0, ids.length() - 1);
            }
            mPerCommentPraise.submitPraiseComment(ids, this);
        }

    }

    /**
     * 收藏的提示
     */
    public void onCollectionTips() {
        // Picks the toast from the value of isCollect at the time of the call.
        if (isCollect) {
            ToastUtils.showLong(R.string.collection_success);
        } else {
            ToastUtils.showLong(R.string.collection_cancel);
        }
    }

    /**
     * 处理评论的时候，点赞的评论ID
     * 在 网络错误的时候
     */
    @Override
    public void CommentsPraiseFails() {
        // Stores the unsent marks so that the next onResume loads them back.
        if (mPraiseMark != null) {
            if (mPraiseMark.toString().length() > 0) {
                SpUtil.setString(Constant.COMMENTSPRAISE, mPraiseMark.toString());
            }
        }
    }

    /**
     * 当接收大消息时，切换收藏的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCollection(CollectEvent data) {
        if (data != null) {
            if (data.getArticleId() != null) {
                if (data.getArticleId().length() > 0) {
                    // Only events whose article ID equals this discloseId as text update the icon.
                    if (String.valueOf(discloseId).equals(data.getArticleId())) {
                        changeCollectView(data.isCollect());
                    }
                }
            }
        }
    }

    @Override
    public void onDeleteCollectionSuccess() {
        // Posts the new state with discloseId as both IDs, then shows the toast for the current
        // isCollect.
        EventBus.getDefault().post(new CollectEvent(discloseId + "", discloseId + "", false));
        onCollectionTips();
    }

    @Override
    public void onAddCollectionSuccess() {
        EventBus.getDefault().post(new CollectEvent(discloseId + "", discloseId + "", true));
        onCollectionTips();
    }

    private void changeCollectView(boolean collect) {
        // Updates isCollect and swaps the icon to the red or the plain one, playing the same enter
        // animation in both cases.
        isCollect = collect;
        if (isCollect) {

            AnimatorSet animatorSet = Anim.getEnterAnimtor(ivCollect);
            ivCollect.setImageResource(R.mipmap.comment_foot_collect_red);
            animatorSet.start();
        } else {
            AnimatorSet animatorSet = Anim.getEnterAnimtor(ivCollect);
            ivCollect.setImageResource(R.mipmap.comment_foot_collect);
            animatorSet.start();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        // Only messages keyed "collection" change the collect state.
        if ("collection".equals(eventBusModel.getKey())) {
            isCollect = eventBusModel.isBooleanValue();
            changeCollectView(isCollect);
        }
    }

    /**
     * 删除爆料
     */
    public void delThisNewMaterial() {
        // Shows a progress dialog whose dismissal cancels the requests for context.
        DialogProgressBar.newInstance().show(getHoldingActivity(), true);
        DialogProgressBar.newInstance().dialogDismiss(new DialogProgressBar.DismissDoSth() {
            @Override
            public void doSth() {
                AsyncClient.cancelRequest(context);
            }
        });
        RequestParams requestParams = new RequestParams();
        requestParams.put("discloseId", discloseId);

        AsyncClient.baoLiaoDelRequest(context, requestParams, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Lo.kk("onSuccess+" + response);
                DialogProgressBar.newInstance().dismiss();
                // On success, closes the dialog and passes the ID and list position to
                // Constant.delBaoLiao.
                Constant.delBaoLiao(Fragment_NewMaterialDetails.this.discloseId, delPostion);

            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                DialogProgressBar.newInstance().dismiss();
                // On failure, only the dialog closes and a failure toast is shown.
                ToastUtils.showLong("删除失败");
            }
        });
    }
}
