/*
 * Drives the main menu through both ways of getting a picture, replying to its activity requests
 * by hand. For the camera it writes a tagged photo where the menu asked for it; for the gallery it
 * serves a content provider that maps any image URI to a file. Each test then decodes the picture
 * the editor was started on and checks its size, which shows both the scaling and the turn.
 */
package com.games.crop.square.photo.editor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class Sajji_ActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new test instance for each test, so each test gets its own menu.
     */
    private final Sajji_Activity menu = Robolectric.buildActivity(Sajji_Activity.class).setup().get();

    @Test
    public void cameraPhotoIsScaledTurnedUprightAndOpenedInTheEditor() throws Exception {
        menu.findViewById(R.id.camera).performClick();

        ShadowActivity.IntentForResult camera = startedForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(Sajji_Activity.REQUEST_CAMERA, camera.requestCode);
        // The camera is asked to write straight into UPF.jpg, the same file that later holds the
        // working copy.
        File photo = new File(Environment.getExternalStorageDirectory(), "UPF.jpg");
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(Uri.fromFile(photo), output);

        // 1600 by 1200 tagged as turned 90 degrees: brought down to 800 by 600, then turned
        // upright to 600 by 800.
        Pictures.write(Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG, photo);
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // Sends the result to onActivityResult with the request code the menu used.
        shadowOf(menu).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertEditorOpenedOnPictureOf(600, 800);
    }

    @Test
    public void galleryPictureIsFoundThroughTheProviderAndOpenedInTheEditor() throws Exception {
        File picture = Pictures.write(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888),
                Bitmap.CompressFormat.JPEG, folder.newFile("picked.jpg"));
        // Static because Robolectric builds the provider itself, so the path cannot be passed in.
        GalleryProvider.path = picture.getPath();
        // Registers the provider under the MediaStore authority, so the picked content URI
        // resolves to it.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        menu.findViewById(R.id.gallery).performClick();

        ShadowActivity.IntentForResult gallery = startedForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
        assertEquals(Sajji_Activity.REQUEST_GALLERY, gallery.requestCode);

        // A cancelled pick must open nothing.
        shadowOf(menu).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(menu).getNextStartedActivity());

        // The id is arbitrary, since the provider answers every query with the same file.
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        shadowOf(menu).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The copy is closed once written.
        File copy = new File(Environment.getExternalStorageDirectory(), "UPF.jpg");
        // On Linux each entry of /proc/self/fd links to a file this process has open.
        for (File open : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(copy.getCanonicalPath(), open.getCanonicalPath());
        }
        // 1000 by 500 brought down to 800 on its long side gives 800 by 400.
        assertEditorOpenedOnPictureOf(800, 400);
    }

    /** The activity the menu started for a result, taken off the list of those started. */
    private ShadowActivity.IntentForResult startedForResult() {
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        // Clears the list so the next started activity read afterwards is the editor.
        shadowOf(menu).clearNextStartedActivities();
        return started;
    }

    private void assertEditorOpenedOnPictureOf(int width, int height) {
        // Takes the editor's intent off the list of started activities.
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(Home_Activity.class.getName(), editor.getComponent().getClassName());
        Bitmap copy = BitmapFactory.decodeFile(editor.getStringExtra(Home_Activity.EXTRA_PICTURE_PATH));
        assertEquals(width, copy.getWidth());
        assertEquals(height, copy.getHeight());
    }

    /** Stands in the gallery's place: every image it is asked for is the file at path. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * The file served for every query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every image is reported as JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserting, deleting and updating are not used by the menu, so they do nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
