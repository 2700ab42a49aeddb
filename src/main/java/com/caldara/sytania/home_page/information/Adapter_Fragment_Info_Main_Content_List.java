/*
 * Turns a list of news entries into seven kinds of rows for a RecyclerView. getItemViewType picks
 * a layout for each entry from its model name, video id, cover count and ad settings.
 * onCreateViewHolder inflates that layout, and onBindViewHolder hands the row to a bind method for
 * its holder type, then tags the row view with its entry so the shared onClick can pass it to the
 * item listener. Delete buttons carry their layout position as a tag and report it through
 * OnDeleteClick. Disclose rows measure their picture container once and keep that width in a
 * field, which sizes single images and picture grids in every later disclose row. The list given
 * to the constructor is held by reference and changed in place by the add and remove methods, each
 * followed by a full refresh.
 */
package com.caldara.sytania.home_page.information;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.discovery.news_material.AdapterNewsMaterialPic;
import com.caldara.sytania.discovery.news_material.details.Activity_NewsMaterialDetails;
import com.caldara.sytania.discovery.news_material.list.Anim;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.utils.photoview.Activity_PicBrowse;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.json.JSONObject;

public class Adapter_Fragment_Info_Main_Content_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * The row view from the latest onCreateViewHolder call, replaced on each call; each holder
     * keeps its own reference through itemView.
     */
    View view;
    private Context context;
    private List<NewsListInfo.News> list;
    /**
     * Measured pixel width of a disclose row's picture container. It stays 0 until the first
     * pre-draw callback stores it, and from then on every disclose row uses it for image sizes and
     * passes it to the picture grid adapter.
     */
    private int rlContainerWidth = 0;
    /**
     * Set once the container width has been stored; together with a zero width, it decides whether
     * a pre-draw callback stores the width or only lays out pictures.
     */
    private boolean isGetWidth = false;
    /**
     * Set when a pre-draw callback finds the width already taken and only lays out the pictures.
     */
    private boolean isPostionOne = false;
    private boolean isPostionTwo = false;
    /**
     * Read only while binding: when true, every bind method except the two ad ones shows its
     * delete button and wires it to onClick.
     */
    private boolean isShowDeleteIcon = false;

    public interface OnDeleteClick{
        /**
         * postion is the holder's layout position at bind time, read back from the delete button's
         * tag.
         */
        void onDeleteClick(int postion);
    }
    private OnDeleteClick onDeleteClick;
    /**
     * Holds a single listener, so a later call replaces the earlier one; while it is null, delete
     * taps are ignored because onClick checks for null.
     */
    public void setOnDeleteClickListener(OnDeleteClick listener) {
        onDeleteClick = listener;
    }

    /**
     * 设置删除button的显示隐藏
     */
    public void setDeleteIiconDisplay(boolean isShow) {
        // The flag is only read in the bind methods, so rows already on screen keep their old
        // button visibility until the refresh below rebinds them.
        isShowDeleteIcon = isShow;
        Adapter_Fragment_Info_Main_Content_List.this.notifyDataSetChanged();
    }

    /**
     * Stays null until set, and onClick skips row-click notification while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * news is the entry stored as the row view's tag in onBindViewHolder.
         */
        void onItemClick(View view, NewsListInfo.News news);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Gives the same count as getItemCount, with 0 for a null list.
     */
    public int getDatasListSize(){
        return list==null? 0: list.size();
    }


    /**
     * The list is kept by reference, not copied, so the add and remove methods below change the
     * caller's list as well.
     */
    public Adapter_Fragment_Info_Main_Content_List(Context context, List<NewsListInfo.News> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is an ITEM_TYPE ordinal from getItemViewType. Each branch inflates its layout,
        // makes this adapter the whole row's click listener, and wraps the view in the matching
        // holder; ARTICLEITEM1 and any value not matched fall to the last branch.
        if (viewType == ITEM_TYPE.ARTICLEITEM2.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_news_tyep2, parent, false);
            view.setOnClickListener(this);
            holder = new ViewHolder2(view);
        } else if (viewType == ITEM_TYPE.DISCLOSE.ordinal()) {//爆料
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_news_material, parent, false);
            view.setOnClickListener(this);
            holder = new ViewHolderDisclose(view);
        }else if(viewType == ITEM_TYPE.SUBSCIBE.ordinal()){//订阅号
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_fragment_media_main, parent, false);
            view.setOnClickListener(this);
            holder = new ViewHolderSubscibe(view);
        }else if(viewType == ITEM_TYPE.VEDIO.ordinal()){//视频
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_fragment_vedio_list, parent, false);
            view.setOnClickListener(this);
            holder = new ViewHolderVedio(view);
        }else if(viewType == ITEM_TYPE.ARTICLETIEMADTEXT.ordinal()){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_news_tyep1_ad, parent, false);
            view.setOnClickListener(this);
            holder = new ViewHolderAdText(view);
        }else if(viewType == ITEM_TYPE.ARTICLETIEMADPHOTO.ordinal()){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_activity_info_details_content_ad, parent, false);
            view.setOnClickListener(this);
            holder = new ViewHolderAdPhoto(view);
        } else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_news_tyep1, parent, false);
            view.setOnClickListener(this);
            holder = new ViewHolder1(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is fetched once here and passed to whichever bind method matches.
        NewsListInfo.News news = list.get(position);

        // The holder classes are separate static types that do not extend each other, so exactly
        // one instanceof test matches.
        if (holder instanceof ViewHolder1) {
            onBindViewHolder1(holder, position,news);
        } else if (holder instanceof ViewHolder2) {
            onBindViewHolder2(holder, position,news);
        }else if(holder instanceof  ViewHolderSubscibe){
            onBindViewHolderSubscibe(holder, position,news);
        }else if(holder instanceof  ViewHolderVedio){
            onBindViewHolderVedio(holder, position,news);
        }else if(holder instanceof  ViewHolderDisclose){
            onBindViewHolderDisclose(holder, position,news);
        }else if(holder instanceof  ViewHolderAdText){
            onBindViewHolderAdText(holder, position,news);
        }else if(holder instanceof  ViewHolderAdPhoto){
            onBindViewHolderAdPhoto(holder, position,news);
        }
        // Reset on every bind, so a recycled row always carries its current entry; onClick's
        // default branch casts this tag back to NewsListInfo.News.
        holder.itemView.setTag(list.get(position));
    }

    /**
     * Ordinals serve as view type ids. getItemViewType and onCreateViewHolder both compare
     * ordinals, so the two stay in step if constants are reordered.
     */
    public enum ITEM_TYPE {
        ARTICLETIEMADTEXT,
        ARTICLETIEMADPHOTO,
        ARTICLEITEM1,
        ARTICLEITEM2,
        DISCLOSE,
        SUBSCIBE,
        VEDIO
    }

    @Override
    public int getItemViewType(int position) {
        // Decision path: "subscibe" gives SUBSCIBE and "disclose" gives DISCLOSE. "article" with a
        // non-empty video id gives VEDIO; otherwise exactly three covers give ARTICLEITEM2, and
        // any other count gives ARTICLEITEM1. Example: an "article" entry with no video id and
        // four covers is ARTICLEITEM1.
        String type = list.get(position).getArticleModelName();
        int itemtype = ITEM_TYPE.ARTICLEITEM1.ordinal();
        if("subscibe".equals(type)){//订阅
            itemtype = ITEM_TYPE.SUBSCIBE.ordinal();
        }else if("disclose".equals(type)){//爆料
            itemtype = ITEM_TYPE.DISCLOSE.ordinal();
        }else if("article".equals(type)){
            if(list.get(position).getVideoId() != null && list.get(position).getVideoId().length() > 0){
                itemtype = ITEM_TYPE.VEDIO.ordinal();
            }else{
                // A null cover list throws NullPointerException on size(), which is caught and
                // mapped to the single-picture layout.
                try {
                    if (list.get(position).getCover().size() != 3){
                        itemtype = ITEM_TYPE.ARTICLEITEM1.ordinal();
                    }else{
                        itemtype = ITEM_TYPE.ARTICLEITEM2.ordinal();
                    }
                }catch (NullPointerException e){
                    itemtype = ITEM_TYPE.ARTICLEITEM1.ordinal();
                }
            }
        }else{
            // The ad flag is only consulted when the model name matches none of the three names
            // above. An ad whose show type is neither 1 nor 2 keeps the default ARTICLEITEM1.
            if(list.get(position).isAd()){
                if(1 == list.get(position).getAdShowType()){
                    itemtype = ITEM_TYPE.ARTICLETIEMADTEXT.ordinal();
                }else if(2 == list.get(position).getAdShowType()){
                    itemtype = ITEM_TYPE.ARTICLETIEMADPHOTO.ordinal();
                }
            }else {
                // Non-ad entries with other model names follow the same three-cover rule as
                // articles without video.
                try {
                    if (list.get(position).getCover().size() != 3){
                        itemtype = ITEM_TYPE.ARTICLEITEM1.ordinal();
                    }else{
                        itemtype = ITEM_TYPE.ARTICLEITEM2.ordinal();
                    }
                }catch (NullPointerException e){
                    itemtype = ITEM_TYPE.ARTICLEITEM1.ordinal();
                }
            }
        }
        return itemtype;
    }

    /**
     * Single-picture article row; ButterKnife fills the annotated fields from the ids in itemView
     * when the holder is constructed.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_read)
        TextView tv_read;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolder1.this, itemView);
        }
    }

    /**
     * Three-picture article row, used only for entries with exactly three covers.
     */
    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic1)
        ImageView iv_pic1;
        @BindView(R.id.iv_pic2)
        ImageView iv_pic2;
        @BindView(R.id.iv_pic3)
        ImageView iv_pic3;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_read)
        TextView tv_read;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolder2.this, itemView);
        }
    }

    // 爆料
    public static class ViewHolderDisclose extends RecyclerView.ViewHolder{
        /**
         * Disclose row: a publisher header with avatar, name, time and position, a like control,
         * optional title and content, and a picture area that shows either one image (ivPic) or a
         * grid (rv_pics).
         */
        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.tv_publish_name)
        TextView tvPublishName;
        @BindView(R.id.tv_publish_time)
        TextView tvPublishTime;
        @BindView(R.id.tv_publish_position)
        TextView tvPublishPosition;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.tv_publish_content)
        ExpandableTextView tvPublishContent;
        @BindView(R.id.rv_pics)
        RecyclerView rv_pics;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.rl_container)
        RelativeLayout rl_container;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_publish_title)
        TextView tvPublishTitle;
        @BindView(R.id.ll_container)
        LinearLayout ll_container;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;

        public ViewHolderDisclose(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

//    视频
    public static class ViewHolderVedio extends RecyclerView.ViewHolder{
        /**
         * Video row: cover image, title, play and comment counts.
         */
        @BindView(R.id.iv_photo) ImageView iv_photo;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_comment_num) TextView tvCommentNum;
        @BindView(R.id.tv_play_num) TextView tvPlayNum;
        @BindView(R.id.rl) RelativeLayout rl;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;

        public ViewHolderVedio(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolderVedio.this,itemView);
        }
    }

    /**
     * Subscription row with a head icon, news photo, title, summary, name and time.
     */
    public static class ViewHolderSubscibe extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_content)
        RelativeLayout mRlContent;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_head_icon)
        ImageView mIvHeadIcon;
        @BindView(R.id.iv_news_photo)
        ImageView mIvNewsPhoto;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;

        ViewHolderSubscibe(View view) {
            super(view);
            ButterKnife.bind(ViewHolderSubscibe.this, view);
        }
    }

    /**
     * Text ad row with a title and one picture; it has no delete button.
     */
    public static class ViewHolderAdText extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.tv_title)
        TextView tv_title;

        ViewHolderAdText(View view) {
            super(view);
            ButterKnife.bind(ViewHolderAdText.this, view);
        }
    }

    /**
     * Photo ad row holding only the ad image.
     */
    public static class ViewHolderAdPhoto extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_pic_ad)
        ImageView iv_pic_ad;

        ViewHolderAdPhoto(View view) {
            super(view);
            ButterKnife.bind(ViewHolderAdPhoto.this, view);
        }
    }

    /**
     * In setPicView, a picture whose height is more than this many times its width is treated as a
     * long screenshot.
     */
    protected static final int MAX_W_H_RATIO = 3;//长截图 宽高比例 3：1

    private void onBindViewHolder1(RecyclerView.ViewHolder holder, int position,NewsListInfo.News news) {
        ViewHolder1 viewHolder1 = ((ViewHolder1) holder);

        if (isShowDeleteIcon) {
            // The tag is the layout position at bind time. The add and remove methods refresh
            // every row, so tags are rebound after the list changes.
            viewHolder1.ib_delete.setTag(holder.getLayoutPosition());
            viewHolder1.ib_delete.setOnClickListener(this);
            viewHolder1.ib_delete.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.ib_delete.setVisibility(View.GONE);
        }

        viewHolder1.tv_title.setText(news.getTitle());
        viewHolder1.tv_read.setText(news.getLookCount());

        List<NewsListInfo.NewCover> cover = news.getCover();

        // Only the first cover is shown. Visibility is restored because a recycled holder may have
        // hidden the image for an entry without covers.
        if (cover != null && cover.size() > 0) {
            if (View.GONE == viewHolder1.iv_pic.getVisibility()) {
                viewHolder1.iv_pic.setVisibility(View.VISIBLE);
            }
            // The cover URL is relative, so UrlAddress.IP is prefixed here; other row types use
            // PICIP or getPicUrl instead.
            GlideUtils.LoadPhotoWithCacheSource(viewHolder1.iv_pic, UrlAddress.IP + cover.get(0).getUrl());
        } else {
            viewHolder1.iv_pic.setVisibility(View.GONE);

        }
    }

    private void onBindViewHolder2(RecyclerView.ViewHolder holder, int position,NewsListInfo.News news) {
        ViewHolder2 viewHolder2 = ((ViewHolder2) holder);

        if (isShowDeleteIcon) {
            viewHolder2.ib_delete.setTag(holder.getLayoutPosition());
            viewHolder2.ib_delete.setOnClickListener(this);
            viewHolder2.ib_delete.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.ib_delete.setVisibility(View.GONE);
        }

        viewHolder2.tv_title.setText(news.getTitle());
        viewHolder2.tv_read.setText(news.getLookCount());
        //设置图片
        List<NewsListInfo.NewCover> cover = news.getCover();
        // The size guard prevents an index error. getItemViewType only sends entries with exactly
        // three covers to this layout.
        if (cover != null && cover.size() >= 3) {
            GlideUtils.LoadPhoto(viewHolder2.iv_pic1, UrlAddress.IP + cover.get(0).getUrl());
            GlideUtils.LoadPhoto(viewHolder2.iv_pic2, UrlAddress.IP + cover.get(1).getUrl());
            GlideUtils.LoadPhoto(viewHolder2.iv_pic3, UrlAddress.IP + cover.get(2).getUrl());
        }
    }
