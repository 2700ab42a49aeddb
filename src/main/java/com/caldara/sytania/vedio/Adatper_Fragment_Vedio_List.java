/*
 * RecyclerView adapter for one video category list, with one row layout per item. Each row shows
 * the title, play count, comment count and cover. Row clicks go to the adapter itself: the item
 * bean stored as the row tag is passed to the registered VedioListOnClickListener. addDatas
 * appends a further page of items and addNewsDatas replaces the whole list.
 */
package com.caldara.sytania.vedio;

import android.app.Activity;
import android.support.annotation.NonNull;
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
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.vedio.m.VedioList;

import java.util.List;

public class Adatper_Fragment_Vedio_List extends RecyclerView.Adapter<Adatper_Fragment_Vedio_List.ViewHolderOne> implements
        View.OnClickListener {
    private Activity mActivity;
    private List<VedioList.ResultBean.ItemsBean> mList;

    public Adatper_Fragment_Vedio_List(Activity activity, List<VedioList.ResultBean.ItemsBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public ViewHolderOne onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_fragment_vedio_list, viewGroup, false);
        ViewHolderOne vh = new ViewHolderOne(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolderOne viewHolder, int position) {
        VedioList.ResultBean.ItemsBean itemsBean = mList.get(position);
        // Holders are recycled, so the tag must be reset on each bind; onClick reads it back.
        viewHolder.rl.setTag(itemsBean);
        viewHolder.rl.setOnClickListener(this);
        viewHolder.tv_title.setText(itemsBean.getTitle());
        // The look count is turned into a string and put into the vedio_play_num format.
        viewHolder.tvPlayNum.setText(String.format(mActivity.getString(R.string.vedio_play_num),""+itemsBean.getLookCount()));
        viewHolder.tvCommentNum.setText(""+itemsBean.getCommentCount());
        // When the cover is missing, photoUrl stays empty and GlideUtils gets the default video
        // image for both image arguments.
        String photoUrl="";
        try {
            photoUrl = itemsBean.getCover().get(0).getUrl();
            // A path that does not contain UrlAddress.PICIP is treated as relative and gets
            // UrlAddress.IP put in front of it.
            if (!photoUrl.contains(UrlAddress.PICIP)){
                photoUrl=UrlAddress.IP+photoUrl;
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        GlideUtils.LoadPhoto(viewHolder.iv_photo,photoUrl,R.mipmap.ic_vedio_default,R.mipmap.ic_vedio_default);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum ;
        @BindView(R.id.iv_photo)
        ImageView iv_photo ;
        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface VedioListOnClickListener {
        void onItemClick(VedioList.ResultBean.ItemsBean itemsBean);
    }

    /**
     * The listener is null until setOnTheClick is called, and clicks are ignored until then.
     */
    VedioListOnClickListener recyclerViewOnClickListener;

    public void setOnTheClick(@NonNull VedioListOnClickListener mrecyclerViewOnClickListener) {
        recyclerViewOnClickListener = mrecyclerViewOnClickListener;
    }

    @Override
    public void onClick(View view) {
        if (recyclerViewOnClickListener != null) {
            // The cast depends on the tag set in onBindViewHolder.
            recyclerViewOnClickListener.onItemClick((VedioList.ResultBean.ItemsBean) view.getTag());
        }
    }

    public void addDatas(List<VedioList.ResultBean.ItemsBean> itemsBeen) {
        if (itemsBeen != null) {
            // Appends into the list given to the constructor, so that list must be non-null and
            // mutable, and the caller's list changes as well.
            mList.addAll(itemsBeen);
            notifyDataSetChanged();
        }
    }

    public void addNewsDatas(List<VedioList.ResultBean.ItemsBean> itemsBeen) {
        if (mList != null) {
            // Clears and refills the same list object, then refreshes even when itemsBeen is null,
            // which leaves the list empty.
            mList.clear();
        }
        if (itemsBeen != null) {
            mList.addAll(itemsBeen);
        }
        notifyDataSetChanged();
    }
}
