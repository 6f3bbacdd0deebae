/*
 * Receives the colour picker's result: OK stores the chosen colour in textColor and applies it to
 * messageText at once, while cancel leaves both unchanged.
 */
package com.games.crop.square.photo.editor.free;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Home_Activity home;

    ColorPickerListener(Home_Activity activity) {
        home = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog colorPickerDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
        home.textColor = color;
        home.messageText.setTextColor(home.textColor);
    }
}
