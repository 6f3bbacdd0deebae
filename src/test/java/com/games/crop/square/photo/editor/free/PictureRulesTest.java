/*
 * Checks the two rules the working copy depends on: a picture whose long side exceeds the limit is
 * brought down to it with its ratio kept, while a smaller one is left as is; and an EXIF
 * orientation tag is read as a clockwise turn in degrees, with 0 for no tag and for the normal
 * one.
 */
package com.games.crop.square.photo.editor.free;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the working copy rests on: its size limit and its upright turn. */
@RunWith(RobolectricTestRunner.class)
public class PictureRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void scalerKeepsASmallPictureAndBringsALargeOneToTheLimitOnItsLongSide() throws Exception {
        // 300 by 200 is already within 800 on its long side, so the size stays.
        Bitmap small = BitmapScaler.loadScaledBitmap(picture(300, 200).getPath(), 800);
        assertEquals(300, small.getWidth());
        assertEquals(200, small.getHeight());

        // Sampled by 3 to 833x333 first, then scaled by the matrix.
        Bitmap large = BitmapScaler.loadScaledBitmap(picture(2500, 1000).getPath(), 800);
        // The long side lands on 800, and 1000 * 800 / 2500 gives 320, keeping the 5:2 ratio.
        assertEquals(800, large.getWidth());
        assertEquals(320, large.getHeight());
    }

    @Test
    public void exifOrientationGivesTheClockwiseTurn() throws Exception {
        String path = picture(40, 30).getPath();
        // A JPEG written from a bitmap carries no orientation tag, which must read as no turn.
        assertEquals(0, ExifOrientation.readOrientation(path));
        int[][] turns = {
                {ExifInterface.ORIENTATION_ROTATE_90, 90},
                {ExifInterface.ORIENTATION_ROTATE_180, 180},
                {ExifInterface.ORIENTATION_ROTATE_270, 270},
                {ExifInterface.ORIENTATION_NORMAL, 0}};
        // Each pass rewrites the tag on the same file; ending with the normal tag checks the turn
        // goes back to 0.
        for (int[] turn : turns) {
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(turn[0]));
            exif.saveAttributes();
            assertEquals(turn[1], ExifOrientation.readOrientation(path));
        }
    }

    /**
     * A blank bitmap, since only its size and the file's tags matter here.
     */
    private File picture(int width, int height) throws Exception {
        return Pictures.write(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888),
                Bitmap.CompressFormat.JPEG, folder.newFile());
    }
}
