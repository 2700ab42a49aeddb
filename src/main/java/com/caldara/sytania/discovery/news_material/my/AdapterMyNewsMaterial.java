/*
 * Shows a user's news material items as rows and keeps the row list in step with the data.
 * onBindViewHolder fills a ViewHolderOne row with title, content, like state and counts, and reads
 * the item's comma-separated image paths into a list. The list goes to setPicView, which sizes
 * either one ImageView or a grid (set up by setGridLayout) from rlContainerWidth. That width is
 * shared by every row and is 0 until the first row with pictures is measured in a pre-draw
 * callback, so picture sizing waits for that callback. Taps on pictures go through browseImg to
 * the picture browser, and the add and remove methods change the list and then notify the
 * RecyclerView.
 */
package com.caldara.sytania.discovery.news_material.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.discovery.news_material.AdapterNewsMaterialPic;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.photoview.Activity_PicBrowse;
import com.greendao.model.MyNewsMaterial_Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * 1实现单击监听
 * 2提供添加和删除单个的方法
 * 3.添加更新新的数据源方法
 * 4.自定义ViewHolder
 */
public class AdapterMyNewsMaterial extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, so the add and remove methods change the caller's list too.
     */
    private List<MyNewsMaterial_Item> list;
    private Context context;

    /**
     * Measured width of a row's picture container; 0 means it has not been measured yet, and every
     * picture size below is derived from it.
     */
    private int rlContainerWidth = 0;
    private boolean isGetWidth = false;
    private boolean isPostionOne = false;
    private boolean isPostionTwo = false;
    public AdapterMyNewsMaterial(Context context, List<MyNewsMaterial_Item> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * 创建新View，被LayoutManager所调用
     * LinearLayout（LinearLayoutManager），GridLayout（GridLayoutManager）、瀑布流（StaggeredGridLayout）、
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_news_material_my, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolderOne(view);
        return holder;
    }
    /**
     * Used both as the tall-image limit (height more than 3 times width) and as a divisor for
     * heights and fallback sizes.
     */
    protected static final int MAX_W_H_RATIO = 3;
    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyNewsMaterial_Item myNewsMaterial_item = list.get(position);
        // The cast holds because onCreateViewHolder creates only ViewHolderOne rows.
        final ViewHolderOne viewHolderOne = (ViewHolderOne) holder;


        Lo.kk("AdapterMyNewsMaterial+" + myNewsMaterial_item.toString());

        viewHolderOne.tvPublishTime.setText(myNewsMaterial_item.getCreationTime());
        String textTitle = myNewsMaterial_item.getTitle();
        // A title made only of spaces counts as empty, so "  " hides the title view.
        if (textTitle!= null && !"".equals(textTitle.toString().trim())) {
            viewHolderOne.tvPublishTitle.setVisibility(View.VISIBLE);
            viewHolderOne.tvPublishTitle.setText(textTitle);
        } else {
            viewHolderOne.tvPublishTitle.setVisibility(View.GONE);
        }

        String textContent = myNewsMaterial_item.getContent();
        if (textContent != null && !"".equals(textContent.toString().trim())) {
            // The content's visibility is set on the wrapping llContainer, not on the text view
            // itself.
            viewHolderOne.llContainer.setVisibility(View.VISIBLE);
            viewHolderOne.tvPublishContent.setText(textContent);
        } else {
            viewHolderOne.llContainer.setVisibility(View.GONE);
        }

        // The position is read through holder.getLayoutPosition() at click time, so it follows
        // later inserts and removals instead of the position captured when the row was bound.
        viewHolderOne.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Lo.k("holder.getLayoutPosition()+" + holder.getLayoutPosition());
                ToActivityUtil.toNewsMaterialDetails(context, myNewsMaterial_item.getDiscloseId(), Constant.getUserId(), holder.getLayoutPosition());
            }
        });

        viewHolderOne.tvPublishContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToActivityUtil.toNewsMaterialDetails(context,myNewsMaterial_item.getDiscloseId(),Constant.getUserId(),holder.getLayoutPosition());
            }
        });

        // Comma-separated relative image paths, for example "a.jpg,b.jpg", which become two
        // entries.
        final String contentImg = myNewsMaterial_item.getContentImg();

        // "".equals(null) is false, so testing for empty before null does not throw.
        if (!"".equals(contentImg) && contentImg != null ) {
            final ArrayList<String> pics;
            if(contentImg.contains(",")){
                // split drops trailing empty strings, so "a.jpg,b.jpg," gives 2 paths and ","
                // gives none. The copy into an ArrayList is needed because Arrays.asList returns a
                // fixed-size list.
                String[] split = contentImg.split(",");
                List<String> picList = Arrays.asList(split);
                pics = new ArrayList<>(picList);
            }else{
                pics = new ArrayList<>();
                pics.add(contentImg);
            }
            // With an input such as ",", pics is empty and the picture area is hidden.
            if (pics != null && pics.size() > 0) {
                viewHolderOne.rlContainer.setVisibility(View.VISIBLE);
                // Sizes computed from a width of 0 would all be 0, so sizing waits until this
                // row's container has been measured.
                if(rlContainerWidth == 0){
                    //当xml中的布局显示出来之后才会执行里面的操作。 在一个视图树中的某个视图的显示与隐藏的变化的时候的时候，都会调用OnPreDrawListener的onPreDraw方法，onPreDraw方法返回true 代表当前的绘制顺利进行，如果为false的话那么在当前的view树中将不会进行任何的绘制。
                    viewHolderOne.rlContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself so it runs only once per registration.
                            viewHolderOne.rlContainer.getViewTreeObserver().removeOnPreDrawListener(this);

                            // The first row to reach pre-draw stores the measured width. Rows
                            // registered while the width was still 0 use the stored width from
                            // then on.
                            if(!isGetWidth && rlContainerWidth == 0){
                                rlContainerWidth = viewHolderOne.rlContainer.getMeasuredWidth();
                                setPicView(viewHolderOne, pics);
                                isGetWidth = true;
                            }else{
                                // Rows bound while the width was still 0 come here and get their
                                // pictures set in this branch.
                                setPicView(viewHolderOne, pics);
                                if(position == 1){
                                    isPostionOne =true;
                                }
                                if(position == 2){
                                    isPostionTwo =true;
                                }
                            }
                            // Returning true lets the current frame draw.
                            return true;
                        }
                    });
                }else{
                    // The width is already known, so pictures are sized right away.
                    setPicView(viewHolderOne, pics);
                }
            }else{
                viewHolderOne.rlContainer.setVisibility(View.GONE);
            }
        }else{
            viewHolderOne.rlContainer.setVisibility(View.GONE);
        }
        boolean like = myNewsMaterial_item.getIsLike();
        if (like) {
            viewHolderOne.ivLike.setImageResource(R.mipmap.ic_praise2);
        }else {
            viewHolderOne.ivLike.setImageResource(R.mipmap.ic_praise1);
        }
        viewHolderOne.tvLike.setText(myNewsMaterial_item.getLikeCount()+"");

        // A null comment count is shown as "0".
        if(myNewsMaterial_item.getCommentCount()!= null ){
            viewHolderOne.tvComment.setText(myNewsMaterial_item.getCommentCount()+"");
        }else{
            viewHolderOne.tvComment.setText("0");
        }
        // R.string.yd is a format string with one placeholder, filled with the look count or with
        // "0" when the count is null.
        String data = context.getResources().getString(R.string.yd);
        if(myNewsMaterial_item.getLookCount()!= null ){
            data = String.format(data, myNewsMaterial_item.getLookCount());
        }else{
            data = String.format(data, String.valueOf("0"));
        }
        viewHolderOne.tvPublishReading.setText(data);

    }

    /**
     * 指定数据集个数
     * 返回Item数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Picks the layout from the picture count. One picture goes in ivPic, sized once its bitmap
     * loads. 2–3 pictures use a full-width strip one third as high. 4 use a square two thirds
     * wide. 5–6 use the full width and two thirds of it as height. 7–9 use a full-width square.
     * Counts above 9 match no branch and leave the views as they were.
     */
    public void setPicView(ViewHolderOne viewHolderOne, final ArrayList<String> pics) {
        if (pics.size() == 1) {
            viewHolderOne.ivPic.setVisibility(View.VISIBLE);
            viewHolderOne.rvPics.setVisibility(View.GONE);
            Glide.with(context)
                    .load(UrlAddress.PICIP + pics.get(0))
                    .asBitmap()
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            // If loading fails, the image becomes a square a third of the
                            // container wide; a width of 900 gives 300×300.
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth / MAX_W_H_RATIO, rlContainerWidth / MAX_W_H_RATIO);
                            viewHolderOne.ivPic.setLayoutParams(sp_params);
                            // Returning false leaves the result to Glide's normal handling of the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            int widthResourc = resource.getWidth();
                            int heightResourc = resource.getHeight();
                            int widthTo;
                            int heightTo;
                            //高/宽 > 3：宽取容器的1/2，高为宽的5/3；高 < 宽：宽取容器的2/3，高为宽的2/3；否则宽取容器的1/2，按原比例显示
                            if(heightResourc > widthResourc * MAX_W_H_RATIO){
                                widthTo = rlContainerWidth / 2;
                                heightTo = widthTo * 5 / 3;
                            }else if(heightResourc < widthResourc){
                                widthTo = rlContainerWidth * 2 /3;
                                heightTo = widthTo * 2 / 3;
                            }else{
                                widthTo = rlContainerWidth / 2;
                                // This branch covers square to three-times-tall images; the
                                // original height-to-width ratio is kept, with integer division.
                                heightTo = widthTo *heightResourc/widthResourc;
                            }
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(widthTo, heightTo);
                            viewHolderOne.ivPic.setLayoutParams(sp_params);
                            return false;
                        }
                    })
                    .into(viewHolderOne.ivPic);

            viewHolderOne.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The single picture opens the browser at index 0.
                    browseImg(pics, pics.get(0));
                }
            });
        } else if (pics.size() <= 3 && pics.size() > 1) {
            viewHolderOne.ivPic.setVisibility(View.GONE);
            viewHolderOne.rvPics.setVisibility(View.VISIBLE);
            // A width of 900 gives a 900×300 strip.
            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth, rlContainerWidth / MAX_W_H_RATIO);
            viewHolderOne.rvPics.setLayoutParams(sp_params);
            setGridLayout(viewHolderOne, pics);
        } else if (pics.size() > 3 && pics.size() <= 6) {
            viewHolderOne.ivPic.setVisibility(View.GONE);
            viewHolderOne.rvPics.setVisibility(View.VISIBLE);
            if(pics.size()==4){
                // The division comes before the multiplication, so 1000 gives 333*2 = 666 square
                // for a 2×2 grid.
                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth / 3 * 2, rlContainerWidth / 3 * 2);
                viewHolderOne.rvPics.setLayoutParams(sp_params);
            }else{
                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth, rlContainerWidth / 3 * 2);
                viewHolderOne.rvPics.setLayoutParams(sp_params);
            }
            setGridLayout(viewHolderOne, pics);
        } else if (pics.size() > 6 && pics.size() <= 9) {
            viewHolderOne.ivPic.setVisibility(View.GONE);
            viewHolderOne.rvPics.setVisibility(View.VISIBLE);
            // Seven to nine pictures fill a square three rows high.
            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth, rlContainerWidth);
            viewHolderOne.rvPics.setLayoutParams(sp_params);
            setGridLayout(viewHolderOne, pics);
        }
    }

    public void setGridLayout(ViewHolderOne viewHolderOne, final ArrayList<String> pics) {
        GridLayoutManager gridLayoutManager;
        if (pics.size() == 1) {
            gridLayoutManager = new GridLayoutManager(context, 1);
        } else  if (pics.size() == 4) {
            // Four pictures use 2 columns to form a 2×2 block. Other counts use 3 columns, so 5
            // pictures fill one row of 3 and one of 2.
            gridLayoutManager = new GridLayoutManager(context, 2);
        } else {
            gridLayoutManager = new GridLayoutManager(context, 3);
        }
        viewHolderOne.rvPics.setLayoutManager(gridLayoutManager);
        // The container width is passed on to the picture adapter together with the unprefixed
        // paths.
        final AdapterNewsMaterialPic adapterNewsMaterialPic = new AdapterNewsMaterialPic(context, pics, rlContainerWidth);
        viewHolderOne.rvPics.setAdapter(adapterNewsMaterialPic);

        adapterNewsMaterialPic.setOnItemClickListener(new AdapterNewsMaterialPic.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String url) {
                // Opens the browser at the tapped picture.
                browseImg(pics,url);
            }
        });
    }

    /**
     * Prefixes each path with UrlAddress.PICIP for display, but looks up the start index in the
     * unprefixed list. currentUrl must therefore be a raw path: one not in the list gives -1, and
     * duplicate paths resolve to the first match.
     */
    public void browseImg(ArrayList<String> pics, String currentUrl) {
        ArrayList<String> picUrls = new ArrayList<>();
        for (String picUrl : pics) {
            picUrls.add(UrlAddress.PICIP + picUrl);
        }
        Intent intent = new Intent(context, Activity_PicBrowse.class);
        intent.putStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST, picUrls);
        int i = pics.indexOf(currentUrl);
        intent.putExtra(Activity_PicBrowse.POSITION, i);
        context.startActivity(intent);
    }

    /**
     * 自定义View，并将传入的View求助控制
     *  绑定控制控件
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_publish_title)
        TextView tvPublishTitle;
        @BindView(R.id.tv_publish_content)
        ExpandableTextView tvPublishContent;
        @BindView(R.id.rv_pics)
        RecyclerView rvPics;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.tv_publish_position)
        TextView tvPublishPosition;
        @BindView(R.id.tv_publish_time)
        TextView tvPublishTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_publish_reading)
        TextView tvPublishReading;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        public ViewHolderOne(View view) {
            super(view);
            // Fills the annotated fields through the binding class. The fields stay
            // package-visible so that class can assign them.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 单击事件回调接口
     * 2.Item点击监听器实现
     */
    @Override
    public void onClick(View v) {
        // Does nothing until setOnItemClickListener has supplied a listener. The clicked view's
        // tag is cast to the item, so it must hold a MyNewsMaterial_Item.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (MyNewsMaterial_Item) v.getTag());
        }
    }
    /**
     * 定义自己的Item点击监听器
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, MyNewsMaterial_Item myNewsMaterial_item);
    }

    /**
     * 设置监听公共调用的方法
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public int getDatasListSize() {
        // Gives the same count as getItemCount.
        return list == null ? 0 : list.size();
    }




    public List<MyNewsMaterial_Item> getList() {
        return list;
    }

    /**
     * 5.添加、更新数据源，并且通知界面更新
     */
    //更新新闻数据
    public void addNewItem(List<MyNewsMaterial_Item> myNewsMaterial_item) {
        // Removing every element of the list from itself clears it. If the argument is this same
        // list, it is emptied first and stays empty.
        list.removeAll(list);
        list.addAll(myNewsMaterial_item);
        notifyDataSetChanged();
    }

    //添加多个刷新数据
    public void addItems(List<MyNewsMaterial_Item> myNewsMaterial_item) {
        // Each item is appended and announced on its own; 3 items added to 10 notify inserts at
        // 10, 11 and 12.
        for (int i = 0; i < myNewsMaterial_item.size(); i++) {
            list.add(list.size(), myNewsMaterial_item.get(i));
            notifyItemInserted(list.size() - 1);
        }
    }

    //添加单个刷新
    public void addItem(MyNewsMaterial_Item myNewsMaterial_item, int position) {
        // position must be between 0 and the current size, or List.add throws
        // IndexOutOfBoundsException.
        list.add(position, myNewsMaterial_item);
        notifyItemInserted(position);
    }

    public void removeItem(MyNewsMaterial_Item myNewsMaterial_item) {
        // indexOf matches by equals. An item not in the list gives -1, and remove(-1) throws
        // IndexOutOfBoundsException before any notification.
        int position = list.indexOf(myNewsMaterial_item);
        list.remove(position);
        notifyItemRemoved(position);
    }
    public void removeItem(int position) {
        // Removes by index, so later items shift down by one and the RecyclerView is told about
        // this single removal.
        list.remove(position);
        notifyItemRemoved(position);
    }


}
