/*
 * Screen for composing and publishing a post with a title, content, up to imgSize photos, an
 * optional location and an optional phone number. Photos are kept in pics, which starts out
 * holding only a File whose path is "default"; this entry acts as the add tile in the grid.
 * Tapping that tile opens Activity_GetPic, and tapping a photo opens Activity_PicBrowse in delete
 * mode. Both screens report back through EventBus events handled in onEventMainThread. The publish
 * button validates the form and hands the files and fields to Presenter_ApplyNewMaterial;
 * showUpLoadSuccess then closes the screen and announces the change.
 */
package com.caldara.sytania.discovery.news_material.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.discovery.news_material.release.i.IShowApplyNewMaterial;
import com.caldara.sytania.discovery.news_material.release.p.Presenter_ApplyNewMaterial;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.utils.CheckUtils;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.photoview.Activity_PicBrowse;
import com.caldara.sytania.utils.take_pic.Activity_GetPic;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_NewsMaterialRelease extends BaseAppCompatActivity implements IShowApplyNewMaterial {
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.edt_tel)
    EditText edtTel;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_mzsm)
    TextView tvMzsm;
    @BindView(R.id.ibtn_remove)
    ImageButton ibtnRemove;
    @BindView(R.id.rl)
    LinearLayout rl;
    /**
     * Reused for every screen this activity starts.
     */
    private Intent intent;
    private AdapterReleaselPic adapterReleaselPic;
    /**
     * Photo files plus the "default" placeholder; given to the adapter and read when building the
     * browse list and comparing sizes in onEventMainThread.
     */
    private ArrayList<File> pics;
    /**
     * Maximum number of photos per post; also the upper bound of the count passed to the picker.
     */
    public static final int imgSize = 9;
    /**
     * Emptiness flags recomputed on every publish click; publishing is refused only when all three
     * end up false.
     */
    boolean isTitle;
    boolean isContent;
    boolean isPic;

    private Presenter_ApplyNewMaterial applyNewMaterial;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(getContext(), R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_news_material_release;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        initTitle();
        /**
         * Adapter
         */
        if (null == pics) {
            pics = new ArrayList<>();
            File filePath = new File("default");
            pics.add(filePath);
        }
        FixGridLayoutManager gridLayoutManager = new FixGridLayoutManager(getContext(), 4);
        rv.setLayoutManager(gridLayoutManager);
        adapterReleaselPic = new AdapterReleaselPic(getContext(), pics);
        rv.setAdapter(adapterReleaselPic);
        adapterReleaselPic.setOnItemClickListener(new AdapterReleaselPic.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, File date) {
                // The placeholder tile opens the picker with the number of free slots. itemCount
                // includes the placeholder, so 4 items mean 3 photos and 9 - 3 = 6 slots; a count
                // above imgSize falls back to imgSize.
                if ("default".equals(date.getPath())) {
                    int picNum;
                    int itemCount = adapterReleaselPic.getItemCount();
                    if (itemCount > imgSize) {
                        picNum = imgSize;
                    } else {
                        picNum = imgSize - (itemCount - 1);
                    }
                    intent = new Intent(getContext(), Activity_GetPic.class);
                    intent.putExtra(Activity_GetPic.PHOTOMODEL, true);
                    intent.putExtra(Activity_GetPic.PICNUM, picNum);
                    startActivity(intent);
                } else {
                    // picPath mirrors pics entry for entry, so the tapped file's index in pics is
                    // also its position in the browsed list.
                    ArrayList<String> picPath = new ArrayList<>();
                    for (File picture : pics) {
                        picPath.add(picture.getPath());
                    }
                    intent = new Intent(getContext(), Activity_PicBrowse.class);
                    intent.putExtra("DELETE_MODEL", true);
                    intent.putStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST, picPath);
                    int i = pics.indexOf(date);
                    intent.putExtra(Activity_PicBrowse.POSITION, i);
                    startActivity(intent);

                }
            }
        });
        // The presenter is only used from the publish click.
        applyNewMaterial = new Presenter_ApplyNewMaterial(this, getContext());
    }

    void initTitle() {
        rlTilte.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_red));
        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_white);
        btnRight.setText("发布");
        btnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.baseBg));
        tvTitle.setText("爆料");
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.baseBg));
    }

    @OnClick({R.id.ibtn_remove, R.id.tv_location, R.id.tv_mzsm, R.id.ibtn_left, R.id.btn_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Restores the placeholder text, which publishing later treats as no location.
            case R.id.ibtn_remove:
                tvLocation.setText("添加位置");
                ibtnRemove.setVisibility(View.GONE);
                break;
            case R.id.tv_location:
                // The location arrives asynchronously. City and district are joined with no
                // separator, and the remove button appears so the choice can be cleared.
                Constant.getLocation(getContext(), new Constant.LocationListener() {
                    @Override
                    public void location(String city, String districtStr) {
                        tvLocation.setText(city + districtStr);
                        ibtnRemove.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.tv_mzsm:
                intent = new Intent(getContext(), Activity_WebView.class);
                intent.putExtra("key", "DisclaimerLiability");
                startActivity(intent);
                break;
            case R.id.ibtn_left:
                onBackPressed();
                break;
            case R.id.btn_right:

                /**
                 * 判断是否为空
                 */
                isTitle = true;
                // Each flag starts true and is cleared by an empty field, so a post may lack any
                // two of title, content and photos.
                isContent = true;
                isPic = true;

                String title = edtTitle.getText().toString().trim();
                if ("".equals(title))
                    isTitle = false;

                String content = edtContent.getText().toString().trim();
                if ("".equals(content))
                    isContent = false;

                // The "default" entry is removed so only real photos are counted and passed to the
                // upload.
                List<File> postPicList = adapterReleaselPic.getList();
                for (File file : postPicList) {
                    if ("default".equals(file.getPath())) {
                        postPicList.remove(file);
                    }
                }
                if (postPicList.size() <= 0)
                    isPic = false;
                Lo.kk(title + "++" + isTitle + "++" + content + "++" + isContent + "++" + postPicList.size());

                if (!isTitle && !isContent && !isPic) {
                    ToastUtils.showLong("不能全部为空");
                    return;
                }
                /**
                 * 判断电话
                 */
                String tel = edtTel.getText().toString().trim();
                boolean isMobile = CheckUtils.isMobileNum(tel);
                if ("".equals(tel)) {

                } else {
                    if (!isMobile) {
                        ToastUtils.showLong("输入电话号码不正确");
                        return;
                    }
                }
                /**
                 * 地址
                 */
                String location = tvLocation.getText().toString().trim();
                if ("添加位置".equals(location))
                    location = "";

                // Text fields travel as request parameters, and the photo files go separately to
                // upLoadImgFile.
                RequestParams requestParams = new RequestParams();
                requestParams.put("title", title);
                requestParams.put("content", content);
                requestParams.put("address", location);
                requestParams.put("phone", tel);
                applyNewMaterial.upLoadImgFile(postPicList, requestParams);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<File> model) {
        // After deletions in the browser, the adapter is updated only when the returned list is
        // shorter than the current photos. A pics size of imgSize is compared directly; any other
        // size is taken to include the placeholder. For example, 4 entries with 2 returned gives 4
        // > 3 and updates.
        if (Activity_PicBrowse.PicBrowseCallBack.equals(model.getKey())) {
            List<File> listValue = model.getListValue();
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
            } else {
                if (pics.size() > (listValue.size() + 1)) {
                    Lo.k(pics.size() + "---" + listValue.size());
                    adapterReleaselPic.addNewItems(listValue);
                }
            }
        }
        if (Activity_GetPic.GetPicCALLBACK.equals(model.getKey())) {
            List<File> listValue = model.getListValue();
            Lo.kk("listValue.size()+" + (listValue == null ? null : listValue.size()));
            Lo.kk("imgSize+" + imgSize);
            // A pick of imgSize or more files goes to isAllPic, a smaller one to addItemsFirst; a
            // null or empty pick changes nothing.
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
    public void showUpLoadSuccess() {
        this.finish();

        EventBusModel<String> eventBusModel = new EventBusModel<>();//刷新爆料列表
        eventBusModel.setKey("Has been updated, please refresh");
        EventBus.getDefault().post(eventBusModel);

    }
}
