/*
 * When the splash ad is closed, lets the splash screen react through onAdDismissed first and then
 * starts Sajji_Activity from it.
 */
package com.games.crop.square.photo.editor.free;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashScreen screen;

    SplashAdListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdClosed() {
        screen.onAdDismissed();
        Intent intent = new Intent(screen, Sajji_Activity.class);
        screen.startActivity(intent);
    }
}
