// Stand-in for the Google Mobile Ads request builder (obfuscated com.google.android.gms.ads.e_2):
// a(String) takes a test device id, a() builds the request d_2.
package com.google.android.gms.ads;

public class e_2 {
    public final e_2 a(String deviceId) {
        return this;
    }

    public final d_2 a() {
        return new d_2();
    }
}
