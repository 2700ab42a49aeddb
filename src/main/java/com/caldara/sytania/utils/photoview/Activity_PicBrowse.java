/*
 * Full-screen image browser that takes image paths from the launching Intent, either as one
 * comma-separated string or as a string list. It shows one image per ViewPager page and keeps a
 * "current/total" title in step with paging. Each page fragment reports taps through EventBus as a
 * String-to-Boolean map, which makes this activity either close or slide its title bar out and
 * back. With DELETE_MODEL set, the right button opens a confirm dialog that removes the current
 * page from the shared list. On back, the remaining paths are posted as File objects under
 * PicBrowseCallBack.
 */
package com.caldara.sytania.utils.photoview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.views.CustomDialog;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_PicBrowse extends BaseAppCompatActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView    tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    /**
     * 删除模式下返回时回传图片列表的事件key
     */
    public static String PicBrowseCallBack  = "PicBrowseCallBack";


    private PagerAdapter_PicBrowse pagerAdapter_picBrowse;
    private Context                mContext;
    private Presenter_PicBrowse    presenter_picBrowse;
    /**
     * This is the same list object the pager adapter holds and removes from, so images.size() here
     * reflects deletions.
     */
    private List<String>           images;
    /**
     * Start page taken from the POSITION extra; it defaults to 0.
     */
    private int                    position;
    /**
     * 删除操作,选中图片的真实位置
     */
    private int                    realPicPostions = -1;
    private boolean                isDelModel      = false;
    /**
     * True only while the dialog's removeItem call runs, so an onPageSelected fired by that data
     * change does not hide the title.
     */
    private boolean                onClickDelBtn   = false;
    /**
     * Built once by TipsDiaog and reused for every delete tap.
     */
    public  CustomDialog.Builder   customBuilder;

    public static final String DELETE_MODEL    = "DELETE_MODEL";
    /**
     * String型
     */
    public static       String IMAGE_URLS_STRING = "imageUrlsString";
    /**
     * list型
     */
    public static       String IMAGE_URLS_LIST   = "imageUrlsList";
    public static       String POSITION          = "position";
    @BindView(R.id.rl)
    RelativeLayout         rl;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_black1), 0};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pic_browse;
    }


    @Override
    protected void initMembersView(Bundle bundle) {


        this.mContext = this;
        // getIntentValue must run first, because initView reads images and position.
        getIntentValue();
        initView();
        presenter_picBrowse = new Presenter_PicBrowse(mContext);
    }


    private void getIntentValue() {

        Intent intent  = getIntent();
        String urls = intent.getStringExtra(IMAGE_URLS_STRING);
        position = intent.getIntExtra(POSITION, 0);
        // The comma string takes precedence, and the list extra is read only when the string is
        // absent; for example, "a.jpg,b.jpg" gives two pages.
        if (urls != null) {


            position = intent.getIntExtra(POSITION, 0);
            String[] imageArray = urls.split(",");
            images = Arrays.asList(imageArray);
        } else {
            images = intent.getStringArrayListExtra(IMAGE_URLS_LIST);
            // A trailing "default" entry is dropped, so [a, b, default] shows two pages.
            // remove(Object) drops the first equal entry, which is the last one unless "default"
            // also appears earlier.
            if (images != null && images.size() > 0) {
                String str = images.get(images.size() - 1);
                if ("default".equals(str)) {
                    images.remove(str);
                }
            }
        }
        isDelModel = getIntent().getBooleanExtra(DELETE_MODEL, false);

    }


    private void initView() {

        // The title bar is drawn at 75% opacity over the pictures.
        ViewPropertyAnimator.animate(rlTilte).alpha(0.75f);

        // The counter is hidden for a single image; opening index 2 of five images reads "3/5".
        if (images.size() <= 1) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText((position + 1) + "/" + images.size());
        }
        // Starts at the opened page and is then updated by onPageSelected; the delete dialog
        // removes this index.
        realPicPostions = position;
        pagerAdapter_picBrowse = new PagerAdapter_PicBrowse(getSupportFragmentManager(), mContext, images, isDelModel);
        viewPager.setAdapter(pagerAdapter_picBrowse);
        // The page is set before the listener is added, so this first jump does not go through
        // onPageSelected.
        viewPager.setCurrentItem(realPicPostions);
        viewPager.addOnPageChangeListener(this);
        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_white);
        if (isDelModel) {
            if (View.GONE == ibtnRight.getVisibility())
                ibtnRight.setVisibility(View.VISIBLE);
            ibtnRight.setImageResource(R.mipmap.ic_del_white);
        }
    }


    @OnClick({R.id.ibtn_left, R.id.ibtn_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ibtn_right:
                // Outside delete mode the right button does nothing.
                if (isDelModel) {
                    CustomDialog customDialog = TipsDiaog(this).create();
                    customDialog.show();
                }
                break;
            case R.id.ibtn_left:
                onBackPressed();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HashMap<String, Boolean> map) {

        // Sent by a fragment tap when not in delete mode.
        Boolean isCloseWindows = map.get("isCloseWindows");
        if (isCloseWindows != null && isCloseWindows)
            onBackPressed();

        Boolean isCloseTitle = map.get("isCloseTitle");
        if (isCloseTitle != null && isCloseTitle) {

            // Toggles the title by its on-screen top: while visible its y is above 0, so it slides
            // up by ScreenUtil.dip2px(50dp). Once it is off-screen, y is 0 or less, so the next
            // tap brings it back to 0.
            int[] location = new int[2];
            rlTilte.getLocationOnScreen(location);
            int y = location[1];
            if (y > 0)
                ViewPropertyAnimator.animate(rlTilte).setDuration(450).y(-ScreenUtil.dip2px(mContext, 50));    //隐藏
            else
                ViewPropertyAnimator.animate(rlTilte).setDuration(450).y(0);    //显示
        }

    }


    /**
     * Because the builder is cached, the listeners are attached once and later calls return the
     * same builder. Confirm is wired as the negative button and cancel as the positive one.
     */
    public CustomDialog.Builder TipsDiaog(Activity activity) {


        if (customBuilder == null) {

            customBuilder = new CustomDialog.Builder(activity);
            customBuilder.setTitle("提示")
                    .setMessage("要删除这张照片吗")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onClickDelBtn = true;
                            pagerAdapter_picBrowse.removeItem(realPicPostions);
                            onClickDelBtn = false;
                            // The title is read from the pager after removal. Deleting index 1 of
                            // [a, b, c] leaves the pager on index 1, which is now c, and the title
                            // shows "2/2".
                            tvTitle.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
                            // When the list is empty, the adapter skips its refresh and
                            // onBackPressed closes the screen after posting an empty file list.
                            if (0 == images.size()) {
                                onBackPressed();//图片都删除完了...
                            }
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        return customBuilder;
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Lo.k((position + 1) + "/" + images.size());
        tvTitle.setText((position + 1) + "/" + images.size());
        // Keeps the delete target in step with the visible page.
        realPicPostions = position;

        // In delete mode, swiping to another page hides a visible title but never re-shows it. A
        // page change caused by a deletion leaves the title alone.
        if (isDelModel) {
            if (!onClickDelBtn) {

                int[] location = new int[2];
                rlTilte.getLocationOnScreen(location);
                int y = location[1];
                if (y > 0)
                    ViewPropertyAnimator.animate(rlTilte).setDuration(450).y(-ScreenUtil.dip2px(mContext, 50));    //隐藏

            }

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 如果是删除图集的话
     * 需要把本地数据传入,刷新界面
     */
    @Override
    public void onBackPressed() {
        // Only delete mode reports back: each remaining path becomes a File, and the list goes out
        // on the default EventBus before the activity closes.
        if (isDelModel) {

            ArrayList<File> files = new ArrayList<File>();

            for (String imgPath : images) {
                files.add(new File(imgPath));
            }

            EventBusModel<File> stringEventBusModel = new EventBusModel<>();
            stringEventBusModel.setKey(PicBrowseCallBack);
            stringEventBusModel.setListValue(files);
            EventBus.getDefault().post(stringEventBusModel);
        }

        super.onBackPressed();
    }
}
