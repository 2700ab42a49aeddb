/*
 * Displays a list of subscription accounts, each row showing an avatar, a name, a summary and a
 * subscribe label coloured by state. Each bind tags the row container and the label with the row's
 * ItemsBean and registers the adapter as their click listener. onClick then uses the view id to
 * choose between onTheItemClick and onButtonClick on the registered
 * OnRecyclerViewItemClickListener. The list passed to the constructor is kept and edited in place
 * by the mutators, which then notify the RecyclerView.
 */
package com.caldara.sytania.home_page.media_library;

import android.content.Context;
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
import com.caldara.sytania.home_page.media_library.m.MediaChooseListModel;
import com.caldara.sytania.utils.glide_utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Activity_Media_Choose_List extends RecyclerView.Adapter<Adapter_Activity_Media_Choose_List.ViewHolder1> implements View.OnClickListener {
    private Context context;
    private List<MediaChooseListModel.ItemsBean> list;
    /**
     * Holds only the most recently inflated row view; each holder keeps its own view.
     */
    View view;


    public Adapter_Activity_Media_Choose_List(Context context, List<MediaChooseListModel.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_media_choose_list, parent, false);
        ViewHolder1 vh = new ViewHolder1(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        MediaChooseListModel.ItemsBean itemsBean = list.get(position);
        holder.rv_content.setOnClickListener(this);
        // Tags and listeners are set again on every bind because holders are recycled; a stale tag
        // would hand the wrong item to the listener.
        holder.rv_content.setTag(itemsBean);
        holder.tv_choose.setOnClickListener(this);
        holder.tv_choose.setTag(itemsBean);

        String photo_url = "";
        // A null or empty head image list or a null URL is caught, and photo_url stays "" for Glide.
        try {
            photo_url = itemsBean.getHeadimg().get(0).getUrl();
            // A URL not containing UrlAddress.PICIP is treated as a relative path, so "img/a.png"
            // becomes UrlAddress.IP + "img/a.png".
            if (!(photo_url.contains(UrlAddress.PICIP) || photo_url.contains(UrlAddress.PICIP))) {
                photo_url = UrlAddress.IP + photo_url;
            }
        } catch (NullPointerException | IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        GlideUtils.LoadPhotoRound(holder.iv_icon, photo_url, 35);
        holder.tv_name.setText(itemsBean.getSubscibeName());
        holder.tv_explain.setText(itemsBean.getSummary());
        // Subscribed rows show the subscribed text in base_red; other rows show the subscribe text
        // in gery_new.
        if (itemsBean.isSubscibe()) {
            holder.tv_choose.setText(context.getString(R.string.media_dingyue_ed));
            holder.tv_choose.setTextColor(context.getResources().getColor(R.color.base_red));
        } else {
            holder.tv_choose.setText(context.getString(R.string.media_dingyue));
            holder.tv_choose.setTextColor(context.getResources().getColor(R.color.gery_new));
        }
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }


    @Override
    public void onClick(View v) {
        // The row container and the subscribe label share this listener, so the view id decides
        // which callback runs; the click is dropped when no listener is set.
        switch (v.getId()) {
            case R.id.rv_content:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onTheItemClick((MediaChooseListModel.ItemsBean) v.getTag());
                }
                break;
            case R.id.tv_choose:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onButtonClick((MediaChooseListModel.ItemsBean) v.getTag());
                }
                break;

        }
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_content)
        RelativeLayout rv_content;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_explain)
        TextView tv_explain;
        @BindView(R.id.tv_choose)
        TextView tv_choose;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public MediaChooseListModel.ItemsBean getItemData(int postion) {
        // Returns null instead of throwing for a missing list or a position outside 0..size-1.
        return list != null && postion >= 0 && postion < list.size() ? list.get(postion) : null;
    }

    /**
     * 通过itemData 按订阅号id查找其在列表中的位置，找不到时返回 -1
     *
     * @param itemsBean
     * @return
     */
    public int getOnPostion(MediaChooseListModel.ItemsBean itemsBean) {
        // Matches by getSubscibeId rather than by object identity, so a separate bean for the same
        // account still finds its row; the first match wins.
        if (itemsBean != null && list != null) {
            for (int x = 0; x < list.size(); x++) {
                if (itemsBean.getSubscibeId() == list.get(x).getSubscibeId()) {
                    return x;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    public void setSubscibeState(int postion, boolean isSubscibe) {
        // An out-of-range position, including -1 from getOnPostion, is ignored; otherwise the flag
        // is set and every row is rebound.
        if (postion >= 0 && postion < list.size()) {
            list.get(postion).setSubscibe(isSubscibe);
            notifyDataSetChanged();
        }
    }

    public void setSubscibeState(MediaChooseListModel.ItemsBean data, boolean isSubscibe) {
        if (data != null) {
            // Chains the id lookup and the position update, so an item that is not in the list
            // changes nothing.
            setSubscibeState(getOnPostion(data), isSubscibe);
        }
    }

    public List<MediaChooseListModel.ItemsBean> getItemList() {
        // An empty list is reported as null, so callers need only one check.
        return list != null && list.size() > 0 ? list : null;
    }

    public interface OnRecyclerViewItemClickListener {
        void onTheItemClick(MediaChooseListModel.ItemsBean object);

        void onButtonClick(MediaChooseListModel.ItemsBean object);
    }

    /**
     * Null until setOnItemClickListener is called; onClick tests it before each callback.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The contents are replaced in place, so an existing list object stays the same. A null newList leaves
     * the rows unchanged.
     */
    public void addNewItem(List<MediaChooseListModel.ItemsBean> newList) {
        if (newList != null) {
            if (list != null)
                list.removeAll(list);
            else
                list = new ArrayList<MediaChooseListModel.ItemsBean>();
            list.addAll(newList);
            notifyDataSetChanged();
        }
    }

    ;

    /**
     * Appends newList after the current rows and rebinds all of them.
     */
    public void addItems(List<MediaChooseListModel.ItemsBean> newList) {
        list.addAll(newList);
        notifyDataSetChanged();
    }

    ;

    /**
     * Inserts at position and notifies only that insertion, so the rows after it shift down by
     * one.
     */
    public void addItem(MediaChooseListModel.ItemsBean news, int position) {
        list.add(position, news);
        notifyItemInserted(position);
    }

    ;

    public void removeItem(MediaChooseListModel.ItemsBean news) {
        // indexOf finds the item, so equals decides the match; that index is then removed and only
        // that row is notified.
        int position = list.indexOf(news);
        list.remove(position);
        notifyItemRemoved(position);
    }

    ;

    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    ;

    public void changeDingYueState(boolean isDingYue, MediaChooseListModel.ItemsBean itemsBean) {
        if (itemsBean != null) {
            // Looks up the item with indexOf, sets its enabled flag through setIsEnabled and
            // rebinds only that row.
            int pos = list.indexOf(itemsBean);
            list.get(pos).setIsEnabled(isDingYue);
            notifyItemChanged(pos);
        }
    }
}
