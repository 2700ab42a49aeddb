/*
 * Shows one comment together with its replies. The header fields come from Intent extras, while
 * the replies are loaded page by page through PerComments into an XRecyclerView whose header shows
 * the reply count and a text that appears when there are no replies. Likes are tracked locally as
 * comma-separated comment ids in mPraiseMark, which is saved to SpUtil on back. Posting or
 * deleting a reply goes through PerComments, and success reloads the list or removes the row.
 * Collection toggles through PreCollection, and a CollectEvent on EventBus keeps the collect icon
 * in sync for the same article.
 */
package com.caldara.sytania.comment;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseNewsDetailsCommentList;
import com.caldara.sytania.comment.i.IShowComments;
import com.caldara.sytania.comment.i.IShowCommentsDelete;
import com.caldara.sytania.comment.i.IShowCommentsReply;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.comment.p.PerComments;
import com.caldara.sytania.discovery.news_material.list.Anim;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.my.collection.i.IShowPreCollection;
import com.caldara.sytania.my.collection.m.CollectEvent;
import com.caldara.sytania.my.collection.p.PreCollection;
import com.caldara.sytania.praise.p.PerCommentPraise;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ShareUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论详情页面
 */

public class Activity_Comment_Details extends BaseNewsDetailsCommentList implements IShowComments, Adatper_Comment_List.OnCommentClickListener,
        OnStateClickListener, IShowCommentsReply, IShowCommentsDelete, IShowPreCollection, XRecyclerView.LoadingListener {
    @BindView(R.id.title_bar)
    View_TitleBar_Img mTitleBar;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_dianzan_num)
    TextView tv_dianzan_num;
    @BindView(R.id.tv_icon_comment_num)
    TextView mTvIconCommentNum;
    @BindView(R.id.tv_content)
    ExpandableTextView mTvContent;
    /**
     * Bound in getXRVHeadView rather than by ButterKnife, because it lives in the inflated list
     * header; it stays null until initCustomXRV runs.
     */
    private TextView tv_comment_num;
    @BindView(R.id.et_comment)
    TextView mEtComment;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    private String commentID = null;//点赞ID，也是评论详情的唯一标识
    private String articleId = null;//评论目标ID
    private String articleTitle = null;//评论目标title
    private String articleTargetUrl = null;//评论目标URL
    private String articlePhoto = null;//评论目标photo
    private String commentType = null;//评论类型：文章，视频，媒体号
    /**
     * Mapped in getIntentDatas: article 1, video 2, media 0, BAOLIAO 3; an unknown or missing type
     * keeps the default 1.
     */
    private int comType = 1;//评论类型转换成int,供接口使用
    private int likeNum = 0;//点赞数
    private boolean isPraise = false;//是否点赞
    private String commenterPicture = null;//评论人头像
    private String commenterName = null;//评论人姓名
    private String commenterTime = null;//评论时间
    private String commenterContent = null;//评论内容
    private boolean isMessage = false;//是否是查看我的消息数据
    private View xrvHeadView = null;//列表头view
    /**
     * When set, a sent reply names this commenter as its target; null means the reply goes to the
     * main comment.
     */
    private CommentModel.ResultBean.ItemsBean clickDataMark;//点击对象标记
    @BindString(R.string.commnet_hf)
    String HF;//回复：
    @BindString(R.string.comment_edittext_hint)
    String EDITTEXTHINT;//评论提示
    private PreCollection mPreCollection;//收藏对象
    /**
     * Starts from the server total and is decremented locally after each delete.
     */
    private int commentNum = 0;
    private TextView tv_qsf;//沙发区域

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_comment_details;
    }

    /**
     * Intent data must be read first, because initView, setHeadViewContent and the request below
     * all depend on the fields it fills.
     */
    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        getIntentDatas();
        initView();
        setHeadViewContent();
        initXRV(true, true, true, this);
        initCustomXRV();
        //发送请求获取评论列表
        if (commentID != null) {
            // The presenter and the praise helper are created only when a comment id was passed;
            // without one, no list request is made.
            mPerComments = new PerComments(this, this);
            mPerComments.getComments(null, comType, commentID, Constant.PAGESIZE, false);
            mPerCommentPraise = new PerCommentPraise();
            String ids = SpUtil.getString(Constant.COMMENTSPRAISE);
            // Seeds mPraiseMark with the stored ids of comments already liked, so
            // showCommentsDatas can mark those rows as liked.
            if (ids != null && ids.length() > 0) {
                mPraiseMark = new StringBuffer();
                mPraiseMark.append(ids);
            }
        }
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
                // Sharing needs an article id; articleTargetUrl was built from it in
                // getIntentDatas.
                if (articleId != null) {
                    ShareUtil shareUtil = new ShareUtil(Activity_Comment_Details.this);
                    shareUtil.OpenShareView(articleTitle, getString(R.string.app_name) + "：" + articleTitle, null, articleTargetUrl, articlePhoto, 0);
                }
            }
        });
        // When opened from the message list, the right share button is hidden by passing false.
        if (isMessage) {
            mTitleBar.setRightIbVisibility(!isMessage);
        }
    }

    /***
     * 获取Intent所包含的数据
     */
    private void getIntentDatas() {
        commentID = getIntent().getStringExtra(Constant.COMMENTSID);
        articleId = getIntent().getStringExtra(Constant.ARTICLEID);
        articleTitle = getIntent().getStringExtra(Constant.SHARE_TITLE);
        articlePhoto = getIntent().getStringExtra(Constant.SHARE_PHOTOURL);
        commentType = getIntent().getStringExtra(Constant.COMMENTTYPE);
        // Each comment type maps to the integer the comment and collection requests expect; for
        // example, a video sets comType to 2.
        if (Constant.ARTICLE.equals(commentType)) {
            comType = 1;
        } else if (Constant.VEDIO.equals(commentType)) {
            comType = 2;
        } else if (Constant.MEDIA.equals(commentType)) {
            comType = 0;
        } else if (Constant.BAOLIAO.equals(commentType)) {
            comType = 3;
        }
        // Any value other than the literal "false", including a missing extra, counts as
        // collected; for example, an absent extra gives null, which is not "false", so isCollect
        // becomes true.
        if ("false".equals(getIntent().getStringExtra(Constant.ISCOLLECT))) {
            isCollect = false;
        } else {
            isCollect = true;
        }
        // A share URL is built for every known type except BAOLIAO (comType 3).
        if (articleId != null && 3 != comType) {
            articleTargetUrl = UrlAddress.getShareUrl(articleId);
        }
        commenterPicture = getIntent().getStringExtra(Constant.COMMENTERPICTURE);
        // A non-empty avatar path that differs from UrlAddress.PICIP is treated as relative and
        // prefixed with UrlAddress.IP.
        if (commenterPicture != null && commenterPicture.length() > 0) {
            if (!commenterPicture.equals(UrlAddress.PICIP)) {
                commenterPicture = UrlAddress.IP + commenterPicture;
            }
        }
        commenterName = getIntent().getStringExtra(Constant.COMMENTERNAME);
        commenterTime = getIntent().getStringExtra(Constant.COMMENTTIME);
        commenterContent = getIntent().getStringExtra(Constant.COMMENTCONTENT);
        try {
            // A missing or non-numeric count throws NumberFormatException, which the catch
            // handles, so likeNum stays 0.
            likeNum = Integer.parseInt(getIntent().getStringExtra(Constant.COMMENTLIKECOUNT));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        try {
            // As with the collect flag, only "false" gives false here; a missing extra marks the
            // comment as liked.
            if ("false".equals(getIntent().getStringExtra(Constant.COMMENTISPRAISE))) {
                isPraise = false;
            } else {
                isPraise = true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        try {
            // A missing extra also counts as true here, so the share button is hidden unless the
            // caller passes "false".
            if ("false".equals(getIntent().getStringExtra(Constant.COMMENTISMESSAGE))) {
                isMessage = false;
            } else {
                isMessage = true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    /***
     * 给头部view添加数据，内容等
     */
    private void setHeadViewContent() {
        GlideUtils.LoadPhotoRound((ImageView) mIvUserIcon, commenterPicture, 33);
        mTvName.setText("" + commenterName);
        mTvTime.setText("" + commenterTime);
        mTvContent.setText("" + commenterContent);
        tv_dianzan_num.setText("" + likeNum);
        // A comment already liked shows at least one like, so a count of 0 is raised to 1; the
        // like icon is made unclickable so the like cannot be repeated.
        if (isPraise) {
            iv_like.setImageResource(R.mipmap.ic_praise2);
            if (likeNum == 0) {
                likeNum += 1;
            }
            iv_like.setClickable(false);
            tv_dianzan_num.setText("" + likeNum);
        } else {
            iv_like.setImageResource(R.mipmap.ic_praise1);
            iv_like.setClickable(true);
        }
        changeCollectView(isCollect);
    }
    /***
     * 给XRecyclerView添加headview
     */
    private void initCustomXRV() {
        xrv_content.addHeaderView(getXRVHeadView());
    }


    /**
     * 获取List头部view
     *
     * @return
     */
    private View getXRVHeadView() {
        // The header is inflated once and cached, and its two text views are looked up at the same
        // time.
        if (xrvHeadView == null) {
            xrvHeadView = LayoutInflater.from(this).inflate(R.layout.include_activity_comment_details_comment_num, null);
            xrvHeadView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            tv_comment_num = (TextView) ButterKnife.findById(xrvHeadView, R.id.tv_comment_num);
            tv_qsf = (TextView) ButterKnife.findById(xrvHeadView, R.id.tv_qsf);
        }
        return xrvHeadView;
    }

    /**
     * 修改评论view，评论数和评论按钮数量
     *
     * @param result
     */
    private void ChangeViewContent(CommentModel.ResultBean result) {
        // The count texts change only when the total is above 0; a total of 0 leaves whatever was
        // shown before.
        if (result != null && result.getTotal() > 0) {
            commentNum = result.getTotal();
            tv_comment_num.setText(String.format(getString(R.string.commnet_num), "" + commentNum));
            mTvIconCommentNum.setText("" + commentNum);
        }
    }
    /**
     删除评论后，头部评论数量改变
     */
    private void changeCommentNumViewAfterDeleteComment() {
        try {
            // Decrements, but never below zero, and then re-evaluates the empty-list text; for
            // example, a count of 1 becomes 0 and shows that text again.
            if (commentNum > 0) {
                commentNum--;
            } else {
                commentNum = 0;
            }
            tv_comment_num.setText(String.format(getString(R.string.commnet_num), "" + commentNum));
            mTvIconCommentNum.setText("" + commentNum);
            setQSFDisplay(commentNum);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
    /**
     * 判断是否显示沙发文字
     *
     * @param postion
     */
    private void setQSFDisplay(int postion) {
        // The empty-list text is visible only for a value of 0 and hidden for anything else; the
        // null checks cover calls made before the header exists.
        if (postion == 0) {
            if (tv_qsf != null && View.GONE == tv_qsf.getVisibility()) {
                tv_qsf.setVisibility(View.VISIBLE);
            }
        } else {
            if (tv_qsf != null && tv_qsf.getVisibility() == View.VISIBLE) {
                tv_qsf.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 评论提交后
     */
    private void commentSubmitedSuccesAfter() {
        // After a reply is sent, the input popup is closed and the first page is requested again,
        // so the new reply appears.
        if (mMallPopupWindow != null) {
            mMallPopupWindow.dismiss();
        }
        if (mPerComments != null) {
            mPerComments.getComments(null, comType, commentID, Constant.PAGESIZE, false);
        }
    }


    @Override
    public void showCommentsDatas(CommentModel.ResultBean datas, boolean isUpOrDown) {
        // Before display, items whose ids are in mPraiseMark are marked as liked by the praise
        // helper.
        datas.setItems(mPerCommentPraise.getPraiseList(mPraiseMark.toString(), datas.getItems()));
        ChangeViewContent(datas);
        // The first result creates the adapter; after that, a load-more result (isUpOrDown true)
        // is appended and a refresh result goes to addNewItem, each ending its own loading
        // indicator.
        if (adatper_comment_list == null) {
            Lo.xf("data---" + datas.toString());
            adatper_comment_list = new Adatper_Comment_List(datas.getItems());
            adatper_comment_list.IsReplyIconDisplay(false);
            xrv_content.setAdapter(adatper_comment_list);
            adatper_comment_list.setOnCommentClickListener(this);
        } else if (isUpOrDown) {
            adatper_comment_list.addItems(datas.getItems());
            xrv_content.loadMoreComplete();
        } else {
            adatper_comment_list.addNewItem(datas.getItems());
            xrv_content.refreshComplete();
        }
        // The item count decides the empty-list text, so it shows when the list is empty.
        setQSFDisplay(adatper_comment_list.getItemCount());
    }

    @Override
    public void onSubmitCommentSuccess() {
        commentSubmitedSuccesAfter();
    }

    @Override
    public void gotoActivity_Comment_List() {
        //这里咱们没有
    }

    @Override
    public void gotoActivity_Comment_Details(CommentModel.ResultBean.ItemsBean data) {
        //这里咱们没有
    }

    @Override
    public void OnCommentClickAll(CommentModel.ResultBean.ItemsBean data) {
        if (data != null) {
            clickDataMark = data;
            // Opens the writer with the reply prefix and the target's name as the hint;
            // clickDataMark then directs onCommentSentClick to reply to that person.
            showCommentWrite(mTitleBar, HF + data.getCommenterName()+"：");
        }
    }

    @Override
    public void OnCommentClickReply(CommentModel.ResultBean.ItemsBean data) {
        OnCommentClickAll(data);
    }

    @Override
    public void OnCommentClickDelete(int postion) {
        Lo.xf("OnCommentClickDelete--" + postion);
        if (mPerComments != null && adatper_comment_list != null) {
            try {
                // The clicked position is shifted back by 2 to index the adapter, and the same
                // shifted index goes to deleteComment and returns in CommentsDeleteSuccess; for
                // example, position 5 removes item 3. A missing item raises NullPointerException,
                // which is caught.
                String commid = "" + adatper_comment_list.getItem(postion - 2).getCommentId();
                Lo.xf("OnCommentClickDelete--" + commid);
                mPerComments.deleteComment(commid, commentID, postion - 2, this);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_like, R.id.et_comment, R.id.tv_icon_comment_num, R.id.iv_collect})
    public void onTheClick(View view) {
        switch (view.getId()) {
            case R.id.iv_like:
                // The like is applied optimistically: the icon, the animation and the count update
                // without any server call in this method.
                AnimatorSet getEnterAnimtor = Anim.getEnterAnimtor(iv_like);
                iv_like.setImageResource(R.mipmap.ic_praise2);
                getEnterAnimtor.start();
                likeNum += 1;
                tv_dianzan_num.setText("" + likeNum);
                if (commentID != null && commentID.length() > 0) {
                    // Appends the id followed by a comma, so after liking ids 12 and 34 the buffer
                    // holds "12,34,"; it is saved only in onBackPressed.
                    mPraiseMark.append(commentID);
                    mPraiseMark.append(",");
                }
                Lo.xf("onResume---details" + commentID);
                iv_like.setClickable(false);
                break;
            case R.id.et_comment:
                // Clearing the target makes the next reply go to the main comment, not to the last
                // row tapped.
                clickDataMark = null;
                showCommentWrite(mTitleBar, EDITTEXTHINT);
                break;
            case R.id.tv_icon_comment_num:
                clickDataMark = null;
                showCommentWrite(mTitleBar, EDITTEXTHINT);
                break;
            case R.id.iv_collect:
                // Collecting requires login; the action follows the current isCollect flag, and
                // the icon changes only later through the success callbacks and CollectEvent.
                if (Constant.isLogin()) {
                    if (mPreCollection == null) {
                        mPreCollection = new PreCollection(this);
                    }
                    if (isCollect) {
                        mPreCollection.deleteCollection(articleId, comType);
                    } else {
                        mPreCollection.addCollection(articleId, comType);
                    }
                } else {
                    ToActivityUtil.toLogin(this);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mPerComments != null) {
            // Pending list requests are cancelled before the like ids are saved and the activity
            // finishes.
            mPerComments.cancelGet();
        }
        SpUtil.setString(Constant.COMMENTSPRAISE, mPraiseMark.toString());
        finish();
    }

    @Override
    public void onCommentSentClick() {
        if (Constant.isLogin()) {
            // Blank or whitespace-only input sends nothing; the trimmed text is what gets posted.
            if (et_comment_write.getText().toString().trim() != null && et_comment_write.getText().toString().trim().length() > 0) {
                if (mPerComments != null && commentID != null) {
                    if (clickDataMark != null) {
                        // The reply is attached to commentID; the commenter name is passed only
                        // when a specific row was tapped, otherwise null.
                        mPerComments.postCommentReply(articleId, "-1", commentID, clickDataMark.getCommenterName(),
                                et_comment_write.getText().toString().trim(), this);
                    } else {
                        mPerComments.postCommentReply(articleId, "-1", commentID, null,
                                et_comment_write.getText().toString().trim(), this);

                    }
                }
            }
        } else {
            ToActivityUtil.toLogin(this);
        }

    }

    @Override
    public void onReloadClick() {
        if (commentID != null) {
            if (mPerComments != null) {
                mPerComments.getComments(null, comType, commentID, Constant.PAGESIZE, false);
            }
        }
    }

    @Override
    public void CommentsReplySuccess() {
        commentSubmitedSuccesAfter();
    }

    @Override
    public void CommentsDeleteSuccess(int postion) {
        // The index is the shifted one from OnCommentClickDelete, so it matches the adapter's own
        // numbering.
        if (adatper_comment_list != null) {
            adatper_comment_list.removeItem(postion);
            changeCommentNumViewAfterDeleteComment();
        }
    }

    @Override
    public void onDeleteCollectionSuccess() {
        // The event carries articleId in both id fields and is posted before the base handler
        // runs.
        EventBus.getDefault().post(new CollectEvent(articleId, articleId, false));
        super.onDeleteCollectionSuccess();
    }

    @Override
    public void onAddCollectionSuccess() {
        EventBus.getDefault().post(new CollectEvent(articleId, articleId, true));
        super.onAddCollectionSuccess();
    }

    @Override
    public void dismissProgressBar() {
        super.dismissProgressBar();
        if (adatper_comment_list != null) {
            // Load-more is enabled only when the list holds at least one full page
            // (Constant.PAGESIZE items); a shorter list means no further page exists.
            if (adatper_comment_list.getItemCount() >= Constant.PAGESIZE) {
                xrv_content.setLoadingMoreEnabled(true);
            } else {
                xrv_content.setLoadingMoreEnabled(false);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCollection(CollectEvent data) {
        // Ignores events that have no article id or belong to a different article, and updates the
        // icon only for matching ones.
        if (data != null && data.getArticleId() != null && data.getArticleId().length() > 0) {
            if (data.getArticleId().equals(articleId)) {
                isCollect = data.isCollect();
                changeCollectView(isCollect);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (commentID != null) {
            // Both indicators are closed at once, and the first page is requested again with
            // isUpOrDown false, so the result takes the refresh path.
            xrv_content.loadMoreComplete();
            xrv_content.refreshComplete();
            mPerComments.getComments(null, comType, commentID, Constant.PAGESIZE, false);
        }
    }

    @Override
    public void onLoadMore() {
        if (commentID != null) {
            // More is requested only while the list holds at least one full page.
            if (adatper_comment_list != null && adatper_comment_list.getItemCount() >= Constant.PAGESIZE) {
                xrv_content.loadMoreComplete();
                xrv_content.refreshComplete();
                // Passing true makes showCommentsDatas append the next page instead of refreshing.
                mPerComments.getComments(null, comType, commentID, Constant.PAGESIZE, true);
            } else {
                xrv_content.loadMoreComplete();
            }
        } else {
            xrv_content.loadMoreComplete();
        }
    }
}
