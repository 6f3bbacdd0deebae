/*
 * Reads an image file's EXIF orientation tag and turns it into degrees of rotation: 90, 180 or 270
 * for the three rotate values, and 0 for anything else.
 */
package com.games.crop.square.photo.editor.free;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifOrientation {

	public static int readOrientation(String file) {
		int rotation = 0;

		// A missing file, unreadable EXIF data or a non-numeric tag throws into the empty catch,
		// so the method returns 0 instead of failing.
		try {
			ExifInterface exif = new ExifInterface(file);

			String rotate = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

			if (!TextUtils.isEmpty(rotate)) {
				int orientation = Integer.parseInt(rotate);
				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
		}
		return rotation;
	}
}
