/*
 * Shows a dropdown popup with a grid of up to imgSize pictures. The "default" cell opens
 * Activity_GetPic and any other cell opens Activity_PicBrowse. Results from both screens return on
 * the EventBus to onEventMainThread, which updates AdapterReleaselPic. showPopupWindow registers
 * this object, and onDismiss unregisters it and hands the pics list to the OnGetData listener.
 */
package com.caldara.sytania.reporter.write_article;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldara.sytania.R;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.discovery.news_material.release.FixGridLayoutManager;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.photoview.Activity_PicBrowse;
import com.caldara.sytania.utils.take_pic.Activity_GetPic;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Cover implements PopupWindow.OnDismissListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    private Context context;
    private PopupWindow popupWindow;
    private FragmentManager supportFragmentManager;
    private AdapterReleaselPic adapterReleaselPic;
    private Intent intent;

    private ArrayList<File> pics;
    /**
     * Sets both the number of grid columns and the most pictures the picker is asked for.
     */
    public   static final int imgSize = 3;


    /**
     * Order matters here. The EventBus registration comes before the picker or browser can post
     * back, ButterKnife.bind fills rv before intData uses it, and initPop shows the popup before
     * its list is filled.
     */
    public void showPopupWindow(Context context, View view, FragmentManager supportFragmentManager, ArrayList<File> pics) {
        this.context = context;
        this.supportFragmentManager = supportFragmentManager;
        this.pics = pics;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_cover, null);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, contentView);
        initPop(contentView, view);
        intData();
    }

    private void initPop(View contentView, View view) {
        // A focusable popup with a background drawable and outside touch enabled closes when the
        // user taps outside it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.update();

        popupWindow.setTouchable(true);
        popupWindow.setTouchable(true);
        contentView.setFocusableInTouchMode(true);
        // The back key closes the popup while it is showing and consumes the event; other keys
        // pass through.
        contentView.setOnKeyListener(new View.OnKeyListener() {


            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (popupWindow.isShowing() == true) {

                        popupWindow.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(this);
        popupWindow.showAsDropDown(view, 0, ScreenUtil.dip2px(context, -12.0F));

        popupWindow.showAsDropDown(view);
    }

    private void intData() {
        // A null list is replaced by one holding a File with the path "default", which the click
        // handler treats as the add-picture cell.
        if (pics == null) {
            pics = new ArrayList<File>();
            pics.add(new File("default"));
        }
        FixGridLayoutManager gridLayoutManager = new FixGridLayoutManager(context, imgSize);
        rv.setLayoutManager(gridLayoutManager);
        adapterReleaselPic = new AdapterReleaselPic(context, pics);
        rv.setAdapter(adapterReleaselPic);
        adapterReleaselPic.setOnItemClickListener(new AdapterReleaselPic.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, File picFile) {
                if ("default".equals(picFile.getPath())) {
                    // Asks the picker only for the remaining room. With imgSize 3 and 2 adapter
                    // items, picNum is 3 - (2 - 1) = 2; above 3 items it stays 3.
                    int picNum = imgSize;
                    int itemCount = adapterReleaselPic.getItemCount();
                    if (itemCount <= imgSize) {
                        picNum = imgSize - (itemCount - 1);
                    }
                    intent = new Intent(context, Activity_GetPic.class);
                    intent.putExtra(Activity_GetPic.PHOTOMODEL, true);
                    intent.putExtra(Activity_GetPic.PICNUM, picNum);
                    context.startActivity(intent);
                } else {
                    // Any other cell opens the browser in delete mode over every path in pics,
                    // starting at the tapped file's index, or -1 if that file is not in pics.
                    ArrayList<String> picPath = new ArrayList<>();
                    for (File file : pics) {
                        picPath.add(file.getPath());
                    }
                    intent = new Intent(context, Activity_PicBrowse.class);
                    intent.putExtra("DELETE_MODEL", true);
                    intent.putStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST, picPath);
                    int i = pics.indexOf(picFile);

                    intent.putExtra(Activity_PicBrowse.POSITION, i);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<File> stringEventBusModel) {
        List<File> listValue;
        // For a browser result, the adapter takes the returned list only when it is shorter than
        // pics, with one extra slot counted when pics is not full. For example, with 3 pics a
        // returned list of 2 is applied, but with 2 pics only an empty list passes 2 > 0 + 1.
        if (Activity_PicBrowse.PicBrowseCallBack.equals(stringEventBusModel.getKey())) {
            listValue = stringEventBusModel.getListValue();
            Lo.kk("pics.size()+" + pics.size());
            Lo.kk("listValue.size()+" + listValue.size());
            Lo.kk("imgSize+" + imgSize);

            for (int i = 0; i < listValue.size(); i++) {
                Lo.k("file+" + listValue.get(i).length());
            }

            if (pics.size() == imgSize) {
                if (pics.size() > listValue.size()) {
                    adapterReleaselPic.addNewItems(listValue);
                }
            }else {
                if (pics.size() > listValue.size()+1) {
                    Lo.k(pics.size() + "---" + listValue.size());
                    adapterReleaselPic.addNewItems(listValue);
                }
            }


        }

        // For a picker result, three or more files go to isAllPic and fewer are added with
        // addItemsFirst. A null or empty list changes nothing.
        if (Activity_GetPic.GetPicCALLBACK.equals(stringEventBusModel.getKey())) {
            listValue = stringEventBusModel.getListValue();
            Lo.kk("listValue.size()+" + (listValue == null ? null : listValue.size()));
            Lo.kk("imgSize+" + imgSize);
            if (listValue != null && listValue.size() > 0) {
                if (listValue.size() >= imgSize) {
                    adapterReleaselPic.isAllPic(listValue);
                } else {
                    adapterReleaselPic.addItemsFirst(listValue);
                }
            }

        }

    }

    @Override
    public void onDismiss() {
        Lo.kk("----onDismiss----");
        // Hands pics back only when there is a listener and at least one entry. It then
        // unregisters, ignoring any exception, and drops the listener so a later dismiss sends
        // nothing.
        if (onGetData != null && pics != null && pics.size() > 0) {
            onGetData.onDataCallBack(pics);
        }
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Lo.kk("----EventBus.getDefault().unregister-Exception---");

        }
        onGetData = null;

    }
    /**
     * Receives the final list on dismiss. It is set through setOnCallBackListener and cleared in
     * onDismiss.
     */
    public OnGetData onGetData;

    public interface OnGetData {
        void onDataCallBack(ArrayList<File> pics);
    }

    public void setOnCallBackListener(OnGetData onGetData) {
        this.onGetData = onGetData;
    }
}
