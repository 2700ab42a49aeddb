/*
 * Shows comment items in a RecyclerView and forwards taps to one OnCommentClickListener.
 * onBindViewHolder fills each row from the item at its position, and three display flags decide
 * whether the reply count, the mTvHf label and the mTvSc label are shown. The mTvSc label appears
 * only for the current user's own comments. Each clickable view carries a tag that onClick reads
 * back. Like state is stored on the items, so the icon handler, updataPraise and rebinding all
 * read and change the same objects. The add and remove methods change mList in place and then
 * notify the adapter.
 */
package com.caldara.sytania.comment;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.discovery.news_material.list.Anim;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.glide_utils.GlideUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class Adatper_Comment_List extends RecyclerView.Adapter<Adatper_Comment_List.ViewHolder>
        implements View.OnClickListener {

    /**
     * The adapter keeps this reference and the add and remove methods change it in place, so a
     * caller holding the same list sees those changes; getItemCount treats null as empty.
     */
    private List<CommentModel.ResultBean.ItemsBean> mList;
    /**
     * Null until setOnCommentClickListener is called; every callback site checks for null, so
     * until then taps only update likes locally.
     */
    private OnCommentClickListener mOnCommentClickListener;

    /**
     * All three flags default to true and are read only at bind time, so a change shows only after
     * rows are bound again.
     */
    private boolean mIsReplyIconDisplay = true;//评论列表是否显示评论条数
    private boolean mIsReplyTextDisplay = true;//评论列表是否显示回复标签
    private boolean mIsDeleteDisplay = true;//评论列表是否显示删除标签

    public Adatper_Comment_List(List<CommentModel.ResultBean.ItemsBean> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rv_item_comment, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final CommentModel.ResultBean.ItemsBean datas = mList.get(position);
        // onClick casts this tag back and passes it to OnCommentClickAll.
        viewHolder.mRlContent.setTag(datas);
        viewHolder.mRlContent.setOnClickListener(this);

        // The picture path is appended to UrlAddress.IP to form the address that GlideUtils loads.
        GlideUtils.LoadPhotoRound(viewHolder.mIvUserIcon, UrlAddress.IP + datas.getCommenterPicture(), 33);
        // Concatenating with "" turns a null value into the text "null" instead of failing.
        viewHolder.mTvName.setText("" + datas.getCommenterName());
        viewHolder.mTvTime.setText("" + datas.getCommentTime());

        // Rows are recycled, so both branches set visibility explicitly; without that, a row bound
        // while hidden would stay hidden when the flag is on.
        if (mIsReplyIconDisplay) {//动态评论个数
            if (View.GONE == viewHolder.mTvCommentNum.getVisibility()) {
                viewHolder.mTvCommentNum.setVisibility(View.VISIBLE);
            }
            viewHolder.mTvCommentNum.setText("" + datas.getCommentReplyCount());
        } else {
            if (viewHolder.mTvCommentNum.getVisibility() == View.VISIBLE) {
                viewHolder.mTvCommentNum.setVisibility(View.GONE);
            }
        }
        viewHolder.mTvDianzanNum.setText("" + datas.getLikeCount());
        viewHolder.mTvDianzanNum.setTag(datas);
        viewHolder.mTvDianzanNum.setOnClickListener(this);
        // An item already liked gets the filled icon and cannot be tapped. If its shown count is
        // 0, the count is raised to 1 both on screen and in mList, so a liked item is not shown
        // with zero likes. For example, getLikeCount 0 gives the text "0", which parses to 0, so
        // both the text and the stored count become 1.
        if (datas.IsPraise()) {
            viewHolder.mIvLike.setImageResource(R.mipmap.ic_praise2);
            viewHolder.mIvLike.setClickable(false);
            try {
                if (Integer.parseInt(viewHolder.mTvDianzanNum.getText().toString().trim()) == 0) {
                    viewHolder.mTvDianzanNum.setText("" + (datas.getLikeCount() + 1));
                    mList.get(position).setLikeCount(datas.getLikeCount() + 1);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        } else {
            // Restores the empty icon and clickability, which a recycled row may have lost.
            viewHolder.mIvLike.setImageResource(R.mipmap.ic_praise1);
            viewHolder.mIvLike.setClickable(true);
        }
        // Captures this binding's item. The guard on IsPraise keeps a second tap from
        // counting the like twice.
        viewHolder.mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!datas.IsPraise()) {
                    AnimatorSet animatorSet = Anim.getEnterAnimtor(viewHolder.mIvLike);
                    viewHolder.mIvLike.setImageResource(R.mipmap.ic_praise2);
                    animatorSet.start();

                    // The text and the item are updated together, so a later rebind shows the same
                    // count; the item is then passed to OnCommentClickPraise.
                    viewHolder.mTvDianzanNum.setText("" + (datas.getLikeCount() + 1));
                    datas.setLikeCount(datas.getLikeCount() + 1);
                    datas.setIsPraise(true);

                    if (mOnCommentClickListener != null) {
                        mOnCommentClickListener.OnCommentClickPraise(datas);
                    }
                }
            }
        });

        // Follows the same recycled-row rule: the label is either shown, tagged with the item and
        // wired to onClick, or hidden.
        if (mIsReplyTextDisplay) {
            if (View.GONE == viewHolder.mTvHf.getVisibility()) {
                viewHolder.mTvHf.setVisibility(View.VISIBLE);
            }
            viewHolder.mTvHf.setTag(datas);
            viewHolder.mTvHf.setOnClickListener(this);
        } else {
            if (viewHolder.mTvHf.getVisibility() == View.VISIBLE) {
                viewHolder.mTvHf.setVisibility(View.GONE);
            }
        }

        if (mIsDeleteDisplay) {
            // Only a comment whose commenter id equals Constant.getUserId() shows mTvSc; when the
            // flag is off, mTvSc is left untouched.
            if (Constant.getUserId() == datas.getCommenterId()) {
                viewHolder.mTvSc.setVisibility(View.VISIBLE);
                // Carries the holder, not the item; onClick reports the holder's current adapter
                // position.
                viewHolder.mTvSc.setTag(viewHolder);
                viewHolder.mTvSc.setOnClickListener(this);
            } else {
                viewHolder.mTvSc.setVisibility(View.GONE);
            }
        }
        // str1 is the name from a (@\...\) marker and str2 is the text after the first *\) marker.
        // For example, content "(@\*Tom*\)hello" gives str1 "Tom" and str2 "hello".
        String str1 = getReplyerName(datas.getContent());
        String str2 = getContent(datas.getContent());

        String text;
        // With a name, the text is a prefix in #B4B4B4, then the name in bold with a separator,
        // then the content; without a name, it is only the content. Html.fromHtml turns the font
        // tags into styled spans.
        if (str1 != null && str1.length() > 0) {
            Lo.xf("replyerName---" + str1);
            text = "<font color='#B4B4B4'>\u56DE\u590D</font>"
                    + "<font color='#3C3C3C' style='font-weight: bold;'>" + getReplyerName(datas.getContent()) + "\uFF1A" + "</font>"//回复：
                    + "<font color='#3C3C3C'>" + str2 + "</font>";
        } else {
            text = "<font color='#3C3C3C'>" + str2 + "</font>";
        }
        viewHolder.mTvContent.setText(Html.fromHtml(text));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 查看评论详情，和返回点赞按钮
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id, and each case casts the tag set in onBindViewHolder, so the tag
        // type for each id must stay matched.
        switch (v.getId()) {
            case R.id.rl_content:
                if (mOnCommentClickListener != null) {
                    mOnCommentClickListener.OnCommentClickAll((CommentModel.ResultBean.ItemsBean) v.getTag());
                }
                break;
            // Unlike the icon handler, this path has no IsPraise check and changes no count; it
            // only hands the item to OnCommentClickPraise.
            case R.id.tv_dianzan_num:
                if (mOnCommentClickListener != null) {
                    mOnCommentClickListener.OnCommentClickPraise((CommentModel.ResultBean.ItemsBean) v.getTag());
                }
                break;
            case R.id.tv_hf:
                if (mOnCommentClickListener != null) {
                    mOnCommentClickListener.OnCommentClickReply((CommentModel.ResultBean.ItemsBean) v.getTag());
                }
                break;
            case R.id.tv_sc://position
                if (mOnCommentClickListener != null) {
                    // The position can differ from the one used at bind time after inserts or
                    // removals, and is RecyclerView.NO_POSITION (-1) while a layout is pending.
                    mOnCommentClickListener.OnCommentClickDelete(((ViewHolder) v.getTag()).getAdapterPosition());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 返回所有的评论信息
     */
    public List<CommentModel.ResultBean.ItemsBean> getAllList() {
        // Returns null, not an empty list, when there are no items, so callers must check for
        // null.
        if (mList != null && mList.size() > 0) {
            return mList;
        } else {
            return null;
        }
    }

    public CommentModel.ResultBean.ItemsBean getItem(int postion) {
        // A position out of range gives null instead of throwing.
        if (postion >= 0 && postion < mList.size()) {
            return mList.get(postion);
        }
        return null;
    }

    /**
     * 更新点赞状态
     */
    public void updataPraise(String commentId) {
        // Matches on the string form of getCommentId and stops at the first match. Only an unliked
        // match changes: it is marked liked, its count rises by one (5 becomes 6) and every row
        // refreshes. A match that is already liked is left as it is.
        if (commentId != null && commentId.length() > 0 && mList != null && mList.size() > 0) {
            for (int x = 0; x < mList.size(); x++) {
                if (commentId.equals("" + mList.get(x).getCommentId())) {
                    if (!mList.get(x).IsPraise()) {
                        mList.get(x).setIsPraise(true);
                        int a = mList.get(x).getLikeCount();
                        mList.get(x).setLikeCount(++a);
                        notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    /**
     * 设置评论列表是否显示，评论条数图标
     * <p>
     * isReplyIconDisplay  是否显示，true 显示，false 不显示
     */
    public void IsReplyIconDisplay(boolean isReplyIconDisplay) {
        // Like the other two setters, this takes effect at the next bind; rows already on screen
        // change only after a notify call.
        this.mIsReplyIconDisplay = isReplyIconDisplay;
    }

    /**
     * 设置评论列表是否显示，回复标签
     * <p>
     * isReplyTextDisplay  是否显示，true 显示，false 不显示
     */
    public void IsReplyTextDisplay(boolean isReplyTextDisplay) {
        this.mIsReplyTextDisplay = isReplyTextDisplay;
    }

    /**
     * 设置评论列表是否显示，删除标签
     * <p>
     * isDeleteDisplay  是否显示，true 显示，false 不显示
     */
    public void IsDeleteDisplay(boolean isDeleteDisplay) {
        this.mIsDeleteDisplay = isDeleteDisplay;
    }

    /**
     * 解析出评论信息中真实的评论内容
     */
    private String getContent(String content) {
        // Returns the text after the first *\) marker, which is three characters long, hence ct +
        // 3. Content without the marker, and empty or null content, comes back unchanged.
        if (content != null && content.length() > 0) {
            if (content.contains("*\\)")) {
                int ct = content.indexOf("*\\)");
                try {
                    content = content.substring(ct + 3, content.length());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }

    /**
     * 解析一级评论中被回复人的名字
     */
    private String getReplyerName(String replyerName1) {
        // Matches "(@", any number of backslashes, the shortest group, then "\)". substring(4,
        // length - 3) cuts four leading and three trailing characters, so "(@\*Tom*\)" gives
        // "Tom". When nothing matches, "" is returned. A match shorter than seven characters makes
        // substring throw; the exception is caught and "" is returned.
        String reg = "\\(@\\\\*(.*?)\\\\\\)";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(replyerName1);

        boolean blag = m.find();
        if (blag) {
            String s = m.group(0);
            if (s.length() > 0) {
                try {
                    return s.substring(4, s.length() - 3);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 向列表中添加数据
     */
    public void addNewItem(List<CommentModel.ResultBean.ItemsBean> newList) {
        // Replaces the whole contents: mList is emptied and refilled, then every row refreshes. An
        // empty newList leaves the adapter empty, and a null one changes nothing.
        if (newList != null) {
            if (mList != null) {
                mList.removeAll(mList);
            }
            mList.addAll(newList);
            notifyDataSetChanged();
        }
    }

    /**
     * 向列表中添加数据
     */
    public void addItems(List<CommentModel.ResultBean.ItemsBean> newList) {
        if (newList != null && newList.size() > 0) {
            // Appends one item at a time and reports each insert at the new last index. For
            // example, with 3 items and 2 new ones, the inserts are reported at 3 and 4.
            for (int i = 0; i < newList.size(); i++) {
                mList.add(mList.size(), newList.get(i));
                notifyItemInserted(mList.size() - 1);
            }
        }
    }

    public void addItem(CommentModel.ResultBean.ItemsBean news, int position) {
        // position must lie in 0..size, or List.add throws IndexOutOfBoundsException.
        mList.add(position, news);
        notifyItemInserted(position);
    }

    public void removeItem(CommentModel.ResultBean.ItemsBean news) {
        // Finds the item with equals and reports only that one position, so the other rows are not
        // rebound.
        int position = mList.indexOf(news);
        mList.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(int position) {
        // Unlike the item overload, this refreshes every row.
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 设置接口
     */
    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.mOnCommentClickListener = onCommentClickListener;
    }

    public interface OnCommentClickListener {
        void OnCommentClickAll(CommentModel.ResultBean.ItemsBean newsItem);

        void OnCommentClickPraise(CommentModel.ResultBean.ItemsBean newsItem);

        void OnCommentClickReply(CommentModel.ResultBean.ItemsBean newsItem);

        void OnCommentClickDelete(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_content)
        RelativeLayout mRlContent;
        @BindView(R.id.iv_user_icon)
        ImageView mIvUserIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @BindView(R.id.tv_dianzan_num)
        TextView mTvDianzanNum;
        @BindView(R.id.iv_like)
        ImageView mIvLike;
        @BindView(R.id.tv_content)
        ExpandableTextView mTvContent;
        @BindView(R.id.tv_hf)
        TextView mTvHf;
        @BindView(R.id.tv_sc)
        TextView mTvSc;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs once per holder, so recycled rows reuse the views found here instead of looking
            // them up on each bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
