/*
 * Opens the editor on a 40 by 40 picture, black left of column EDGE and white from it on, and
 * drives it as a user would: touching cells and the picture, choosing an effect and moving the
 * slider, and using the how-to and colour dialogs. Each test reads the result back from the views
 * and fields the activity exposes. The shown bitmap is compared with the activity's original to
 * check that effects are drawn on a new bitmap.
 */
package com.games.crop.square.photo.editor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The editor, opened as the main menu opens it: with the path of the picture's working copy. */
@RunWith(RobolectricTestRunner.class)
public class Home_ActivityTest {
    /**
     * Column where white begins; with blur radius 2 its window holds 2 black and 3 white columns.
     */
    private static final int EDGE = 15;

    /**
     * Gives each test a fresh folder, removed after the test, so picture files never leak between
     * tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Home_Activity home;

    @Before
    public void openEditor() throws Exception {
        // PNG keeps the exact black and white pixels, so the blurred and mosaic values below can
        // be checked exactly; JPEG would shift them.
        String path = Pictures.write(Pictures.blackThenWhite(40, 40, EDGE), Bitmap.CompressFormat.PNG,
                folder.newFile("copy.png")).getPath();
        Intent intent = new Intent().putExtra(Home_Activity.EXTRA_PICTURE_PATH, path);
        // setup() takes the activity through create, start and resume, so the how-to dialog and
        // the sticker cells already exist.
        home = Robolectric.buildActivity(Home_Activity.class, intent).setup().get();
        // Runs whatever is still queued on the main looper, so the dialog and layout are settled
        // before a test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void howToDialogShowsOnOpeningAndOkClosesIt() {
        // The only dialog opened so far is the how-to one, shown from onCreate.
        AlertDialog howTo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(howTo.isShowing());
        howTo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(howTo.isShowing());
    }

    @Test
    public void touchFramesTheTouchedCellAloneAndThePictureClearsThem() {
        touchCell(3);
        assertFramed(3);
        // bringToFront moves a child to the end of its parent's list, and the last child is drawn
        // on top.
        View top = home.imageLayout.getChildAt(home.imageLayout.getChildCount() - 1);
        assertSame(home.stickerLayouts[3], top);

        // Touching a second cell must also clear the first, since only cell 17 may stay framed.
        touchCell(17);
        assertFramed(17);

        // The top left corner of the picture lies outside every cell.
        touch(1, 1);
        // Cell 0 starts (slot - cell) / 2, about a quarter of a slot, in from each edge, so (1, 1)
        // reaches the picture itself.
        assertFramed(-1);
    }

    @Test
    public void sliderAppliesTheChosenEffectToTheOriginalOnly() {
        SeekBar slider = home.findViewById(R.id.seekBar);
        // No effect is chosen yet, so moving the slider must leave the very same bitmap on screen.
        slider.setProgress(5);
        assertSame(home.originalBitmap, shown());

        home.findViewById(R.id.blur).performClick();
        slider.setProgress(0);
        // Radius 2: the first white column averages 2 black and 3 white columns.
        assertEquals(Color.rgb(153, 153, 153), shown().getPixel(EDGE, 20));
        // Column 12's window runs from 10 to 14, all black.
        assertEquals(Color.BLACK, shown().getPixel(EDGE - 3, 20));
        // The corner's window runs from 37 to 41, clamped to column 39, so it is all white.
        assertEquals(Color.WHITE, shown().getPixel(39, 39));
        // The original keeps its white, so the blur was drawn on a new bitmap.
        assertEquals(Color.WHITE, home.originalBitmap.getPixel(EDGE, 20));

        home.findViewById(R.id.mosaic).performClick();
        slider.setProgress(8);
        // Blocks of 10: the block from column 10 holds 5 black and 5 white columns.
        Bitmap mosaic = shown();
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                assertEquals(mosaic.getPixel(x / 10 * 10, y / 10 * 10), mosaic.getPixel(x, y));
            }
        }
        // Block 0 to 9 lies wholly left of column 15.
        assertEquals(Color.BLACK, mosaic.getPixel(9, 0));
        assertNotEquals(Color.BLACK, mosaic.getPixel(10, 0));
        assertNotEquals(Color.WHITE, mosaic.getPixel(10, 0));
        // Block 20 to 29 lies wholly in white.
        assertEquals(Color.WHITE, mosaic.getPixel(20, 0));
        // Column 10 is still black in the original, so the mosaic was drawn on a copy.
        assertEquals(Color.BLACK, home.originalBitmap.getPixel(10, 0));
    }

    @Test
    public void colourPickerOkColoursTheMessageAndCancelLeavesIt() {
        // Set before opening so the picker starts on red; pressing OK without picking must apply
        // that colour.
        home.textColor = Color.RED;
        home.findViewById(R.id.colour).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, home.messageText.getCurrentTextColor());

        home.textColor = Color.BLUE;
        home.findViewById(R.id.colour).performClick();
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel must keep the red already applied, not the blue the picker opened on.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, home.messageText.getCurrentTextColor());
    }

    /**
     * The bitmap now drawn as the picture.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) home.backgroundImage.getDrawable()).getBitmap();
    }

    /**
     * getLeft and getTop are relative to imageLayout, the same space the touch is dispatched in.
     */
    private void touchCell(int index) {
        View cell = home.stickerLayouts[index];
        touch(cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
    }

    /**
     * A tap is a down followed by an up at the same point and time; metaState 0 means no modifier
     * keys.
     */
    private void touch(float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        home.imageLayout.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
        home.imageLayout.dispatchTouchEvent(up);
    }

    /** Only the given cell shows its frame and cross; -1 for none. */
    private void assertFramed(int index) {
        // Index -1 matches no cell, so every cell must then be bare.
        for (int i = 0; i < home.stickerLayouts.length; i++) {
            if (i == index) {
                assertNotNull(home.stickerSquares[i].getDrawable());
                assertNotNull(home.stickerCrosses[i].getDrawable());
            } else {
                assertNull(home.stickerSquares[i].getDrawable());
                assertNull(home.stickerCrosses[i].getDrawable());
            }
        }
    }
}
