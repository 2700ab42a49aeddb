package com.caldara.sytania.my.notification.tz;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.utils.TimeUtil;
import com.greendao.model.PushModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 功能描述:通知的适配器
 */
public class AdapterTz extends RecyclerView.Adapter<AdapterTz.ViewHolder> implements View.OnClickListener {
    /**
     * Holds the caller's list by reference, so edits made here are seen by the fragment that
     * passed it in, and the reverse.
     */
    private Context context;
    private List<PushModel> list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public AdapterTz(Context context, List<PushModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_tz_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener instance serves every row; the clicked row is told apart by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PushModel pushModel = list.get(position);
        //系统头像
        Glide.with(context).load(UrlAddress.IP + pushModel.getHeadImg()).centerCrop().error(R.mipmap.logo).crossFade().into(holder.ivIcon);
        holder.tvName.setText(pushModel.getTitle());
        holder.tvMsg.setText(pushModel.getSystemMessage());
        //对时间进行转化
        String date = TimeUtil.lont2strType2((long) (pushModel.getCreationTime() * 1000L));
        holder.tvDate.setText(date);
        boolean isRead = pushModel.getIsRead();
        if (isRead) {
            holder.ivDot.setVisibility(View.GONE);
        } else {
            holder.ivDot.setVisibility(View.VISIBLE);

        }
        // onClick reads this tag back as the item, so it must be reset on every bind as rows are
        // recycled.
        holder.itemView.setTag(pushModel);

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (PushModel) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, PushModel pushModel);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * getItemCount and this method tolerate a null list; the add and remove methods below do not.
     */
    public int getDatasListSize() {
        return list == null ? 0 : list.size();
    }

    //刷新数据
    public void addNewItem(List<PushModel> mList) {
        // Clears, then refills the shared list; passing this adapter's own list would leave it
        // empty, since it is cleared before the copy.
        list.removeAll(list);
        list.addAll(mList);
        //通知刷新
        notifyDataSetChanged();
    }

    //更多数据
    public void addItems(List<PushModel> mList) {
        list.addAll(mList);
        //通知刷新
        notifyDataSetChanged();
    }

    //添加数据
    public void addItem(PushModel pushModel, int position) {
        list.add(position, pushModel);
        notifyItemInserted(position);
    }

    //移除数据
    public void removeItem(String item) {
        int position = list.indexOf(item);
        if (position < 0) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(int position) {

        list.remove(position);
        notifyItemRemoved(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_dot)
        ImageView ivDot;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
