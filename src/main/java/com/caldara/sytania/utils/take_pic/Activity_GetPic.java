/*
 * Screen that lets the user supply pictures from the camera or the album and passes them to
 * Presenter_GetPic. Intent extras choose single mode, which forces a square crop, or multi mode,
 * which allows up to picNum picks. Only after storage permission is granted does initConfig run,
 * creating the temp folders and initializing GalleryFinal, so the album and camera actions depend
 * on it. A camera shot's path is saved under "TempImgPath" before launch and read back in
 * onActivityResult. Album picks and crops return through mOnHanlderResultCallback, and both routes
 * end in presenter_getPic.handlePicture.
 */
package com.caldara.sytania.utils.take_pic;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.PauseOnScrollListener;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.take_pic.tools.GlideImageLoader;
import com.caldara.sytania.utils.take_pic.tools.GlidePauseOnScrollListener;
import com.caldara.sytania.utils.take_pic.tools.Presenter_GetPic;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public     class Activity_GetPic extends BaseAppCompatActivity {

    /**
     * Keys for the intent extras read in initMembersView.
     */
    public static String PICNUM = "picNum";
    public static String PHOTOMODEL = "photoModel";
    public static String GetPicCALLBACK = "photoCallBack";

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_camera)
    Button btnCamera;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl)
    RelativeLayout rl;


    private final int REQUEST_CODE_CAMERA = 1000;
    /**
     * Request codes given to GalleryFinal for album selection and cropping.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    private final int REQUEST_CODE_CROP = 1002;
    private List<PhotoInfo> mPhotoList;
    private Presenter_GetPic presenter_getPic;
    /**
     * False means single selection with a forced square crop; true means multi-selection limited
     * by picNum.
     */
    private boolean photoModel = false;
    /**
     * Default limit of 8, replaced by the PICNUM extra only in multi mode.
     */
    private int picNum = 8;
    private FunctionConfig functionConfig;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_get_pic;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        photoModel = intent.getBooleanExtra(PHOTOMODEL, false);

        if (photoModel) {
            // In single mode this extra is ignored and picNum keeps its default.
            picNum = intent.getIntExtra(PICNUM, 8);
        }


        // The presenter receives this activity, and it is shared by both the camera path and the
        // gallery path.
        presenter_getPic = new Presenter_GetPic(this);

        //请求SD卡写入权限
        requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1, new Runnable() {
            @Override
            public void run() {
                // Gallery setup creates folders on external storage, so it runs only from the
                // callback following the storage-permission request.
                initConfig();
            }
        }, new Runnable() {
            @Override
            public void run() {
                // This callback closes the screen and shows a toast instead of configuring the
                // gallery.
                finish();
                ToastUtils.showLong("权限被拒绝");
            }
        });

    }

    private void initConfig() {

        // A fresh empty list is passed to setSelected, so the picker opens with nothing
        // preselected.
        mPhotoList = new ArrayList<PhotoInfo>();
        if (photoModel) {
            functionConfig = modelMulti();
        } else {
            functionConfig = modelSingle();
        }
        // taketempDir is kept in a field because startCamera writes camera shots into it.
        taketempDir = new File(Environment.getExternalStorageDirectory(), "/5w/taketemp/");
        if (!taketempDir.exists()) {
            taketempDir.mkdirs();
        }
        File edittempDir = new File(Environment.getExternalStorageDirectory(), "/5w/edittemp/");
        if (!edittempDir.exists()) {
            edittempDir.mkdirs();
        }

        //设置图片加载器
        GlideImageLoader imageLoader = new GlideImageLoader();
        PauseOnScrollListener listener = new GlidePauseOnScrollListener(false, true);
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, ThemeConfig.DARK)
                .setTakePhotoFolder(taketempDir).setEditPhotoCacheFolder(edittempDir)
                .setFunctionConfig(functionConfig).setPauseOnScrollListener(listener).setNoAnimcation(false)
                .build();
        // GalleryFinal must be initialized with this config before the openGallery and openCrop
        // calls elsewhere in this class.
        GalleryFinal.init(coreConfig);

    }


    /**
     * The cancel button and the ll view both act as the back action.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_camera, R.id.btn_album, R.id.ll})
    public void onClickView(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_camera:
                startCamera();
                break;
            case R.id.btn_album:
                // The mode chosen from the intent decides between single and multi selection; both
                // report through the same callback.
                if (!photoModel) {
                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                } else {
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                }

                break;

            case R.id.ll:

                onBackPressed();
                break;

            default:
                break;
        }

    }

    /**
     * 打开相机拍照
     */

    private void startCamera() {

        // Camera and storage permissions are requested together because the shot is written to a
        // file on external storage.
        requestPermissions(this, Manifest.permission.CAMERA, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1, new Runnable() {
            @Override
            public void run() {

                // Without mounted storage the camera is not launched at all; only a log line is
                // written.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Lo.k("SD card is not avaiable/writeable right now");
                    return;
                }

                DateFormat df = new DateFormat();

                // kk is the 24-hour clock, so shots taken at 01:05:00 and
                // 13:05:00 on the same day get different names.
                String name = "IMG_" + df.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                // The target path is saved under "TempImgPath" before launching, because
                // onActivityResult reads it back from SpUtil.
                File picPath = new File(taketempDir.getPath(), name);
                SpUtil.setString("TempImgPath", picPath.getPath());
                if (!taketempDir.exists()) {
                    taketempDir.mkdirs();
                } else {
                    // If the temp path exists but is a writable plain file, it is removed and
                    // recreated as a directory.
                    if (taketempDir.isDirectory() == false && taketempDir.canWrite()) {
                        taketempDir.delete();
                        taketempDir.mkdirs();
                    }
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT, the camera writes the image to picPath, which is why the
                // result intent's data is not read.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picPath));
                startActivityForResult(intent, 1);

            }
        }, new Runnable() {
            @Override
            public void run() {

                ToastUtils.showLong("权限被拒绝");

            }
        });

    }








    /**
     * Any RESULT_OK triggers the saved-path check, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Lo.k("onActivityResult");

        if (resultCode == RESULT_OK) {
            String tempImgPath = SpUtil.getString("TempImgPath");
            if (photoModel) {
                // In multi mode the raw shot goes straight to the presenter; in single mode it is
                // cropped first, and the crop result comes back through mOnHanlderResultCallback.
                returnToEditPage(tempImgPath);
            } else {

                if (new File(tempImgPath).exists()) {
                    GalleryFinal.openCrop(REQUEST_CODE_CROP, functionConfig, tempImgPath, mOnHanlderResultCallback);
                } else {
                    ToastUtils.showLong("图片不存在");
                }


            }

            // The stored path is cleared after handling, so a later result cannot reuse a stale
            // path.
            SpUtil.setString("TempImgPath", "");
        }

    }

    /**
     * 返回图片地址到编辑状态页
     *
     * @param tempImgPath
     */
    private void returnToEditPage(String tempImgPath) {
        // The single camera shot is wrapped in a one-item PhotoInfo list, the same shape the
        // gallery callback passes to handlePicture.
        if (new File(tempImgPath).exists()) {
            List<PhotoInfo> list = new ArrayList<PhotoInfo>();
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath(tempImgPath);
            list.add(photoInfo);
            presenter_getPic.handlePicture(list);

        } else {
            ToastUtils.showLong("图片不存在");
        }

    }

    /**
     * 图片选择结果返回
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            // A null result list is ignored, with no message shown.
            if (resultList != null) {

                presenter_getPic.handlePicture(resultList);

            }

        }


        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(Activity_GetPic.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 进度条
     */
    public void progressShow() {
        Lo.k("压缩图片+progressShow");
        // The null check allows these methods to be called while pb is not bound.
        if (pb != null) {
            pb.setVisibility(View.VISIBLE);
        }

    }

    public void progressDismiss() {
        Lo.k("压缩图片+progressDismiss");

        if (pb != null) {
            pb.setVisibility(View.GONE);
        }


    }

    /**
     * This field is set in initConfig and read in startCamera, so the camera path needs initConfig
     * to have run.
     */
    File taketempDir;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Single mode allows editing and forces a square crop, with rotation, in-picker camera and
     * preview turned off.
     */
    public FunctionConfig modelSingle() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableRotate(false)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setCropSquare(true)
                .setEnableCamera(false)
                .setEnablePreview(false)
                .setSelected(mPhotoList)
                .build();

        return functionConfig;
    }

    /**
     * Multi mode caps selections at picNum and turns off editing, so picked images are passed on
     * uncropped.
     */
    public FunctionConfig modelMulti() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(picNum)
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setEnablePreview(false)
                .setSelected(mPhotoList)
                .build();

        return functionConfig;
    }



}
