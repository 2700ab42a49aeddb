/*
 * Builds the message list rows from PushModel items. Each row shows a sender avatar, a reply or
 * comment line, a date, an article title and an unread dot. onBindViewHolder reads stored
 * CommetData for the item, fills the row and wires two click paths. The title opens the article by
 * its type, and the comment button marks the item read and then opens comment details or the
 * comment list. The list passed to the constructor is kept and changed in place by the add and
 * remove helpers.
 */
package com.caldara.sytania.my.notification.xx;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.comment.Activity_Comment_List;
import com.caldara.sytania.home_page.media_library.Activity_Media_NewsDetails;
import com.caldara.sytania.my.notification.m.DBCommetData;
import com.caldara.sytania.my.notification.m.DBPushMark;
import com.caldara.sytania.my.notification.m.DBPushModel;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.TimeUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.greendao.model.CommetData;
import com.greendao.model.PushModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * 功能描述:消息的适配器
 */
public class AdapterXx extends RecyclerView.Adapter<AdapterXx.ViewHolder> implements View.OnClickListener {
    /**
     * This context is also cast to Activity for some navigation calls, so it must be an Activity.
     */
    private Context context;
    private List<PushModel> list;
    /**
     * This listener gets the position stored in the clicked row's tag; it stays null until
     * setOnItemClickListener is called.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public AdapterXx(Context context, List<PushModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_xx_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter itself handles whole-row clicks, and onClick below forwards them to
        // mOnItemClickListener.
        view.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PushModel pushModel = list.get(position);
        CommetData commetData = null;
        final String commenterPicture = pushModel.getHeadImg();//头像
        final String content = pushModel.getComment();
        String commenterName = pushModel.getSendUserName();

        //获得父评论的父评论的评论内容
        if (pushModel.getCommetDataId() > 0) {
            long commetDataId = pushModel.getCommetDataId();
            commetData = DBCommetData.getInstance().queryById(commetDataId);
        }

        // Turns the raw comment into its display text; getReplyerName shows the steps with an
        // example.
        String contentNew = getReplyerName(content);
        // The avatar URL is the stored head-image path with UrlAddress.IP in front. If loading
        // fails, ic_default is shown instead.
        Glide.with(context).load(UrlAddress.IP + commenterPicture).centerCrop().error(R.mipmap.ic_default).crossFade().into(holder.ivIcon);
        holder.tvName.setText(commenterName);
        holder.tvCommentContent.setText(contentNew);
        //对时间进行转化
        String date = TimeUtil.lont2strType2((long) (pushModel.getCreationTime() * 1000L));
        holder.tvDate.setText(date);
        holder.tvCommentTitle.setText(pushModel.getAtricleTitle());
        final String articleType = pushModel.getArticleType();//以此来进行页面选择
        //添加意图，进行跳转
        holder.tvCommentTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the four listed type strings lead anywhere. Any other articleType makes a
                // title click do nothing.
                if ("disclose".equals(articleType)) {
                    Lo.kk("爆料---");
                    ToActivityUtil.toNewsMaterialDetails(context, (int) pushModel.getArticleId(), Constant.getUserId(), -1);
                } else if ("subscibe".equals(articleType)) {
                    Lo.kk("订阅---");
                    ToActivityUtil.toNextActivity(context, Activity_Media_NewsDetails.class, new String[][]{{Constant.MEDIA_ARTOCLEID, pushModel.getArticleId() + ""}});
                } else if ("article".equals(articleType)) {
                    Lo.kk("文章---");
                    ToActivityUtil.toNewsOrVedioDetails((Activity) context, pushModel.getArticleId() + "", "");
                } else if ("videoId".equals(articleType)) {
                    Lo.kk("视频---");
                    ToActivityUtil.toNewsOrVedioDetails((Activity) context, pushModel.getArticleId() + "", "");
                }
            }
        });
        // The dot stays visible until the item's read flag is set, either here by the comment
        // button or elsewhere.
        boolean isRead = pushModel.getIsRead();
        if (isRead) {
            holder.ivDot.setVisibility(View.GONE);
        } else {
            holder.ivDot.setVisibility(View.VISIBLE);
        }
        final CommetData finalCommetData = commetData;
        if (finalCommetData!=null){
            Lo.kk("finalCommetData.getCcommentTime()+" + finalCommetData.getCcommentTime());
        }
        holder.ibnPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushModel.setIsRead(true);
                DBPushModel.getInstance().updata(pushModel);
                // The read flag is saved first, and then only this row is redrawn, which hides its
                // unread dot.
                notifyItemChanged(holder.getLayoutPosition());
                DBPushMark.getInstance().deleteById(pushModel.getCommetDataId());
                Constant.pushStateUpdata();
                // The type stays empty when articleType is not one of the four known values, and
                // is passed on as empty.
                String type = "";
                if ("disclose".equals(articleType)) {
                    type = Constant.BAOLIAO;
                } else if ("subscibe".equals(articleType)) {
                    type = Constant.MEDIA;
                } else if ("article".equals(articleType)) {
                    type = Constant.ARTICLE;
                } else if ("videoId".equals(articleType)) {
                    type = Constant.VEDIO;
                }

                // An item with no stored comment data opens the full comment list instead
                // of one comment's details.
                if (finalCommetData == null) {
                    ToActivityUtil.toNextActivity(context, Activity_Comment_List.class, new String[][]{{Constant.ARTICLEID, pushModel.getArticleId() + ""}, {Constant.SHARE_TITLE, ""}, {Constant.SHARE_PHOTOURL, ""}, {Constant.COMMENTTYPE, type}, {Constant.ISCOLLECT, false + ""}});
                } else {
                    // Opens one comment's details, mixing fields from the push item (article id,
                    // comment id, title, sender) with like count, praise state, time and text from
                    // the stored CommetData.
                    ToActivityUtil.toCommentDetails((Activity) context, true, pushModel.getArticleId() + "", pushModel.getCommentId(), pushModel.getAtricleTitle(), "", "", type, finalCommetData.getLikeCount() + "", finalCommetData.getIsPraise() + "", pushModel.getHeadImg(), pushModel.getSendUserName(), finalCommetData.getCcommentTime(), finalCommetData.getContent());
                }

            }
        });
        // The position saved here as the row's tag is the int that onClick unboxes and passes to
        // the item listener.
        holder.itemView.setTag(holder.getLayoutPosition());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment_content)
        ExpandableTextView tvCommentContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_comment_title)
        TextView tvCommentTitle;
        @BindView(R.id.ibn_pl)
        ImageButton ibnPl;
        @BindView(R.id.iv_dot)
        ImageView ivDot;


        /**
         * Binding here fills every annotated view field once per holder, so onBindViewHolder can
         * reuse them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 根据评论中是否含有(@...\)回复标记，拼出"回复了你："或"评论了你："开头的显示文本
     */
    private String getReplyerName(String comment) {
        // Matches a "(@" marker, then any backslashes, then text up to a closing "\)". For
        // example, "(@Bob*\)hello" matches "(@Bob*\)", and the result is "回复了你：hello" via
        // getContent.
        String regEx = "\\(@\\\\*(.*?)*\\\\\\)";
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(comment);
        boolean rs = mat.find();
        if (rs) {
            // The whole match is at least the four characters "(@\)", so a successful find always
            // leads to the reply branch.
            String s = mat.group(0);

            if (s.length() > 0) {
                try {
                    return "回复了你：" + getContent(comment);
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                    return "评论了你：";
                }
            }

        }
        // Without a marker, the full comment follows the "评论了你：" prefix unchanged.
        return "评论了你：" + comment;
    }

