package com.games.crop.square.photo.editor.free;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes picture files for the tests. */
final class Pictures {

    private Pictures() {
    }

    /** A picture black on its left, up to column edge, and white from there on. */
    static Bitmap blackThenWhite(int width, int height, int edge) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole picture is white first, and columns 0 to edge - 1 are then painted black.
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < edge; x++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        return bitmap;
    }

    static File write(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws IOException {
        // The parent folder, such as external storage, may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality argument; for JPEG, 100 is the highest.
            bitmap.compress(format, 100, out);
        }
        return file;
    }
}
