// Stand-in for GalleryFinal (not served; its picker is a host UI): a pick takes the newest pictures in the device's Pictures folder (as many as allowed; a forced crop follows a single pick), or reports failure when there are none; a crop writes the photo (its centre square, if asked) into the edit cache folder.
package cn.finalteam.galleryfinal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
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
        List<PhotoInfo> picked = pick(1);
        if (!picked.isEmpty() && config.forceCrop) openCrop(requestCode, config, picked.get(0).getPhotoPath(), callback);
        else deliver(requestCode, picked, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        deliver(requestCode, pick(config.mutiSelectMaxSize), callback);
    }

    // The newest pictures of the device's Pictures folder, at most max.
    private static List<PhotoInfo> pick(int max) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<File> pictures = new ArrayList<>();
        for (File f : files == null ? new File[0] : files) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getPath(), bounds);
            if (f.isFile() && bounds.outWidth > 0) pictures.add(f);
        }
        Collections.sort(pictures, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<PhotoInfo> picked = new ArrayList<>();
        for (File f : pictures.subList(0, Math.min(max, pictures.size()))) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(f.getPath());
            picked.add(info);
        }
        return picked;
    }

    private static void deliver(final int requestCode, final List<PhotoInfo> picked, final OnHanlderResultCallback callback) {
        if (picked.isEmpty()) MAIN.post(() -> callback.onHanlderFailure(requestCode, "没有可选的图片"));
        else MAIN.post(() -> callback.onHanlderSuccess(requestCode, picked));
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
}
