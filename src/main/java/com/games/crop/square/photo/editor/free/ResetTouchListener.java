/*
 * On any touch, calls clearStickerImages and returns false, leaving the event unconsumed so the
 * view still handles it.
 */
package com.games.crop.square.photo.editor.free;

import android.view.MotionEvent;
import android.view.View;

class ResetTouchListener implements View.OnTouchListener {
    final Home_Activity home;

    ResetTouchListener(Home_Activity activity) {
        home = activity;
    }


    public boolean onTouch(View v, MotionEvent event) {
        home.clearStickerImages();
        return false;
    }
}
