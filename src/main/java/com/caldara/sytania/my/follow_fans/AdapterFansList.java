/*
 * RecyclerView adapter for a list of Fans_Item rows, each showing an avatar, an alias and a follow
 * button that toggles following through AsyncClient. The adapter keeps the caller's list
 * reference, so the mutators and the caller see the same data, and each mutator tells the
 * RecyclerView what changed. Row clicks go to the adapter itself, which reads the position and
 * item that onBindViewHolder stored in the row's tags and forwards them to the registered
 * listener.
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
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.greendao.model.Fans_Item;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONObject;

public class AdapterFansList extends RecyclerView.Adapter<AdapterFansList.ViewHolder> implements View.OnClickListener {

    private Context context;

    /**
     * The same list object the caller passed in; getList returns it as well, and getItemCount
     * treats null as empty.
     */
    private List<Fans_Item> list;

    public AdapterFansList(Context context, List<Fans_Item> list) {
        this.context = context;
        this.list = list;
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Fans_Item data, int postion);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_follow_fans_list,
                parent, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Fans_Item fans_item = list.get(position);
        // The avatar URL is the server base UrlAddress.IP joined with the item's picture path.
        GlideUtils.LoadPhotoRound(holder.ivReportIcon, UrlAddress.IP + fans_item.getUserPicture());

        holder.tvReportName.setText(fans_item.getUserAlias());
        holder.tvIntroduction.setVisibility(View.GONE);

        // Read once per bind and captured by the button listener; after a successful toggle
        // notifyItemChanged binds the row again, so the listener then sees the new state.
        final boolean isAttention = fans_item.getIsAttention();
        Lo.kk("isAttention+" + isAttention);
        if (isAttention) {
            holder.btnFollow.setSelected(true);
            holder.btnFollow.setText(context.getResources().getString(R.string.isfollow));
        } else {
            holder.btnFollow.setSelected(false);
            holder.btnFollow.setText(context.getResources().getString(R.string.follow));
        }

        holder.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAttention) {
                    // The position is read at click time, so it reflects the row's current place
                    // in the layout.
                    setCancelFollow(fans_item, fans_item.getUserId() + "", holder.getLayoutPosition());
                } else {
                    setFollow(fans_item, fans_item.getUserId() + "", holder.getLayoutPosition());
                }
            }
        });
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(R.id.tag_postion, holder.getLayoutPosition());
        holder.itemView.setTag(R.id.tag_model, fans_item);
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    @Override
    public void onClick(View v) {
        // With no listener registered, row clicks do nothing; the Integer cast relies on the
        // position tag set in onBindViewHolder.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            int postion = (Integer) v.getTag(R.id.tag_postion);
            Fans_Item model = (Fans_Item) v.getTag(R.id.tag_model);
            mOnItemClickListener.onItemClick(v, model, postion);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }



    public int getDatasListSize() {
        return list == null ? 0 : list.size();
    }

    public List<Fans_Item> getList() {
        return list;
    }

    /**
     * 用新的列表替换全部数据
     *
     * @param items 新列表
     */
    public void addNewItem(List<Fans_Item> items) {
        // removeAll(list) empties the list in place, keeping the object the caller holds; the new
        // items are then copied in and the whole view is refreshed.
        list.removeAll(list);
        list.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 追加一个列表
     *
     * @param items 追加的数据
     */
    public void addItems(List<Fans_Item> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 添加一项
     *
     * @param Item     添加的项
     * @param position 添加的位置
     */
    public void addItem(Fans_Item Item, int position) {
        // position must lie between 0 and the current size, or list.add throws.
        list.add(position, Item);
        notifyItemInserted(position);
    }

    /**
     * 移除一项
     *
     * @param Item 要移除的项
     */
    public void removeItem(Fans_Item Item) {
        // If the item is not in the list, indexOf returns -1 and the remove call throws rather
        // than doing nothing.
        int position = list.indexOf(Item);
        list.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * 移除一项
     *
     * @param position 位置
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Sends attentionUserId with the follow request; on success the item is marked as followed,
     * the row is redrawn and Constant.updataUeserInfo runs. onFail has an empty body, so after a
     * failure the button keeps its old state.
     */
    public void setFollow(final Fans_Item fans_item, String userID, final int position) {
        RequestParams params = new RequestParams();
        params.put("attentionUserId", userID);

        AsyncClient.followBaoLiaoRequest(context, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                fans_item.setIsAttention(true);
                notifyItemChanged(position);
                Constant.updataUeserInfo();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Same flow as setFollow but through the cancel request: on success the followed flag is
     * cleared and the row at position is redrawn.
     */
    public void setCancelFollow(final Fans_Item fans_item, String userID, final int position) {
        RequestParams params = new RequestParams();
        params.put("attentionUserId", userID);

        AsyncClient.cancelBaoLiaoRequest(context, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                fans_item.setIsAttention(false);
                notifyItemChanged(position);
                Constant.updataUeserInfo();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through the generated
     * binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_report_icon)
        CircleImageView ivReportIcon;
        @BindView(R.id.tv_report_name)
        TextView tvReportName;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;
        @BindView(R.id.btn_follow)
        Button btnFollow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
