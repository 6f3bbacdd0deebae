// Stand-in for the ad service's SDK: its ad listener.
// There is no ad service here; see InterstitialAd.
package com.google.android.gms.ads;

public class AdListener {

    /** Called when the ad is closed. */
    public void onAdClosed() {
    }
}
