/*
 * Launches the camera app to capture a photo into UPF.jpg at the external storage root, recording
 * that file's URI on the activity before the request starts.
 */
package com.games.crop.square.photo.editor.free;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class CameraClickListener implements View.OnClickListener {
    final Sajji_Activity activity;

    CameraClickListener(Sajji_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "UPF.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Set before launch so photoUri already names the output file when the REQUEST_CAMERA
        // result comes back.
        activity.photoUri = uri;
        activity.startActivityForResult(intent, Sajji_Activity.REQUEST_CAMERA);
    }
}
