/*
 * Loads an image file as a bitmap whose longer side fits within maxDims, turned upright by its
 * EXIF orientation, and can save that result as JPEG. Loading decodes the bounds first, then
 * decodes with a whole-number sample size, then scales anything still too large and rotates it
 * through one Matrix applied in a single createBitmap call.
 */
package com.games.crop.square.photo.editor.free;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapScaler {

	@SuppressLint("UseValueOf")
	public static Bitmap loadScaledBitmap(String filename, int maxDims) {

		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		// Decodes only the dimensions into bounds, so no pixels are allocated before the sample
		// size is known.
		BitmapFactory.decodeFile(filename, bounds);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = computeSampleSize(bounds.outWidth, bounds.outHeight, maxDims);
		Bitmap bm = BitmapFactory.decodeFile(filename, opts);

		Matrix matrix = new Matrix();
		if (bm.getWidth() > maxDims || bm.getHeight() > maxDims)
		{
			BitmapFactory.Options scaled = computeScaledOptions(bm.getWidth(), bm.getHeight(), maxDims);

			matrix.postScale((float) scaled.outWidth / bm.getWidth(), (float) scaled.outHeight / bm.getHeight());
		}

		// Rotate according to the EXIF orientation
		if (new Integer(Build.VERSION.SDK).intValue() > 4)
		{
			int rotation = ExifOrientation.readOrientation(filename);
			if (rotation != 0)
			{
				matrix.postRotate(rotation);
			}
		}

		bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

		return bm;
	}

	private static BitmapFactory.Options computeScaledOptions(int width, int height, int maxDims) {
		BitmapFactory.Options scaledOpts = new BitmapFactory.Options();

		float scaleBy;
		if (width > height) {
			scaleBy = (float) maxDims / width;
		} else if (height > width) {
			scaleBy = (float) maxDims / height;
		} else {
			scaleBy = (float) maxDims / width;
		}

		// Adding 0.5 before the cast rounds to nearest; 1000x750 with maxDims 800 gives scale 0.8
		// and 800x600.
		scaledOpts.outWidth = (int) (width * scaleBy + 0.5f);
		scaledOpts.outHeight = (int) (scaleBy * height + 0.5f);
		return scaledOpts;
	}

	public static void saveAsJpeg(String src, String dst)
			throws IOException {
		Bitmap b = BitmapScaler.loadScaledBitmap(src, 800);

		FileOutputStream f = new FileOutputStream(dst);
		try {
			b.compress(Bitmap.CompressFormat.JPEG, 100, f);
		} finally {
			// The stream is closed even when compress throws.
			f.close();
		}
	}

	private static int computeSampleSize(int width, int height, int maxDims) {
		int desired = Math.max(width, height);

		int sampleSize;
		for (sampleSize = 1; sampleSize < Integer.MAX_VALUE; sampleSize++) {
			// Stops at the first multiple past the longer side and steps back one; for 3000x2000
			// and maxDims 800, 4*800 exceeds 3000, giving 3.
			if ((sampleSize * maxDims) > desired) {
				sampleSize--;
				break;
			}
		}

		// An image smaller than maxDims stops at sampleSize 1, drops to 0 and is decoded at full
		// size here.
		if (sampleSize <= 0) {
			return 1;
		}

		return sampleSize;
	}

}
