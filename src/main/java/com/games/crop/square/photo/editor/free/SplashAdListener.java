package com.games.crop.square.photo.editor.free;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

class SplashAdListener extends a_2 {
    final SplashScreen screen;

    SplashAdListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a() {
        // Once the ad callback fires, the main activity is opened.
        screen.onAdDismissed();
        Intent intent = new Intent(screen, Sajji_Activity.class);
        screen.startActivity(intent);
    }
}
