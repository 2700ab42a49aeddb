// Stand-in for GalleryFinal (not served; its picker is a host UI): a pick takes the newest pictures on the device (DCIM and
// Pictures folders; a single pick that must be cropped goes on to the crop); a crop writes the photo (its centre square, if
// asked) into the edit cache folder.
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
        if (!picked.isEmpty() && (config.forceCrop || config.enableCrop)) {
            openCrop(requestCode, config, picked.get(0).getPhotoPath(), callback);
        } else {
            answer(requestCode, picked, callback);
        }
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        answer(requestCode, pick(config.mutiSelectMaxSize > 0 ? config.mutiSelectMaxSize : 9), callback);
    }

    public static void openCrop(final int requestCode, final FunctionConfig config, final String photoPath, final OnHanlderResultCallback callback) {
        new Thread(() -> {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                if (bitmap == null) throw new IOException("not an image: " + photoPath);
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // No crop screen is shown, unlike GalleryFinal. A 400×300 photo gives the centred
                // 300×300 square from x 50, y 0, and without cropSquare the whole image is written
                // unchanged in size.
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

    /** The newest pictures (jpg, jpeg, png) in the device's DCIM and Pictures folders, at most max. */
    private static List<PhotoInfo> pick(int max) {
        List<File> files = new ArrayList<>();
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            collect(Environment.getExternalStoragePublicDirectory(dir), files);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<PhotoInfo> picked = new ArrayList<>();
        for (File f : files.subList(0, Math.min(max, files.size()))) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(f.getPath());
            picked.add(info);
        }
        return picked;
    }

    private static void collect(File dir, List<File> files) {
        File[] list = dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) collect(f, files);
            else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) files.add(f);
        }
    }

    private static void answer(final int requestCode, final List<PhotoInfo> picked, final OnHanlderResultCallback callback) {
        MAIN.post(() -> {
            if (picked.isEmpty()) callback.onHanlderFailure(requestCode, "相册里没有图片");
            else callback.onHanlderSuccess(requestCode, picked);
        });
    }
}
