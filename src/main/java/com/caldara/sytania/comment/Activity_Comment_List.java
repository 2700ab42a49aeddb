/*
 * Shows the paged comment list for one article, read from the launching intent, with a header row
 * for the total count and controls for writing, sharing and collecting. PerComments fetches pages
 * and reports through showCommentsDatas, which merges the locally kept praise marks into the
 * items, then creates or extends the adapter and updates both count labels. Deletions, new
 * comments and collection changes come back through the listener callbacks: a deletion lowers the
 * count locally, while a submitted comment triggers a fresh first-page fetch. Praise marks are
 * written to SpUtil before opening a comment's details and on back, and onResume syncs the clicked
 * comment's praise state on return.
 */
package com.caldara.sytania.comment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseNewsDetailsCommentList;
import com.caldara.sytania.comment.i.IShowComments;
import com.caldara.sytania.comment.i.IShowCommentsDelete;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.comment.p.PerComments;
import com.caldara.sytania.listener.OnStateClickListener;
import com.caldara.sytania.my.collection.i.IShowPreCollection;
import com.caldara.sytania.my.collection.m.CollectEvent;
import com.caldara.sytania.my.collection.p.PreCollection;
import com.caldara.sytania.praise.p.PerCommentPraise;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ShareUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_Comment_List extends BaseNewsDetailsCommentList implements
    IShowComments,
    Adatper_Comment_List.OnCommentClickListener, OnStateClickListener, IShowCommentsDelete, IShowPreCollection, XRecyclerView.LoadingListener {

  @BindView(R.id.title_bar)
  View_TitleBar_Img mTitleBar;
  @BindView(R.id.et_comment)
  TextView mEtComment;
  @BindView(R.id.rl_state)
  RelativeLayout mRlState;
  @BindView(R.id.tv_icon_comment_num)
  TextView tv_icon_comment_num;
  /**
   * Comment category sent with every request. It stays 1 unless getIntentDatas maps a known
   * commentType to another value.
   */
  private int comType = 1;
  private PreCollection mPreCollection;
  private String articleId;
  private String commentType;
  private String articleTitle;
  private String articlePhotoUrl;
  private String articleTargetUrl;
  private View headView;
  private TextView tv_comment_num;
  private TextView tv_qsf;
  private int commentNum = 0;
  /**
   * The comment last opened in the details screen. onResume uses it to re-check that comment's
   * praise state.
   */
  private CommentModel.ResultBean.ItemsBean clickDataMark;

  @Override
  public int[] setStatusBarPrams() {
    // Returns a two-entry array holding the base_red color and the value 20.
    int[] arrays = new int[2];
    arrays[0] = getResources().getColor(R.color.base_red);
    arrays[1] = 20;
    return arrays;
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_comment_list;
  }

  @Override
  protected void initMembersView(Bundle savedInstanceState) {
    // Intent data is read first because everything below depends on articleId. Without it the
    // list, presenters and first fetch are all skipped, and mPerComments stays null, which the
    // later null checks rely on.
    getIntentDatas();
    if (articleId != null) {
      initView();
      changeCollectView(isCollect);
      initXRV(true, false, true, this);
      initCustomXRV();
      mPerComments = new PerComments(this, this);
      // The first page is requested with the load-more flag false, so showCommentsDatas takes the
      // first-load or refresh path.
      mPerComments.getComments(articleId, comType, null, Constant.PAGESIZE, false);
      mPerCommentPraise = new PerCommentPraise();
    }

  }

  @Override
  protected void onResume() {
    super.onResume();
    // clickDataMark is only set in OnCommentClickAll, which requires articleId, so
    // mPerCommentPraise has already been created whenever this branch runs.
    if (clickDataMark != null) {
      //同步从详情页返回后的点赞状态
      if (mPerCommentPraise.isIdInPraiseList("" + clickDataMark.getCommentId(), mPraiseMark.toString())) {
        adatper_comment_list.updataPraise("" + clickDataMark.getCommentId());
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
        // Sharing is offered only when an article was given. For type 3 the target URL stays null
        // because getIntentDatas never builds it.
        if (articleId != null) {
          new ShareUtil(Activity_Comment_List.this).OpenShareView(articleTitle, getString(R.string.app_name) + "："
              + articleTitle, null, articleTargetUrl, articlePhotoUrl, 0);
        }
      }
    });
  }

  private void initCustomXRV() {
    xrv_content.addHeaderView(getHeadView());
  }

  private View getHeadView() {
    // The header is inflated once and cached, so repeated calls return the same view and the same
    // tv_comment_num and tv_qsf references.
    if (headView == null) {
      headView = LayoutInflater.from(this).inflate(R.layout.include_comment_list_head, null);
      // Inflating with a null parent drops the layout's root parameters, so match-width and
      // wrap-height are set explicitly.
      RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      headView.setLayoutParams(para);
      tv_comment_num = ButterKnife.findById(headView, R.id.tv_comment_num);
      tv_qsf = ButterKnife.findById(headView, R.id.tv_qsf);

    }
    return headView;
  }

  /**
   * 获取传递过来的值
   */
  private void getIntentDatas() {
    articleId = getIntent().getStringExtra(Constant.ARTICLEID);
    commentType = getIntent().getStringExtra(Constant.COMMENTTYPE);
    // A null or unrecognised commentType matches none of the branches, and comType keeps its
    // default of 1.
    if (Constant.ARTICLE.equals(commentType)) {
      comType = 1;
    } else if (Constant.VEDIO.equals(commentType)) {
      comType = 2;
    } else if (Constant.MEDIA.equals(commentType)) {
      comType = 0;
    } else if (Constant.BAOLIAO.equals(commentType)) {
      comType = 3;
    }
    //收藏状态等数据
    if ("false".equals(getIntent().getStringExtra(Constant.ISCOLLECT))) {
      isCollect = false;
    } else {
      isCollect = true;
    }
    articleTitle = getIntent().getStringExtra(Constant.SHARE_TITLE);
    articlePhotoUrl = getIntent().getStringExtra(Constant.SHARE_PHOTOURL);
    if (3 != comType) {
      articleTargetUrl = UrlAddress.getShareUrl(articleId);
    }
  }

  private void ChangeViewContent(CommentModel.ResultBean result) {
    // A null result or a total of zero leaves both labels unchanged. Otherwise the header text and
    // the bottom icon both show the server total.
    if (result != null && result.getTotal() > 0) {
      commentNum = result.getTotal();
      tv_comment_num.setText(String.format(getString(R.string.commnet_num), "" + commentNum));
      tv_icon_comment_num.setText("" + commentNum);
    }
  }

  /**
   * 删除评论后使评论数减1
   */
  private void changeCommentNumViewAfterDeleteComment() {
    try {
      // Clamped at zero: a count of 3 becomes 2, but 0 stays 0. The same value then drives both
      // labels and the tv_qsf visibility.
      if (commentNum > 0) {
        commentNum--;
      } else {
        commentNum = 0;
      }
      tv_comment_num.setText(String.format(getString(R.string.commnet_num), "" + commentNum));
      tv_icon_comment_num.setText("" + commentNum);
      setQSFDisplay(commentNum);
    } catch (RuntimeException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Despite the parameter name, this receives the comment count. tv_qsf is shown at 0 and hidden
   * otherwise, and visibility changes only when it is in the other state.
   */
  private void setQSFDisplay(int postion) {
    if (postion == 0) {
      if (tv_qsf != null && View.GONE == tv_qsf.getVisibility()) {
        tv_qsf.setVisibility(View.VISIBLE);
      }
    } else {
      if (tv_qsf != null && View.VISIBLE == tv_qsf.getVisibility()) {
        tv_qsf.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Praise flags from mPraiseMark are applied to the items before they reach the adapter, so both
   * first-load and later pages show local likes.
   */
  @Override
  public void showCommentsDatas(CommentModel.ResultBean datas, boolean isUpOrDown) {
    //评论点赞检测
    datas.setItems(mPerCommentPraise.getPraiseList(mPraiseMark.toString(), datas.getItems()));
    //第一次获取数据
    if (adatper_comment_list == null) {
      adatper_comment_list = new Adatper_Comment_List(datas.getItems());
      adatper_comment_list.IsReplyTextDisplay(false);//不显示评论内的回复条数
      adatper_comment_list.setOnCommentClickListener(this);
      xrv_content.setAdapter(adatper_comment_list);
    } else {
      //分析UPorDown
      if (isUpOrDown) {//加载更多
        adatper_comment_list.addItems(datas.getItems());
        adatper_comment_list.notifyDataSetChanged();
        xrv_content.loadMoreComplete();
      } else {
        adatper_comment_list.addNewItem(datas.getItems());
        adatper_comment_list.notifyDataSetChanged();
        xrv_content.refreshComplete();
      }
    }
    ChangeViewContent(datas);
  }

  @Override
  public void onSubmitCommentSuccess() {
    if (mMallPopupWindow != null) {
      mMallPopupWindow.dismiss();
    }
    //延迟刷新评论列表
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mPerComments != null) {
          mPerComments.getComments(articleId, comType, null, Constant.PAGESIZE, false);
        }
      }
    }, 500);
  }

  @Override
  public void OnCommentClickAll(CommentModel.ResultBean.ItemsBean data) {
    if (articleId != null && data != null) {
      clickDataMark = data;
      Lo.xf("OnCommentClickAll data" + data.toString());
      // The current praise marks are saved before opening details, and the comment is remembered
      // for onResume. Booleans and numbers are passed as strings: isCollect becomes "true" or
      // "false", the form getIntentDatas parses.
      SpUtil.setString(Constant.COMMENTSPRAISE, mPraiseMark.toString());
      ToActivityUtil.toCommentDetails(Activity_Comment_List.this, false, articleId,
          "" + data.getCommentId(),
          articleTitle, articlePhotoUrl, "" + isCollect, commentType, "" + data.getLikeCount(), "" + data.IsPraise(),
          data.getCommenterPicture(), data.getCommenterName(), data.getCommentTime(), data.getContent());
    }
  }

  @Override
  public void OnCommentClickReply(CommentModel.ResultBean.ItemsBean data) {
    OnCommentClickAll(data);
  }

  @Override
  public void OnCommentClickDelete(int postion) {
    if (mPerComments != null) {
      //除去head
      try {
        // The list position is shifted by two for the rows ahead of the adapter items, so position
        // 5 maps to adapter item 3. That adjusted index is what deleteComment receives.
        String comId = "" + adatper_comment_list.getItem(postion - 2).getCommentId();
        if (comId != null && comId.length() > 0) {
          mPerComments.deleteComment(comId, null, postion - 2, this);
        }
      } catch (NullPointerException ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void dismissProgressBar() {
    super.dismissProgressBar();
    if (adatper_comment_list != null) {
      // The state view is updated from the adapter's item count, and this activity is passed as
      // the listener behind onReloadClick. Before the first page arrives the adapter is null and
      // nothing changes.
      setState(mRlState, adatper_comment_list.getItemCount(), this);
    }
  }

  @OnClick({R.id.et_comment, R.id.tv_icon_comment_num, R.id.iv_collect})
  public void onTheClick(View view) {
    switch (view.getId()) {
      case R.id.et_comment:
      // Tapping either the comment box or the count icon opens the writer with empty initial text.
      case R.id.tv_icon_comment_num:
        showCommentWrite(view, "");
        break;
      case R.id.iv_collect:
        if (Constant.isLogin()) {
          // The collection presenter is created lazily on the first collect tap by a logged-in
          // user. isCollect decides whether the tap removes or adds.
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
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    if (mPerComments != null) {
      // A pending fetch is cancelled and the praise marks are saved before finishing. The activity
      // closes with finish() rather than the default back handling.
      mPerComments.cancelGet();
    }
    //保存评论点赞记录
    SpUtil.setString(Constant.COMMENTSPRAISE, mPraiseMark.toString());
    finish();
  }

  @Override
  public void gotoActivity_Comment_List() {

  }

  @Override
  public void gotoActivity_Comment_Details(CommentModel.ResultBean.ItemsBean data) {

  }


  @Override
  public void onCommentSentClick() {
    // Only non-empty trimmed text is sent, and only for a logged-in user. Otherwise the login
    // screen opens and the text is kept.
    if (mPerComments != null && articleId != null && et_comment_write.getText().toString().trim() != null && et_comment_write.getText().toString().trim().length() > 0) {
      if (Constant.isLogin()) {
        mPerComments.submitComment(articleId, et_comment_write.getText().toString().trim(), comType);
      } else {
        ToActivityUtil.toLogin(this);
      }
    }
  }

  //网络异常重试的接口实现
  @Override
  public void onReloadClick() {
    if (articleId != null && mPerComments != null) {
      mPerComments.getComments(articleId, comType, null, Constant.PAGESIZE, false);
    }
  }

  @Override
  public void CommentsDeleteSuccess(int postion) {
    if (adatper_comment_list != null) {
      // The row is removed first and the shown count is lowered by one afterwards, with tv_qsf
      // updated when the count reaches zero.
      adatper_comment_list.removeItem(postion);
      changeCommentNumViewAfterDeleteComment();
    }
  }

  @Override
  public void onDeleteCollectionSuccess() {
    // The new state is broadcast before the base handling runs. onEventCollection receives such
    // events for the matching articleId.
    EventBus.getDefault().post(new CollectEvent(articleId, articleId, false));
    super.onDeleteCollectionSuccess();
  }

  @Override
  public void onAddCollectionSuccess() {
    EventBus.getDefault().post(new CollectEvent(articleId, articleId, true));
    super.onAddCollectionSuccess();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventCollection(CollectEvent data) {
    // The event is applied only when it carries a non-empty article id equal to this screen's, and
    // it then updates isCollect and the icon.
    if (data != null && data.getArticleId() != null && data.getArticleId().length() > 0 && articleId.equals(data.getArticleId())) {
      isCollect = data.isCollect();
      changeCollectView(isCollect);
    }
  }

  @Override
  public void onRefresh() {
    if (mPerComments != null) {
      // Both indicators are stopped before the first page is re-requested with the load-more flag
      // false.
      xrv_content.loadMoreComplete();
      xrv_content.refreshComplete();
      mPerComments.getComments(articleId, comType, null, Constant.PAGESIZE, false);
    }
  }

  @Override
  public void onLoadMore() {
    // More is requested only when at least PAGESIZE rows are shown. A short list, such as a first
    // page that came back incomplete, just stops the footer indicator.
    if (mPerComments != null && adatper_comment_list != null && adatper_comment_list.getItemCount() >= Constant.PAGESIZE) {
      xrv_content.loadMoreComplete();
      xrv_content.refreshComplete();
      mPerComments.getComments(articleId, comType, null, Constant.PAGESIZE, true);
    } else {
      xrv_content.loadMoreComplete();
    }
  }
}
