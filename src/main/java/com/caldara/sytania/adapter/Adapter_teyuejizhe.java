/*
 * Lays out entries from a list of JIZHE_News as cells, each with a square photo, a name and a post
 * count. The constructor fixes one cell width from the screen width. getView uses that width both
 * for the photo view's layout size and for the Picasso resize, so the loaded image matches its
 * view. Rows are recycled through a Holder_RENWU stored as the tag.
 */
package com.caldara.sytania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.model.JIZHE_News;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_teyuejizhe extends BaseAdapter {
    int width;
    private LayoutInflater inflater = null;
    private Context context;
    private List<JIZHE_News> items;

    public Adapter_teyuejizhe(Context context, List<JIZHE_News> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // Splits the screen into three equal columns after leaving four 6dp gaps. If Util.dip2px
        // returns 18 for 6, a 1080-pixel screen gives (1080 - 72) / 3 = 336 pixels, and integer
        // division drops any remainder.
        width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context,
                6) * 4) / 3;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return items != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder_RENWU holder_renwu = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.lv_item_teyuejizhe_renwu, parent, false);
            holder_renwu = new Holder_RENWU();
            holder_renwu.iv_headphoto = (ImageView) convertView
                    .findViewById(R.id.itemImage);
            // Square params of the computed width replace the size set in the layout, and they are
            // applied only at inflation, so recycled cells keep them.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                    width);
            holder_renwu.iv_headphoto.setLayoutParams(params);
            holder_renwu.tv_name = (TextView) convertView
                    .findViewById(R.id.itemText);
            holder_renwu.tv_fatieshu = (TextView) convertView
                    .findViewById(R.id.itemText1);
            convertView.setTag(holder_renwu);
        } else {
            holder_renwu = (Holder_RENWU) convertView.getTag();
        }
        // The user picture is fitted inside the width × width square, and jizhe_mo_small shows
        // while loading and when loading fails.
        Picasso.with(context).load(UrlAddress.HTTP+items.get(position).getUserPicture()).resize(width,
                width).centerInside()
                .placeholder(R.drawable.jizhe_mo_small)
                .error(R.drawable.jizhe_mo_small).into(holder_renwu.iv_headphoto);
        String name = items.get(position).getName();
        if (name == null) {
            // A missing name is shown as 匿名 (anonymous).
            name = "匿名";
        }
        holder_renwu.tv_name.setText(name);
        int fatieshu = items.get(position).getPostingNumber();
        // Negative post counts are clamped to 0 before display.
        if (fatieshu < 0) {
            fatieshu = 0;
        }
        // The text is the fatieshu string resource followed by the count, so a count of 15 shows
        // the resource text followed by "15".
        holder_renwu.tv_fatieshu.setText(context.getResources().getString(
                R.string.fatieshu)
                + String.valueOf(fatieshu));
        return convertView;
    }

    class Holder_RENWU {
        private TextView tv_name;
        private TextView tv_fatieshu;
        private ImageView iv_headphoto;
    }
}
