package com.games.crop.square.photo.editor.free;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * The main menu: takes a picture from the camera or the gallery, makes its working copy and opens
 * the editor on it.
 */
public class Sajji_Activity extends Activity {
    /**
     * The two codes must differ, since onActivityResult tells the camera and gallery results apart
     * by them alone.
     */
    static final int REQUEST_CAMERA = 208;
    static final int REQUEST_GALLERY = 188;

    /** Where the camera is asked to write its photo; set by CameraClickListener. */
    Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        findViewById(R.id.camera).setOnClickListener(new CameraClickListener(this));
        findViewById(R.id.gallery).setOnClickListener(new GalleryClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick opens nothing and leaves the working copy as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        String picture;
        if (requestCode == REQUEST_CAMERA) {
            // photoUri is a file URI, so its path is the camera's file on disk.
            picture = photoUri.getPath();
        } else if (requestCode == REQUEST_GALLERY) {
            picture = imagePath(data.getData());
        } else {
            return;
        }
        // The picture is decoded before the copy is written, so the copy may be the camera's file.
        File copy = new File(Environment.getExternalStorageDirectory(), "UPF.jpg");
        try {
            BitmapScaler.saveAsJpeg(picture, copy.getPath());
        } catch (IOException e) {
            // If the copy can't be written, the editor isn't opened.
            return;
        }
        Intent intent = new Intent(this, Home_Activity.class);
        intent.putExtra(Home_Activity.EXTRA_PICTURE_PATH, copy.getPath());
        startActivity(intent);
    }

    /** The file path of a picked image, from the content provider's DATA column. */
    private String imagePath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        try {
            // Only the first row is read.
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
    }
}
