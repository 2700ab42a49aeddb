/*
 * Supplies the header cells, each an image and a category name, from a list of ST_Head_Content.
 * The caller marks one position with setSelectPosition. getView colours that cell's text red and
 * every other cell's text black, so the highlight follows whatever value was set before the views
 * were last built. Rows are recycled through a Holder_Content kept as each view's tag.
 */
package com.caldara.sytania.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.model.ST_Head_Content;
import com.caldara.sytania.utils.InitImageLoader;
import com.caldara.sytania.utils.UrlAddress;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 视听界面顶部适配器
 *
 */
public class Adapter_ST_head extends BaseAdapter {
	Context context;
	private LayoutInflater inflater = null;
	ImageLoader imageLoader;
	List<ST_Head_Content> list;
	/**
	 * This is a field rather than a local, so it holds the holder from the most recent getView
	 * call.
	 */
	Holder_Content holder_content = null;
	/**
	 * It starts at 0, so the first cell is red until setSelectPosition is called, and a new value
	 * shows only when getView runs again.
	 */
	int selectPosition;
	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}
	public Adapter_ST_head(Context _context, List<ST_Head_Content> _list) {
		list = _list;
		context = _context;
		imageLoader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {

		// The list must not be null, because it is read here without a guard.
		return list.size();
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
		ST_Head_Content sTHeadContent=list.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_viewpaper_head,
					parent, false);
			convertView.setBackgroundColor(Color.WHITE);
			holder_content = new Holder_Content();
			holder_content.view_viewpaper_head_iv=(ImageView)convertView.findViewById(R.id.view_viewpaper_head_iv);
			holder_content.view_viewpaper_head_tv=(TextView)convertView.findViewById(R.id.view_viewpaper_head_tv);
			convertView.setTag(holder_content);
		} else {
			holder_content = (Holder_Content) convertView.getTag();
		}
		// Both branches set a colour because a recycled view keeps the colour of the row it last
		// showed.
		if(selectPosition==position){
			holder_content.view_viewpaper_head_tv.setTextColor(Color.RED);
		}else{
			holder_content.view_viewpaper_head_tv.setTextColor(Color.BLACK);
		}
		holder_content.view_viewpaper_head_tv.setText(sTHeadContent.getVideoCategoryName());
		String url=sTHeadContent.getPic();
		// A null pic is passed on as null rather than joined to UrlAddress.HTTP, since joining
		// would produce the prefix followed by the text "null".
		if(url==null){
			imageLoader.displayImage(null, holder_content.view_viewpaper_head_iv,InitImageLoader.squareOptions(
					R.drawable.back));
		}else{
			imageLoader.displayImage(UrlAddress.HTTP + url, holder_content.view_viewpaper_head_iv,InitImageLoader.squareOptions(
					R.drawable.back));
		}

		return convertView;
	}

	class Holder_Content {
		TextView view_viewpaper_head_tv;
		ImageView view_viewpaper_head_iv;
	}
}
