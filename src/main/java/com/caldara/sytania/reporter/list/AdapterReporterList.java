/*
 * RecyclerView adapter over a list of JiZhe_Item reporters. Each row shows the name, a formatted
 * posting count, an avatar loaded by Glide, and a follow button. Row taps reach the registered
 * listener through view tags set during binding. Follow-button taps send a follow or cancel
 * request, and on success they update that item's flag and redraw the row. The list is the
 * caller's own reference, and the add and remove methods change it in place.
 */
package com.caldara.sytania.reporter.list;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.views.DialogFragment_LoginTips;
import com.greendao.model.JiZhe_Item;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONObject;

public class AdapterReporterList extends RecyclerView.Adapter<AdapterReporterList.ViewHolder> implements View.OnClickListener{

    /**
     * While null, row taps are ignored by onClick.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private FragmentManager fragmentManager;
    private Context context;
    private List<JiZhe_Item> list;


    public AdapterReporterList(Context context, FragmentManager fragmentManager, List<JiZhe_Item> pyqList) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        // The caller's list is kept by reference, so changes made here and by the caller are seen
        // by both.
        list =  pyqList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_reporter_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter itself handles every row tap, reading position and item back from the tags
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final JiZhe_Item jiZhe_item = list.get(position);
        holder.tvReportName.setText(jiZhe_item.getName());

        String sAgeFormat = context.getResources().getString(R.string.fw);
        // The R.string.fw format string is filled with the reporter's posting number.
        String fw = String.format(sAgeFormat, jiZhe_item.getPostingNumber());
        holder.tvReportArticle.setText(fw);
        Lo.k(jiZhe_item.getName()+"++"+jiZhe_item.getUserPicture());

        // The avatar URL is UrlAddress.IP followed by the stored picture path;
        // R.mipmap.ic_default_round is shown if loading fails.
        Glide.with(context)
                .load(UrlAddress.IP+jiZhe_item.getUserPicture())
                .centerCrop()
                .error(R.mipmap.ic_default_round)
                .crossFade()
                .into(holder.ivReportIcon);
        final boolean isAttention = jiZhe_item.getIsAttention();
        int loginUserId = Constant.getUserId();
        boolean login = Constant.isLogin();

        // The button is hidden only on the logged-in user's own entry: with login user 42, an item
        // with userId 42 hides it, while a logged-out user or user id 0 always sees it.
        if(login&&loginUserId!=0&&jiZhe_item.getUserId()==loginUserId){
            holder.btnFollow.setVisibility(View.GONE);
        }else{
            holder.btnFollow.setVisibility(View.VISIBLE);
        }

        // The selected state and the label both follow isAttention, so a followed reporter shows
        // the isfollow text.
        if (isAttention) {
            holder.btnFollow.setSelected(true);
            holder.btnFollow.setText(context.getResources().getString(R.string.isfollow));
        } else {
            holder.btnFollow.setSelected(false);
            holder.btnFollow.setText(context.getResources().getString(R.string.follow));
        }
        // The choice between follow and cancel uses isAttention as captured at bind time; it is
        // refreshed when the row is bound again after notifyItemChanged. Logged-out users get the
        // login prompt instead.
        holder.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.isLogin()) {
                    if (!isAttention) {
                        setRepoterFollow("" + jiZhe_item.getReporterId(), holder.getLayoutPosition());
                    } else {
                        setRepoterCancel("" + jiZhe_item.getReporterId(), holder.getLayoutPosition());
                    }
                } else {
                    DialogFragment_LoginTips dialogFragment_loginTips = new DialogFragment_LoginTips();
                    dialogFragment_loginTips.show(fragmentManager, "DialogFragment_LoginTips");
                }
            }
        });

        // These tags are what onClick reads, so they must be set on each bind.
        holder.itemView.setTag(R.id.tag_postion, holder.getLayoutPosition());
        holder.itemView.setTag(R.id.tag_model, jiZhe_item);

    }

    @Override
    public int getItemCount() {

        return list != null ? list.size() : 0;
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {

            // The cast unboxes the Integer stored under tag_postion.
            int postion = (int) v.getTag(R.id.tag_postion);
            JiZhe_Item model = (JiZhe_Item) v.getTag(R.id.tag_model);

            mOnItemClickListener.onItemClick(v, model, postion);

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_report_icon)
        CircleImageView ivReportIcon;
        @BindView(R.id.tv_report_name)
        TextView tvReportName;
        @BindView(R.id.tv_report_article)
        TextView tvReportArticle;
        @BindView(R.id.btn_follow)
        Button btnFollow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, JiZhe_Item data, int pos);
    }

    /**
     * Returns the same count as getItemCount, with zero for a null list.
     */
    public int getDatasListSize() {
        return list == null ? 0 : list.size();
    }

    public List<JiZhe_Item> getList() {
        return list;
    }

    /**
     * Empties the held list and refills it from pyqList, keeping the same list object, then
     * redraws everything.
     */
    public void addNewItem(List<JiZhe_Item> pyqList) {
        list.removeAll(list);
        list.addAll(pyqList);
        notifyDataSetChanged();
    }

    public void addItems(List<JiZhe_Item> pyqList) {

        // With 10 rows and 5 new items, oldPos is 11 and both notifications cover 5 positions
        // starting at 11.
        int oldPos = list.size() + 1;
        list.addAll(pyqList);
        notifyItemRangeInserted(oldPos, pyqList.size());
        notifyItemRangeChanged(oldPos, pyqList.size());

    }

    public void addItem(JiZhe_Item item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * When indexOf finds no match it returns a negative index, and the method leaves the list
     * unchanged.
     */
    public void removeItem(String str) {
        int position = list.indexOf(str);
        if (position < 0) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The position must be a valid index; list.remove throws otherwise.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * On success, the item at list index position - 1 is marked followed and row position is
     * redrawn: position 3 updates index 2 and refreshes row 3. A failure changes nothing, so the
     * button keeps its old state.
     */
    public void setRepoterFollow(String reporterId,final int position) {
        Lo.kk("reporterId+"+reporterId);
        RequestParams requestParams = new RequestParams();
        requestParams.put("reporterId", reporterId);
        AsyncClient.followReporterRequest(context, requestParams, new AsyncClient.PostCallBackListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                list.get(position-1).setIsAttention(true);
                notifyItemChanged(position);
                Constant.updataUeserInfo();
            }

            @Override
            public void onFail(int i, String s) {


            }
        });
    }


    /**
     * Mirrors setRepoterFollow: on success it clears isAttention at index position - 1, redraws
     * row position and refreshes the user info, and a failure is silent.
     */
    public void setRepoterCancel(String reporterId, final int position) {
        Lo.kk("reporterId+" + reporterId+"++"+position);

        RequestParams requestParams = new RequestParams();
        requestParams.put("reporterId", reporterId);
        AsyncClient.cancelFollowReporterRequest(context, requestParams, new AsyncClient.PostCallBackListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                list.get(position - 1).setIsAttention(false);
                notifyItemChanged(position);
                Constant.updataUeserInfo();

            }

            @Override
            public void onFail(int i, String s) {


            }
        });
    }


}
