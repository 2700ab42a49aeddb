/*
 * Backs a ListView of regions, reusing row views through a holder and showing a letter header only
 * on the first row of each letter group. getView finds that first row by scanning from the top
 * with getPositionForSection, so each header appears once only if rows are sorted by sort letter.
 * updateListView swaps the whole list and redraws.
 */
package com.caldara.sytania.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.greendao.model.DQ_Data;

import java.util.List;

/**
 * 城市列表适配器：按首字母分组，每组第一行上方显示字母。
 */
public class DQ_DataAdapter extends BaseAdapter {
    private List<DQ_Data> list;
    private LayoutInflater inflater;

    public DQ_DataAdapter(Context context, List<DQ_Data> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * 数据改变时刷新列表
     */
    public void updateListView(List<DQ_Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_item_city_location, parent, false);
            holder = new ViewHolder();
            holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            // The tag carries the holder, so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DQ_Data data = list.get(position);
        // 该分组的第一行显示字母
        String letter = data.getSortLetters();
        // With sort letters A, A, B, position 0 and 2 are the first rows of their letters and show
        // headers, while position 1 finds 0 and hides it. A sort letter must not be empty here,
        // since its first char is read.
        if (letter != null && position == getPositionForSection(letter.charAt(0))) {
            holder.tv_letter.setVisibility(View.VISIBLE);
            holder.tv_letter.setText(letter);
        } else {
            // A recycled row may still show a header from an earlier position, so it is hidden
            // explicitly.
            holder.tv_letter.setVisibility(View.GONE);
        }
        holder.tv_name.setText(data.getRegionName());
        return convertView;
    }

    /**
     * 首字母为section的第一行的位置，没有时返回-1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String letter = list.get(i).getSortLetters();
            // Only the stored letter is upper-cased, not section, so a lower-case section never
            // matches; getView passes the letter as stored, so a lower-case sort letter gives its
            // row no header.
            if (letter != null && letter.length() > 0 && letter.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    private static class ViewHolder {
        TextView tv_letter;
        TextView tv_name;
    }
}
