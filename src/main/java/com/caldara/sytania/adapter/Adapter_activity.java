/*
 * Shows a list of HUODONG_News entries, one lv_item_activity_content row each, with a picture,
 * title, relative update time and summary. getView inflates a row only when no recycled view is
 * given, keeps its child views in a Holder_Content set as the tag, and then binds the entry at
 * that position. The list is held by reference and must not be null, because getCount and getItem
 * read it without a check.
 */
package com.caldara.sytania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.model.HUODONG_News;
import com.caldara.sytania.utils.DisplayUtil;
import com.caldara.sytania.utils.InitImageLoader;
import com.caldara.sytania.utils.TimeUtil;
import com.caldara.sytania.utils.UrlAddress;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Adapter_activity extends BaseAdapter {
    Context context;
    ImageLoader imageLoader;
    private LayoutInflater inflater = null;
    private List<HUODONG_News> newsList;

    public Adapter_activity(Context context, List<HUODONG_News> newsList) {
        this.newsList = newsList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HUODONG_News news = newsList.get(position);
        news.getId();
        Holder_Content holder_content = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.lv_item_activity_content, parent, false);
            holder_content = new Holder_Content();
            holder_content.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            // The title size comes from DisplayUtil and is set only once, when the row is
            // inflated.
            holder_content.tv_title.setTextSize(
                    DisplayUtil.getTitleTextViewSize(context));
            holder_content.tv_time = (TextView) convertView
                    .findViewById(R.id.tv_time);
            holder_content.iv_photo = (ImageView) convertView
                    .findViewById(R.id.iv_photo);

            holder_content.tv_zhaiyao = (TextView) convertView
                    .findViewById(R.id.tv_zhaiyao);

            // With the holder on the tag, reused rows skip every findViewById lookup above.
            convertView.setTag(holder_content);
        } else {
            holder_content = (Holder_Content) convertView.getTag();
        }

        // The path is joined to UrlAddress.HTTP and loaded asynchronously into iv_photo by the
        // shared ImageLoader instance, with background_big passed to squareOptions.
        String photoUrl = news.getPic1();
        imageLoader.displayImage(UrlAddress.HTTP + photoUrl, holder_content.iv_photo,
                InitImageLoader.squareOptions( R.drawable.background_big));
        holder_content.tv_title.setText(news.getTitle());
        // When there is no update time, tv_time is cleared.
        String data = news.getLastUpdateTime();
        if (data != null) {
            String timeCompare = TimeUtil.timeCompare(data);
            holder_content.tv_time.setText(timeCompare);
        } else {
            holder_content.tv_time.setText("");
        }
        // The summary is set on every bind, so a recycled row shows this entry's text rather than
        // the previous one's.
        holder_content.tv_zhaiyao.setText(news.getSummary());
        return convertView;
    }

    /**
     * Created once per inflated row so that findViewById is not repeated on reuse.
     */
    class Holder_Content {
        TextView tv_title;
        TextView tv_chakangengduo;
        TextView tv_zhaiyao;
        TextView tv_time;
        ImageView iv_photo;
    }
}
