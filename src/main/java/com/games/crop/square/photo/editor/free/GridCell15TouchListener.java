/*
 * Handles touches on sticker slot 15: after clearStickerImages runs, slot 15 gets its frame and
 * cross drawables, its layout is raised above its siblings and imageLayout is redrawn.
 */
package com.games.crop.square.photo.editor.free;

import android.view.MotionEvent;
import android.view.View;

class GridCell15TouchListener implements View.OnTouchListener {
    final Home_Activity home;

    GridCell15TouchListener(Home_Activity activity) {
        home = activity;
    }


    public boolean onTouch(View v, MotionEvent event) {
        home.clearStickerImages();
        home.stickerSquares[15].setImageDrawable(home.getResources().getDrawable(R.drawable.imgbox));
        home.stickerCrosses[15].setImageDrawable(
                home.getResources().getDrawable(R.drawable.cross));
        home.stickerLayouts[15].bringToFront();
        home.imageLayout.invalidate();
        // False leaves the event unconsumed, so the view's own touch handling still receives it.
        return false;
    }
}
