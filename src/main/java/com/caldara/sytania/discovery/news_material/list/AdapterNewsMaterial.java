/*
 * Feeds a RecyclerView with NewsMaterial_Item rows of two kinds: ad rows shown through
 * ViewHolderAD and disclose rows shown through ViewHolderOne. getItemViewType picks the kind from
 * isAd, onCreateViewHolder inflates the matching layout, and onBindViewHolder routes to a bind
 * method that fills text, hides empty parts and wires taps that open other screens. Picture sizes
 * come from container widths that are measured once in a pre-draw pass and cached in adapter
 * fields shared by every row; until they are known, rows wait on a listener. The list is kept by
 * reference and changed in place by the add and remove methods, each followed by its notify call.
 */
package com.caldara.sytania.discovery.news_material.list;

import android.animation.AnimatorSet;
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
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.utils.photoview.Activity_PicBrowse;
import com.greendao.model.NewsMaterial_Item;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.json.JSONObject;

/**
 * Implementing View.OnClickListener lets this adapter serve as a click handler that passes a
 * view's tag to mOnItemClickListener.
 */
public class AdapterNewsMaterial extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * The caller's own list object; changes made through the add and remove methods are seen by
     * the caller, and outside changes need a notify call to show up.
     */
    private List<NewsMaterial_Item> list;

    /**
     * Ordinals serve as view type ids, AD being 0 and DISCLOSE 1; getItemViewType and
     * onCreateViewHolder both use ordinal(), so they stay in step if the constants are reordered.
     */
    public enum ITEM_TYPE {
        AD,
        DISCLOSE,
    }

    public AdapterNewsMaterial(Context context, List<NewsMaterial_Item> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The item at each index up to getItemCount must be non-null, since isAd is called on it
        // directly.
        if (list.get(position).isAd())
            return ITEM_TYPE.AD.ordinal();
        else
            return ITEM_TYPE.DISCLOSE.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every view type other than the AD ordinal gets the disclose layout and a ViewHolderOne.
        if (viewType == ITEM_TYPE.AD.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_news_material_ad, parent, false);
            holder = new ViewHolderAD(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_news_material, parent, false);
            holder = new ViewHolderOne(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatch goes by the holder's class rather than the item, so the holder made for the
        // view type decides which bind method runs.
        if (holder instanceof ViewHolderOne) {
            onBindViewHolderOne(holder, position);
        } else if (holder instanceof ViewHolderAD) {
            onBindViewHolderAd(holder, position);
        }
    }

    /**
     * Fills an ad row: round icon, advertiser and time, then title and content each hidden when
     * null or blank, a picture sized once the picture container's width is known, and a details
     * link shown only when the item has open data.
     */
    private void onBindViewHolderAd(RecyclerView.ViewHolder holder, int position) {
        NewsMaterial_Item newsMaterial_item = list.get(position);
        final ViewHolderAD viewHolderAD = (ViewHolderAD) holder;
        GlideUtils.LoadPhotoRound(((ViewHolderAD) holder).ivIcon, UrlAddress.getPicUrl(newsMaterial_item.getAdHeadimg()));
        viewHolderAD.tvPublishName.setText(newsMaterial_item.getAdvertiser());
        viewHolderAD.tvPublishTime.setText(newsMaterial_item.getAdCreatedTime());
        final String textTitle = newsMaterial_item.getAdTitle();
        // A null or whitespace-only title hides the view; the other branch must set VISIBLE again
        // because a recycled holder may still carry GONE from an earlier item.
        if (textTitle == null || "".equals(textTitle.toString().trim())) {
            viewHolderAD.tvPublishTitle.setVisibility(View.GONE);
        } else {
            viewHolderAD.tvPublishTitle.setVisibility(View.VISIBLE);
            viewHolderAD.tvPublishTitle.setText(textTitle);
        }
        final String textContent = newsMaterial_item.getAdContent();
        if (textContent == null || "".equals(textContent.toString().trim())) {
            viewHolderAD.tvPublishContent.setVisibility(View.GONE);
        } else {
            viewHolderAD.tvPublishContent.setVisibility(View.VISIBLE);
            viewHolderAD.tvPublishContent.setText(textContent);
        }

        // Only the first entry of a comma-separated value is shown; for example "a.jpg,b.jpg"
        // becomes "a.jpg".
        String img = newsMaterial_item.getAdContentImg();
        if (img != null && img.length() > 0) {
            viewHolderAD.iv_pic.setVisibility(View.VISIBLE);
            if (img.contains(",")) {
                // A value made only of commas splits into an empty array, so indexing it throws;
                // the catch keeps img unchanged in that case.
                try {
                    img = img.split(",")[0];
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            }
            final String contentImg = UrlAddress.getPicUrl(img);
            // rlPicWidth is shared by all ad rows; while it is still zero the picture waits for
            // this row container's first pre-draw, where it is measured and stored for every later
            // bind.
            if (rlPicWidth == 0) {
                viewHolderAD.rl_pic.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself so it runs once per registration, and
                        // returning true lets the pending draw go ahead.
                        viewHolderAD.rl_pic.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Only a listener that still finds the width at zero records it and lays
                        // out its own row's picture.
                        if (rlPicWidth == 0) {
                            rlPicWidth = viewHolderAD.rl_pic.getMeasuredWidth();
                            setPicView(viewHolderAD, contentImg);
                        }
                        return true;
                    }
                });
            } else {
                setPicView(viewHolderAD, contentImg);
            }
        } else {
            viewHolderAD.iv_pic.setVisibility(View.GONE);
        }
        // The open data is passed to Activity_WebView under the key "key"; when it is null or
        // empty the link view is hidden so a recycled row shows no stale link.
        final String url = newsMaterial_item.getAdOpenData();
        if (url != null && url.length() > 0) {
            viewHolderAD.tv_jrxq.setVisibility(View.VISIBLE);
            viewHolderAD.tv_jrxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToActivityUtil.toNextActivity(context, Activity_WebView.class, new String[][]{{"key", url}});
                }
            });
        } else {
            viewHolderAD.tv_jrxq.setVisibility(View.GONE);
        }

    }

    /**
     * Fills a disclose row: author, time and a round avatar that opens the author's profile, title
     * and content hidden when blank, a picture area laid out by picture count, the address, the
     * like state and the comment count.
     */
    private void onBindViewHolderOne(final RecyclerView.ViewHolder holder, final int position) {
        final NewsMaterial_Item newsMaterial_item = list.get(position);
        final ViewHolderOne viewHolderOne = (ViewHolderOne) holder;

        Lo.kk("AdapterNewsMaterial+" + newsMaterial_item.toString());
        viewHolderOne.tvPublishName.setText(newsMaterial_item.getUserName());
        viewHolderOne.tvPublishTime.setText(newsMaterial_item.getCreationTime());
        // The avatar URL is PICIP joined directly to the stored path, whereas the ad row builds
        // its URL through getPicUrl.
        GlideUtils.LoadPhotoRound(((ViewHolderOne) holder).ivIcon, UrlAddress.PICIP + newsMaterial_item.getHeadImg());
        viewHolderOne.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the avatar is tapped, so it gives the row's place
                // at that moment rather than the position passed to this bind.
                ToActivityUtil.toUserInfo(context, 0, 5,
                        newsMaterial_item.getReporterId(),
                        newsMaterial_item.getHeadImg(),
                        newsMaterial_item.getUserName(),
                        newsMaterial_item.getCompanyName(),
                        newsMaterial_item.getAttentionCount(),
                        newsMaterial_item.getFansCount(),
                        newsMaterial_item.getUserId(),
                        newsMaterial_item.getIsAttention(),
                        newsMaterial_item.getUserId(), holder.getLayoutPosition()
                );
            }
        });
        final String textTitle = newsMaterial_item.getTitle();
        if (textTitle == null || "".equals(textTitle.toString().trim())) {
            viewHolderOne.tvPublishTitle.setVisibility(View.GONE);
        } else {
            viewHolderOne.tvPublishTitle.setVisibility(View.VISIBLE);
            viewHolderOne.tvPublishTitle.setText(textTitle);
        }
        final String textContent = newsMaterial_item.getContent();
        // Blank content hides ll_container as a whole, not just the text view inside it.
        if (textContent == null || "".equals(textContent.toString().trim())) {
            viewHolderOne.ll_container.setVisibility(View.GONE);
        } else {
            viewHolderOne.ll_container.setVisibility(View.VISIBLE);
            viewHolderOne.tvPublishContent.setText(textContent);
        }
        // The row area and the content text both open the details screen for this item's
        // discloseId and userId.
        viewHolderOne.rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToActivityUtil.toNewsMaterialDetails(context, newsMaterial_item.getDiscloseId(), newsMaterial_item.getUserId(), -1);
            }
        });
        viewHolderOne.tvPublishContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToActivityUtil.toNewsMaterialDetails(context, newsMaterial_item.getDiscloseId(), newsMaterial_item.getUserId(), -1);
            }
        });
        final String contentImg = newsMaterial_item.getContentImg();
        // Null or empty contentImg hides the picture area; any other value is treated as a
        // comma-separated list of relative paths.
        if ("".equals(contentImg) || contentImg == null) {
            viewHolderOne.rl_container.setVisibility(View.GONE);
        } else {
            boolean contains = contentImg.contains(",");
            final ArrayList<String> pics;
            if (contains) {
                // split drops trailing empty strings, so "a,b," gives two paths; copying into a
                // new ArrayList gives the type that setPicView and browseImg take.
                String[] split = contentImg.split(",");
                List<String> picList = Arrays.asList(split);
                pics = new ArrayList<>(picList);
            } else {
                pics = new ArrayList<>();
                pics.add(contentImg);
            }
            // The list can still be empty, for example when contentImg is only commas, and then
            // the picture area is hidden.
            if (pics != null && pics.size() > 0) {
                viewHolderOne.rl_container.setVisibility(View.VISIBLE);
                final ArrayList<String> showPics = pics;
                // rlContainerWidth is measured once, from the first disclose row to reach
                // pre-draw, and reused by every later bind; until then each row bound registers
                // its own listener.
                if (rlContainerWidth == 0) {
                    viewHolderOne.rl_container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            viewHolderOne.rl_container.getViewTreeObserver().removeOnPreDrawListener(this);
                            // Only the first listener to fire records the width. The rows bound
                            // before that lay out their pictures here with it.
                            if (!isGetWidth && rlContainerWidth == 0) {
                                rlContainerWidth = viewHolderOne.rl_container.getMeasuredWidth();
                                setPicView(viewHolderOne, showPics);
                                isGetWidth = true;
                            } else {
                                setPicView(viewHolderOne, showPics);
                                isPostionOne = true;
                            }
                            return true;

                        }
                    });
                } else {
                    setPicView(viewHolderOne, pics);
                }
            } else {
                viewHolderOne.rl_container.setVisibility(View.GONE);
            }
        }
        // A null address clears the text so a recycled row does not keep the previous item's
        // address.
        if (newsMaterial_item.getAddress() != null) {
            viewHolderOne.tvPublishPosition.setText(newsMaterial_item.getAddress());
        } else {
            viewHolderOne.tvPublishPosition.setText("");
        }
        boolean like;
        // Logged out, the like state comes from SpUtil under the discloseId as text; logged in, it
        // comes from the item itself.
        boolean login = Constant.isLogin();
        if (!login) {
            like = SpUtil.getBoolean("" + newsMaterial_item.getDiscloseId(), false);
        } else {
            like = newsMaterial_item.getIsLike();
        }

        viewHolderOne.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Lo.k("like+" + newsMaterial_item.getIsLike());
                // A tap is ignored when this row's item is already liked. The icon and count
                // change before the request returns, and onFail leaves them as set.
                if (!newsMaterial_item.getIsLike()) {
                    AnimatorSet set = Anim.getEnterAnimtor(viewHolderOne.ivLike);
                    viewHolderOne.ivLike.setImageResource(R.mipmap.ic_praise2);
                    set.start();
                    newsMaterial_item.setIsLike(true);
                    viewHolderOne.tvLike.setText("" + (newsMaterial_item.getLikeCount() + 1));
                    RequestParams params = new RequestParams();
                    params.put("discloseIdList", "" + newsMaterial_item.getDiscloseId());
                    AsyncClient.baoLiaoIsLikeRequest(context, params, new AsyncClient.PostCallBackListener() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            // On success while logged out, the like is saved under the same key
                            // read at bind time, so a later bind shows this row as liked.
                            boolean login = Constant.isLogin();
                            if (!login) {
                                SpUtil.setBoolean(newsMaterial_item.getDiscloseId() + "", true);
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {

                        }
                    });

                }

            }
        });
        // The count and icon are set from the like state read above, after the tap handler has
        // been attached.
        viewHolderOne.tvLike.setText("" + newsMaterial_item.getLikeCount());
        if (like) {
            viewHolderOne.ivLike.setImageResource(R.mipmap.ic_praise2);
            // This must come after setOnClickListener above, which makes the view clickable again;
            // a liked row thus gets no taps on llLike.
            viewHolderOne.llLike.setClickable(false);
        } else {
            viewHolderOne.ivLike.setImageResource(R.mipmap.ic_praise1);
            viewHolderOne.llLike.setClickable(true);
        }
        // The comment count is shown only when getLookCount is non-null; otherwise the view reads
        // "0".
        if (newsMaterial_item.getLookCount() != null) {
            viewHolderOne.tvComment.setText("" + newsMaterial_item.getCommentCount());
        } else {
            viewHolderOne.tvComment.setText("0");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }


    /**
     * Lays out a disclose row's pictures by count: one goes into ivPic sized from its bitmap, two
     * to nine go into the rv_pics grid sized from rlContainerWidth. Paths are relative and get
     * PICIP in front when loaded, and rlContainerWidth must already be set since every size
     * derives from it.
     */
    public void setPicView(final ViewHolderOne viewHolderOne, final ArrayList<String> pics) {
        if (pics.size() == 1) {
            viewHolderOne.ivPic.setVisibility(View.VISIBLE);
            viewHolderOne.rv_pics.setVisibility(View.GONE);
            // The listener sizes ivPic once Glide has decoded the bitmap; returning false from
            // both callbacks lets Glide still put the image or error state into the view itself.
            Glide.with(context).load(UrlAddress.PICIP + pics.get(0)).asBitmap().listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    // A failed load gets a square a third of the container width, for example
                    // 300x300 when the width is 900.
                    RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth / 3, rlContainerWidth / 3);
                    viewHolderOne.ivPic.setLayoutParams(sp_params);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    int newW;
                    int newH;
                    // A picture more than three times as high as wide gets half the width and five
                    // thirds of that as height: at width 900, 100x400 becomes 450x750.
                    if (h > w * MAX_W_H_RATIO) {
                        newW = rlContainerWidth / 2;
                        newH = newW * 5 / MAX_W_H_RATIO;
                    } else if (h < w) {
                        newW = rlContainerWidth * (MAX_W_H_RATIO - 1) / MAX_W_H_RATIO;
                        newH = newW * (MAX_W_H_RATIO - 1) / MAX_W_H_RATIO;
                    } else {
                        newW = rlContainerWidth / 2;
                        newH = newW * h / w;
                    }
                    RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(newW, newH);
                    viewHolderOne.ivPic.setLayoutParams(sp_params);
                    return false;
                }
            }).into(viewHolderOne.ivPic);
            // Tapping opens the picture browser at the only picture.
            viewHolderOne.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    browseImg(pics, pics.get(0));
                }
            });
        } else if (pics.size() <= 3 && pics.size() > 1) {
            viewHolderOne.ivPic.setVisibility(View.GONE);
            viewHolderOne.rv_pics.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth, rlContainerWidth / 3);
            viewHolderOne.rv_pics.setLayoutParams(sp_params);

            setGridLayout(viewHolderOne, pics);
        } else if (pics.size() > 3 && pics.size() <= 6) {
            viewHolderOne.ivPic.setVisibility(View.GONE);
            viewHolderOne.rv_pics.setVisibility(View.VISIBLE);
            // Four pictures use a 2x2 block two thirds wide and high; the division runs first, so
            // width 1000 gives 666x666. Five or six use the full width and two thirds height for
            // two rows of three.
            if (pics.size() == 4) {
                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth / 3 * 2, rlContainerWidth / 3 * 2);
                viewHolderOne.rv_pics.setLayoutParams(sp_params);
            } else {
                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth, rlContainerWidth / 3 * 2);
                viewHolderOne.rv_pics.setLayoutParams(sp_params);
            }
            setGridLayout(viewHolderOne, pics);
        } else if (pics.size() > 6 && pics.size() <= 9) {
            viewHolderOne.ivPic.setVisibility(View.GONE);
            viewHolderOne.rv_pics.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth, rlContainerWidth);
            viewHolderOne.rv_pics.setLayoutParams(sp_params);
            setGridLayout(viewHolderOne, pics);
        }


    }

    /**
     * Screen width cached on the first ad picture load; zero until then.
     */
    int screetWidth = 0;

    /**
     * Loads an ad picture from a full URL and sizes iv_pic to fit within rlPicWidth across and
     * half the screen width high, keeping the bitmap's ratio whenever it has to shrink.
     */
    public void setPicView(final ViewHolderAD viewHolderAD, final String pics) {

        // Read lazily, so the screen is asked once while the stored value stays positive.
        if (screetWidth <= 0)
            screetWidth = ScreenUtil.getScreenWidth(context);
        viewHolderAD.iv_pic.setVisibility(View.VISIBLE);
        Glide.with(context).load(pics).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                // A failed load gets a square a third of the screen width.
                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth(context) / 3, ScreenUtil.getScreenWidth(context) / 3);
                viewHolderAD.iv_pic.setLayoutParams(sp_params);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                int w = resource.getWidth();
                int h = resource.getHeight();
                // The defaults are the container width and half the screen width as height; they
                // stay when the bitmap fits both limits, so a 200x100 bitmap with rlPicWidth 1000
                // and screen width 1080 still gets 1000x540.
                int newW = rlPicWidth;
                int newH = screetWidth / 2;
                // Too tall: cap the height at half the screen and scale the width, so 400x800 with
                // screen width 1080 gives 270x540; if that width still passes the container, refit
                // to the width.
                if (h > screetWidth / 2) {
                    newH = screetWidth / 2;
                    newW = newH * w / h;
                    if (newW > rlPicWidth) {
                        newW = rlPicWidth;
                        newH = newW * h / w;
                    }
                }
                // Too wide: fit to the container and scale the height, so 2000x500 with rlPicWidth
                // 1000 gives 1000x250, then refit to the height cap if needed. This test uses the
                // bitmap's own width, not the result of the step above.
                if (w > rlPicWidth) {
                    newW = rlPicWidth;
                    newH = newW * h / w;
                    if (newH > screetWidth / 2) {
                        newH = screetWidth / 2;
                        newW = newH * w / h;
                    }
                }
                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(newW, newH);
                viewHolderAD.iv_pic.setLayoutParams(sp_params);
                return false;
            }
        }).into(viewHolderAD.iv_pic);
        // The browser gets a one-item list holding the URL exactly as loaded, without the PICIP
        // prefix that browseImg adds.
        viewHolderAD.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<String>();
                list.add(pics);
                Intent intent = new Intent(context, Activity_PicBrowse.class);
                intent.putStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST, list);
                intent.putExtra(Activity_PicBrowse.POSITION, 0);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Four pictures get two columns for a 2x2 block, a single picture one column, every other
     * count three. A new AdapterNewsMaterialPic is built on each bind with rlContainerWidth, and
     * its item taps open browseImg with the tapped entry.
     */
    public void setGridLayout(ViewHolderOne viewHolderOne, final ArrayList<String> pics) {
        GridLayoutManager gridLayoutManager = null;
        if (pics.size() == 1) {
            gridLayoutManager = new GridLayoutManager(context, 1);
        } else if (pics.size() == 4) {
            gridLayoutManager = new GridLayoutManager(context, 2);
        } else {
            gridLayoutManager = new GridLayoutManager(context, 3);
        }
        viewHolderOne.rv_pics.setLayoutManager(gridLayoutManager);
        AdapterNewsMaterialPic adapterNewsMaterialPic = new AdapterNewsMaterialPic(context, pics, rlContainerWidth);
        viewHolderOne.rv_pics.setAdapter(adapterNewsMaterialPic);
        adapterNewsMaterialPic.setOnItemClickListener(new AdapterNewsMaterialPic.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                // browseImg looks this string up in pics, so it must equal one of the raw,
                // unprefixed paths.
                browseImg(pics, position);
            }
        });
    }


    /**
     * Builds full URLs by putting PICIP in front of each path and starts the browser at
     * currentUrl's index in the raw list. currentUrl must be unprefixed; a path not in the list
     * gives index -1, and a duplicate resolves to its first match.
     */
    public void browseImg(ArrayList<String> pics, String currentUrl) {
        ArrayList<String> picUrls = new ArrayList<String>();
        for (String picUrl : pics) {
            picUrls.add(UrlAddress.PICIP + picUrl);
        }
        Intent intent = new Intent(context, Activity_PicBrowse.class);
        intent.putStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST, picUrls);
        int i = pics.indexOf(currentUrl);
        intent.putExtra(Activity_PicBrowse.POSITION, i);
        context.startActivity(intent);
    }

    public List<NewsMaterial_Item> getList() {
        // Returns the live list, not a copy; changes made through it skip the notify calls the
        // other methods make.
        return list;
    }

    /**
     * Serves both as the tall-picture threshold, height over three times width, and as the
     * denominator of the two-thirds and five-thirds scale factors in setPicView.
     */
    protected static final int MAX_W_H_RATIO = 3;


    // 重用的代码
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.tv_publish_name)
        TextView tvPublishName;
        @BindView(R.id.tv_publish_time)
        TextView tvPublishTime;
        @BindView(R.id.tv_publish_title)
        TextView tvPublishTitle;
        @BindView(R.id.tv_publish_content)
        ExpandableTextView tvPublishContent;
        @BindView(R.id.tv_publish_position)
        TextView tvPublishPosition;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.rv_pics)
        RecyclerView rv_pics;
        @BindView(R.id.rl_container)
        RelativeLayout rl_container;
        @BindView(R.id.ll_container)
        LinearLayout ll_container;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        public ViewHolderOne(View view) {
            super(view);
            // Binding in the constructor means every field is set before any bind method reads it;
            // a layout lacking one of the ids fails here.
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderAD extends RecyclerView.ViewHolder {
        /**
         * Fields for the ad layout, rv_item_news_material_ad, bound the same way as ViewHolderOne;
         * several ids are shared with the disclose layout.
         */
        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.tv_publish_name)
        TextView tvPublishName;
        @BindView(R.id.tv_jrxq)
        TextView tv_jrxq;
        @BindView(R.id.tv_publish_time)
        TextView tvPublishTime;
        @BindView(R.id.tv_publish_title)
        TextView tvPublishTitle;
        @BindView(R.id.tv_publish_content)
        ExpandableTextView tvPublishContent;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.rl_pic)
        RelativeLayout rl_pic;

        public ViewHolderAD(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * item的点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The tag must be a NewsMaterial_Item or the cast throws; with no listener set, the tap
        // does nothing.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (NewsMaterial_Item) v.getTag());
        }
    }

    /**
     * Null until setOnItemClickListener is called; setting null again stops the callbacks.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, NewsMaterial_Item data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public int getDatasListSize() {
        // Same count as getItemCount: a null list gives zero.
        return list == null ? 0 : list.size();
    }

    /**
     * Widths cached across all rows; zero means not yet measured, which makes the bind methods
     * wait for a pre-draw pass.
     */
    private int rlContainerWidth = 0;
    private int rlPicWidth = 0;
    /**
     * Set by the first disclose-row listener that records rlContainerWidth, so later listeners
     * only lay out their own row.
     */
    private boolean isGetWidth = false;
    private boolean isPostionOne = false;
    private boolean isPostionTwo = false;

    /**
     * 替换全部数据
     *
     * @param newsMaterial_Items
     */
    public void addNewItem(List<NewsMaterial_Item> newsMaterial_Items) {
        // Empties and refills the same list object, then redraws all rows.
        list.removeAll(list);
        list.addAll(newsMaterial_Items);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param newsMaterial_Items
     */
    public void addItems(List<NewsMaterial_Item> newsMaterial_Items) {
        // Appends items one at a time, reporting each insertion at the new last index; an empty
        // argument changes nothing.
        for (int i = 0; i < newsMaterial_Items.size(); i++) {
            list.add(list.size(), newsMaterial_Items.get(i));
            notifyItemInserted(list.size() - 1);
        }
    }

    /**
     * 添加数据
     *
     * @param newsMaterial_Item
     * @param position
     */
    public void addItem(NewsMaterial_Item newsMaterial_Item, int position) {
        // position must lie from 0 up to the current size, inclusive; rows from there on shift
        // down by one.
        list.add(position, newsMaterial_Item);
        notifyItemInserted(position);
    }

    /**
     * 移除数据
     *
     * @param newsMaterial_Item
     */
    public void removeItem(NewsMaterial_Item newsMaterial_Item) {
        // The item must be in the list; it is found by equals, and only its first occurrence is
        // removed.
        int position = list.indexOf(newsMaterial_Item);
        list.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * 移除数据
     *
     * @param position
     */
    public void removeItem(int position) {
        // position must be a valid index; later rows shift up by one.
        list.remove(position);
        notifyItemRemoved(position);
    }
}
