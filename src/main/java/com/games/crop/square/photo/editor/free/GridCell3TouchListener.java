package com.games.crop.square.photo.editor.free;

import android.view.MotionEvent;
import android.view.View;

/**
 * Selects sticker cell 3: clears every cell's highlight, then frames cell 3 and raises it above
 * the others.
 */
class GridCell3TouchListener implements View.OnTouchListener {
    final Home_Activity home;

    GridCell3TouchListener(Home_Activity activity) {
        home = activity;
    }


    public boolean onTouch(View v, MotionEvent event) {
        // Clearing runs first, so cell 3 ends up the only framed cell.
        home.clearStickerImages();
        home.stickerSquares[3].setImageDrawable(home.getResources().getDrawable(R.drawable.imgbox));
        home.stickerCrosses[3].setImageDrawable(
                home.getResources().getDrawable(R.drawable.cross));
        // bringToFront makes cell 3 the last child of imageLayout; invalidating redraws the
        // children in that order.
        home.stickerLayouts[3].bringToFront();
        home.imageLayout.invalidate();
        // Returning false leaves the event to other handlers, so the touch still reaches the view.
        return false;
    }
}
