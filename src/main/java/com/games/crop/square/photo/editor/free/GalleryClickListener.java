/*
 * Opens the system picker for images in external media storage; the chosen item comes back to the
 * activity's result handler under REQUEST_GALLERY.
 */
package com.games.crop.square.photo.editor.free;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class GalleryClickListener implements View.OnClickListener {
    final Sajji_Activity activity;

    GalleryClickListener(Sajji_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, Sajji_Activity.REQUEST_GALLERY);
    }
}
