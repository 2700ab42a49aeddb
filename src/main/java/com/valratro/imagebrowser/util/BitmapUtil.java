package com.valratro.imagebrowser.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

	/**
	 * Writes bitmap as a JPEG to <external storage>/5w/pic/<time>.jpg and returns the file, or null
	 * when it cannot be written.
	 */
	public static File saveBitmap(Bitmap bitmap) {
		File dir = new File(Environment.getExternalStorageDirectory(), "5w/pic");
		dir.mkdirs();
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			return ok ? file : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