//订阅号搜索布局
    private void onBindViewHolderSubscibe(RecyclerView.ViewHolder holder, int position,NewsListInfo.News news){
        ViewHolderSubscibe viewHolderSubscibe = (ViewHolderSubscibe) holder;

        if (isShowDeleteIcon) {
            viewHolderSubscibe.ib_delete.setTag(holder.getLayoutPosition());
            viewHolderSubscibe.ib_delete.setOnClickListener(this);
            viewHolderSubscibe.ib_delete.setVisibility(View.VISIBLE);
        } else {
            viewHolderSubscibe.ib_delete.setVisibility(View.GONE);
        }

        //添加头像数据
        String headPhotoUrl = null;
        // The head icon and the news photo below both come from the first cover: the icon through
        // a PICIP prefix, the photo through getPicUrl.
        if(news.getCover() != null && news.getCover().size() > 0){
            headPhotoUrl = UrlAddress.PICIP + news.getCover().get(0).getUrl();
        }
        // An empty head URL hides the icon, and a recycled icon that was hidden is shown again
        // before loading.
        if(headPhotoUrl == null || headPhotoUrl.length() == 0){
            viewHolderSubscibe.mIvHeadIcon.setVisibility(View.GONE);
        }else{
            if(View.GONE == viewHolderSubscibe.mIvHeadIcon.getVisibility()){
                viewHolderSubscibe.mIvHeadIcon.setVisibility(View.VISIBLE);
            }
            GlideUtils.LoadPhotoRound(viewHolderSubscibe.mIvHeadIcon,headPhotoUrl, 20);
        }

        //添加新闻图片
        String newsPhoto = null;
        // A null or empty cover list is caught and leaves newsPhoto null, which hides the photo.
        try {
            newsPhoto = news.getCover().get(0).getUrl();
            // getPicUrl's result is cast to String; if the cast failed, the exception would not be
            // caught by the handler below.
            newsPhoto = (String) UrlAddress.getPicUrl(newsPhoto);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        if(newsPhoto == null || newsPhoto.length() == 0){
            viewHolderSubscibe.mIvNewsPhoto.setVisibility(View.GONE);
        }else{
            if(View.GONE == viewHolderSubscibe.mIvNewsPhoto.getVisibility()){
                viewHolderSubscibe.mIvNewsPhoto.setVisibility(View.VISIBLE);
            }
            GlideUtils.LoadPhoto(viewHolderSubscibe.mIvNewsPhoto,newsPhoto);
        }

        viewHolderSubscibe.mTvContent.setText(""+news.getSummary());
        viewHolderSubscibe.mTvName.setText(""+news.getBatchName());
        viewHolderSubscibe.mTvTime.setText(""+news.getCreateTime()==null?"":news.getCreateTime());
        viewHolderSubscibe.mTvTitle.setText(""+news.getTitle());

    }
//视频布局
    private void onBindViewHolderVedio(RecyclerView.ViewHolder holder, int position,NewsListInfo.News news){
        ViewHolderVedio viewHolderVedio = (ViewHolderVedio) holder;

        if (isShowDeleteIcon) {
            viewHolderVedio.ib_delete.setTag(holder.getLayoutPosition());
            viewHolderVedio.ib_delete.setOnClickListener(this);
            viewHolderVedio.ib_delete.setVisibility(View.VISIBLE);
        } else {
            viewHolderVedio.ib_delete.setVisibility(View.GONE);
        }

        viewHolderVedio.tv_title.setText(news.getTitle());
        // The look count is converted to text and inserted into the vedio_play_num string
        // template.
        viewHolderVedio.tvPlayNum.setText(String.format(context.getString(R.string.vedio_play_num),""+news.getLookCount()));
        viewHolderVedio.tvCommentNum.setText(""+news.getCommentCount());
        //添加封面图片
        String photoUrl = "";
        // photoUrl starts empty, so a missing or empty cover list leaves it empty. LoadPhoto is
        // then called with the default video icon passed for both image arguments.
        try {
            photoUrl = news.getCover().get(0).getUrl();
            photoUrl = (String) UrlAddress.getPicUrl(photoUrl);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        GlideUtils.LoadPhoto(viewHolderVedio.iv_photo,photoUrl,R.mipmap.ic_vedio_default,R.mipmap.ic_vedio_default);

    }

    private void onBindViewHolderDisclose(RecyclerView.ViewHolder holder, int position, NewsListInfo.News newsMaterial_item){
        final ViewHolderDisclose viewHolderOne = (ViewHolderDisclose) holder;
        // The same delete-button wiring as the other rows, with the bind-time layout position as
        // the tag.
        if (isShowDeleteIcon) {
            viewHolderOne.ib_delete.setTag(holder.getLayoutPosition());
            viewHolderOne.ib_delete.setOnClickListener(this);
            viewHolderOne.ib_delete.setVisibility(View.VISIBLE);
        } else {
            viewHolderOne.ib_delete.setVisibility(View.GONE);
        }
        viewHolderOne.tvPublishName.setText(newsMaterial_item.getReporterName());
        viewHolderOne.tvPublishTime.setText(newsMaterial_item.getCreateTime());
        Lo.kk("Adapter_Fragment_Info_Main_Content_List+"+newsMaterial_item.toString());
        // The avatar comes from getDeleteCover with the PICIP prefix. It is centre-cropped and
        // falls back to the round default icon if loading fails.
        Glide.with(context).load(UrlAddress.PICIP + newsMaterial_item.getDeleteCover())
                .centerCrop().error(R.mipmap.ic_default_round).crossFade().into(viewHolderOne.ivIcon);
        //设置title
        String textTitle = newsMaterial_item.getTitle();
        // A title that is null or only whitespace hides its view; otherwise the view is shown
        // again, in case a recycled row had hidden it.
        if(textTitle == null || "".equals(textTitle.toString().trim())){
            viewHolderOne.tvPublishTitle.setVisibility(View.GONE);
        }else{
            viewHolderOne.tvPublishTitle.setVisibility(View.VISIBLE);
            viewHolderOne.tvPublishTitle.setText(textTitle);
        }
        //正文
        String textContent = newsMaterial_item.getContent();
        // Content follows the same rule, but the whole ll_container is hidden or shown, not just
        // the text view.
        if(textContent == null || "".equals(textContent.toString().trim())){
            viewHolderOne.ll_container.setVisibility(View.GONE);
        }else{
            viewHolderOne.ll_container.setVisibility(View.VISIBLE);
            viewHolderOne.tvPublishContent.setText(textContent);
        }
        // Taps on the row area and on the content text both open the details screen, with the
        // entry's article id under the key "DiscloseId".
        viewHolderOne.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Activity_NewsMaterialDetails.class);
                intent.putExtra("DiscloseId", newsMaterial_item.getArticleId());
                context.startActivity(intent);
            }
        });

        viewHolderOne.tvPublishContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Activity_NewsMaterialDetails.class);
                intent.putExtra("DiscloseId", newsMaterial_item.getArticleId());
                context.startActivity(intent);
            }
        });

        //设置图片
        String contentImg = newsMaterial_item.getAlbum();
        // album is a comma-separated list of relative picture paths. Example: "a.jpg,b.jpg" gives
        // two pictures and "a.jpg" gives one. String.split drops trailing empty parts, so "a.jpg,"
        // also gives one.
        if ("".equals(contentImg) || contentImg == null) {
            viewHolderOne.rl_container.setVisibility(View.GONE);
        } else {
            final ArrayList<String> pics;
            boolean contains = contentImg.contains(",");
            if (contains) {
                String[] split = contentImg.split(",");
                final List<String> picList = Arrays.asList(split);
                pics = new ArrayList<>(picList);
            } else {
                //只有一张图
                pics = new ArrayList<>();
                pics.add(contentImg);
            }
            if (null != pics && pics.size() > 0) {
                viewHolderOne.rl_container.setVisibility(View.VISIBLE);

                // Until the container width is known, picture layout is deferred to the pre-draw
                // pass, when the container has been measured.
                if (rlContainerWidth == 0) {
                    viewHolderOne.rl_container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first, so each registration runs only
                            // once.
                            viewHolderOne.rl_container.getViewTreeObserver().removeOnPreDrawListener(this);
                            // The first callback to run stores the width. Disclose rows that were
                            // bound before that point and registered their own listener just lay
                            // out with the stored width. Example: two rows bound before the first
                            // draw both register; the first stores 900 and the second reuses 900.
                            if (!isGetWidth && rlContainerWidth == 0) {
                                rlContainerWidth = viewHolderOne.rl_container.getMeasuredWidth();
                                setPicView(viewHolderOne, pics);
                                isGetWidth = true;
                            }else {
                                setPicView(viewHolderOne, pics);
                                isPostionOne = true;
                            }
                            // Returning true lets the current draw go ahead.
                            return true;
                        }
                    });
                } else {
                    // The width is already known, so pictures are laid out straight away.
                    setPicView(viewHolderOne, pics);
                }
            } else {
                viewHolderOne.rl_container.setVisibility(View.GONE);
            }
        }

        //设置地址
        if(newsMaterial_item.getSummary() != null){
            // The summary is shown as the position text, or an empty string when it is null.
            viewHolderOne.tvPublishPosition.setText(newsMaterial_item.getSummary());
        }else{
            viewHolderOne.tvPublishPosition.setText("");
        }

        //点赞
        final boolean isLogin = Constant.isLogin();
        // A logged-out user's like state comes from SpUtil, under a boolean key made from the
        // article id; a logged-in user's state comes from the entry itself.
        boolean isLike = false;
        if(!isLogin){
            isLike = SpUtil.getBoolean(newsMaterial_item.getArticleId()+"",false);
        }else {
            isLike = newsMaterial_item.isLike();
        }
        viewHolderOne.tvLike.setText(newsMaterial_item.getLikeCount() + "");
        if (isLike) {
            viewHolderOne.ivLike.setImageResource(R.mipmap.ic_praise2);
            // A liked row's like control is made not clickable, and it is set again after the
            // listener below is attached.
            viewHolderOne.llLike.setClickable(false);
        } else {
            viewHolderOne.ivLike.setImageResource(R.mipmap.ic_praise1);
            viewHolderOne.llLike.setClickable(true);
        }
        // On a tap when the entry is not yet liked, this plays the enter animation, marks the
        // entry liked, shows the stored count plus one without changing the stored count, and
        // sends the like request.
        viewHolderOne.llLike.setOnClickListener(new View.OnClickListener() {//点赞监听
            @Override
            public void onClick(View view) {
                Lo.k("like+"+ newsMaterial_item.isLike());
                // The check reads this row's item, which stays right when rows move.
                if (newsMaterial_item.isLike() == false) {
                    //判断是否点赞过

                    AnimatorSet enterAnimtor = Anim.getEnterAnimtor(viewHolderOne.ivLike);
                    viewHolderOne.ivLike.setImageResource(R.mipmap.ic_praise2);
                    enterAnimtor.start();
                    newsMaterial_item.setLike(true);
                    viewHolderOne.tvLike.setText(newsMaterial_item.getLikeCount() + 1 + "");
                    //添加赞的数据
                    RequestParams params = new RequestParams();
                    // The request carries this one article id as the discloseIdList value.
                    params.put("discloseIdList", ""+newsMaterial_item.getArticleId());
                    // The request is asynchronous. On success, the SpUtil flag is written only for
                    // logged-out users, so their like shows again on later binds through the key
                    // read above. A failure is ignored, and the entry stays marked liked.
                    AsyncClient.baoLiaoIsLikeRequest(context, params, new AsyncClient.PostCallBackListener() {

                        @Override
                        public void onSuccess(JSONObject response) {
                            boolean login = Constant.isLogin();
                            if (!login) {
                                SpUtil.setBoolean(newsMaterial_item.getArticleId() + "", true);
                            }
                        }

                        @Override
                        public void onFail(int statusCode, String errorMsg) {

                        }
                    });
                }
            }
        });
        // Setting a listener makes the row clickable, so a liked row is closed again here.
        viewHolderOne.llLike.setClickable(!isLike);


        //评论数
        if(newsMaterial_item.getLookCount() != null){
            viewHolderOne.tvComment.setText(newsMaterial_item.getCommentCount() + "");
        }else{
            viewHolderOne.tvComment.setText("0");
        }

    }
    // 广告文本
    private void onBindViewHolderAdText(RecyclerView.ViewHolder holder, int position,NewsListInfo.News news){
        ViewHolderAdText viewHolderAdText = (ViewHolderAdText)holder;
        viewHolderAdText.tv_title.setText(news.getAdTitle());
        // The ad image may be a comma-separated list. Only the first entry is used, converted
        // through getPicUrl; a null or empty value is passed to LoadPhoto unchanged.
        String urlStr = news.getAdContentImg();
        if(urlStr != null && urlStr.length() > 0){
            if(urlStr.contains(",")){
                urlStr = urlStr.split(",")[0];
            }
            urlStr = (String)UrlAddress.getPicUrl(urlStr);
        }
        GlideUtils.LoadPhoto(viewHolderAdText.iv_pic,urlStr);
    }
    //广告图片
    private void onBindViewHolderAdPhoto(RecyclerView.ViewHolder holder, int position,NewsListInfo.News news){
        ViewHolderAdPhoto viewHolderAdPhoto = (ViewHolderAdPhoto)holder;
        //获取图片地址
        String urlStr = news.getAdContentImg();
        if(urlStr != null && urlStr.length() > 0){
            if(urlStr.contains(",")){
                urlStr = urlStr.split(",")[0];
            }
            urlStr = (String)UrlAddress.getPicUrl(urlStr);
        }
        GlideUtils.LoadPhotoWithColor(viewHolderAdPhoto.iv_pic_ad,urlStr);
    }

