package com.caldara.sytania.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Helpers for a picked photo: decoding, rotation from its EXIF data, scaling, compression, saving.
 */
public class BitmapUtil {

	/** Decoding options that scale the picture down by inSampleSize. */
	public static BitmapFactory.Options getBitmapOption(int inSampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inSampleSize = inSampleSize;
		return options;
	}

	/** The rotation (0, 90, 180 or 270) stored in the picture's EXIF data. */
	public static int getBitmapDegree(String path) {
		try {
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
		if (degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** The picture as a JPEG of at most maxKb kilobytes (lowering the quality), decoded again. */
	public static Bitmap compressImage(Bitmap bitmap, int maxKb) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (out.size() / 1024 > maxKb && quality > 10) {
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
	}

	/** The centre square of the picture, scaled to edgeLength by edgeLength. */
	public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
		int w = bitmap.getWidth(), h = bitmap.getHeight(), side = Math.min(w, h);
		Bitmap square = Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
		return Bitmap.createScaledBitmap(square, edgeLength, edgeLength, true);
	}

	public static File saveBitmap(Bitmap bitmap) {
		return com.valratro.imagebrowser.util.BitmapUtil.saveBitmap(bitmap);
	}
}
