/*
 * Base screen for a news detail with a comment list. It sets up the XRecyclerView and its comment
 * adapter, a bottom popup for writing a comment, the collect icon, and the caching and upload of
 * praised comment ids. Subclasses supply navigation and sending through gotoActivity_Comment_List,
 * gotoActivity_Comment_Details and onCommentSentClick, and they get adapter clicks through the
 * listener methods here. Praised ids collect in mPraiseMark; onPause writes them to SpUtil,
 * onResume reads them back, and onBackPressed submits them through PerCommentPraise. xrv_content
 * and iv_collect must be bound before initXRV or changeCollectView runs.
 */
package com.caldara.sytania.base;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.comment.Adatper_Comment_List;
import com.caldara.sytania.comment.i.IShowCommentsPraise;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.comment.p.PerComments;
import com.caldara.sytania.discovery.news_material.list.Anim;
import com.caldara.sytania.my.collection.i.IShowPreCollection;
import com.caldara.sytania.praise.p.PerCommentPraise;
import com.caldara.sytania.utils.EditTextUtil;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.MallPopupWindow;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * [新闻内容+评论列表]基类
 */

public abstract class BaseNewsDetailsCommentList extends BaseAppCompatActivity
        implements Adatper_Comment_List.OnCommentClickListener, IShowCommentsPraise, IShowPreCollection {
    @BindView(R.id.xrv_content)
    public XRecyclerView xrv_content;
    @BindView(R.id.iv_collect)
    public ImageView iv_collect;
    public Adatper_Comment_List adatper_comment_list;
    public MallPopupWindow mMallPopupWindow;
    /**
     * Built on the first showCommentWrite call and reused after that; the null check there decides
     * whether the popup views still need wiring.
     */
    public View viewCommentWrite = null;
    public TextView tv_cancel, tv_send;
    public EditText et_comment_write;
    public View footView;
    public TextView tv_read_more;
    public PerComments mPerComments;
    public PerCommentPraise mPerCommentPraise = new PerCommentPraise();
    /**
     * Holds praised comment ids, each followed by a comma. For example, praising 12 and then 34
     * gives "12,34,".
     */
    public StringBuffer mPraiseMark = new StringBuffer();
    /**
     * Built from iv_collect on the first collect change and reused, so every state change replays
     * the same animation.
     */
    private AnimatorSet set;
    public boolean isCollect = false;//是否收藏

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_red),
                20};
    }

    /**
     * 在onResume()中获取点赞ID
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reads back whatever onPause last saved, so praises made before the activity was paused
        // are kept.
        String praiseIDS = SpUtil.getString(Constant.COMMENTSPRAISE);
        if (praiseIDS != null && praiseIDS.length() > 0)
        {
            // The buffer is replaced only when something was stored; an empty or missing value
            // leaves the praises already held in memory untouched.
            mPraiseMark = new StringBuffer();
            mPraiseMark.append(praiseIDS);
        }
    }

    /**
     * 在onPause中保存点赞ID
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, even when the buffer is empty, so the stored value always matches
        // the in-memory marks.
        SpUtil.setString(Constant.COMMENTSPRAISE, mPraiseMark.toString());

    }

    /**
     * 初始化RecyclerView
     * @param isRefreshAndMore   是否允许上拉加载和下滑刷新
     * @param isReplyTextDisplay 是否显示回复文字
     * @param isDeleteDisplay    是否显示删除评论
     */
    public void initXRV(boolean isRefreshAndMore,
                        boolean isReplyTextDisplay,
                        boolean isDeleteDisplay,
                        XRecyclerView.LoadingListener loadingListener) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_content.setLayoutManager(layoutManager);
        // With paging on, pull and load-more events go to the caller's listener; with paging off,
        // the list instead ends with the "read more" footer.
        if (isRefreshAndMore) {
            xrv_content.setLoadingMoreEnabled(true);
            xrv_content.setPullRefreshEnabled(true);
            xrv_content.setRefreshProgressStyle(22);
            xrv_content.setLoadingMoreProgressStyle(25);
            xrv_content.setLoadingListener(loadingListener);
        } else {
            xrv_content.setLoadingMoreEnabled(false);
            xrv_content.setPullRefreshEnabled(false);
            xrv_content.addFootView(getFootView());//评论页面：添加footView
        }
        //给RecyclerView设置适配器
        adatper_comment_list = new Adatper_Comment_List(new ArrayList<>());
        adatper_comment_list.IsReplyTextDisplay(isReplyTextDisplay);
        adatper_comment_list.IsDeleteDisplay(isDeleteDisplay);//是否显示删除评论
        adatper_comment_list.setOnCommentClickListener(this);
        xrv_content.setAdapter(adatper_comment_list);
    }

    /**
     * 获取评论列表底部的footView
     */
    public View getFootView() {
        // The footer is inflated only once and cached, so repeated calls return the same view.
        if (footView == null) {
            // It is inflated without a parent, so its layout params are set by hand on the next
            // line.
            footView = LayoutInflater.from(this).inflate(R.layout.include_info_details_comment_footview, null);
            footView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            tv_read_more = (TextView) ButterKnife.findById(footView, R.id.tv_read_more);
            tv_read_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity_Comment_List();
                }
            });
        }
        return footView;
    }

    /**
     * 点击tv_read_more
     */
    public abstract void gotoActivity_Comment_List();

    /**
     * 收藏状态改变
     */
    public void changeCollectView(boolean isCollect) {
        this.isCollect = isCollect;
        if (set == null) {
            set = Anim.getEnterAnimtor(iv_collect);
        }
        // Both states start the same animation and differ only in the icon. isCollect is set first
        // so that onCollectionTips later picks the matching toast.
        if (isCollect) {
            iv_collect.setImageResource(R.mipmap.comment_foot_collect_red);
            set.start();
        } else {
            iv_collect.setImageResource(R.mipmap.comment_foot_collect);
            set.start();
        }
    }

    /**
     * 点击"我也要说"弹出对话框
     *
     * @param popupViewParent popupWindow父布局View
     */
    public void showCommentWrite(View popupViewParent, String mothed) {
        // On the first call this inflates the editor, finds its views, points cancel and send at
        // popupOnClick and creates the popup at screen width. Later calls skip all of this and
        // reuse the same views.
        if (viewCommentWrite == null) {
            if (viewCommentWrite == null) {
                viewCommentWrite = LayoutInflater.from(this).inflate(R.layout.fragment_comment_write, null);
            }
            tv_cancel = (TextView) ButterKnife.findById(viewCommentWrite, R.id.tv_cancel);
            tv_send = (TextView) ButterKnife.findById(viewCommentWrite, R.id.tv_send);
            et_comment_write = (EditText) ButterKnife.findById(viewCommentWrite, R.id.et_comment_write);
            tv_cancel.setOnClickListener(popupOnClick);
            tv_send.setOnClickListener(popupOnClick);
            if (mMallPopupWindow == null) {
                mMallPopupWindow = new MallPopupWindow(this, viewCommentWrite);
                mMallPopupWindow
                        .setWidth(ScreenUtil.getScreenWidth(this));
                mMallPopupWindow
                        .setAnimationStyle(R.style.mypopwindow_anim_style);
            }
        }
        // Every call shows the popup at the bottom of the given parent and resets the editor. A
        // null or empty hint falls back to comment_edittext_hint.
        mMallPopupWindow.showAtLocation(popupViewParent,
                Gravity.BOTTOM, 0, 0);
        if (mothed == null || mothed.length() == 0) {
            mothed = getString(R.string.comment_edittext_hint);
        }
        et_comment_write.setHint(mothed + "");
        // The text is cleared on each show, so a draft from an earlier opening is not kept.
        et_comment_write.setText("");
        et_comment_write.requestFocus();
        EditTextUtil.toggleInput();
    }

    /**
     * 评论框点击事件
     */
    private View.OnClickListener popupOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Cancel dismisses the popup. Send only calls onCommentSentClick, so the popup stays
            // open unless that method closes it.
            switch (v.getId()) {
                case R.id.tv_cancel:
                    mMallPopupWindow.dismiss();
                    break;
                case R.id.tv_send:
                    onCommentSentClick();
                    break;
            }
        }
    };

    /**
     * 发送"我也要说"
     */
    public abstract void onCommentSentClick();

    /**
     * 查看全部评论
     */
    @Override
    public void OnCommentClickAll(CommentModel.ResultBean.ItemsBean data) {
        gotoActivity_Comment_Details(data);
    }

    /**
     * 查看评论详情
     */
    public abstract void gotoActivity_Comment_Details(CommentModel.ResultBean.ItemsBean data);


    /**
     * 评论点赞，缓存点赞id
     */
    @Override
    public void OnCommentClickPraise(CommentModel.ResultBean.ItemsBean data) {
        // A null item is ignored. Otherwise the id and a comma are appended with no duplicate
        // check, so praising the same comment twice adds it twice.
        if (data != null)
        {
            mPraiseMark.append(data.getCommentId());
            mPraiseMark.append(",");
        }

    }

    /**
     * 评论回复
     */
    @Override
    public void OnCommentClickReply(CommentModel.ResultBean.ItemsBean data) {
    }

    /**
     * 评论删除
     */
    @Override
    public void OnCommentClickDelete(int postion) {

    }

    /**
     * Activity返回时提交点赞
     */
    @Override
    public void onBackPressed() {
        // The activity's normal back handling runs first, and the praise upload is started after
        // it. A NullPointerException from the upload is printed, not thrown.
        super.onBackPressed();
        try
        {
            updataPraise(mPraiseMark.toString());
        }catch (NullPointerException ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * 更新点赞
     */
    private void updataPraise(String mPraiseMark) {
        // Nothing is sent when there are no marks or no presenter.
        if (mPraiseMark != null && mPraiseMark.length() > 0 && mPerCommentPraise != null)
        {
            //去掉字符串末尾的","
            String newPriaseMark = "";
            // Exactly one trailing comma is dropped before sending. For example, "12,34," becomes
            // "12,34".
            if (",".equals(mPraiseMark.substring(mPraiseMark.length() - 1)))
            {
                newPriaseMark = mPraiseMark.substring(0, mPraiseMark.length() - 1);
            } else
            {
                newPriaseMark = mPraiseMark;
            }
            //提交点赞ID到网络
            mPerCommentPraise.submitPraiseComment(newPriaseMark, BaseNewsDetailsCommentList.this);
        }
    }


    /**
     * [IShowCommentsPraise接口:评论点赞]网络加载失败
     */
    @Override
    public void CommentsPraiseFails() {
        // When the upload fails, the marks are saved again, so onResume can load them and a later
        // back press can retry.
        if (mPraiseMark != null && mPraiseMark.toString().length() > 0)
        {
            SpUtil.setString(Constant.COMMENTSPRAISE, mPraiseMark.toString());
        }
    }


    /**
     * 取消收藏成功
     */
    @Override
    public void onDeleteCollectionSuccess() {
        onCollectionTips();
    }

    /**
     * 添加收藏成功
     */
    @Override
    public void onAddCollectionSuccess() {
        onCollectionTips();
    }

    /**
     * 收藏Toast
     */
    public void onCollectionTips() {
        // The toast depends on the current isCollect, not on which callback fired, so
        // changeCollectView must have set the new state before the add or delete succeeds.
        if (isCollect) {
            ToastUtils.showLong(R.string.collection_success);
        } else {
            ToastUtils.showLong(R.string.collection_cancel);
        }
    }


    /**
     * The base returns 0 and has an empty initMembersView.
     */
    @Override
    public int getContentViewId()
    {
        return 0;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState)
    {

    }

}
