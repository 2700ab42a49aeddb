/*
 * Shows each SearchHistory entry's text in a row and reports taps by adapter position to an
 * optional listener. It keeps the list it was handed rather than copying it, so the caller changes
 * that list and then calls notifyDataSetChanged.
 */
package com.caldara.sytania.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.greendao.model.SearchHistory;

import java.util.List;

public class Adapter_SearchHistory extends RecyclerView.Adapter<Adapter_SearchHistory.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private LayoutInflater mInflater;
    private List<SearchHistory> mDatas;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Adapter_SearchHistory(Context context, List<SearchHistory> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == mDatas ? 0 : mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.lv_item_search_history, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The row's TextView is looked up once per holder here and reused on every bind.
        viewHolder.tv_history = (TextView) view.findViewById(R.id.tv_history);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        SearchHistory searchHistory = mDatas.get(position);
        viewHolder.tv_history.setText(searchHistory.getHistory());
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time; it stays right because each list
                    // change is followed by notifyDataSetChanged, which rebinds the rows.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_history;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
