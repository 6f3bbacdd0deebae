/*
 * Re-renders the background image on every seek bar change, always starting from originalBitmap so
 * effects never stack; editMode 1 uses FilterProcessor.applyFilter, 2 uses cn.Ragnarok.h.a, and
 * other modes ignore the bar.
 */
package com.games.crop.square.photo.editor.free;

import android.widget.SeekBar;

class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Home_Activity activity;

    FilterSeekBarListener(Home_Activity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(activity.editMode == 1) {
            // The level passed is progress plus 2, so bar position 0 sends 2.
            activity.backgroundImage.setImageBitmap(FilterProcessor.applyFilter(activity.getApplicationContext(), activity.originalBitmap, progress + 2));
        } else if(activity.editMode == 2) {
            activity.backgroundImage.setImageBitmap(cn.Ragnarok.h.a(activity.originalBitmap, progress + 2));
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
