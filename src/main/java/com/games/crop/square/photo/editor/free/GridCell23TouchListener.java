/*
 * Handles touches on sticker slot 23: after clearStickerImages runs, slot 23 gets its frame and
 * cross drawables, its layout is raised above its siblings and imageLayout is redrawn.
 */
package com.games.crop.square.photo.editor.free;

import android.view.MotionEvent;
import android.view.View;

class GridCell23TouchListener implements View.OnTouchListener {
    final Home_Activity home;

    GridCell23TouchListener(Home_Activity activity) {
        home = activity;
    }


    public boolean onTouch(View v, MotionEvent event) {
        home.clearStickerImages();
        home.stickerSquares[23].setImageDrawable(home.getResources().getDrawable(R.drawable.imgbox));
        home.stickerCrosses[23].setImageDrawable(
                home.getResources().getDrawable(R.drawable.cross));
        home.stickerLayouts[23].bringToFront();
        home.imageLayout.invalidate();
        // False leaves the event unconsumed, so the view's own touch handling still receives it.
        return false;
    }
}
