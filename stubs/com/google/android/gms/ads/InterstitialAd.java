// Stand-in for the ad service's SDK: the full-screen ad the splash screen shows. There is no ad
// service here, so loading shows nothing and reports the ad closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad and shows it once loaded; here nothing is shown and the ad closes at once. */
    public void loadAd() {
        if (listener != null) {
            // The real SDK calls this only when a shown ad is dismissed.
            listener.onAdClosed();
        }
    }
}