//根据容器宽度，设置图片展示方式
    public void setPicView(final ViewHolderDisclose viewHolderOne, final ArrayList<String> pics) {
        //根据图片多少决定展示方式
        if (pics.size() == 1) {
            // setPicView shows one picture in ivPic, 2 to 3 in a one-row grid, 4 to 6 in a two-row
            // grid and 7 to 9 in a square grid. For more than 9 pictures, neither view's
            // visibility is changed here.
            viewHolderOne.ivPic.setVisibility(View.VISIBLE);
            viewHolderOne.rv_pics.setVisibility(View.GONE);
            //对于只有一张图片时候
            Glide.with(context).load(UrlAddress.PICIP + pics.get(0)).asBitmap().listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    // If the load fails, the image gets a square one third of the container width;
                    // for example, a width of 900 gives 300 by 300.
                    RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth/3,rlContainerWidth/3);
                    viewHolderOne.ivPic.setLayoutParams(sp_params);

                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    int newWidth;//新的宽
                    int newHeight;

                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    // Worked sizes for a container width of 900: a 100x400 image (400 > 300)
                    // becomes 450x750; a 400x300 image becomes 600x400; a 300x600 image becomes
                    // 450x900. A square image falls to the last branch and becomes 450x450.
                    if(height > width * MAX_W_H_RATIO){//长截图

                        newWidth = rlContainerWidth / 2;
                        newHeight = newWidth * 5 / 3;
                    }else if((height < width)) {//宽度大于高度的设置宽度为2/3，高度为宽度的2/3
                        newWidth = rlContainerWidth * 2 / 3;
                        newHeight = newWidth * 2 / 3;
                    }else{ //宽高比例不超过3 按宽缩放
                        newWidth = rlContainerWidth / 2;
                        newHeight = newWidth * height / width;

                    }
                    RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(newWidth, newHeight);
                    viewHolderOne.ivPic.setLayoutParams(sp_params);
                    // Returning false lets Glide go on to put the bitmap into ivPic.
                    return false;
                }
            }).into(viewHolderOne.ivPic);

            // Tapping the single image opens the browser at index 0.
            viewHolderOne.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    browseImg(pics, pics.get(0));
                }
            });
        } else if (pics.size() <= 3 && pics.size() > 1) {
            viewHolderOne.ivPic.setVisibility(View.GONE);
            viewHolderOne.rv_pics.setVisibility(View.VISIBLE);
            // Two or three pictures take the full width and one third of it in height; a width of
            // 900 gives 900x300.
            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth, rlContainerWidth / 3);
            viewHolderOne.rv_pics.setLayoutParams(sp_params);
            setGridLayout(viewHolderOne, pics);
        } else if (pics.size() > 3 && pics.size() <= 6) {
            viewHolderOne.ivPic.setVisibility(View.GONE);
            viewHolderOne.rv_pics.setVisibility(View.VISIBLE);
            if (pics.size() == 4) {
                // Four pictures form a 2x2 block two thirds of the width square. Integer division
                // runs first, so a width of 1000 gives 333*2 = 666.
                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth / 3 * 2, rlContainerWidth / 3 * 2);
                viewHolderOne.rv_pics.setLayoutParams(sp_params);
            } else {
                // Five or six pictures take the full width and two thirds of it in height, which
                // is two rows of three cells.
                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth, rlContainerWidth / 3 * 2);
                viewHolderOne.rv_pics.setLayoutParams(sp_params);
            }
            setGridLayout(viewHolderOne, pics);
        } else if (pics.size() > 6 && pics.size() <= 9) {
            viewHolderOne.ivPic.setVisibility(View.GONE);
            viewHolderOne.rv_pics.setVisibility(View.VISIBLE);
            // Seven to nine pictures fill a square of the full width, which is three rows of
            // three.
            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth, rlContainerWidth);
            viewHolderOne.rv_pics.setLayoutParams(sp_params);
            setGridLayout(viewHolderOne, pics);
        }
    }

    /**
     * 设置图片布局
     */
    public void setGridLayout(ViewHolderDisclose viewHolderOne, final ArrayList<String> pics) {
        GridLayoutManager gridLayoutManager;
        // Column count: 2 for four pictures, to match the square 2x2 container, and 3 otherwise;
        // for example, five pictures fill 3 cells and then 2. setPicView never passes a single
        // picture here.
        if(pics.size() == 1){
            gridLayoutManager = new GridLayoutManager(context,1);
        }else if (pics.size() == 4) {
            gridLayoutManager = new GridLayoutManager(context, 2);
        } else {
            gridLayoutManager = new GridLayoutManager(context, 3);
        }
        viewHolderOne.rv_pics.setLayoutManager(gridLayoutManager);
        // A new picture adapter is built on every bind and given the container width along with
        // the raw paths.
        AdapterNewsMaterialPic adapterNewsMaterialPic = new AdapterNewsMaterialPic(context, pics, rlContainerWidth);
        viewHolderOne.rv_pics.setAdapter(adapterNewsMaterialPic);
        // A tap on a grid cell opens the browser at that cell's path.
        adapterNewsMaterialPic.setOnItemClickListener(new AdapterNewsMaterialPic.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String url) {
                browseImg(pics, url);
            }
        });
    }

    public void browseImg(ArrayList<String> pics, String currentUrl) {
        // Builds full URLs by adding PICIP in front of each path; the raw list is left unchanged.
        ArrayList<String> picUrls = new ArrayList<String>();
        for (String picUrl : pics) picUrls.add(UrlAddress.PICIP + picUrl);
        Intent intent = new Intent(context, Activity_PicBrowse.class);
        intent.putStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST, picUrls);//图片链接集合
        // currentUrl must be a raw path from pics. A duplicate path opens at its first occurrence,
        // and a path not in the list gives -1.
        int i = pics.indexOf(currentUrl);
        intent.putExtra(Activity_PicBrowse.POSITION,i );//图片对应的位置
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    @Override
    public void onClick(View v) {
        // Delete buttons have id ib_delete. Row views fall to the default branch, so they need no
        // id of their own.
        switch (v.getId()) {
            case R.id.ib_delete: //点击了删除按钮
                if (onDeleteClick != null) {
                    // The tag is the Integer position set by a bind method and is unboxed by the
                    // cast.
                    onDeleteClick.onDeleteClick((int)v.getTag());
                }
                break;

            default:
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据holder.itemView.setTag(list.get(position));
                    mOnItemClickListener.onItemClick(v, (NewsListInfo.News) v.getTag());
                }
                break;
        }
    }

    public void addNewItem(List<NewsListInfo.News> newsList) {
        // Replaces the contents in place: the held list is emptied and then refilled, so the
        // caller's list changes too. An empty argument clears the rows; a null argument changes
        // nothing.
        if (newsList != null) {
            if (list != null) {
                list.removeAll(list);
            }
            list.addAll(newsList);
            notifyDataSetChanged();
        }
    }

    public void addItems(List<NewsListInfo.News> newsList) {
        // Appends to the end; a null or empty argument is ignored and causes no refresh.
        if (newsList != null && newsList.size() > 0) {
            list.addAll(newsList);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     */
    public void addItem(NewsListInfo.News data, int position) {
        // position must be within 0..size, as List.add requires. A full refresh, so every later
        // row rebinds its delete-button position tag.
        list.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * 删除数据
     */
    public void removeItem(NewsListInfo.News data) {
        // Expects data to be present in the list. A full refresh, as in addItem.
        int position = list.indexOf(data);
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 删除数据
     */
    public void removeItem(int position) {
        // position must be a valid index for the list. A full refresh follows, so delete tags are
        // rebound.
        list.remove(position);
        Adapter_Fragment_Info_Main_Content_List.this.notifyDataSetChanged();

    }

    public void removeItem(String collectionId) {
        // Removes only the first entry whose collection id matches, then returns. A null or empty
        // id, or a null list, removes nothing.
        if (collectionId != null && collectionId.length() > 0 && list != null) {
            for (int x = 0; x < list.size(); x++) {
                if (collectionId.equals(list.get(x).getCollectionId())) {
                    removeItem(x);
                    return;
                }
            }
        }
    }

    public String getCollectionId(int postion){
        // Returns "" for an empty or null list or an out-of-range position; otherwise it returns
        // the entry's own collection id, which may itself be null.
        if(list != null && list.size() > 0 && postion>=0 && postion < list.size()){
            return list.get(postion).getCollectionId();
        }
        return "";
    }

}
