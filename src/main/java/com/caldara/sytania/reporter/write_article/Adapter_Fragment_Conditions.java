/*
 * Lists WriteActicleModel values as rows, highlighting the one row picked by setChoosed and
 * optionally showing each row's right text. Each row's model is stored as its view tag, and the
 * adapter itself is the click listener, so a tap reaches OnItemClick with that model.
 */
package com.caldara.sytania.reporter.write_article;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldara.sytania.R;
import com.greendao.model.WriteActicleModel;

import java.util.List;

public class Adapter_Fragment_Conditions extends RecyclerView.Adapter<Adapter_Fragment_Conditions.ViewHolder> implements View.OnClickListener {


    private List<com.greendao.model.WriteActicleModel> mList;
    private OnItemClick mOnItemClick;
    /**
     * Index of the highlighted row, or -1 for none. Only setChoosed changes it.
     */
    private int choosedNum = -1;
    private boolean isRightShow = false;

    public Adapter_Fragment_Conditions(List<com.greendao.model.WriteActicleModel> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_write_article_conditions, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        com.greendao.model.WriteActicleModel markDataModel = mList.get(position);
        // The row's model is carried on the view tag so the one shared onClick can hand it to the
        // listener.
        holder.mRlContent.setTag(markDataModel);
        holder.mRlContent.setOnClickListener(this);
        // recycled holders may still carry the selection of another row
        holder.mRlContent.setSelected(false);
        if (choosedNum >= 0) {
            if (choosedNum == position) {
                holder.mRlContent.setSelected(true);
            }
        }
        holder.mTvLeft.setText("" + markDataModel.getValue());
        if (isRightShow) {
            holder.mTvRight.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRight.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClick != null) {
            mOnItemClick.onClickItem((com.greendao.model.WriteActicleModel) v.getTag());
        }
    }

    /**
     * Highlights the first row whose value equals name, so name must not be null. With no match,
     * the earlier choice stays and no refresh happens.
     */
    public void setChoosed(String name) {
        if (mList == null || mList.size() <= 0) {
            return;
        }
        for (int x = 0; x < mList.size(); x++) {
            if (name.equals(mList.get(x).getValue())) {
                choosedNum = x;
                break;
            }
        }
        if (choosedNum >= 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * This only stores the flag; rows already bound change the next time they are rebound.
     */
    public void IsRightShow(boolean isShow) {
        isRightShow = isShow;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_left)
        TextView mTvLeft;
        @BindView(R.id.tv_right)
        TextView mTvRight;
        @BindView(R.id.rl_content)
        RelativeLayout mRlContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the model of the tapped row.
     */
    public interface OnItemClick {
        void onClickItem(com.greendao.model.WriteActicleModel writeActicleModel);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }
}
