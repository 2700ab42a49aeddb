package com.caldara.sytania.discovery.news_material;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.utils.glide_utils.GlideUtils;

import java.util.ArrayList;

/**
 * 爆料图片九宫格: one square cell a third of the container wide per picture. Paths come without
 * the PICIP prefix, and the click listener gets the path as given, so callers can find it with
 * indexOf in their own list.
 */
public class AdapterNewsMaterialPic extends RecyclerView.Adapter<AdapterNewsMaterialPic.ViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<String> pics;
    private int containerWidth;

    public AdapterNewsMaterialPic(Context context, ArrayList<String> pics, int containerWidth) {
        this.context = context;
        this.pics = pics;
        this.containerWidth = containerWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_item_news_material_pic, parent, false);
        // Two columns (four pictures) sit in a grid two thirds wide, so every cell is a third.
        view.getLayoutParams().width = containerWidth / 3;
        view.getLayoutParams().height = containerWidth / 3;
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String pic = pics.get(position);
        GlideUtils.LoadPhoto(holder.ivPic, UrlAddress.PICIP + pic);
        holder.itemView.setTag(pic);
    }

    @Override
    public int getItemCount() {
        return pics == null ? 0 : pics.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String pic);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        public ViewHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        }
    }
}
