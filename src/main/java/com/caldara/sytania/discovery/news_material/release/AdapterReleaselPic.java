package com.caldara.sytania.discovery.news_material.release;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldara.sytania.R;
import com.caldara.sytania.utils.glide_utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of the release form. It works on the list the activity passes in: the chosen
 * files, followed by the add cell (a File with the path "default") while fewer than imgSize are
 * chosen.
 */
public class AdapterReleaselPic extends RecyclerView.Adapter<AdapterReleaselPic.ViewHolder> implements View.OnClickListener {
    private static final String DEFAULT = "default";
    private Context context;
    private ArrayList<File> list;

    public AdapterReleaselPic(Context context, ArrayList<File> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_item_release_pic, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        File file = list.get(position);
        if (DEFAULT.equals(file.getPath())) {
            holder.ivPic.setImageResource(R.mipmap.ic_add_pic);
        } else {
            GlideUtils.LoadPhoto(holder.ivPic, file);
        }
        holder.itemView.setTag(file);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The chosen pictures, without the add cell, as a new list: the caller may edit it while
     * iterating and the grid keeps its cells.
     */
    public List<File> getList() {
        List<File> files = new ArrayList<>();
        for (File file : list) {
            if (!DEFAULT.equals(file.getPath())) {
                files.add(file);
            }
        }
        return files;
    }

    /**
     * The pictures left after the browser deleted some; the add cell comes back behind them.
     */
    public void addNewItems(List<File> files) {
        list.clear();
        list.addAll(files);
        addDefault();
        notifyDataSetChanged();
    }

    /**
     * A pick of imgSize or more replaces every picture, and the add cell goes.
     */
    public void isAllPic(List<File> files) {
        list.clear();
        list.addAll(files);
        notifyDataSetChanged();
    }

    /**
     * New picks go in front of the chosen ones; the add cell goes once imgSize are chosen.
     */
    public void addItemsFirst(List<File> files) {
        list.addAll(0, files);
        list.remove(new File(DEFAULT));
        addDefault();
        notifyDataSetChanged();
    }

    private void addDefault() {
        if (list.size() < Activity_NewsMaterialRelease.imgSize) {
            list.add(new File(DEFAULT));
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (File) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, File file);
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
