// Stand-in for the Google Mobile Ads InterstitialAd: loadAd loads nothing; no network, so it
// never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** Loads an ad for the request (none here). */
    public final void loadAd(AdRequest request) {
    }
}
