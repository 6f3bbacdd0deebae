/*
 * Dialog button handler that takes no action, whichever button was pressed.
 */
package com.games.crop.square.photo.editor.free;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Home_Activity home;

    DismissDialogListener(Home_Activity activity) {
        home = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