    /**
     * 截取*\)标记之后的评论内容，没有标记时原样返回
     */
    private String getContent(String content) {
        if (content != null && content.length() > 0) {
            // The searched text is the three characters star, backslash and closing parenthesis,
            // which is why the cut starts at mark + 3.
            boolean rs = content.contains("*\\)");
            if (rs) {
                int mark = content.indexOf("*\\)");
                // For "(@Bob*\)hello", the mark is at index 5, so i is 8 and the substring is
                // "hello". A null, empty or marker-free string is returned unchanged.
                int i = mark + 3;
                try {
                    content = content.substring(i, content.length());
                } catch (RuntimeException ex) {
                    ex.printStackTrace();

                }

            }
        }
        return content;
    }

    /**
     * Gives the same count as getItemCount, for callers outside the RecyclerView.
     */
    public int getDatasListSize() {
        return list == null ? 0 : list.size();
    }

    //刷新数据
    public void addNewItem(List<PushModel> mList) {
        // removeAll(list) empties the list in place, so this instance, which is shared with its
        // owner, gets the new rows. Passing the adapter's own list leaves it empty.
        list.removeAll(list);
        list.addAll(mList);
        //通知刷新
        notifyDataSetChanged();
    }

    //更多数据
    public void addItems(List<PushModel> mList) {
        // Appends to the end and redraws every row, not just the new range.
        list.addAll(mList);
        //通知刷新
        notifyDataSetChanged();
    }

    //添加数据
    public void addItem(PushModel pushModel, int position) {
        // The position must be between 0 and the current size, or List.add throws. Only the
        // inserted row is animated in.
        list.add(position, pushModel);
        notifyItemInserted(position);
    }

    //移除数据
    public void removeItem(String item) {
        // The lookup compares the given item against the stored elements with equals. When nothing
        // matches, the method returns and leaves the list unchanged.
        int position = list.indexOf(item);
        if (position < 0) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(int position) {

        // An out-of-range position throws from List.remove before any change notice is sent.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public PushModel getList(int i) {
        // The index here is one-based: getList(1) returns the first element, and getList(0) asks
        // for index -1 and throws.
        return list.get(i - 1);
    }
}
