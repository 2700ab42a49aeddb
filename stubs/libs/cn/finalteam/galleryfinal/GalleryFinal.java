// Stand-in for GalleryFinal (not served; its picker is a host UI): picks report failure; a crop writes the photo (its centre square, if asked) into the edit cache folder.
package cn.finalteam.galleryfinal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class GalleryFinal {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static CoreConfig coreConfig;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        noGallery(requestCode, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        noGallery(requestCode, callback);
    }

    public static void openCrop(final int requestCode, final FunctionConfig config, final String photoPath, final OnHanlderResultCallback callback) {
        new Thread(() -> {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                if (bitmap == null) throw new IOException("not an image: " + photoPath);
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                if (config.cropSquare) bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
                File folder = coreConfig != null && coreConfig.editPhotoCacheFolder != null ? coreConfig.editPhotoCacheFolder : new File(photoPath).getParentFile();
                folder.mkdirs();
                File out = new File(folder, "crop_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                }
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(out.getPath());
                MAIN.post(() -> callback.onHanlderSuccess(requestCode, Collections.singletonList(info)));
            } catch (IOException | RuntimeException e) {
                MAIN.post(() -> callback.onHanlderFailure(requestCode, "裁剪失败"));
            }
        }).start();
    }

    private static void noGallery(final int requestCode, final OnHanlderResultCallback callback) {
        MAIN.post(() -> callback.onHanlderFailure(requestCode, "没有可用的相册"));
    }
}
