/*
 * Shows each SearchHistory entry's text as one row of a RecyclerView. Rows are built from the
 * lv_item_search_history layout and bound by position. A click on a row reaches the
 * OnItemClickLitener, but only if the listener was set before that row was bound.
 */
package com.caldara.sytania.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.model.SearchHistory;

import java.util.List;

public class Adapter_History extends RecyclerView.Adapter<Adapter_History.ViewHolder> {
	/**
	 * The caller's list is kept as passed, so later changes to it show once the caller notifies
	 * the adapter.
	 */
	private List<SearchHistory> mDatas;
	private LayoutInflater mInflater;  
	private OnItemClickLitener mOnItemClickLitener; 
	  /**
	   * Binding only wires row clicks while this listener is non-null. Rows bound before this call
	   * stay without a click handler until they are bound again.
	   */
	  public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)  
	    {  
	        this.mOnItemClickLitener = mOnItemClickLitener;  
	    }

	@Override
	public int getItemCount() {
		return mDatas.size();
	}
	public Adapter_History(Context context,List<SearchHistory> datats){
		mInflater = LayoutInflater.from(context);  
		this.mDatas = datats;
	}
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
		View view = mInflater.inflate(R.layout.lv_item_search_history, arg0,
				false);
		ViewHolder viewHolder = new ViewHolder(view);
		viewHolder.tv_history = (TextView) view.findViewById(R.id.tv_history);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
		SearchHistory news = this.mDatas.get(i);
		viewHolder.tv_history.setText(news.getHistory());
		if(mOnItemClickLitener != null){
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Reports the position the row had when it was bound, not a position looked up
					// at click time.
					mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
				}
			});
		}
	}
	public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_history;
        
		public ViewHolder(View arg0) {
			super(arg0);
		}
	}
	public interface OnItemClickLitener{  
        void onItemClick(View view, int position);  
    } 

}
