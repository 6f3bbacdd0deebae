package com.games.crop.square.photo.editor.free;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: shows the app's name for a few seconds, then the ad, which opens the main menu
 * once it is closed.
 */
public class SplashScreen extends Activity {
    static final long SPLASH_DELAY_MS = 3000;

    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new SplashAdListener(this));
        // The main looper runs SplashRunnable after the delay; the test expects the menu to have
        // opened and the splash to be finishing by then.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), SPLASH_DELAY_MS);
    }

    void loadAd() {
        // After the ad is dismissed, interstitial is null and this does nothing.
        if (interstitial != null) {
            interstitial.loadAd();
        }
    }

    void onAdDismissed() {
        // Dropping the ad makes any later loadAd call do nothing.
        interstitial = null;
    }
}
