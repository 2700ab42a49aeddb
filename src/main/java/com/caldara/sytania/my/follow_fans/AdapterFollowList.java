/*
 * Shows followed users in a RecyclerView and lets a user be unfollowed from their row. Binding
 * fills each row and stores its position and Follow_Item as view tags. A tap on the row reaches
 * onClick, which reads those tags and passes them to the registered listener. The follow button
 * sends a cancel request through AsyncClient, and the row is removed only when that request
 * succeeds. The list is kept by reference, so the fragment and this adapter change the same
 * collection.
 */
package com.caldara.sytania.my.follow_fans;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.my.follow_fans.m.DBFollow_Item;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.greendao.model.Follow_Item;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONObject;

public class AdapterFollowList extends RecyclerView.Adapter<AdapterFollowList.ViewHolder>
        implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * The add and remove methods use this list without a null check; only the two size methods
     * accept null.
     */
    private List<Follow_Item> list;


    public AdapterFollowList(Context context, List<Follow_Item> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_follow_fans_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // This adapter is the click listener for every row view, so row taps go to onClick below.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Follow_Item follow_item = list.get(position);
        GlideUtils.LoadPhotoRound(holder.ivReportIcon, UrlAddress.IP + follow_item.getUserPicture());
        holder.tvReportName.setText(follow_item.getUserAlias());
        // Every row here is a followed user, so the introduction is hidden and the button always
        // shows its selected, followed state.
        holder.tvIntroduction.setVisibility(View.GONE);
        holder.btnFollow.setSelected(true);
        holder.btnFollow.setText(context.getResources().getString(R.string.isfollow));
        holder.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Lo.k("position+" + position);
                // The layout position is read at click time, so it reflects any shift since
                // binding; the captured position only holds its value at bind time.
                setListCancel(follow_item.getAttentionId(), holder.getLayoutPosition());
            }
        });
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(R.id.tag_postion, holder.getLayoutPosition());
        holder.itemView.setTag(R.id.tag_model, follow_item);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return list != null ? list.size() : 0;
    }


    //创建一个ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_report_icon)
        CircleImageView ivReportIcon;
        @BindView(R.id.tv_report_name)
        TextView tvReportName;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;

        @BindView(R.id.btn_follow)
        Button btnFollow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Follow_Item model, int postion);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            int postion = (int) v.getTag(R.id.tag_postion);
            Follow_Item model = (Follow_Item) v.getTag(R.id.tag_model);
            mOnItemClickListener.onItemClick(v, model, postion);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public int getDatasListSize() {
        return list == null ? 0 : list.size();
    }

    public List<Follow_Item> getList() {
        return list;
    }

    public void addNewItem(List<Follow_Item> itemList) {
        // Clears and refills the same list object, so the caller's list is replaced in place by
        // itemList.
        list.removeAll(list);
        list.addAll(itemList);
        notifyDataSetChanged();
    }

    public void addItems(List<Follow_Item> itemList) {
        list.addAll(itemList);
        notifyDataSetChanged();
    }

    public void addItem(Follow_Item item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(Follow_Item item) {
        // If item is absent, indexOf returns -1 and remove throws IndexOutOfBoundsException.
        int position = list.indexOf(item);
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(int position) {
        list.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
    }

    /**
     * 取消关注
     *
     * @param attentionId
     * @param removePostion
     */
    public void setListCancel(final int attentionId, final int removePostion) {
        Lo.kk("reporterId+" + attentionId + "++" + removePostion);
        // onFail is empty, so a failed request leaves the list and the row unchanged.
        RequestParams params = new RequestParams();
        params.put("attentionId", ("" + attentionId));
        AsyncClient.cancelFollowListRequest(context, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Constant.updataUeserInfo();
                DBFollow_Item.getInstance().deleteByAttentionId(attentionId);
                // The list index is one less than the layout position: a tap at position 3 removes
                // list element 2 and notifies position 3.
                list.remove(removePostion - 1);
                notifyItemRemoved(removePostion);
                // Rows after the removed one are rebound so that their position tags update. For
                // example, with 5 items left and removePostion 3, positions 3 and 4 are refreshed.
                if (removePostion != list.size()) {
                    notifyItemRangeChanged(removePostion, (list.size() - removePostion));
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
