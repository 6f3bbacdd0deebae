/*
 * When run, asks the splash screen to load its ad, then finishes that screen.
 */
package com.games.crop.square.photo.editor.free;

class SplashRunnable implements Runnable {
    final SplashScreen screen;

    SplashRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.loadAd();
        screen.finish();
    }
}
