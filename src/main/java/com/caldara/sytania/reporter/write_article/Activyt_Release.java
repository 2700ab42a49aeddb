/*
 * Hosts the last step of writing an article. The OPEN_PAGE extra picks what goes into rl_content:
 * Fragment_Release for 1, or a Fragment_Conditions list for 3. The right button checks the choices
 * held in Fragment_Release.theChooseDatas, saves the article source from
 * Constant.getWriteActicle() to a file and passes its picture paths to Presenter_Release for
 * upload. showUpLoadSuccess closes the screen, and onBackPressed stores the choices through
 * Constant when Constant.isFristRelease is set.
 */
package com.caldara.sytania.reporter.write_article;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.reporter.write_article.i.IShowRelease;
import com.caldara.sytania.reporter.write_article.p.Presenter_Release;
import com.caldara.sytania.utils.FileUtil;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.greendao.model.WriteActicleModel;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class Activyt_Release extends BaseAppCompatActivity implements IShowRelease {

    /**
     * Intent extra key for the page to open. setTabSelection acts only on 1 and 3, and an absent
     * extra reads as -1, which opens nothing.
     */
    public static String OPEN_PAGE = "OpenPgae";


    @BindView(R.id.ibtn_left)
    TextView ibtnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;

    /**
     * Cached fragment references. setTabSelection refreshes them from the FragmentManager by tag
     * before use, and onClick and onBackPressed read the release fragment's theChooseDatas.
     */
    Fragment_Release fragment_Release;
    Fragment_Conditions fragment_conditions;
    private String FRAGMENT_Release = "Fragment_Release";
    private String FRAGMENT_Conditions = "Fragment_Conditions";
    /**
     * These are passed on to Fragment_Conditions.newInstance, and type also picks the title in
     * initTitle. A value of -1 means the extra was absent.
     */
    private int type;
    private Presenter_Release presenter_release;
    private String defaultString;
    private boolean isCity;
    private String province;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(getContext(), R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_release;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        Lo.kk("-------------"+Constant.getWriteActicle().getNewsSource());
        Lo.kk("-------------"+Constant.getWriteActicle().getPicPaths());
        presenter_release = new Presenter_Release(this, getContext());
        btnRight.setText("发文");
        btnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.white_h));
        rlTilte.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_red));
        Intent intent = getIntent();
        int pageNo = intent.getIntExtra(OPEN_PAGE, -1);
        type = intent.getIntExtra(Fragment_Conditions.TYPE, -1);
        defaultString = intent.getStringExtra(Fragment_Conditions.DEFAULTSTRING);
        isCity = intent.getBooleanExtra(Fragment_Conditions.ISCITY,false);
        province = intent.getStringExtra(Fragment_Conditions.PROVINCE);
        // Each step runs only when its extra was supplied; without OPEN_PAGE no fragment is added.
        if (pageNo != -1) {
            setTabSelection(pageNo);
        }
        if (type != -1) {
            initTitle();
        }

    }

    private void initTitle() {
        //标题 0:频道  1：新闻类别  2：新闻分类 3:视听分类 4：地区
        btnRight.setText("");
        // Types 0 to 4 each set their own title. Any other value leaves the left text as the
        // layout set it, though the right button is still cleared.
        switch (type) {
            case 0:
                ibtnLeft.setText(getString(R.string.pc));
                break;
            case 1:
                ibtnLeft.setText(getString(R.string.xwlx));
                break;
            case 2:
                ibtnLeft.setText(getString(R.string.xwfl));
                break;
            case 3:
                ibtnLeft.setText(getString(R.string.stfl));
                break;
            case 4:
                ibtnLeft.setText("选择地区");
                break;
        }
    }

    @OnClick({R.id.ibtn_left, R.id.btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                onBackPressed();
                break;
            case R.id.btn_right:
                // Checks run in a fixed order and only the first missing choice is reported. For
                // example, a form with the category set but the category id null stops at the
                // second prompt, and nothing is saved or uploaded.
                if (fragment_Release != null && fragment_Release.theChooseDatas != null) {
                    if (fragment_Release.theChooseDatas.getCategoryName() == null) {
                        ToastUtils.showLong("请选择新闻类别");
                    } else if (fragment_Release.theChooseDatas.getCategoryIdName() == null) {
                        ToastUtils.showLong("请选择新闻分类");
                    } else if (fragment_Release.theChooseDatas.getVideoCategory() == null) {
                        ToastUtils.showLong("请选择视听分类");
                    } else if (fragment_Release.theChooseDatas.getRegionIdName() == null ||
                            fragment_Release.theChooseDatas.getRegionParentIdName() == null) {
                        ToastUtils.showLong("请选择完整地区信息");
                    } else {
                        Lo.kk("保存文件+"+FileUtil.getBasePath()+"/html.txt");
                        WriteActicleModel writeActicle = Constant.getWriteActicle();
                        Lo.kk(writeActicle.toString());
                        // The article source is written to html.txt under FileUtil.getBasePath()
                        // before the upload starts.
                        FileUtil.saveFile(writeActicle.getNewsSource(), new File(FileUtil.getBasePath(),"html.txt"));
                        // Picture paths are kept as one comma-joined string. Splitting
                        // "a.jpg,b.jpg" gives two paths, while an empty string gives a one-element
                        // list holding an empty string.
                        String[] split = Constant.getWriteActicle().getPicPaths().split(",");
                        List<String> strings = Arrays.asList(split);
                        for (String string :strings ) {
                            Lo.kk("----------+"+string);
                        }

                        // The upload is delegated to the Presenter_Release created in
                        // initMembersView with this activity as its view.
                        presenter_release.upLoadImgFile(Arrays.asList(split));
                    }


                    Lo.xf("theChooseDatas" + fragment_Release.theChooseDatas.toString());
                } else {
                    ToastUtils.showLong("请选择以下文章信息");
                }
                break;
        }
    }

    public void setTabSelection(int i) {
        // Any fragment the FragmentManager already holds under the tag is looked up first, so a
        // restored activity reuses it instead of adding a duplicate. All known fragments are then
        // hidden, and only the chosen one is added or shown.
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        getByTag(i);
        hidefragment(trans);
        switch (i) {
            case 1:
                if (fragment_Release == null) {
                    fragment_Release = new Fragment_Release();
                    trans.add(R.id.rl_content, fragment_Release, FRAGMENT_Release);
                } else {
                    trans.show(fragment_Release);
                }
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // was saved, but then the change is not part of that saved state.
                trans.commitAllowingStateLoss();
                break;
            case 3:
                if (fragment_conditions == null) {
                    fragment_conditions = Fragment_Conditions.newInstance(type, isCity, province, defaultString);
                    trans.add(R.id.rl_content, fragment_conditions, FRAGMENT_Conditions);
                } else {
                    trans.show(fragment_conditions);
                }
                trans.commitAllowingStateLoss();
                break;
        }
    }


    private void getByTag(int i) {

        switch (i) {
            case 1:
                fragment_Release = (Fragment_Release) getSupportFragmentManager().findFragmentByTag(FRAGMENT_Release);
                break;
            case 3:
                fragment_conditions = (Fragment_Conditions) getSupportFragmentManager().findFragmentByTag(FRAGMENT_Conditions);
                break;
        }
    }

    /**
     * Queues a hide for each fragment created so far and skips any that are null.
     */
    public void hidefragment(FragmentTransaction trans) {
        if (fragment_Release != null) trans.hide(fragment_Release);
        if (fragment_conditions != null) trans.hide(fragment_conditions);
    }

    /**
     * Marks the release as done in Activity_Write_Acticle.isReleaseSuccess, then leaves through
     * onBackPressed, which may also store the choices.
     */
    @Override
    public void showUpLoadSuccess() {
        ToastUtils.showLong("发布成功");
        Activity_Write_Acticle.isReleaseSuccess = true;
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the current choices are persisted through
        // Constant.insetORupdataModel. This happens only while Constant.isFristRelease is set and
        // the release fragment holds data.
        super.onBackPressed();

        Lo.xf("Constant.isFristRelease"+ Constant.isFristRelease);
        if (Constant.isFristRelease) {
            if (fragment_Release != null && fragment_Release.theChooseDatas != null) {
                Constant.insetORupdataModel(fragment_Release.theChooseDatas);
            }
        }
    }
}
