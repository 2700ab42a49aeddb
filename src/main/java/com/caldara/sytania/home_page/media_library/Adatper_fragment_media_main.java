/*
 * Keeps its own list of ItemsBean rows and binds each one to the rv_item_fragment_media_main
 * layout. Avatar and cover pictures are loaded through GlideUtils, with paths resolved by
 * UrlAddress.getPicUrl. The list changes only through addItems, which appends a page, and
 * addNewItem, which replaces everything; both call notifyDataSetChanged. The adapter itself is the
 * listener for every row: onBindViewHolder stores the row's item as the view tag, and onClick
 * reads that tag back.
 */
package com.caldara.sytania.home_page.media_library;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.home_page.media_library.m.MediaNewsListModel;
import com.caldara.sytania.utils.RecyclerViewOnItemClickListener;
import com.caldara.sytania.utils.glide_utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of media-account articles: account avatar and name, time, title, summary and cover. A tap on
 * a row hands its ItemsBean to the RecyclerViewOnItemClickListener.
 */
public class Adatper_fragment_media_main extends RecyclerView.Adapter<Adatper_fragment_media_main.ViewHolder> implements View.OnClickListener {
    /**
     * The constructor and both add methods copy items into this list. Later changes to a caller's
     * list therefore do not show here until that list is passed in again.
     */
    private List<MediaNewsListModel.ResultBean.ItemsBean> list = new ArrayList<>();
    private RecyclerViewOnItemClickListener mRecyclerViewOnItemClickListener;

    /**
     * A null list gives an empty adapter instead of a failure later in getItemCount.
     */
    public Adatper_fragment_media_main(List<MediaNewsListModel.ResultBean.ItemsBean> list) {
        if (list != null) this.list.addAll(list);
    }

    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener recyclerViewOnItemClickListener) {
        mRecyclerViewOnItemClickListener = recyclerViewOnItemClickListener;
    }

    /**
     * Appends a further page.
     */
    public void addItems(List<MediaNewsListModel.ResultBean.ItemsBean> items) {
        // A null or empty page returns before notifyDataSetChanged, so the view is not redrawn
        // when nothing was added.
        if (items == null || items.size() == 0) return;
        list.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows with a fresh first page.
     */
    public void addNewItem(List<MediaNewsListModel.ResultBean.ItemsBean> items) {
        // Clears even when items is null or empty, so passing null leaves the adapter empty and
        // redraws it.
        list.clear();
        if (items != null) list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_fragment_media_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaNewsListModel.ResultBean.ItemsBean item = list.get(position);
        // The tag is reset on every bind. Otherwise a recycled holder would keep the tag of the
        // row it showed before, and onClick would report the wrong item.
        holder.mRlContent.setTag(item);
        // Every row shares this one adapter as its listener; the tag set above is what tells the
        // rows apart.
        holder.mRlContent.setOnClickListener(this);
        // The layout has a delete button, but this list always hides it.
        holder.ib_delete.setVisibility(View.GONE);

        String headPhotoUrl = null;
        // Only the first managerImg entry is used. A null or empty list, or a null result from
        // getPicUrl, hides the avatar.
        if (item.getManagerImg() != null && item.getManagerImg().size() > 0) {
            headPhotoUrl = UrlAddress.getPicUrl(item.getManagerImg().get(0).getUrl());
        }
        // Visibility is set in both branches, so a recycled holder that hid the avatar shows it
        // again for a row that has one.
        if (headPhotoUrl == null) {
            holder.mIvHeadIcon.setVisibility(View.GONE);
        } else {
            holder.mIvHeadIcon.setVisibility(View.VISIBLE);
            GlideUtils.LoadPhotoRound(holder.mIvHeadIcon, headPhotoUrl, 20);
        }
        // The cover is kept untyped in the model; the server sends one path as a string.
        if (item.getCover() instanceof String && ((String) item.getCover()).length() > 0) {
            holder.mIvNewsPhoto.setVisibility(View.VISIBLE);
            GlideUtils.LoadPhoto(holder.mIvNewsPhoto, UrlAddress.getPicUrl((String) item.getCover()));
        } else {
            // Any other cover value hides the picture, including an empty string, null, or a
            // non-string object such as a list.
            holder.mIvNewsPhoto.setVisibility(View.GONE);
        }
        // Nulls become empty strings, so a recycled row never shows text left over from the row it
        // held before.
        holder.mTvName.setText(item.getManagerName() == null ? "" : item.getManagerName());
        holder.mTvTime.setText(item.getCreationTime() == null ? "" : item.getCreationTime());
        holder.mTvTitle.setText(item.getArticleTitle() == null ? "" : item.getArticleTitle());
        holder.mTvContent.setText(item.getArticleSummary() == null ? "" : item.getArticleSummary());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Taps that come before a listener is set are ignored.
        if (mRecyclerViewOnItemClickListener != null) {
            mRecyclerViewOnItemClickListener.onItemClick(v.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        View ib_delete;

        /**
         * ButterKnife.bind fills the annotated fields through
         * Adatper_fragment_media_main$ViewHolder_ViewBinding. Each field must keep the id and view
         * type that this binding looks up.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
