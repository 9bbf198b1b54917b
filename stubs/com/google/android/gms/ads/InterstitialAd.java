// Stand-in for the Google Mobile Ads InterstitialAd: keeps the last request handed to a()
// (loadAd); no network, so it never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private d_2 request;

    public InterstitialAd(Context context) {
    }

    /** Loads an ad for the request (kept only). */
    public final void a(d_2 request) {
        this.request = request;
    }
}
