// Stand-in for the Google Mobile Ads request used by the interstitial (obfuscated
// com.google.android.gms.ads.d_2): nothing is sent anywhere, so it carries nothing.
package com.google.android.gms.ads;

public class d_2 {
}
