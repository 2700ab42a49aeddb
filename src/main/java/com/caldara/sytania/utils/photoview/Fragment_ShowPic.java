/*
 * One page of the browser. It reads a URL and a delete-mode flag from its arguments and loads the
 * picture as a bitmap into a zoomable PhotoView. A spinner shows until Glide reports success or
 * failure. Taps on the photo become EventBus posts: in delete mode they ask the activity to toggle
 * its title bar, otherwise to close. Arguments must come from newInstance, because initMembersView
 * reads them without checking.
 */
package com.caldara.sytania.utils.photoview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.utils.Lo;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class Fragment_ShowPic extends BaseFragment {


    @BindView(R.id.photoview)
    PhotoView photoView;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;

    private String realUrl;
    private boolean isDelModel;
    /**
     * The event object posted to the activity on taps; initMap creates it.
     */
    private Map<String, Boolean> map;
    static String REALURL = "realUrl";
    static String ISDELMODEL = "isDelModel";

    public static Fragment_ShowPic newInstance(String realUrl, boolean isDelModel) {
        Fragment_ShowPic f = new Fragment_ShowPic();
        Bundle b = new Bundle();
        // The URL is stored with putSerializable but read with getString, which works because a
        // String is Serializable.
        b.putSerializable(REALURL, realUrl);
        b.putBoolean(ISDELMODEL, isDelModel);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_show_pic;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {

        // The map must exist before the tap listener can post it.
        initMap();

        realUrl = getArguments().getString(REALURL);
        isDelModel = getArguments().getBoolean(ISDELMODEL);
        // The spinner stays visible until one of the Glide callbacks below hides it.
        spin_kit.setVisibility(View.VISIBLE);
        Lo.kk("realUrl+" + realUrl);
        Glide.with(getHoldingActivity())
                .load(realUrl)
                .asBitmap()
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {

                        // spin_kit may already be null after unbind, so the hide is guarded by a
                        // null check and a catch.
                        if (spin_kit!=null){

                            try {

                                spin_kit.setVisibility(View.GONE);
                            }catch (Exception ee){
                                ee.printStackTrace();
                            }
                        }

                        // Returning false lets Glide go on and show the error image.
                        return false;
                    }


                    @Override
                    public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
                        try {

                            spin_kit.setVisibility(View.GONE);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                        // Returning false lets Glide set the bitmap on the PhotoView.
                        return false;
                    }


                }).into(photoView);

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // In delete mode this posts "isCloseTitle" true, which the activity's
                // onEventMainThread turns into a title toggle.
                if (isDelModel)
                    map.put("isCloseTitle", true);
                else
                    map.put("isCloseWindows", true);
                EventBus.getDefault().post(map);
            }

            // Not a member of OnPhotoTapListener in PhotoView 1.2.4 (the version served); it
            // stays for the later API, which calls it for taps outside the picture.
            public void onOutsidePhotoTap() {
                if (isDelModel)
                    map.put("isCloseTitle", true);
                else
                    map.put("isCloseWindows", true);
                EventBus.getDefault().post(map);
            }
        });
    }


    /**
     * Creates the map only once, so a repeated initMembersView keeps the same instance.
     */
    public void initMap() {
        if (map == null) {
            map = new HashMap<String, Boolean>();
        }
    }

}
