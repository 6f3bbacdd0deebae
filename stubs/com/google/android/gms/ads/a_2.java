// Stand-in for the ad service's SDK: its ad listener, under the name the app's code uses.
// There is no ad service here; see InterstitialAd.
package com.google.android.gms.ads;

public abstract class a_2 {

    /** Called when the ad is closed. */
    public void a() {
    }
}
