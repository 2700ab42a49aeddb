/*
 * Keeps two in-memory ChannelItem lists, fills them from ChannelManage, lets the user edit them
 * through two ChannelAdapter instances and a drag helper, and writes them back on leaving. Each
 * adapter holds its own list and has the other one as its destination, so a tap moves an item
 * across and both grids refresh. Every tap-move and every accepted drag sets isChanged, and only
 * then does onBackPressed renumber the ids, save both lists and post the new user order. Type 1
 * items cannot be tapped away, dragged, or displaced by a drag.
 */
package com.caldara.sytania.home_page.information;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.home_page.information.m.PostChannelModel;
import com.caldara.sytania.utils.channel_manage.ChannelManage;
import com.caldara.sytania.views.View_TitleBar_Img;
import com.greendao.model.ChannelItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 频道管理：上面是我的频道（长按拖动排序，点击移到下面），下面是其它频道（点击加到我的频道）。
 * 类型1的"推荐"固定在第一位。返回时保存两份列表，有改变就用PostChannelModel通知资讯页。
 */
public class Activity_ChannelManage extends BaseAppCompatActivity {
    @BindView(R.id.title_bar)
    View_TitleBar_Img title_bar;
    @BindView(R.id.rv_user)
    RecyclerView rv_user;
    @BindView(R.id.rv_other)
    RecyclerView rv_other;

    /**
     * Both lists are final and shared by reference with the adapters, so they are only changed in
     * place and never replaced.
     */
    private final List<ChannelItem> userList = new ArrayList<>();
    private final List<ChannelItem> otherList = new ArrayList<>();
    private ChannelAdapter userAdapter;
    private ChannelAdapter otherAdapter;
    private boolean isChanged = false;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(getContext(), R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_channel_manage;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        title_bar.setTitleBarClickListener(new View_TitleBar_Img.TitleBarClickListener() {
            @Override
            public void tv_left() {
                onBackPressed();
            }

            @Override
            public void tv_right() {
            }

            @Override
            public void ibtn_right() {
            }
        });
        // Each adapter takes its own list first and the destination list second; swapping the
        // arguments would reverse the direction of tap-moves.
        userAdapter = new ChannelAdapter(userList, otherList);
        otherAdapter = new ChannelAdapter(otherList, userList);
        rv_user.setLayoutManager(new GridLayoutManager(this, 4));
        rv_user.setAdapter(userAdapter);
        rv_other.setLayoutManager(new GridLayoutManager(this, 4));
        rv_other.setAdapter(otherAdapter);
        // 长按拖动排序，"推荐"不动
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // A zero drag mask on a fixed item stops the touch helper from starting a drag on
                // it; the swipe mask is zero for every item.
                return makeMovementFlags(isFixed(viewHolder.getAdapterPosition()) ? 0 : dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition(), to = target.getAdapterPosition();
                // Dropping onto a fixed position is refused. For example, with the fixed item at
                // 0, dragging from 3 toward 0 stops at 1.
                if (isFixed(to)) {
                    return false;
                }
                // Remove-then-insert shifts the items in between. Moving from 1 to 3 on [A,B,C,D]
                // gives [A,C,D,B], which matches notifyItemMoved(1, 3).
                userList.add(to, userList.remove(from));
                userAdapter.notifyItemMoved(from, to);
                isChanged = true;
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(rv_user);

        ChannelManage.getManage().getUserChannel(new ChannelManage.GetChannelListener() {
            @Override
            public void getDatas(List<ChannelItem> channelItems) {
                userList.addAll(channelItems);
                userAdapter.notifyDataSetChanged();
            }
        });
        ChannelManage.getManage().getOtherChannel(new ChannelManage.GetChannelListener() {
            @Override
            public void getDatas(List<ChannelItem> channelItems) {
                // A null result leaves the other-channel grid empty. Results are appended to the
                // shared list, not assigned.
                if (channelItems != null) {
                    otherList.addAll(channelItems);
                    otherAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private boolean isFixed(int position) {
        // Out-of-range positions, such as the -1 that getAdapterPosition gives for a holder
        // without a position, count as not fixed.
        return position >= 0 && position < userList.size() && 1 == userList.get(position).getType();
    }

    @Override
    public void onBackPressed() {
        if (isChanged) {
            // 列表按id升序读出，所以按现在的顺序重新编号：我的频道在前，其它频道在后
            int id = 0;
            for (ChannelItem item : userList) {
                item.setId(id++);
            }
            for (ChannelItem item : otherList) {
                item.setId(id++);
            }
            // Both lists are saved even if only one changed. The event carries a new list with the
            // same items, so later edits to userList here do not reorder the receiver's list.
            ChannelManage.getManage().saveUserChannel(userList);
            ChannelManage.getManage().saveOtherChannel(otherList);
            EventBus.getDefault().post(new PostChannelModel(new ArrayList<>(userList), 0));
        }
        // super runs whether or not anything changed, and the title bar's left button also ends up
        // here.
        super.onBackPressed();
    }

    /**
     * 一份频道列表；点击一项把它移到另一份列表（"推荐"除外）。
     */
    private class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {
        private final List<ChannelItem> list;
        private final List<ChannelItem> toList;

        ChannelAdapter(List<ChannelItem> list, List<ChannelItem> toList) {
            this.list = list;
            this.toList = toList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_channel_manage, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.tv_name.setText(list.get(position).getName());
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, because earlier moves shift
                    // items. A holder that has already been removed reports a negative position
                    // and is ignored.
                    int position = holder.getAdapterPosition();
                    if (position < 0 || 1 == list.get(position).getType()) {
                        return;
                    }
                    // The item is appended to the end of the other list. Both grids are fully
                    // refreshed because one tap changes both lists.
                    toList.add(list.remove(position));
                    userAdapter.notifyDataSetChanged();
                    otherAdapter.notifyDataSetChanged();
                    isChanged = true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;

            ViewHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
