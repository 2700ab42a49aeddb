/*
 * Fills the header of a disclosure detail screen. initHeadView inflates the layout, binds its
 * views, registers for EventBus events and asks the presenter to load the item by id. The
 * presenter then calls back into the IShowNewMaterialDeatils methods, chiefly showDeatils.
 * showDeatils writes the text, avatar, images, like, follow and report/delete state into the bound
 * views and posts the collection flag on EventBus. Images go through setPicView, which sizes a
 * single image view or a grid from the container's measured width, and image clicks open a picture
 * browser. Views, activity and presenter stay null until initHeadView runs, so it must come before
 * any callback or click.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.discovery.news_material.AdapterNewsMaterialPic;
import com.caldara.sytania.discovery.news_material.details.i.IShowNewMaterialDeatils;
import com.caldara.sytania.discovery.news_material.details.m.NewsMaterial_Details;
import com.caldara.sytania.discovery.news_material.details.p.Presenter_NewMaterialDetails;
import com.caldara.sytania.discovery.news_material.list.Anim;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.utils.glide_utils.GlideUtils;
import com.caldara.sytania.utils.photoview.Activity_PicBrowse;
import com.caldara.sytania.views.DialogFragment_LoginTips;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：爆料头详情
 */

public class HeadView implements IShowNewMaterialDeatils {
    /**
     * Bound fields are filled by ButterKnife.bind in initHeadView and stay null until then.
     */
    @BindView(R.id.tv_publish_title)
    TextView tvPublishTitle;
    @BindView(R.id.tv_publish_name)
    TextView tvPublishName;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_publish_position)
    TextView tvPublishPosition;
    @BindView(R.id.tv_publish_content)
    ExpandableTextView tvPublishContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.tv_comment_total)
    TextView tv_comment_total;
    /**
     * Set by showDeatils; the follow click checks it for null before reading the attention flag.
     */
    private NewsMaterial_Details.Disclose disclose;
    private Presenter_NewMaterialDetails presenter_newMaterialDetails;
    private int discloseId;
    /**
     * Title of the loaded item, kept for sharing; null until details arrive.
     */
    public String shareTitle;
    /**
     * First image path exactly as split from contentImg, without the UrlAddress.PICIP prefix that
     * display and browsing add.
     */
    public String sharePhotoUrl;
    protected static final int MAX_W_H_RATIO = 3;
    /**
     * Measured width of rlContainer, 0 until the first pre-draw after images exist; every image
     * and grid size is derived from it.
     */
    private int rlContainerWidth = 0;
    /**
     * Set once the width has been measured, so a second pre-draw pass cannot measure and lay out
     * the images again.
     */
    private boolean isGetWidth = false;
    Unbinder bind;
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.view_foot)
    View viewFoot;
    @BindView(R.id.rl_foot)
    RelativeLayout rlFoot;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.view)
    View view;
    private FragmentManager fragmentManager;
    private Activity activity;

    /**
     * The support fragment manager shows the login and delete dialogs; the report dialog uses the
     * activity's platform fragment manager instead.
     */
    public HeadView(FragmentManager getSupportFragmentManager) {
        this.fragmentManager = getSupportFragmentManager;
    }

    public String getShareTitle() {
        return shareTitle;
    }


    public String getSharePhotoUrl() {
        return sharePhotoUrl;
    }

    /**
     * The userId argument is the initial owner id, used by the report/delete choice until
     * showDeatils replaces it with the author's id.
     */
    public View initHeadView(Activity activity, int discloseId, int userId) {
        this.userId = userId;
        this.activity = activity;
        this.discloseId = discloseId;
        // Inflated with no parent, so the caller must attach the returned view itself.
        View headView = activity.getLayoutInflater().inflate(R.layout.rv_head_news_material_details, null);
        bind = ButterKnife.bind(this, headView);
        // Registration lets onEventMainThread receive the "isReport" string event.
        EventBus.getDefault().register(this);
        presenter_newMaterialDetails = new Presenter_NewMaterialDetails(this);
        presenter_newMaterialDetails.setmGetNewsMaterialDeatils(discloseId, activity);
        headViewHigh();
        return headView;
    }

    @OnClick({R.id.btn_follow, R.id.tv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_follow:
                if (Constant.isLogin()) {
                    // Follows when not yet followed and cancels otherwise; the author id is sent
                    // as a string. When logged in with no details loaded, nothing happens.
                    if (disclose != null && !disclose.isAttention()) {
                        presenter_newMaterialDetails.setBaoLiaoFollow(activity, "" + disclose.getUserId());
                    } else if (disclose != null) {
                        presenter_newMaterialDetails.setBaoLiaoCancel(activity, "" + disclose.getUserId());
                    }
                } else {
                    // A logged-out user gets the login prompt instead of any follow request.
                    DialogFragment_LoginTips dialogFragment_LoginTips = new DialogFragment_LoginTips();
                    dialogFragment_LoginTips.show(fragmentManager, "DialogFragment_LoginTips");
                }
                break;
            case R.id.tv_report:
                boolean login = Constant.isLogin();
                int loginUserId = Constant.getUserId();
                // Owner only when logged in, the login id is nonzero and it equals the owner id
                // (the tip's author once details arrive); a zero login id never counts.
                if (login && loginUserId != 0 && userId == loginUserId) {
                    DialogFragment_DelTips dialogFragment_delTips = new DialogFragment_DelTips();
                    dialogFragment_delTips.show(fragmentManager, "DialogFragment_DelTips");
                } else {
                    // The report dialog gets the disclosure id so the report targets this item.
                    DialogFragment_Report editNameDialog = DialogFragment_Report.getInstance(discloseId);
                    editNameDialog.show(activity.getFragmentManager(), "DialogFragment_Report");
                }
                break;
        }
    }

    /**
     * Owner id compared with the login id; starts as the value passed to initHeadView and becomes
     * the author's id in showDeatils.
     */
    private int userId;

    @Override
    public void showDeatils(final NewsMaterial_Details.Disclose disclose, NewsMaterial_Details.TopComment topComment) {
        this.disclose = disclose;
        // The tip's own author is its owner, whoever opened the page.
        userId = disclose.getUserId();
        tvPublishName.setText(disclose.getUserName());
        tvPublishTime.setText(disclose.getCreationTime());
        GlideUtils.LoadPhotoRound(ivIcon, UrlAddress.PICIP + disclose.getHeadImg());

        // Opens the author's profile with fields taken from the loaded item; the listener reads
        // the final disclose captured at this call.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.toUserInfo(activity, 0, 5, disclose.getReporterId(), disclose.getHeadImg(),
                        disclose.getUserName(), disclose.getCompanyName(), disclose.getAttentionCount(),
                        disclose.getFansCount(), disclose.getUserId(), disclose.isAttention(),disclose.getUserId(),-1);
            }
        });

        shareTitle = disclose.getTitle();
        // The title is shown only when it is non-blank after trimming, so "  " hides the title
        // view.
        if (shareTitle != null && !"".equals(shareTitle.toString().trim())) {
            tvPublishTitle.setVisibility(View.VISIBLE);
            tvPublishTitle.setText(shareTitle);
        } else {
            tvPublishTitle.setVisibility(View.GONE);
        }

        // A null address clears the position text, so stale text from an earlier call does not
        // stay.
        if (disclose.getAddress() != null) {
            tvPublishPosition.setText(disclose.getAddress());
        } else {
            tvPublishPosition.setText("");
        }
        String shareHint = disclose.getContent();
        // The whole content container is hidden for blank content, not just the text view.
        if (shareHint != null && !"".equals(shareHint.toString().trim())) {
            llContainer.setVisibility(View.VISIBLE);
            tvPublishContent.setText(shareHint);
        } else {
            llContainer.setVisibility(View.GONE);
        }
        String contentImg = disclose.getContentImg();
        // contentImg is a comma-separated path list: "a.jpg,b.jpg" gives two entries, and "a.jpg"
        // with no comma gives one. split drops trailing empty strings, so "a.jpg," yields one
        // entry and "," yields none.
        if (!"".equals(contentImg) && contentImg != null) {
            List<String> picList;
            final ArrayList<String> pics;
            if (contentImg.contains(",")) {
                picList = Arrays.asList(contentImg.split(","));
                pics = new ArrayList<>(picList);
            } else {
                pics = new ArrayList();
                pics.add(contentImg);
            }

            // An empty list, as from contentImg ",", hides the image container and leaves
            // sharePhotoUrl unchanged.
            if (pics != null && pics.size() > 0) {
                sharePhotoUrl = pics.get(0);
                rlContainer.setVisibility(View.VISIBLE);
                // While the width is unknown, layout waits for the first pre-draw, when
                // rlContainer has been measured. Once the width is known, a later call lays the
                // images out at once.
                if (rlContainerWidth == 0) {
                    rlContainer.getViewTreeObserver()
                            .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    // The listener removes itself first, so it runs only once.
                                    rlContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                                    if (!isGetWidth && rlContainerWidth == 0) {
                                        rlContainerWidth = rlContainer.getMeasuredWidth();
                                        setPicView(pics);
                                        isGetWidth = true;
                                    }
                                    // Returning true lets the current draw pass proceed.
                                    return true;
                                }
                            });
                } else {
                    setPicView(pics);
                }

            } else {
                rlContainer.setVisibility(View.GONE);
            }
        } else {
            rlContainer.setVisibility(View.GONE);
        }
        boolean login = Constant.isLogin();
        int loginUserId = Constant.getUserId();
        // Owner-only rule: the owner sees "删除" (delete); others see "举报" (report), hidden if this
        // item is already reported.
        if (login && loginUserId != 0 && userId == loginUserId) {
            tvReport.setText("删除");
        } else {
            tvReport.setText("举报");
            if (disclose.isReport()) {
                tvReport.setVisibility(View.GONE);
            } else {
                tvReport.setVisibility(View.VISIBLE);
            }
        }
        boolean like;
        // Logged-out users get their like state from SharedPreferences keyed by the disclosure id,
        // default false; logged-in users use the server flag.
        if (!login) {
            like = SpUtil.getBoolean(disclose.getDiscloseId() + "", false);
        } else {
            like = disclose.isLike();
        }

        tvLike.setText(disclose.getLikeCount() + "");
        // Only an unliked item reacts. It animates, marks itself liked locally and shows the count
        // plus one, e.g. 7 becomes 8, then sends the like. Further clicks do nothing because the
        // flag is now true.
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Lo.k("like+" + disclose.isLike());
                if (!disclose.isLike()) {
                    AnimatorSet set = Anim.getEnterAnimtor(ivLike);
                    ivLike.setImageResource(R.mipmap.ic_praise2);
                    set.start();
                    disclose.setLike(true);
                    tvLike.setText((disclose.getLikeCount() + 1) + "");
                    presenter_newMaterialDetails.setIsLike(activity, disclose.getDiscloseId() + "");
                }

            }
        });

        if (like) {
            ivLike.setImageResource(R.mipmap.ic_praise2);
            // A liked item disables clicks on the like row.
            llLike.setClickable(false);
        } else {
            ivLike.setImageResource(R.mipmap.ic_praise1);
            llLike.setClickable(true);
        }

        if (disclose.isAttention()) {
            btnFollow.setSelected(true);
            btnFollow.setText(activity.getResources().getString(R.string.isfollow));
        } else {
            btnFollow.setSelected(false);
            btnFollow.setText(activity.getResources().getString(R.string.follow));
        }
        Lo.kk("--ac---" + login + "---" + loginUserId + "----" + userId);
        // Owners cannot follow themselves, so the follow button is hidden for them.
        if (login && loginUserId != 0 && userId == loginUserId) {
            btnFollow.setVisibility(View.GONE);
        } else {
            btnFollow.setVisibility(View.VISIBLE);
        }


        boolean collection = disclose.isCollection();
        // Tells other subscribers whether this item is collected, under the key "collection".
        EventBusModel eventBusModel = new EventBusModel();
        eventBusModel.setKey("collection");
        eventBusModel.setBooleanValue(collection);
        EventBus.getDefault().post(eventBusModel);

    }

    /**
     * Layout depends on the count. One image uses ivPic, sized after loading. Two or three use a
     * one-row grid, four a 2×2 square, five or six two rows, and seven to nine a full square.
     * Counts above nine match no branch and leave both views as they were.
     */
    public void setPicView(final ArrayList<String> pics) {
        if (pics.size() == 1) {
            ivPic.setVisibility(View.VISIBLE);
            rvPics.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(UrlAddress.PICIP + pics.get(0))
                    .asBitmap()
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target,
                                                   boolean isFirstResource) {
                            // On load failure ivPic becomes a square a third of the container
                            // wide, e.g. 300×300 for a width of 900.
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth / 3,
                                    rlContainerWidth / 3);
                            ivPic.setLayoutParams(sp_params);
                            // Returning false lets Glide continue its normal handling of the
                            // result.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            // With a container width of 900: a 100×400 image (height over three
                            // widths) becomes 450×750. A 400×200 image (wider than tall) becomes
                            // 600×400. A 300×600 image keeps its aspect ratio at half width,
                            // 450×900.
                            int newW;
                            int newH;
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            if (h > w * 3) {// 超过限定的长图，将宽限制为容器宽一半
                                newW = 1 * rlContainerWidth / 2;
                                newH = newW * 5 / 3;
                            } else if (h < w){//如果高小于宽,宽是容器宽的2/3,高是宽的2/3
                                newW = 2 * rlContainerWidth / 3;
                                newH = newW * 2 / 3;
                            }else {
                                newW = 1 * rlContainerWidth / 2;
                                newH = h * newW / w;
                            }
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(newW, newH);
                            ivPic.setLayoutParams(sp_params);
                            return false;
                        }
                    })
                    .into(ivPic);

            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A single image always opens the browser at position 0.
                    browseImg(pics, pics.get(0));
                }
            });
        } else if (pics.size() <= 3 && pics.size() > 1) {
            ivPic.setVisibility(View.GONE);
            rvPics.setVisibility(View.VISIBLE);
            // One row spanning the full width at a third of it in height, e.g. 900×300.
            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth, rlContainerWidth / 3);
            rvPics.setLayoutParams(sp_params);
            setGridLayout(pics);
        } else if (pics.size() > 3 && pics.size() <= 6) {
            ivPic.setVisibility(View.GONE);
            rvPics.setVisibility(View.VISIBLE);
            if (pics.size() == 4) {
                // Four images fill a 2×2 square two thirds of the width; integer division first,
                // so 1000 gives 333*2 = 666.
                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth / 3 * 2,
                        rlContainerWidth / 3 * 2);
                rvPics.setLayoutParams(sp_params);
            } else {
                // Five or six images fill two rows: full width and two thirds of it in height.
                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth,
                        rlContainerWidth / 3 * 2);
                rvPics.setLayoutParams(sp_params);
            }
            setGridLayout(pics);
        } else if (pics.size() > 6 && pics.size() <= 9) {
            ivPic.setVisibility(View.GONE);
            rvPics.setVisibility(View.VISIBLE);
            // Seven to nine images fill a full-width square, three rows of three.
            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(rlContainerWidth,
                    rlContainerWidth);
            rvPics.setLayoutParams(sp_params);
            setGridLayout(pics);
        }
    }

    /**
     * Column count: 4 images use 2 columns, 1 uses 1, and every other count uses 3. The adapter
     * also receives the container width.
     */
    public void setGridLayout(final ArrayList<String> pics) {

        GridLayoutManager gridLayoutManager;
        if (pics.size() == 1) {
            gridLayoutManager = new GridLayoutManager(activity, 1);
        } else if (pics.size() == 4) {
            gridLayoutManager = new GridLayoutManager(activity, 2);
        } else {
            gridLayoutManager = new GridLayoutManager(activity, 3);
        }

        rvPics.setLayoutManager(gridLayoutManager);
        AdapterNewsMaterialPic adapterNewsMaterialPic = new AdapterNewsMaterialPic(activity, pics, rlContainerWidth);
        rvPics.setAdapter(adapterNewsMaterialPic);
        adapterNewsMaterialPic.setOnItemClickListener(new AdapterNewsMaterialPic.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String pic) {
                // A tapped cell opens the browser at that picture's position.
                browseImg(pics, pic);
            }
        });
    }

    public void browseImg(ArrayList<String> pics, String currentUrl) {
        // Each path gets the UrlAddress.PICIP prefix for the browser; the position is looked up in
        // the unprefixed list.
        ArrayList<String> picUrls = new ArrayList();
        for (String picUrl : pics) {
            picUrls.add(UrlAddress.PICIP + picUrl);
        }
        Intent intent = new Intent(activity, Activity_PicBrowse.class);
        intent.putStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST, picUrls);
        // indexOf returns the first match, so duplicate paths open at the earlier copy, and an
        // absent path gives -1.
        int i = pics.indexOf(currentUrl);
        intent.putExtra(Activity_PicBrowse.POSITION, i);
        activity.startActivity(intent);
    }

    /**
     * Delivered on the main thread; the "isReport" event hides the report button once this item
     * has been reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {
        if ("isReport".equals(str)) {
            tvReport.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommentId(
        List<CommentModel.ResultBean.ItemsBean> items, int commentTotal,
        boolean isHaveNextPage,
        int currentPage) {
    }

    public void setTvCommentotal(int size) {
        // The count is formatted as text into the commnet_num string resource.
        tv_comment_total.setText(String.format(activity.getString(R.string.commnet_num), size + ""));
    }


    @Override
    public void showFollowSuccess() {
        // The local flag is updated too, so the next follow click cancels instead of following
        // again.
        disclose.setAttention(true);
        btnFollow.setSelected(true);
        btnFollow.setText(activity.getResources().getString(R.string.isfollow));
        Constant.updataUeserInfo();
    }

    @Override
    public void showFollowCancel() {
        // The local flag is cleared, so the next follow click follows again.
        disclose.setAttention(false);
        btnFollow.setSelected(false);
        btnFollow.setText(activity.getResources().getString(R.string.follow));
        Constant.updataUeserInfo();
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void showProgressBar(DialogProgressBar.DismissDoSth dismiss) {
        DialogProgressBar.newInstance().show(activity, true);
        DialogProgressBar.newInstance().dialogDismiss(dismiss);
    }

    @Override
    public void dismissPopView() {
    }

    @Override
    public void dismissProgressBar() {
        DialogProgressBar.newInstance().dismiss();
    }

    /**
     * Height of rl taken at the first pre-draw after initHeadView; 0 before that.
     */
    int headViewHigh = 0;

    public void headViewHigh() {
        rl.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        rl.getViewTreeObserver().removeOnPreDrawListener(this);
                        // A NullPointerException here is printed instead of thrown, so the draw
                        // still proceeds.
                        try {
                            headViewHigh = rl.getHeight();
                            Lo.k("getHeadViewHigh+" + headViewHigh);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
    }
}
