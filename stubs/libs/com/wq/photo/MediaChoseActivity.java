// Stand-in for com.wq.photo (not served): MediaChoseActivity hands the pick to the system image picker and returns a copy's path in the "data" list (cropped to crop_image_w x crop_image_h when "crop" is set).
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MediaChoseActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(RESULT_CANCELED);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                File out = File.createTempFile("media", ".jpg", getCacheDir());
                try (OutputStream stream = new FileOutputStream(out)) {
                    if (getIntent().getBooleanExtra("crop", false)) crop(BitmapFactory.decodeStream(in)).compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    else copy(in, stream);
                }
                ArrayList<String> paths = new ArrayList<>();
                paths.add(out.getPath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
            } catch (IOException | RuntimeException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
    }

    // The centre part with the asked width:height ratio, scaled to that size.
    private Bitmap crop(Bitmap bitmap) throws IOException {
        if (bitmap == null) throw new IOException("not an image");
        int w = getIntent().getIntExtra("crop_image_w", bitmap.getWidth());
        int h = getIntent().getIntExtra("crop_image_h", bitmap.getHeight());
        float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        int cw = Math.min(bitmap.getWidth(), Math.round(w / scale));
        int ch = Math.min(bitmap.getHeight(), Math.round(h / scale));
        Bitmap part = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cw) / 2, (bitmap.getHeight() - ch) / 2, cw, ch);
        return Bitmap.createScaledBitmap(part, w, h, true);
    }
}
